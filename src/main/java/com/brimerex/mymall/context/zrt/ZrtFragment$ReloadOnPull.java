package com.brimerex.mymall.context.zrt;

import com.dradera.api.appwidget.MYPullRefreshLayout;

class ZrtFragment$ReloadOnPull implements MYPullRefreshLayout.OnRefreshListener {
    final ZrtFragment fragment;

    ZrtFragment$ReloadOnPull(ZrtFragment zrtFragment) {
        super();
        fragment = zrtFragment;
    }

    /**
     * No header offset, and refresh is never disabled.
     */
    public int getRefreshOffset() {
        return 0;
    }

    public boolean isRefreshDisabled() {
        return false;
    }

    /**
     * A pull reloads the first page (refresh), the adapter's load-more asks for the next (loadMore).
     */
    public void onRefresh() {
        fragment.listLoader.refresh();
    }
}
