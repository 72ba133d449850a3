/*
 * Opens ZrtCommentListActivity when the comments row is clicked. It forwards the detail activity's
 * own intent extras unchanged, so the list receives the same zrtId entry.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import com.dradera.api.utils.ActivityUtils;

class ZrtDetailActivity$OpenCommentsClick implements View.OnClickListener {
    final ZrtDetailActivity activity;

    ZrtDetailActivity$OpenCommentsClick(ZrtDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ActivityUtils.startActivity(activity.getActivity(), ZrtCommentListActivity.class, activity.getIntent().getExtras());
    }
}
