/*
 * Shows the license page: initView loads UrlConstant.licenseUrl into the bound web view and makes
 * the navigation bar's first click target act like the back key.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYWebView;
import com.brimerex.mymall.constant.UrlConstant;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigationBar;
    @Bind(R.id.wv_page)
    MYWebView wv_page;

    @Override
    public int getResID() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Only the first of the three listener slots is set; the other two are passed null.
        navigationBar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }, null, null);

        wv_page.loadUrl(UrlConstant.licenseUrl);


    }

}
