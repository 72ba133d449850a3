/*
 * Hosts the shopping cart screen: initView puts a new ShoppingCartFragment with no arguments into
 * fl_container, replacing any fragment already there.
 */
package com.brimerex.mymall.context.cart;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brimerex.mymall.R;
import com.dradera.api.base.BaseActivity;

public class ShoppingCartActivity extends BaseActivity {

    @Override
    public int getResID() {
        return R.layout.shopping_cart_activity;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        Fragment fragment = Fragment.instantiate(this, ShoppingCartFragment.class.getName(), null);
        ft.replace(R.id.fl_container, fragment);
        ft.commit();
    }
}
