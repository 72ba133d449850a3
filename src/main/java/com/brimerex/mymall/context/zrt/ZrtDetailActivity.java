/*
 * Shows one knowledge item: a web view loads its page, and a bar shows the comment and collect
 * counts with actions to comment, open comments, collect and share. initView wires the listener
 * classes and reads the item id from the intent extras. onResume requests the detail each time,
 * and DetailListener stores it in detail and calls updateViews. The listener classes read the
 * package-private knowledgeId and detail fields directly, and the collect listeners call onResume
 * again to refresh the counts.
 */
package com.brimerex.mymall.context.zrt;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYWebView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseProcessActivity;
import com.brimerex.mymall.entities.ZrtDetail;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectRequester;

public class ZrtDetailActivity extends BaseProcessActivity {

    //界面视图
    @Bind(R.id.wv_page)
    MYWebView wv_page;
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.et_zrt_input)
    EditText et_zrt_input;
    @Bind(R.id.ly_zrt_comments)
    LinearLayout ly_zrt_comments;
    @Bind(R.id.tv_zrt_comments)
    TextView tv_zrt_comments;
    @Bind(R.id.ly_zrt_collects)
    LinearLayout ly_zrt_collects;
    @Bind(R.id.tv_zrt_collects)
    TextView tv_zrt_collects;
    @Bind(R.id.iv_cache)
    MYImageView iv_cache;

    //需求数据
    int knowledgeId = 0;
    /**
     * Stays null until the first detail response with code 0. ShareClick and ToggleCollectClick
     * check for null before reading it.
     */
    ZrtDetail detail = null;

    @Override
    public int getResID() {
        return R.layout.context_zrt_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Back and share fill the first and third slots; the middle slot is passed null.
        navigation_bar.setClickListeners(new ZrtDetailActivity$BackClick(this), null, new ZrtDetailActivity$ShareClick(this));

        et_zrt_input.setOnClickListener(new ZrtDetailActivity$WriteCommentClick(this));

        ly_zrt_comments.setOnClickListener(new ZrtDetailActivity$OpenCommentsClick(this));

        ly_zrt_collects.setOnClickListener(new ZrtDetailActivity$ToggleCollectClick(this));

        Bundle param = getIntent().getExtras();

        // A missing bundle or a missing zrtId key shows an error toast and finishes the activity,
        // and knowledgeId then keeps its initial 0.
        if (param != null && param.containsKey(KeyConstant.zrtId)) {
            knowledgeId = param.getInt(KeyConstant.zrtId);
            wv_page.loadUrl(UrlConstant.knowledgePageUrl + param.getInt(KeyConstant.zrtId));
        } else {
            MYToast.show("param error");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the comment screens, or a collect toggle calling
        // onResume, refetches the counts and the collected state.
        HttpObjectRequester request = new HttpObjectRequester(UrlConstant.knowledgeDetailUrl + UserUtils.getToken(), new ParamsBuilder().put("knowledge_id", Integer.valueOf(knowledgeId)).build(), new ZrtDetailActivity$DetailListener(this), ZrtDetail.class);
        HttpEngine.getInstance().send(request, this, null);
    }

    /**
     * Must run only after detail is set, since every line dereferences it; DetailListener assigns
     * detail just before calling here. The collect row's selected state mirrors is_collected.
     */
    final void updateViews() {
        tv_zrt_comments.setText(String.valueOf(detail.getKnowledge().getCommented()));
        tv_zrt_collects.setText(String.valueOf(detail.getKnowledge().getCollected()));
        if (detail.is_collected()) {
            ly_zrt_collects.setSelected(true);
        } else {
            ly_zrt_collects.setSelected(false);
        }
        iv_cache.setImage(detail.getKnowledge().getImage_url());
    }

    @Override
    public void onProcessStart() {

    }
}
