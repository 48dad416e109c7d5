// Stand-in for SmartRefreshLayout's RefreshLayout interface (the library is not served): the calls this app makes.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares two of the library interface's many methods.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
