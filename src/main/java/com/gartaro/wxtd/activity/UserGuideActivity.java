/*
 * Shows a guide of four drawable pages in the order getUserGuides lists them, with LoginActivity
 * as the skip target; SplashActivity opens it right after privacy consent is given.
 */
package com.gartaro.wxtd.activity;

import android.app.Activity;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.activity.BaseGuideActivity;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends BaseGuideActivity {

    @Override
    protected List<Object> getGuideResourceList() {
        return getUserGuides();
    }

    @Override
    protected Class<? extends Activity> getSkipClass() {
        return LoginActivity.class;
    }

    /**
     * Builds a new list on each call.
     */
    public static List<Object> getUserGuides() {
        List<Object> resList = new ArrayList<>();
        resList.add(R.drawable.guide_img_1);
        resList.add(R.drawable.guide_img_2);
        resList.add(R.drawable.guide_img_3);
        resList.add(R.drawable.guide_img_4);

        return resList;
    }
}
