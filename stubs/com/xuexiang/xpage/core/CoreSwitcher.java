// Stand-in for XPage (not served here): something that can open a page.
package com.xuexiang.xpage.core;

import androidx.fragment.app.Fragment;

public interface CoreSwitcher {
    Fragment openPage(CoreSwitchBean page);
}
