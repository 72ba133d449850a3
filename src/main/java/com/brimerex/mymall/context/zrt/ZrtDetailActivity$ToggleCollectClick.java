/*
 * Adds the current knowledge item to the user's collection or removes it, chosen by the collected
 * flag of the loaded detail. It extends ClickLimitListener. Every path either calls reset() itself
 * or hands this instance to Add- or RemoveCollectListener, which call reset() once the response
 * arrives.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import com.brimerex.mymall.appwidget.ClickLimitListener;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;

class ZrtDetailActivity$ToggleCollectClick extends ClickLimitListener {
    final ZrtDetailActivity activity;

    ZrtDetailActivity$ToggleCollectClick(ZrtDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        // Without a token the click sends no request. It calls reset and sends a logout broadcast
        // instead.
        if (activity.getToken() == null) {
            reset();
            UserUtils.sendLogoutBroadcast(activity.getActivity());
            return;
        }
        // detail not loaded yet
        if (activity.detail == null) {
            reset();
            return;
        }
        // Removal sends knowledgeId as a one-element int array under the plural key
        // "merchant_knowledge_ids", while adding sends a single Integer under
        // "merchant_knowledge_id". Both append UserUtils.getToken() to the URL, not the activity
        // token checked above.
        if (activity.detail.is_collected()) {
            HttpJsonRequester request = new HttpJsonRequester(UrlConstant.collectedKnowledgeDelUrl + UserUtils.getToken(), (new ParamsBuilder()).put("merchant_knowledge_ids", new int[] {
                activity.knowledgeId
            }).build(), new ZrtDetailActivity$ToggleCollectClick$RemoveCollectListener(this));
            HttpEngine.getInstance().send(request, (BaseActivity)activity.getActivity());
        } else {
            HttpJsonRequester request = new HttpJsonRequester(UrlConstant.collectedKnowledgeAddUrl + UserUtils.getToken(), (new ParamsBuilder()).put("merchant_knowledge_id", Integer.valueOf(activity.knowledgeId)).build(), new ZrtDetailActivity$ToggleCollectClick$AddCollectListener(this));
            HttpEngine.getInstance().send(request, (BaseActivity)activity.getActivity());
        }
    }
}
