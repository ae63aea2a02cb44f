/*
 * Guards the album with a four-digit code typed on an on-screen keypad. initViews reads the stored
 * code from the "password" preferences and picks create mode when it is missing or empty, check
 * mode otherwise, while onResume binds the keypad and the back key. Each digit click goes through
 * onClick to inputPassWord, which appends the digit, lights one dot and acts once four digits are
 * in. In check mode a match opens AlbumActivity; in create mode the code is asked for twice and
 * saved when both entries agree. inputPsd, inputLength, inputPsdOne and needCreatePsd carry this
 * state from one click to the next.
 */
package com.gartaro.wxtd.album;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.SecretVaultPasswordLayoutBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.slide)
public class PassWordFragment extends BaseFragment<SecretVaultPasswordLayoutBinding>  implements View.OnClickListener  {
    /**
     * Chooses between creating and checking the code; the initial true is replaced in initViews by
     * what the preferences hold.
     */
    private boolean needCreatePsd = true;
    private TextView tv_0;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;
    private TextView tv_8;
    private TextView tv_9;
    private ImageView iv_del;
    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;
    private ImageView iv_4;
    private LinearLayout ll_bubbles;
    private TextView tv_password_tip;
    private Vibrator vibrator;
    /**
     * Count of digits in inputPsd, kept equal to its length because each click adds exactly one
     * character. It goes back to 0 whenever an attempt fails, so it never passes 4.
     */
    private int inputLength = 0;
    /**
     * First of the two create-mode entries; an empty string means the first entry is still being
     * typed.
     */
    private String inputPsdOne = "";
    private String inputPsdTwo = "";
    /**
     * Digits of the attempt in progress, compared or stored once it reaches four characters.
     */
    private String inputPsd = "";
    /**
     * Holds the code under "album_psd". It is assigned in initViews and read in inputPassWord, so
     * initViews must have run before any key is clicked.
     */
    private SharedPreferences sp;


    /**
     * Looks the views up through the activity instead of the binding, so the keypad must already
     * be in the activity's view tree. It runs on every onResume and registers this fragment as the
     * click listener for the ten digit keys and the delete key.
     */
    private void findViewById(){
        tv_password_tip = getActivity().findViewById(R.id.tv_password_tip);
        tv_0 = getActivity().findViewById(R.id.keyboard_key_0);
        tv_1 = getActivity().findViewById(R.id.keyboard_key_1);
        tv_2 = getActivity().findViewById(R.id.keyboard_key_2);
        tv_3 = getActivity().findViewById(R.id.keyboard_key_3);
        tv_4 = getActivity().findViewById(R.id.keyboard_key_4);
        tv_5 = getActivity().findViewById(R.id.keyboard_key_5);
        tv_6 = getActivity().findViewById(R.id.keyboard_key_6);
        tv_7 = getActivity().findViewById(R.id.keyboard_key_7);
        tv_8 = getActivity().findViewById(R.id.keyboard_key_8);
        tv_9 = getActivity().findViewById(R.id.keyboard_key_9);
        iv_del = getActivity().findViewById(R.id.keyboard_key_del);
        iv_1 = getActivity().findViewById(R.id.iv_1);
        iv_2 = getActivity().findViewById(R.id.iv_2);
        iv_3 = getActivity().findViewById(R.id.iv_3);
        iv_4 = getActivity().findViewById(R.id.iv_4);
        ll_bubbles = getActivity().findViewById(R.id.ll_bubbles);
        tv_0.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_8.setOnClickListener(this);
        tv_9.setOnClickListener(this);
        iv_del.setOnClickListener(this);
    }

