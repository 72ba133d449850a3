/*
 * Handles the reply to a delete request that MyAddressAdapter sends after it has already removed
 * the row locally. Each reply lowers the adapter's pending-delete count, which decides whether a
 * primary-address tap may cancel requests. Code 0 is only logged as success, and any other code
 * shows a failure toast.
 */
package com.brimerex.mymall.context.address;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.LogUtils;

final class DeleteAddressListener extends HttpListener<JSONObject> {

    final MyAddressAdapter adapter;

    DeleteAddressListener(MyAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(boolean success, int code, String message, JSONObject response) {
        adapter.pendingDeletes--;
        if (code == 0) {
            LogUtils.log("delete user address success");
        } else {
            MYToast.show(adapter.activity.getString(R.string.me_addresses_toast_delete_fail));
            // reload the list so the locally removed address comes back
            adapter.activity.onResume();
        }
    }
}
