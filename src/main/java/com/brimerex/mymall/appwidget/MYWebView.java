/*
 * A WebView that runs JavaScript without a cache and catches link clicks. URLs that start with
 * known app prefixes open native screens, send broadcasts or open the store, and every other URL
 * is loaded again in this same view. Each load, including the ones the link handler starts, goes
 * through the overridden loadUrl, which adds a device query parameter. A failed main-frame load
 * hides the whole view.
 */
package com.brimerex.mymall.appwidget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.home.HomeBlockDetailActivity;
import com.brimerex.mymall.context.zrt.ZrtDetailActivity;
import com.brimerex.mymall.utils.http.HttpUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

public class MYWebView extends WebView {

  public MYWebView(Context context) {
    this(context, null, 0);
  }

  public MYWebView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.webViewStyle);
  }

  public MYWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Settings and the client are skipped in the layout editor, where isInEditMode is true.
    if (!isInEditMode()) {
      getSettings().setJavaScriptEnabled(true);
      getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      setWebViewClient(new WebViewClient() {
        @Override public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
          super.onReceivedError(view, request, error);
          // Only a main-frame failure hides the view; errors on images, scripts or other
          // subresources leave it visible.
          if (request.isForMainFrame()) {
            setVisibility(View.GONE);
          }
        }

        // App links open native screens or broadcasts; anything else loads in this view.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // The prefixes are tested in this order and the first match wins, so a URL that matches
          // two prefixes takes the earlier branch.
          if (url.startsWith(UrlConstant.goodsPageUrl)) {
            try {
              // A missing or non-numeric id makes parseInt throw, and a Context that is not an
              // Activity makes the cast throw. Either exception is caught, and the URL then loads
              // as an ordinary page.
              int goodsId = Integer.parseInt(HttpUtils.getQueryParam(url, "id"));
              ActivityUtils.startActivity((Activity) getContext(), GoodsDetailActivity.class,
                  new ParamsBuilder().put(KeyConstant.goodsId, goodsId).buildBundle());
              return true;
            } catch (Exception ignored) {
            }
          } else if (url.startsWith(UrlConstant.brandPageUrl)) {
            // Brand links only log, then load as ordinary pages.
            LogUtils.debug("brand detail has deleted");
          } else if (url.startsWith(UrlConstant.blockPageUrl)) {
            try {
              int zrtId = Integer.parseInt(HttpUtils.getQueryParam(url, "id"));
              ActivityUtils.startActivity((Activity) getContext(), HomeBlockDetailActivity.class,
                  new ParamsBuilder().put(KeyConstant.blockId, zrtId).buildBundle());
              return true;
            } catch (Exception ignored) {
            }
          } else if (url.startsWith(UrlConstant.knowledgePageUrl)) {
            try {
              int zrtId = Integer.parseInt(HttpUtils.getQueryParam(url, "id"));
              ActivityUtils.startActivity((Activity) getContext(), ZrtDetailActivity.class,
                  new ParamsBuilder().put(KeyConstant.zrtId, zrtId).buildBundle());
              return true;
            } catch (Exception ignored) {
            }
          } else if (url.startsWith(UrlConstant.couponSchemaPageUrl)) {
            try {
              int id = Integer.parseInt(HttpUtils.getQueryParam(url, "id"));
              Intent intent = new Intent();
              // Both coupon branches send the same action. Receivers tell them apart by whether
              // the id sits under the couponSchema key or the couponPackage key.
              intent.setAction(GlobalConfig.couponAction);
              intent.putExtra(KeyConstant.couponSchema, id);
              getContext().sendBroadcast(intent);
              return true;
            } catch (Exception ignored) {
            }
          } else if (url.startsWith(UrlConstant.couponPackagePageUrl)) {
            try {
              int id = Integer.parseInt(HttpUtils.getQueryParam(url, "id"));
              Intent intent = new Intent();
              intent.setAction(GlobalConfig.couponAction);
              intent.putExtra(KeyConstant.couponPackage, id);
              getContext().sendBroadcast(intent);
              return true;
            } catch (Exception ignored) {
            }
          } else if (url.startsWith("http://app.store.example")) {
            // Points to this app's own store listing, built from getPackageName. If no app handles
            // the market scheme, the URL loads as a page instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
            // NEW_TASK lets startActivity work even when the Context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
              getContext().startActivity(intent);
              return true;
            } catch (ActivityNotFoundException ignored) {
            }
          }
          // Returning true after loading here means the WebView never follows a link by itself, so
          // every navigation picks up the device parameter from loadUrl below.
          view.loadUrl(url);
          return true;
        }
      });
    }
  }

  @Override public void loadUrl(String url) {
    super.loadUrl(url + (url.contains("?") ? "&" : "?") + "device=" + GlobalConfig.envVersion);
  }
}
