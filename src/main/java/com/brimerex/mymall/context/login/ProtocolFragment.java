/*
 * Shows the web page at UrlConstant.PROTOCOL under a navigation bar whose left button leaves the
 * screen. initView must run after the fields are bound, since it uses both right away.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.common.appwidget.MYWebView;
import com.brimerex.mymall.common.base.BaseFragment;
import com.brimerex.mymall.constant.UrlConstant;

public class ProtocolFragment extends BaseFragment {

    @Bind(R.id.navigationBar)MYNavigationBar navigationBar;
    @Bind(R.id.wv_page)MYWebView wv_page;

    @Override
    public int getResID() {
        return R.layout.fragment_protocol;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        //top left button
        navigationBar.setClickListeners(new View.OnClickListener() {
            public void onClick(View v) {
                // Delegating to onBackPressed lets the host activity decide whether this pops the
                // fragment or closes the screen.
                getActivity().onBackPressed();
            }
        }, null, null);
        //protocol web page
        wv_page.loadUrl(UrlConstant.PROTOCOL);
    }
}
