/*
 * Renders an HTML string passed in the fragment arguments in a web view that fits the page to the
 * screen width. It also tells a scrolling container whether that view has scrolled off its top.
 * Without arguments, or without the goodsWebContent key, nothing is loaded and the settings are
 * left unchanged.
 */
package com.brimerex.mymall.context.goods;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYWebView;
import com.brimerex.mymall.constant.KeyConstant;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.listener.ScrollableCheckListener;

public class GoodsWebPageFragment extends BaseFragment implements ScrollableCheckListener {

    @Bind(R.id.wv_page)
    MYWebView wv_page;

    @Override
    public int getResID() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(KeyConstant.goodsWebContent)) {
                wv_page.getSettings().setSupportZoom(true);
                wv_page.getSettings().setBuiltInZoomControls(true);
                // Wide viewport together with overview mode zooms the page out to fit its width,
                // and the single-column algorithm narrows content to the screen.
                wv_page.getSettings().setUseWideViewPort(true);
                wv_page.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                wv_page.getSettings().setLoadWithOverviewMode(true);
                // With a null base URL the HTML loads as a standalone document, so relative links
                // in it have no page address to resolve against.
                wv_page.loadDataWithBaseURL(null, bundle.getString(KeyConstant.goodsWebContent), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public boolean canScroll() {
        // Returns false before binding or at the top; any vertical scroll offset gives true.
        return wv_page != null ? (wv_page.getScrollY() != 0) : false;
    }
}
