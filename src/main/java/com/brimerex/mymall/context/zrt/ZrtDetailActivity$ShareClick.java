/*
 * Starts the share screen for the loaded knowledge item when the navigation bar's share action is
 * clicked.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.ShareActivity;

class ZrtDetailActivity$ShareClick implements View.OnClickListener {
    final ZrtDetailActivity activity;

    ZrtDetailActivity$ShareClick(ZrtDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Does nothing until DetailListener has set detail. The shared link is knowledgePageUrl
        // with the item's id appended, and it is passed along with the title and image URL.
        if (activity.detail != null)
            ShareActivity.startShare(activity.getActivity(), activity.detail.getKnowledge().getTitle(), UrlConstant.knowledgePageUrl + activity.detail.getKnowledge().getId(),
                    activity.detail.getKnowledge().getImage_url(), 6);
    }
}
