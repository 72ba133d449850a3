/*
 * Posts a text comment with images on a knowledge entry whose id arrives in the intent extras
 * under KNOWLEDGE_ID. initView reads that id, or shows a toast and closes the screen when it is
 * missing. onEvent sends the id, comment text and images, and on errorCode 0 sets RESULT_OK, shows
 * the success toast and finishes; any other code shows the server's message.
 */
package com.brimerex.mymall.context.comment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;

/**
 * 知识评论
 */
public class CommentZrtActivity extends CommentBaseActivity {

    /**
     * Stays 0 unless initView finds the id in the extras; onEvent sends whatever value it holds.
     */
    int zrtId = 0;

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle rebundler = getIntent().getExtras();
        // Missing extras or a missing key both lead to the toast and finish below.
        if (rebundler != null && rebundler.containsKey(KeyConstant.KNOWLEDGE_ID)) {
            zrtId = rebundler.getInt(KeyConstant.KNOWLEDGE_ID);
            // Only the comment input is linked to the navigation bar.
            ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_comments_input}, this.navigation_bar);
        } else {
            MYToast.show("zrt id cant be null");
            finish();
        }
    }

    @Override
    public void onEvent(Bundle bundle) {
        String comment = bundle.getString(KeyConstant.COMMENT_CONTENT);
        String images[] = bundle.getStringArray(KeyConstant.COMMENT_IMAGES);

        // The session token is appended to the endpoint URL; the comment and images are sent as
        // given in the bundle.
        HttpJsonRequester request = new HttpJsonRequester(UrlConstant.COMMENT_KNOWLEDGE + getToken(),
                new ParamsBuilder().add("knowledge_id", zrtId).add("comment", comment).add("images", images).build(),
                new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean success, int errorCode, String errorMsg, JSONObject parseObject) {
                        hideWaitingDialog();
                        // errorCode 0 is the success case; the caller receives RESULT_OK, and the
                        // success text reused from the order-comment screen is shown.
                        if (errorCode == 0) {
                            setResult(Activity.RESULT_OK);
                            MYToast.show(getString(R.string.comments_order_success_txt));
                            CommentZrtActivity.this.finish();
                        } else {
                            MYToast.show(errorMsg);
                        }
                    }
                });
        HttpEngine.getInstance().send(request, this);
    }
}
