/*
 * Ends the pull-to-refresh animation when the fragment's list loader reports that a load is done;
 * ZrtFragment.initView registers it with setDoneListener.
 */
package com.brimerex.mymall.context.zrt;

import com.dradera.api.listener.DoneListener;

class ZrtFragment$StopRefreshWhenDone implements DoneListener {
    final ZrtFragment fragment;

    ZrtFragment$StopRefreshWhenDone(ZrtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.pr_refresh.finishRefresh();
    }
}
