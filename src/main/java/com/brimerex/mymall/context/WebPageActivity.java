/*
 * Loads the link passed in the webPageUrl extra into a web view under a navigation bar, and can
 * hand the current page to the share panel. Without that extra it shows a toast and finishes.
 */
package com.brimerex.mymall.context;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYWebView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.base.BaseProcessActivity;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;

public class WebPageActivity extends BaseProcessActivity {
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.wv_page)
    MYWebView wv_page;

    @Override
    public int getResID() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The first listener steps back through the page history and closes the screen only when
        // no history is left; the second slot is null, and the third opens sharing.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wv_page.canGoBack())
                    wv_page.goBack();
                else
                    finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares only once a page title is known, passing the current link, no icon URL
                // and event code 7.
                if(!TextUtils.isEmpty(wv_page.getTitle())) {
                    ShareActivity.startShare(getActivity(), wv_page.getTitle(), wv_page.getUrl(), null, 7);
                }
            }
        });
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey(KeyConstant.webPageUrl)) {
            String url = getIntent().getExtras().getString(KeyConstant.webPageUrl);
            wv_page.loadUrl(url);
            // Each title the page reports replaces the bar's center text.
            wv_page.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    navigation_bar.getCenterText().setText(title);
                }
            });
        } else {
            MYToast.show("url null");
            finish();
        }
    }

    @Override
    public void onProcessStart() {
        onResume();
    }
}
