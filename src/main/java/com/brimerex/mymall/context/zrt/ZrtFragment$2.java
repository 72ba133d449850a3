package com.brimerex.mymall.context.zrt;

import com.dradera.api.appwidget.MYPullRefreshLayout$OnRefreshListener;

class ZrtFragment$2 extends MYPullRefreshLayout$OnRefreshListener {
    final ZrtFragment fragment;

    ZrtFragment$2(ZrtFragment zrtFragment) {
        super();
        fragment = zrtFragment;
    }

    /**
     * No header offset, and refresh is never disabled.
     */
    public int getHeaderOffset() {
        return 0;
    }

    public boolean isRefreshDisabled() {
        return false;
    }

    /**
     * A pull calls load(), whereas the adapter's load-more calls reload().
     */
    public void onRefresh() {
        fragment.listLoader.load();
    }
}
