// Stand-in for XPage (not served here): base of a page fragment.
package com.xuexiang.xpage.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.core.CoreSwitcher;
import com.xuexiang.xpage.logger.PageLog;

public class XPageFragment extends Fragment {

    public Fragment openPage(CoreSwitchBean page) {
        FragmentActivity activity = getActivity();
        CoreSwitcher switcher = activity instanceof CoreSwitcher ? (CoreSwitcher) activity : XPageActivity.getTopActivity();
        if (switcher == null) {
            PageLog.e("no page switcher for " + page.getPageName());
            return null;
        }
        return switcher.openPage(page);
    }

    /**
     * Leaves this page: finishes the activity that hosts it.
     */
    public void popToBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
