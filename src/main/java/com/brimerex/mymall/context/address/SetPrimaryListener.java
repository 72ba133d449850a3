/*
 * Reports the result of a primary-address request sent by MyAddressAdapter. A nonzero code shows a
 * failure toast, while code 0 does nothing and leaves the flags the adapter already set locally.
 */
package com.brimerex.mymall.context.address;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;

final class SetPrimaryListener extends HttpListener<JSONObject> {
    final MyAddressAdapter adapter;

    SetPrimaryListener(MyAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(boolean success, int code, String message, JSONObject response) {
        if (code != 0) {
            MYToast.show(adapter.activity.getString(R.string.me_addresses_toast_set_primary_fail));
        }
    }
}
