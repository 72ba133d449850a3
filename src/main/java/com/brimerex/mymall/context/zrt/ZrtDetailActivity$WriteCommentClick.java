/*
 * Opens CommentZrtActivity for a result, with request code 3, when the comment input is tapped,
 * passing the detail activity's extras along.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import com.brimerex.mymall.context.comment.CommentZrtActivity;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.utils.ActivityUtils;

class ZrtDetailActivity$WriteCommentClick implements View.OnClickListener {
    final ZrtDetailActivity activity;

    ZrtDetailActivity$WriteCommentClick(ZrtDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Without a token it only sends the logout broadcast and opens nothing.
        if (activity.getToken() == null) {
            UserUtils.sendLogoutBroadcast(activity.getActivity());
            return;
        }
        ActivityUtils.startActivityForResult(activity.getActivity(), CommentZrtActivity.class, activity.getIntent().getExtras(), 3);
    }
}
