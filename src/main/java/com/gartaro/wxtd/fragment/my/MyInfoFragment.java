/*
 * Shows the signed-in user's profile and sends each row to an action. onResume fills the avatar,
 * name, phone, id and introduction from MMKV and the token each time the page becomes visible, so
 * edits saved by EditUserInfoFragment show on return. Tapping the avatar opens PictureSelector
 * with Luban compression, then posts the chosen path with the stored name and introduction to
 * "update" and keeps it in MMKV. Logout clears the token and the profile keys and starts
 * LoginActivity; account cancel does the same and also empties the local SQLite tables before
 * starting LoginActivity.
 */
package com.gartaro.wxtd.fragment.my;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartaro.wxtd.GlideEngine;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentMyInfoBinding;
import com.gartaro.wxtd.entity.DataBean;
import com.gartaro.wxtd.entity.User;
import com.gartaro.wxtd.http.HttpHelper;
import com.gartaro.wxtd.utils.DBHelper;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 个人信息
 */
@Page(anim = CoreAnim.slide)
public class MyInfoFragment extends BaseFragment<FragmentMyInfoBinding> implements View.OnClickListener {

    /**
     * Replaced by the picker's result list in onResult and read only there; it starts as an empty
     * list.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected FragmentMyInfoBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyInfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());

        binding.ivClose.setOnClickListener(this);
        // The header image and the whole header row both lead to openPicSelector through onClick.
        binding.ivHeaderImg.setOnClickListener(this);
        binding.rlHeader.setOnClickListener(this);

        binding.rlName.setOnClickListener(this);

        binding.rlPhone.setOnClickListener(this);
        binding.rlUserid.setOnClickListener(this);

        binding.rlIntroduction.setOnClickListener(this);

        binding.xuiflAccountCancel.setOnClickListener(this);
        binding.xuiflLoginOut.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBg(MainActivity.styleNum);

        // MMKVUtils.get returns an Object here, compared with the empty string; the avatar is
        // loaded only when a non-empty path is stored and that file still exists on disk,
        // otherwise the layout's default image stays.
        if (!MMKVUtils.get("avator", "").equals("")) {
            File file = new File((String) MMKVUtils.get("avator", ""));
            if (file.exists()) {
                ImageLoader.get().loadImage(binding.ivHeaderImg, MMKVUtils.get("avator", ""));
            }
        }

        binding.tvUserName.setText((String) MMKVUtils.get("name", ""));

        binding.tvPhoneNum.setText((String) MMKVUtils.get("phone", ""));
        // The user id row shows the token itself, the same value sent as the User id in every
        // update.
        binding.tvUserId.setText(TokenUtils.getToken());

        binding.tvIntroduction.setText((String) MMKVUtils.get("introduction", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                popToBack();
                break;
            case R.id.iv_header_img:
            case R.id.rl_header:
                openPicSelector();
                break;
            case R.id.rl_name:
                // "params" is passed as Integer 0 or 1; EditUserInfoFragment unboxes it to choose
                // between nickname and introduction.
                openNewPage(EditUserInfoFragment.class, "params", 0);
                break;

            case R.id.rl_phone:
                XToastUtils.toast("暂不支持修改手机号");
                break;

            case R.id.rl_userid:
                XToastUtils.toast("暂不支持修改用户ID");
                break;

            case R.id.rl_introduction:
                openNewPage(EditUserInfoFragment.class, "params", 1);
                break;
            case R.id.xuifl_account_cancel:
                showAccountCancelWarningDialog();
                break;
            case R.id.xuifl_login_out:
                showLoginOutWarningDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUser(User user) {
        // Posts user to the "update" endpoint, mapping the reply to DataBean; success is ignored
        // and failure only toasts, so the caller's MMKV write stands either way.
        HttpHelper.getInstance().sendPost(MyApp.getApplication(), "update", user, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
            }

            @Override
            public void onFail(String message) {
                XToastUtils.toast("网络链接失败，请稍后重试");
            }
        }, DataBean.class);
    }

    /**
     * 打开图片选择器
     * <p>
     * 压缩方式===>鲁班压缩
     */
    public void openPicSelector() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCompressEngine(new CompressFileEngine() { // 自定义压缩
                    // Receives the picked image URIs; each source must be reported through call,
                    // paired with its compressed file path or with null.
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // With ignoreBy(0), Luban compresses every image regardless of size. The
                        // target directory comes from getImageSaveDir(); when that is null, Luban
                        // uses its own cache folder.
                        File saveDir = getImageSaveDir();
                        // launch() starts the work; results come back through the listener below,
                        // one callback per source string.
                        Luban.with(context).load(source).ignoreBy(0).setTargetDir(saveDir == null ? null : saveDir.getAbsolutePath()).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // call is checked on both outcomes so a missing listener never
                                // causes a NullPointerException.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // Passing null still reports this source, just with no
                                    // compressed file, instead of leaving it unanswered.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Runs when the user confirms a choice; the new avatar is sent together with
                    // the stored name and introduction so the update carries a full profile.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Keeps the picker's list; the loop below reads it to pick the avatar
                        // path.
                        mSelectList = result;

                        User u = new User();
                        u.setId(TokenUtils.getToken());
                        u.setName((String) MMKVUtils.get("name", ""));
                        u.setIntroduction((String) MMKVUtils.get("introduction", ""));
                        // setMaxSelectNum(1) limits this to one item. With several items the last
                        // compressed path would win; with none, the avatar stays null. A failed
                        // compression leaves the original image.
                        for (LocalMedia lm : mSelectList) {
                            u.setAvator(lm.getCompressPath() != null ? lm.getCompressPath() : lm.getRealPath());
                        }
                        // The request goes out before MMKV is updated; both use the same path
                        // taken from u.getAvator().
                        updateUser(u);

                        // Stored under "avator", the key onResume reads to show the header image.
                        MMKVUtils.put("avator", u.getAvator());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Returns an "image_manager_disk_cache" folder under the app's external files dir, or null
     * when getExternalFilesDir gives null or the folder cannot be used.
     */
    private File getImageSaveDir() {
        // getActivity() must be non-null here, so the fragment has to be attached while
        // compression starts.
        File dir = getActivity().getExternalFilesDir(null);
        if (dir != null) {
            File cacheDir = new File(dir, "image_manager_disk_cache");
            // mkdirs() returns false when the folder already exists, so the second test accepts an
            // existing directory; a plain file with that name makes the method return null.
            if (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory())) {
                return cacheDir;
            }
        }
        return null;
    }

    /**
     * 退出登陆
     */
    private void showLoginOutWarningDialog() {
        // Nothing is cleared unless the user taps the positive button; the negative button just
        // dismisses the dialog.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_warning)
                .title("提醒")
                .content("您真的需要退出登陆吗?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        XToastUtils.toast("已退出登陆");

                        // The token goes first, then "templogin" and the four profile keys, so the
                        // next login starts with no cached profile from this user.
                        TokenUtils.clearToken();

                        MMKVUtils.remove("templogin");

                        MMKVUtils.remove("avator");
                        MMKVUtils.remove("phone");
                        MMKVUtils.remove("name");
                        MMKVUtils.remove("introduction");

                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                })
                .show();
    }

