// Stand-in for TwinklingRefreshLayout's listener (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter), which is
// not served from Maven Central. Callers override the callbacks they use; a callback not overridden has nothing to
// load, so it ends the loading state at once.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        refreshLayout.finishRefreshing();
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore();
    }
}
