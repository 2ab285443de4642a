// Stand-in for SmartRefreshLayout's refresh and load-more listener (no served artifact has it).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Extends neither OnRefreshListener nor OnLoadMoreListener, unlike the library's.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout layout);

    void onLoadMore(RefreshLayout layout);
}
