// Stand-in for XPage (not served here): the activity that hosts pages. Each page opens in a new
// XPageActivity; popping the last page finishes it.
package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.core.CoreSwitcher;

import java.util.ArrayList;
import java.util.List;

public class XPageActivity extends AppCompatActivity implements CoreSwitcher {
    public static final String KEY_PAGE_CLASS = "xpage_page_class";
    public static final String KEY_PAGE_ARGS = "xpage_page_args";

    private static final List<XPageActivity> ACTIVITIES = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        String pageClass = getIntent().getStringExtra(KEY_PAGE_CLASS);
        if (pageClass != null && savedInstanceState == null) {
            Bundle args = getIntent().getBundleExtra(KEY_PAGE_ARGS);
            showPage(pageClass, args);
        }
    }

    /**
     * Shows the page in this activity's own content.
     */
    protected Fragment showPage(String pageClass, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pageClass);
        fragment.setArguments(args == null ? new Bundle() : args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, pageClass).commitNow();
        return fragment;
    }

    @Override
    public Fragment openPage(CoreSwitchBean page) {
        Intent intent = new Intent(this, XPageActivity.class);
        intent.putExtra(KEY_PAGE_CLASS, page.getPageClass().getName());
        intent.putExtra(KEY_PAGE_ARGS, page.getBundle());
        startActivity(intent);
        return null;
    }

    /**
     * Pops the page: the page is the only one this activity holds, so the activity finishes.
     */
    public void popPage() {
        finish();
    }

    @Nullable
    public static XPageActivity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }
}
