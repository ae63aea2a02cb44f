/*
 * A profile and preferences screen. On each resume it shows the stored name, introduction and
 * avatar when a token exists, reapplies the style name and background from MainActivity's static
 * fields, and fetches the product config again. initViews wires the single onClick to the screen's
 * rows and builds two AlertDialogs up front: one with six sound choices and one with two font
 * choices. Toggles and dialog selections write to both MainActivity's static fields and the "data"
 * SharedPreferences. getProductConfig fills MyApp.authAndConfigVo and, when logged in, chains to
 * getMyAuth, which sets the authed flag and refreshes the VIP badge and buy button.
 */
package com.gartaro.wxtd.fragment.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.activity.SplashActivity;
import com.gartaro.wxtd.album.PassWordFragment;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentMyBinding;
import com.gartaro.wxtd.entity.Authorization;
import com.gartaro.wxtd.entity.Config;
import com.gartaro.wxtd.fragment.other.ServiceProtocolFragment;
import com.gartaro.wxtd.http.HttpHelper;
import com.gartaro.wxtd.http.HttpHelperNew;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.MarketUtils;
import com.gartaro.wxtd.utils.ShareNetUtils;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The page shows with no transition animation. The fragment is the click listener for every
 * clickable view it owns, including the views inside both dialogs, so onClick tells all of them
 * apart only by view id.
 */
@Page(anim = CoreAnim.none)
public class MyFragment extends BaseFragment<FragmentMyBinding> implements View.OnClickListener {

    /**
     * The sound dialog is created once in initViews and only shown or dismissed afterwards.
     * Because of this, check marks set in onClick persist between openings.
     */
    private AlertDialog createDialog;
    private View inflate;
    /**
     * The sound rows and iv_ck marks pair up by their number suffix with the stored names sound1
     * to sound6.
     */
    TextView tv_sound_1, tv_sound_2, tv_sound_3;
    TextView tv_sound_4, tv_sound_5, tv_sound_6;
    /**
     * At most one mark is visible, because every path that shows a mark calls hideAllCk first.
     */
    ImageView iv_ck_1, iv_ck_2, iv_ck_3;
    ImageView iv_ck_4, iv_ck_5, iv_ck_6;
    ImageView iv_submite, iv_cancel;

    /**
     * The font dialog is built the same way as the sound dialog but with two choices: tv_font_1
     * for 手写体 and tv_font_2 for 方正体.
     */
    private AlertDialog createDialog_zt;
    private View inflate_zt;
    TextView tv_font_1, tv_font_2;
    ImageView iv_ck_font_1, iv_ck_font_2;

    ImageView iv_submite_font, iv_cancel_font;

    /**
     * This is the "data" preferences file, opened in initViews. Every toggle and selection writes
     * to it with commit, which stores the value synchronously before the handler continues.
     */
    SharedPreferences sp;


    @Override
    protected FragmentMyBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the root view to the caller instead of adding it to
        // container here.
        return FragmentMyBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The config request runs on every resume, so coming back from BuyFragment or
        // LoginActivity refreshes isFree, isAuthed and the VIP badge. Its result is applied in the
        // callback, not in this method.
        getProductConfig();
        // Token presence is the only login test used anywhere in this class.
        if (TokenUtils.hasToken()) {
            //有 token 即用户已经登录
            //加载头像
            if (!MMKVUtils.get("avator", "").equals("") && new File((String) MMKVUtils.get("avator", "")).exists()) {
                ImageLoader.get().loadImage(binding.rvHeadImg, MMKVUtils.get("avator", ""));
            }

            // With the "" default, a missing key shows empty text instead of failing.
            binding.tvName.setText(MMKVUtils.get("name", "").toString());
            binding.tvIntroduction.setText(MMKVUtils.get("introduction", "").toString());
        } else {

            // Logged-out users see placeholder text only; the avatar view is not touched on this
            // branch.
            binding.tvName.setText("未登陆");
            binding.tvIntroduction.setText("请登陆体验完整功能");
        }