    /**
     * 注销账号
     */
    private void showAccountCancelWarningDialog() {
        // Same clearing as logout, plus deleteDatabase, shown behind a stronger warning since
        // table rows cannot be restored.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_warning)
                .title("提醒")
                .content("注销账号将删除您的账号及数据，且数据不可恢复。您真的需要注销账号吗?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        XToastUtils.toast("已退出登陆");

                        TokenUtils.clearToken();

                        MMKVUtils.remove("templogin");

                        MMKVUtils.remove("avator");
                        MMKVUtils.remove("phone");
                        MMKVUtils.remove("name");
                        MMKVUtils.remove("introduction");

                        // Runs after the MMKV keys are removed and before LoginActivity starts; if
                        // it throws, the exception leaves this callback and LoginActivity is not
                        // started.
                        deleteDatabase();

                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                })
                .show();
    }

    /**
     * 清空数据表
     */
    private void deleteDatabase() {
        // Starts as null so finally can tell whether opening succeeded; if getWritableDatabase
        // throws, there is nothing to close.
        SQLiteDatabase db = null;
        try {
            db = new DBHelper(getContext()).getWritableDatabase();

            // A null where clause deletes every row but keeps the table; nine tables are emptied
            // in this order with no transaction, so a failure part way leaves earlier tables empty
            // and later ones intact.
            db.delete("album", null, null);

            db.delete("content", null, null);

            db.delete("wx_attendance", null, null);

            db.delete("wx_habit", null, null);

            db.delete("wx_log", null, null);

            db.delete("wx_log_img", null, null);

            db.delete("wx_note", null, null);

            db.delete("wx_note_img", null, null);

            db.delete("wx_todo", null, null);
        } finally {
            // Runs whether or not a delete throws, so the database handle is always released once
            // opened.
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 设置背景
     */
    private void setBg(int styleNum) {
        // Styles 1 to 9 each select one drawable for llBg; 0 or any other value leaves the
        // layout's own background.
        switch (styleNum) {
            case 1:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.lswg));
                break;
            case 2:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qlwg));
                break;
            case 3:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.hswg));
                break;
            case 4:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.nb));
                break;
            case 5:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.jf));
                break;
            case 6:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qz));
                break;
            case 7:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.mjst));
                break;
            case 8:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qkby));
                break;
            case 9:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.xkyt));
                break;
            default:
                break;
        }
    }

    @Override
    protected TitleBar initTitle() {
        // No TitleBar is supplied; the layout's close icon ivClose serves as the page's way back.
        return null;
    }
}
