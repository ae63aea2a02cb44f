// Stand-in for XPage (not served here): the activity that hosts pages. Each page opens in a new
// XPageActivity; popping the page finishes it.
package com.xuexiang.xpage.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.core.CoreSwitcher;
import com.xuexiang.xutil.XUtil;

import java.util.List;

public class XPageActivity extends AppCompatActivity implements CoreSwitcher {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreSwitchBean page = getIntent().getParcelableExtra(CoreSwitchBean.KEY_SWITCH_BEAN);
        if (page != null && savedInstanceState == null) {
            showPage(page.getPageName(), page.getBundle());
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
        Intent intent = new Intent(this, page.getContainActivityClazz());
        intent.putExtra(CoreSwitchBean.KEY_SWITCH_BEAN, page);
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
        List<Activity> activities = XUtil.getActivityLifecycleHelper().getActivities();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof XPageActivity) {
                return (XPageActivity) activities.get(i);
            }
        }
        return null;
    }

}