        // Style values are reread on every resume, so a change to MainActivity.styleName or
        // styleNum made while another page was on top shows when this page returns.
        binding.tvZtysName.setText(MainActivity.styleName);
        setBg(MainActivity.styleNum);
    }


    @Override
    protected void initViews() {
        // getActivity() must be non-null here. sp is used by every toggle and selection branch in
        // onClick, so initViews has to run before any click is handled.
        sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

        // The flags are "yes" or "no" strings, and any value other than "yes" shows the closed
        // image.
        if (MainActivity.isVibrator.equals("yes")) {
            binding.ivCgfkBtn.setImageResource(R.drawable.open);
        } else {
            binding.ivCgfkBtn.setImageResource(R.drawable.close);
        }
        if (MainActivity.isSound.equals("yes")) {
            binding.ivDkyxBtn.setImageResource(R.drawable.open);
        } else {
            binding.ivDkyxBtn.setImageResource(R.drawable.close);
        }
        // The labels show the stored values as they are, for example "sound3" or "方正体".
        binding.tvYxxzName.setText(MainActivity.soundName);
        binding.tvZtxzName.setText(MainActivity.fontName);


        // All rows share this fragment as their listener; ids not listed in onClick do nothing.
        binding.tvBuyVip.setOnClickListener(this);
        binding.rlUserinfo.setOnClickListener(this);
        binding.ivCgfkBtn.setOnClickListener(this);
        binding.ivDkyxBtn.setOnClickListener(this);
        binding.rlYxxz.setOnClickListener(this);
        binding.rlZtxz.setOnClickListener(this);
        binding.rlStyle.setOnClickListener(this);
        binding.rlHelp.setOnClickListener(this);
        binding.rlAlbum.setOnClickListener(this);
        binding.rlPrivacy.setOnClickListener(this);
        binding.rlShare.setOnClickListener(this);
        binding.rlComment.setOnClickListener(this);


        // The dialog view is inflated with no parent and kept in inflate, so its child views can
        // be looked up and updated while the dialog is hidden.
        AlertDialog.Builder builder_sound = new AlertDialog.Builder(getContext());
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_sound, null);
        builder_sound.setView(inflate);
        tv_sound_1 = inflate.findViewById(R.id.tv_sound_1);// 点击监听
        tv_sound_2 = inflate.findViewById(R.id.tv_sound_2);// 点击监听
        tv_sound_3 = inflate.findViewById(R.id.tv_sound_3);// 点击监听
        tv_sound_4 = inflate.findViewById(R.id.tv_sound_4);// 点击监听
        tv_sound_5 = inflate.findViewById(R.id.tv_sound_5);// 点击监听
        tv_sound_6 = inflate.findViewById(R.id.tv_sound_6);// 点击监听


        iv_ck_1 = inflate.findViewById(R.id.iv_ck_1);
        iv_ck_2 = inflate.findViewById(R.id.iv_ck_2);
        iv_ck_3 = inflate.findViewById(R.id.iv_ck_3);
        iv_ck_4 = inflate.findViewById(R.id.iv_ck_4);
        iv_ck_5 = inflate.findViewById(R.id.iv_ck_5);
        iv_ck_6 = inflate.findViewById(R.id.iv_ck_6);

        iv_submite = inflate.findViewById(R.id.iv_submite);
        iv_cancel = inflate.findViewById(R.id.iv_cancel);

        // Tapping a sound row selects, saves and previews it at once. iv_submite and iv_cancel
        // both only dismiss, so cancel does not undo a selection.
        tv_sound_1.setOnClickListener(this);
        tv_sound_2.setOnClickListener(this);
        tv_sound_3.setOnClickListener(this);
        tv_sound_4.setOnClickListener(this);
        tv_sound_5.setOnClickListener(this);
        tv_sound_6.setOnClickListener(this);
        iv_submite.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);

        // Every mark is cleared before the current one is shown. If soundName matches none of
        // sound1 to sound6, the switch leaves all marks hidden.
        hideAllCk();

        switch (MainActivity.soundName) {
            case "sound1":
                iv_ck_1.setVisibility(View.VISIBLE);
                break;
            case "sound2":
                iv_ck_2.setVisibility(View.VISIBLE);
                break;
            case "sound3":
                iv_ck_3.setVisibility(View.VISIBLE);
                break;
            case "sound4":
                iv_ck_4.setVisibility(View.VISIBLE);
                break;
            case "sound5":
                iv_ck_5.setVisibility(View.VISIBLE);
                break;
            case "sound6":
                iv_ck_6.setVisibility(View.VISIBLE);
                break;
        }


        //创建AlertDialog
        createDialog = builder_sound.create();


        // The font dialog uses the same pattern, with the two font names as the stored values.
        AlertDialog.Builder builder_zt = new AlertDialog.Builder(getContext());
        inflate_zt = LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_font, null);
        builder_zt.setView(inflate_zt);


        tv_font_1 = inflate_zt.findViewById(R.id.tv_font_1);// 点击监听
        tv_font_2 = inflate_zt.findViewById(R.id.tv_font_2);// 点击监听

        iv_ck_font_1 = inflate_zt.findViewById(R.id.iv_ck_font_1);
        iv_ck_font_2 = inflate_zt.findViewById(R.id.iv_ck_font_2);

        iv_submite_font = inflate_zt.findViewById(R.id.iv_submite_font);
        iv_cancel_font = inflate_zt.findViewById(R.id.iv_cancel_font);

        tv_font_1.setOnClickListener(this);
        tv_font_2.setOnClickListener(this);
        iv_submite_font.setOnClickListener(this);
        iv_cancel_font.setOnClickListener(this);


        // If fontName is neither 手写体 nor 方正体, no font mark is shown.
        hideAllCk_zt();


        switch (MainActivity.fontName) {
            case "手写体":
                iv_ck_font_1.setVisibility(View.VISIBLE);
                break;
            case "方正体":
                iv_ck_font_2.setVisibility(View.VISIBLE);
                break;
        }
        //创建AlertDialog_zt
        createDialog_zt = builder_zt.create();
    }

    /**
     * INVISIBLE keeps each mark's layout space, so the rows do not shift when the selection moves.
     */
    public void hideAllCk() {
        iv_ck_1.setVisibility(View.INVISIBLE);
        iv_ck_2.setVisibility(View.INVISIBLE);
        iv_ck_3.setVisibility(View.INVISIBLE);
        iv_ck_4.setVisibility(View.INVISIBLE);
        iv_ck_5.setVisibility(View.INVISIBLE);
        iv_ck_6.setVisibility(View.INVISIBLE);
    }

    /**
     * This is the font counterpart of hideAllCk and is called before one font mark is made
     * visible.
     */
    public void hideAllCk_zt() {
        iv_ck_font_1.setVisibility(View.INVISIBLE);
        iv_ck_font_2.setVisibility(View.INVISIBLE);
    }

    /**
     * Returning null means this page supplies no TitleBar of its own.
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }


    @Override
    public void onClick(View view) {
        // Ids from the main layout and from both dialog layouts are handled in this one switch.
        switch (view.getId()) {
            case R.id.tv_buy_vip:
                // Buying needs a login. Without a token the user gets a toast and is sent to
                // LoginActivity instead.
                if (TokenUtils.hasToken()) {
                    openNewPage(BuyFragment.class);
                } else {
                    XToastUtils.toast("请先登陆");
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            // Unlike the other login-gated rows, this one goes to login without a toast.
            case R.id.rl_userinfo:
                if (TokenUtils.hasToken()) {
                    openNewPage(MyInfoFragment.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_cgfk_btn:
                // Each toggle flips the static flag, saves it under a key of the same name and
                // swaps the image, keeping all three in step. For example, "yes" becomes "no",
                // isVibrator stores "no", and the close drawable shows.
                if (MainActivity.isVibrator.equals("yes")) {
                    MainActivity.isVibrator = "no";
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("isVibrator", "no");
                    editor.commit();
                    binding.ivCgfkBtn.setImageResource(R.drawable.close);
                } else {
                    MainActivity.isVibrator = "yes";
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("isVibrator", "yes");
                    editor.commit();
                    binding.ivCgfkBtn.setImageResource(R.drawable.open);
                }
                break;
            // This is the same flip as the isVibrator toggle, applied to isSound and its key.
            case R.id.iv_dkyx_btn:
                if (MainActivity.isSound.equals("yes")) {
                    MainActivity.isSound = "no";
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("isSound", "no");
                    editor.commit();
                    binding.ivDkyxBtn.setImageResource(R.drawable.close);
                } else {
                    MainActivity.isSound = "yes";
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("isSound", "yes");
                    editor.commit();
                    binding.ivDkyxBtn.setImageResource(R.drawable.open);
                }
                break;
            // The access rule here is shared with rl_ztxz and rl_style: a login first, then isFree
            // or isAuthed from MyApp.authAndConfigVo. Those flags are set only in the
            // getProductConfig and getMyAuth callbacks, so until those run they keep their earlier
            // values.
            case R.id.rl_yxxz:
                if (TokenUtils.hasToken()) {
                    if (MyApp.authAndConfigVo.isFree || MyApp.authAndConfigVo.isAuthed) { //免费活动允许使用 或者 已经购买才可以使用
                        createDialog.show();
                    } else {
                        XToastUtils.toast("请开通VIP获得个性化音效功能");
                        openNewPage(BuyFragment.class);
                    }
                } else {
                    XToastUtils.toast("请先登陆");
                    ActivityUtils.startActivity(LoginActivity.class);
                }

                break;
            // Each sound row follows the same order: move the mark, update the label and
            // MainActivity.soundName, save soundName, then load the matching raw resource into
            // MainActivity.soundPool and play it. For tv_sound_3, "sound3" is stored and
            // R.raw.sound3 is loaded.
            case R.id.tv_sound_1:

                hideAllCk();
                iv_ck_1.setVisibility(View.VISIBLE);

                binding.tvYxxzName.setText("sound1");
                MainActivity.soundName = "sound1";

                SharedPreferences.Editor editor_1 = sp.edit();
                editor_1.putString("soundName", "sound1");
                editor_1.commit();

                // SoundPool.load returns a new sample id on each call. That id replaces
                // MainActivity.soundID, which playSound reads next.
                MainActivity.soundID = MainActivity.soundPool.load(getActivity(), R.raw.sound1, 1);
                playSound();

                break;
            case R.id.tv_sound_2:
                hideAllCk();
                iv_ck_2.setVisibility(View.VISIBLE);

                binding.tvYxxzName.setText("sound2");
                MainActivity.soundName = "sound2";

                SharedPreferences.Editor editor_2 = sp.edit();
                editor_2.putString("soundName", "sound2");
                editor_2.commit();

                MainActivity.soundID = MainActivity.soundPool.load(getActivity(), R.raw.sound2, 1);
                playSound();

                break;
            case R.id.tv_sound_3:
                hideAllCk();
                iv_ck_3.setVisibility(View.VISIBLE);

                binding.tvYxxzName.setText("sound3");
                MainActivity.soundName = "sound3";

                SharedPreferences.Editor editor_3 = sp.edit();
                editor_3.putString("soundName", "sound3");
                editor_3.commit();

                MainActivity.soundID = MainActivity.soundPool.load(getActivity(), R.raw.sound3, 1);
                playSound();

                break;
            case R.id.tv_sound_4:
                hideAllCk();
                iv_ck_4.setVisibility(View.VISIBLE);

                binding.tvYxxzName.setText("sound4");
                MainActivity.soundName = "sound4";

                SharedPreferences.Editor editor_4 = sp.edit();
                editor_4.putString("soundName", "sound4");
                editor_4.commit();

                MainActivity.soundID = MainActivity.soundPool.load(getActivity(), R.raw.sound4, 1);
                playSound();

                break;
            case R.id.tv_sound_5:
                hideAllCk();
                iv_ck_5.setVisibility(View.VISIBLE);

                binding.tvYxxzName.setText("sound5");
                MainActivity.soundName = "sound5";

                SharedPreferences.Editor editor_5 = sp.edit();
                editor_5.putString("soundName", "sound5");
                editor_5.commit();

                MainActivity.soundID = MainActivity.soundPool.load(getActivity(), R.raw.sound5, 1);
                playSound();

                break;
            // As with the other rows, the loaded sample id must be assigned before playSound, or
            // the previously loaded sample plays.
            case R.id.tv_sound_6:
                hideAllCk();
                iv_ck_6.setVisibility(View.VISIBLE);

                binding.tvYxxzName.setText("sound6");
                MainActivity.soundName = "sound6";

                SharedPreferences.Editor editor_6 = sp.edit();
                editor_6.putString("soundName", "sound6");
                editor_6.commit();

                MainActivity.soundID = MainActivity.soundPool.load(getActivity(), R.raw.sound6, 1);
                playSound();

                break;

            // This row has the same login and isFree or isAuthed gate as rl_yxxz, with a
            // font-specific message.
            case R.id.rl_ztxz:
                if (TokenUtils.hasToken()) {
                    if (MyApp.authAndConfigVo.isFree || MyApp.authAndConfigVo.isAuthed) { //免费活动允许使用 或者 已经购买才可以使用
                        createDialog_zt.show();
                    } else {
                        XToastUtils.toast("请开通VIP获得个性化字体功能");
                        openNewPage(BuyFragment.class);
                    }
                } else {
                    XToastUtils.toast("请先登陆");
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;

            // Font rows only move the mark, update the label and static field, and save fontName.
            // Nothing is loaded or played here.
            case R.id.tv_font_1:
                hideAllCk_zt();
                iv_ck_font_1.setVisibility(View.VISIBLE);

                binding.tvZtxzName.setText("手写体");
                MainActivity.fontName = "手写体";

                SharedPreferences.Editor editor_font_1 = sp.edit();
                editor_font_1.putString("fontName", "手写体");
                editor_font_1.commit();
                break;

            case R.id.tv_font_2:
                hideAllCk_zt();
                iv_ck_font_2.setVisibility(View.VISIBLE);

                binding.tvZtxzName.setText("方正体");
                MainActivity.fontName = "方正体";


                SharedPreferences.Editor editor_font_2 = sp.edit();
                editor_font_2.putString("fontName", "方正体");
                editor_font_2.commit();

                break;

            // Both buttons close the dialog without reverting anything, because the choice was
            // already saved when the row was tapped.
            case R.id.iv_submite:
                createDialog.dismiss();
                break;
            case R.id.iv_cancel:
                createDialog.dismiss();
                break;

            // The font dialog buttons behave the same way: both only dismiss.
            case R.id.iv_submite_font:
                createDialog_zt.dismiss();
                break;
            case R.id.iv_cancel_font:
                createDialog_zt.dismiss();
                break;
            // This row has the same gate as the sound and font rows and opens ShowAllStyleFragment
            // when allowed.
            case R.id.rl_style:
                if (TokenUtils.hasToken()) {
                    if (MyApp.authAndConfigVo.isFree || MyApp.authAndConfigVo.isAuthed) { //免费活动允许使用 或者 已经购买才可以使用
                        openNewPage(ShowAllStyleFragment.class);
                    } else {
                        XToastUtils.toast("请开通VIP获得个性化主题功能");
                        openNewPage(BuyFragment.class);
                    }
                } else {
                    XToastUtils.toast("请先登陆");
                    ActivityUtils.startActivity(LoginActivity.class);
                }

                break;
            // The album page needs only a login, not VIP or a free period.
            case R.id.rl_album:
                if (TokenUtils.hasToken()) {
                    openNewPage(PassWordFragment.class);
                } else {
                    XToastUtils.toast("请先登陆");
                    ActivityUtils.startActivity(LoginActivity.class);
                }

                break;
            // The help, privacy, share and comment rows need no login.
            case R.id.rl_help:
                openNewPage(HelpFragment.class);
                break;
            case R.id.rl_privacy:
                // The privacy page opens in a new activity, with its title taken from string
                // resources and an immersive flag passed as page arguments.
                openPage(PageOption.to(ServiceProtocolFragment.class)
                        .putString("key_protocol_title", ResUtils.getString(R.string.title_privacy_protocol))
                        .putBoolean("key_is_immersive", true)
                        .setNewActivity(true)
                );
                break;
            case R.id.rl_share:
                // requireContext throws if the fragment is not attached, rather than passing null
                // on.
                ShareNetUtils.shareAPP(requireContext());
                break;
            case R.id.rl_comment:
                // Opens this app's listing in a store chosen by channel.
                launchAppDetail();
                break;
        }
    }

    /**
     * Sleeps 100 ms on the calling thread so the load started just before has time to finish, then
     * plays the current soundID.
     */
    private void playSound() {
        try {
            //等待音频资源加载成功
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // An interrupt only prints the stack trace; play still runs afterwards.
            e.printStackTrace();
        }
        // The arguments are left and right volume 0.5, priority 0, loop 0 (play once) and rate 1.0
        // (normal speed).
        MainActivity.soundPool.play(MainActivity.soundID, 0.5f, 0.5f, 0, 0, 1.0f);
    }

    /**
     * 启动到应用商店app详情界面
     */
    public void launchAppDetail() {
        //应用宝包名
        String marketPkg = "com.tencent.android.qqdownloader";
        // The store package comes from SplashActivity.QU_DAO. yingyongbao and ali fall through to
        // break and keep the initial value. Each other listed channel maps to its own fixed
        // package string, and any unlisted channel, such as "test", clears it to an empty string.
        switch (SplashActivity.QU_DAO) {
            case "huawei":
                marketPkg = "com.huawei.appmarket";
                break;
            case "xiaomi":
                marketPkg = "com.xiaomi.market";
                break;
            case "yingyongbao":
            case "ali":
                break;
            case "oppo":
                marketPkg = "com.oppo.market";
                break;
            case "vivo":
                marketPkg = "com.bbk.appstore";
                break;
            case "anzhi":
                marketPkg = "com.goapk.market";
                break;
            case "baidu":
                marketPkg = "com.baidu.appsearch";
                break;
            case "meizu":
                marketPkg = "com.meizu.mstore";
                break;
            case "qh360":
                marketPkg = "com.qihoo.appstore";
                break;
            default:
                marketPkg = "";
                break;
        }

        // The app id passed is a fixed string, not one read from the context.
        MarketUtils.getTools().startMarket(getContext(), "com.gartaro.wxtd", marketPkg);
    }

    private void getProductConfig() {
        // The raw HashMap has no entries, so the request sends no parameters.
        HashMap parameters = new HashMap<>();
        // The last argument tells the helper to parse the response as a list of Config.
        HttpHelperNew.getInstance().sendGet(MyApp.getApplication(), "http://server.example:8888/wxtd/getconfig", parameters, new HttpHelperNew.HttpCallBackNew() {

            @Override
            public void onSuccess(List<Config> data) {
                Log.e("getProductConfig", data.toString());
                //当获得到配置信息后，遍历配置项，并根据配置内容设置相关属性中
                for (Config config : data) {
                    // Unmatched keys are ignored. A repeated key overwrites the earlier value,
                    // because each case only sets a field.
                    switch (config.getWxKey()) {
                        case "year_code"://年度VIP
                            MyApp.authAndConfigVo.setYearCode(config.getWxValue());
                            break;
                        case "forever_code"://终身VIP
                            MyApp.authAndConfigVo.setForeverCode(config.getWxValue());
                            break;
                        case "free_switch"://当前是否为免费活动期：0否，其他为是
                            // Only the exact text "0" turns the free period off. For example, "0"
                            // gives isFree false, while "1" gives true.
                            MyApp.authAndConfigVo.setFree(!config.getWxValue().equals("0"));
                            break;
                        case "year_price"://年度VIP的价格
                            // Integer.valueOf throws NumberFormatException on non-numeric text
                            // such as "12.5". That ends the loop, so keys after it in the list are
                            // not applied.
                            MyApp.authAndConfigVo.setYearPrice(Integer.valueOf(config.getWxValue()));
                            break;
                        case "forever_price"://终身VIP的价格
                            MyApp.authAndConfigVo.setForeverPrice(Integer.valueOf(config.getWxValue()));
                            break;
                    }
                }

                //如果已经登录，则去看看当前用户的授权如何
                if (TokenUtils.hasToken()) {
                    // The auth fetch is chained after the config fetch, so isFree is already set
                    // when getMyAuth's callback shows or hides tvBuyVip.
                    getMyAuth();
                }
            }

            @Override
            public void onFail(String message) {
                // On failure the config fields keep their earlier values and getMyAuth is not
                // called, so the VIP badge is not refreshed.
                XToastUtils.toast("网络链接失败，请稍后重试");
            }
        }, Config.class);
    }
    private void getMyAuth() {
        HashMap parameters = new HashMap<>();
        // The token is sent as the userId query value.
        String s = "http://server.example:8888/wxtd/getauth?userId=" + TokenUtils.getToken();
        // 不输出令牌
        Log.e("TAG", s.substring(0, s.indexOf('?')));
        // This call uses HttpHelper, whose callback yields a single Object parsed as
        // Authorization. The callback treats null as no purchase.
        HttpHelper.getInstance().sendGet(MyApp.getApplication(), s, parameters, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data!=null){ //非空则认为已经购买
                    Authorization authorization = (Authorization) data;
                    Log.e("TAG", authorization.toString());

                    //设置App里相关授权变量的数据
                    MyApp.authAndConfigVo.setEndDate(authorization.getEndTime());

                    // End time and now are compared in milliseconds, and an end time equal to now
                    // counts as not authed. For example, an end time 1000 ms ahead gives authed
                    // true, while one 1 ms in the past gives false.
                    if (authorization.getEndTime().getTime()>new Date().getTime()){
                        MyApp.authAndConfigVo.setAuthed(true);
                    }else {
                        MyApp.authAndConfigVo.setAuthed(false);//有可能是过期了
                    }

                }else {
                    MyApp.authAndConfigVo.setAuthed(false);
                }

                // The buy button hides during a free period whatever the auth result. The badge
                // reflects only isAuthed, so an unpaid user in a free period still sees the
                // not-VIP icon.
                if (MyApp.authAndConfigVo.isFree) {
                    binding.tvBuyVip.setVisibility(View.GONE);
                } else {
                    binding.tvBuyVip.setVisibility(View.VISIBLE);
                }
                if (MyApp.authAndConfigVo.isAuthed) {
                    binding.ivVipFlag.setImageResource(R.drawable.icon_vip_yes);
                } else {
                    binding.ivVipFlag.setImageResource(R.drawable.icon_vip_not);
                }

            }

            @Override
            public void onFail(String message) {
                // On failure isAuthed and the badge are left as they were.
                XToastUtils.toast("网络链接失败，请稍后重试");
            }
        }, Authorization.class);
    }

    /**
     * Maps styleNum 1 to 9 to a background drawable for llBg. Any other number leaves the current
     * background unchanged.
     */
    private void setBg(int styleNum) {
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
        }
    }
}
