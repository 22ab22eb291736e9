package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): the refresh layout as its
 * listeners see it, with the members the app calls.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refresh that is running; the next pull or autoRefresh starts a new one. */
    RefreshLayout finishRefresh();

    /** Starts a refresh from code; false when one is already running. */
    boolean autoRefresh();
}
