package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): called when a refresh starts,
 * by a pull past the threshold or by autoRefresh().
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
