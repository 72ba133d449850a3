/*
 * Shows the page at UrlConstant.tipUrl in a web view with pinch zoom and built-in zoom controls.
 * It also tells a scrolling container whether that view has moved off its top. The layout id and
 * view binding come from BaseFragment's getResID and initView.
 */
package com.brimerex.mymall.context.goods;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYWebView;
import com.brimerex.mymall.constant.UrlConstant;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.listener.ScrollableCheckListener;

public class GoodsTipsFragment extends BaseFragment implements ScrollableCheckListener {
    @Bind(R.id.wv_page)
    MYWebView wv_page;

    @Override
    public int getResID() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        wv_page.getSettings().setSupportZoom(true);
        wv_page.getSettings().setBuiltInZoomControls(true);
        wv_page.loadUrl(UrlConstant.tipUrl);
    }

    @Override
    public boolean canScroll() {
        // Returns false before the view is bound or while it sits at its top; any vertical scroll
        // offset gives true.
        return wv_page != null ? (wv_page.getScrollY() != 0) : false;
    }
}