    @Override
    protected SecretVaultPasswordLayoutBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return SecretVaultPasswordLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // Private preferences file "password"; this instance serves every later read and write of
        // the code.
        sp = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE);
        //判断是否需要创建密码
        String password = sp.getString("album_psd", null);
        // A missing key and an empty string both count as having no code, so the prompt asks the
        // user to set one ("请设置您的密码").
        if (password == null || password.equals("")) {
            ((TextView) findViewById(R.id.tv_password_tip)).setText("请设置您的密码");
            needCreatePsd = true;
        } else {
            ((TextView) findViewById(R.id.tv_password_tip)).setText("请输入您的密码");
            needCreatePsd = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        findViewById();
        // The root view has to be focusable in touch mode and hold focus, or the key listener set
        // below would never receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the release of the back key is consumed, and it closes this screen; every
                // other key event returns false and keeps its default handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Log.e("fragment",  ""+keyCode);
                        removeFragment();
                        return true;


                    }
                }
                return false;

            }

        });

    }



    /**
     * 移除当前fragment。
     */
    private void removeFragment() {
        popToBack();
    }

    /**
     * 抖动动画，水平方向来回平移。
     */
    public Animation shakeAnimation(int cycleTimes) {
        // The offset is 10 × the interpolated value. CycleInterpolator gives sin(2π·cycles·t),
        // which runs from −1 to 1, so the dots actually swing between −10 and +10 pixels. With
        // cycleTimes 8 over 1000 ms, each full swing takes 125 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(cycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    /**
     * 输入密码的操作
     *
     * @param psd 输入的字符串
     */
    private void inputPassWord(String psd) {

        inputPsd += psd;  //点击一次，就在末尾添加一个密码位
        inputLength++;    //输入密码长度加一

        // Lights the dot that matches the digit count, so the third digit turns iv_3 green; counts
        // above 4 match no case.
        switch (inputLength) {
            case 1:
                iv_1.setImageResource(R.drawable.album_icon_password_green);
                break;
            case 2:
                iv_2.setImageResource(R.drawable.album_icon_password_green);
                break;
            case 3:
                iv_3.setImageResource(R.drawable.album_icon_password_green);
                break;
            case 4:
                iv_4.setImageResource(R.drawable.album_icon_password_green);
                break;
        }
        if (!needCreatePsd) {    //如果是查看输入密码
            if (inputLength == 4) {  //当密码输入到第四位的时候
                // The stored code is read again at comparison time rather than reused from
                // initViews.
                String initPsd = sp.getString("album_psd", null);
                // A match is tested before the reset code, so a stored code of "0000" opens the
                // album instead of clearing itself.
                if (inputPsd.equals(initPsd)) {  //判断和原密码是否一样
                    //跳到目标界面
                    removeFragment();

                    startActivity(new Intent(getActivity(), AlbumActivity.class));
                } else if (inputPsd.equals("0000")) { //如果是：0000  表示忘记密码，清除密码，下次进入时重新创建
                    //清除密码
                    Toast.makeText(getActivity(), "清除隐私相册密码成功，请重新进入设置新密码!", Toast.LENGTH_LONG).show();
                    // commit writes before returning, so the key is already gone when the screen
                    // closes; the next visit then finds no code in initViews and starts in create
                    // mode.
                    sp.edit().remove("album_psd").commit();
                    removeFragment();
                } else {  //如果查看密码输入错误
                    //继续输入
                    inputLength = 0;
                    inputPsd = "";
                    // A wrong code clears the attempt, vibrates for 500 ms, shakes the dots eight
                    // times within one second and sets all four dots back to the empty icon.
                    vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(500);
                    ll_bubbles.setAnimation(shakeAnimation(8));
                    ll_bubbles.startAnimation(shakeAnimation(8));
                    iv_1.setImageResource(R.drawable.album_icon_password);
                    iv_2.setImageResource(R.drawable.album_icon_password);
                    iv_3.setImageResource(R.drawable.album_icon_password);
                    iv_4.setImageResource(R.drawable.album_icon_password);

                }
            }
        } else {  //如果是创建密码
            // Worked case: typing 1234 stores it in inputPsdOne and clears the dots for a second
            // entry. Typing 1234 again saves it and opens the album, while typing 1235 clears both
            // entries and restores the prompt to set a code.
            if (inputLength == 4) {
                //记录原密码
                if (inputPsdOne.equals("")) {
                    inputPsdOne = inputPsd; //记录第一次输入的密码
                    iv_1.setImageResource(R.drawable.album_icon_password);
                    iv_2.setImageResource(R.drawable.album_icon_password);
                    iv_3.setImageResource(R.drawable.album_icon_password);
                    iv_4.setImageResource(R.drawable.album_icon_password);
                    tv_password_tip.setText("再次输入您的密码");
                    inputLength = 0;
                    inputPsd = "";
                } else {
                    //再次重新输入密码，完成创建密码操作

                    inputPsdTwo = inputPsd;
                    // Only two identical entries are saved under "album_psd", the key that
                    // initViews and check mode read, so the next visit opens in check mode.
                    if (inputPsdTwo.equals(inputPsdOne)) {
                        //保存密码
                        sp.edit().putString("album_psd", inputPsdTwo).commit();
                        removeFragment();

                        startActivity(new Intent(getActivity(), AlbumActivity.class));
                    } else {
                        //继续输入
                        inputLength = 0;
                        inputPsd = "";
                        // Both entries are cleared, so after a mismatch the user starts again from
                        // the first entry, not the second.
                        inputPsdOne = "";
                        inputPsdTwo = "";

                        vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                        ll_bubbles.setAnimation(shakeAnimation(8));
                        ll_bubbles.startAnimation(shakeAnimation(8));
                        iv_1.setImageResource(R.drawable.album_icon_password);
                        iv_2.setImageResource(R.drawable.album_icon_password);
                        iv_3.setImageResource(R.drawable.album_icon_password);
                        iv_4.setImageResource(R.drawable.album_icon_password);
                        tv_password_tip.setText("请设置您的密码");
                    }
                }
            }
        }
    }

    private void deletePassWord() {
    }

    @Override
    public void onClick(View v) {
        // Each digit key passes its digit to inputPassWord as a one-character string.
        switch (v.getId()) {
            case R.id.keyboard_key_0:
                Log.e("Tag", "key");
                inputPassWord("0");
                break;
            case R.id.keyboard_key_1:
                Log.e("Tag", "key");
                inputPassWord("1");
                break;
            case R.id.keyboard_key_2:
                Log.e("Tag", "key");
                inputPassWord("2");
                break;
            case R.id.keyboard_key_3:
                Log.e("Tag", "key");
                inputPassWord("3");
                break;
            case R.id.keyboard_key_4:
                Log.e("Tag", "key");
                inputPassWord("4");
                break;
            case R.id.keyboard_key_5:
                Log.e("Tag", "key");
                inputPassWord("5");
                break;
            case R.id.keyboard_key_6:
                Log.e("Tag", "key");
                inputPassWord("6");
                break;
            case R.id.keyboard_key_7:
                Log.e("Tag", "key");
                inputPassWord("7");
                break;
            case R.id.keyboard_key_8:
                Log.e("Tag", "key");
                inputPassWord("8");
                break;
            case R.id.keyboard_key_9:
                Log.e("Tag", "key");
                inputPassWord("9");
                break;
            // The delete key only logs; the digits typed so far and the lit dots stay as they are.
            case R.id.keyboard_key_del:
                Log.e("Tag", "del");

                break;
        }

    }


    /**
     * Sets the root background for ids 1 to 9, each mapped to its own drawable; any other id falls
     * to default and leaves the background unchanged.
     */
    private void setBg(int id) {
        switch (id) {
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

}
