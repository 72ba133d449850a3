/*
 * Handles the result of the logistics request for OrderTransportActivity by writing straight into
 * the activity's logistics and adapter fields.
 */
package com.brimerex.mymall.context.order;

import com.brimerex.mymall.entities.Logistics;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpObjectListener;

class OrderTransportActivity$LogisticsListener extends HttpObjectListener<Logistics> {
    final OrderTransportActivity activity;

    OrderTransportActivity$LogisticsListener(OrderTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(boolean isCache, int code, String msg, Logistics object, int requestCode) {
        // The wait dialog is hidden first on both paths; code 0 stores the response and redraws
        // the list, and any other code shows msg and closes the screen.
        this.activity.hideWaitingDialog();
        if (code == 0) {
            this.activity.logistics = object;
            this.activity.adapter.notifyDataChanged();
            return;
        }
        MYToast.show(msg);
        this.activity.finish();
    }
}
