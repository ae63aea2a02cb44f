/*
 * Base page for XPage fragments. onCreateView inflates the subclass's view binding and returns its
 * root, and onViewCreated then runs the init hooks in a fixed order. Subclasses must supply
 * viewBindingInflate and initViews; the other hooks default to doing nothing. Navigation helpers
 * wrap targets in CoreSwitchBean, and one overload packs a single argument into a Bundle: Integers
 * stay native and any other value travels as Gson JSON, which deserializeObject turns back into an
 * object.
 */
package com.gartaro.wxtd.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;

/**
 * 基础页面：绑定视图后依次 initArgs、initTitle、initViews、initListeners
 *
 * @param <VB> 视图绑定
 */
public abstract class BaseFragment<VB extends ViewBinding> extends XPageFragment {

    /**
     * One shared Gson instance both encodes openNewPage arguments and decodes them, so both sides
     * use the same settings.
     */
    private static final Gson GSON = new Gson();

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewBindingInflate must not return null, because getRoot is called on the result at
        // once.
        binding = viewBindingInflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first so the title and views can depend on them, and listeners come
        // last, after the views they attach to exist.
        initArgs();
        initTitle();
        initViews();
        initListeners();
    }

    protected abstract VB viewBindingInflate(LayoutInflater inflater, ViewGroup container);

    protected void initArgs() {
    }

    protected TitleBar initTitle() {
        return null;
    }

    protected abstract void initViews();

    protected void initListeners() {
    }

    /**
     * Searches only inside the binding's root, so it works only after onCreateView and returns
     * null for ids outside this layout. The cast to T is unchecked, so a wrong type fails at the
     * caller with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) binding.getRoot().findViewById(id);
    }

    public void openPage(PageOption option) {
        openPage(option.toSwitch());
    }

    public void openNewPage(Class<? extends XPageFragment> clazz) {
        // No arguments are attached; use the three-argument overload to pass one value.
        openPage(new CoreSwitchBean(clazz));
    }

    /**
     * 打开新页面，带一个参数：Integer 原样传递，其他对象以 JSON 传递
     */
    public void openNewPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        Bundle bundle = new Bundle();
        // An Integer is stored with putInt, so the receiver must read it with getInt. Any other
        // value, including a String, is stored as JSON text: for example "abc" becomes the quoted
        // text "\"abc\"".
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else {
            bundle.putString(key, GSON.toJson(value));
        }
        openPage(new CoreSwitchBean(clazz, bundle));
    }

    /**
     * 还原 openNewPage 传来的 JSON 对象
     */
    public <T> T deserializeObject(String json, Type type) {
        // Pass the type of the object that was sent, such as a TypeToken type for a generic list.
        // JSON that does not fit that type makes Gson throw.
        return GSON.fromJson(json, type);
    }
}
