// Stand-in for SmartRefreshLayout 1.x (not served here): what a refresh or load-more listener can do with the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    /**
     * The layout view itself (for posting work to it).
     */
    ViewGroup getLayout();

    /**
     * Ends the refresh: the header closes.
     */
    void finishRefresh();

    /**
     * Ends the loading of more: the footer closes.
     */
    void finishLoadMore();
}
