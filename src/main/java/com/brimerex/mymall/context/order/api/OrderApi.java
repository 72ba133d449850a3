/*
 * Entry points for order actions: each show method builds a two-button dialog whose confirm button
 * sends one order request through a package listener class, and the open methods start order
 * screens with the id in a bundle. The caller's ResultListener travels from the show method into
 * the confirm listener, and the matching result listener calls it back once the reply arrives.
 */
package com.brimerex.mymall.context.order.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.order.OrderDetailActivity;
import com.brimerex.mymall.context.order.OrderTransportActivity;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.listener.ResultListener;
import com.dradera.api.utils.ActivityUtils;

public class OrderApi {

    public static void showCancelConfirm(Object ct, int orderId, ResultListener listener) {
        // ct must be a BaseFragment or an Activity, since anything else fails the cast; for a
        // fragment, its activity hosts the dialog and is later handed to the request.
        Activity activity;
        if (ct instanceof BaseFragment) {
            activity = ((BaseFragment) ct).getActivity();
        } else {
            activity = (Activity) ct;
        }

        new AlertDialog.Builder(activity).setMessage(R.string.order_cancel_title)
                .setPositiveButton(R.string.confirm, new CancelConfirmListener(orderId, listener, activity))
                .setNegativeButton(R.string.cancel, new CancelDismissListener()).show();
    }

    public static void showReceiveConfirm(Object ct, int orderId, ResultListener listener) {
        Activity activity;
        if (ct instanceof BaseFragment) {
            activity = ((BaseFragment) ct).getActivity();
        } else {
            activity = (Activity) ct;
        }

        new AlertDialog.Builder(activity).setMessage(R.string.order_receive_confirm)
                .setPositiveButton(R.string.confirm, new RefundConfirmListener(orderId, listener, activity))
                .setNegativeButton(R.string.cancel, new ReceiveDismissListener()).show();
    }

    /**
     * Same pattern, with the delete question; the order is deleted by its id (order_ids).
     */
    public static void showDeleteConfirm(Object ct, int orderId, ResultListener listener) {
        Activity activity;
        if (ct instanceof BaseFragment) {
            activity = ((BaseFragment) ct).getActivity();
        } else {
            activity = (Activity) ct;
        }
        new AlertDialog.Builder(activity).setMessage(R.string.str_me_order_delete_confirm)
                .setPositiveButton(R.string.confirm, new ReceiveConfirmListener(orderId, listener, activity))
                .setNegativeButton(R.string.cancel, new ReceiveDismissListener()).show();
    }

    public static void showRefundConfirm(Object ct, int orderId, ResultListener listener) {
        Activity activity;
        if (ct instanceof BaseFragment) {
            activity = ((BaseFragment) ct).getActivity();
        } else {
            activity = (Activity) ct;
        }
        new AlertDialog.Builder(activity).setMessage(R.string.refund_warning)
                .setPositiveButton(R.string.confirm, new RefundConfirmListener(orderId, listener, activity))
                .setNegativeButton(R.string.cancel, new RefundDismissListener()).show();
    }

    public static void openTransport(Activity context, int orderId) {
        // The order id is passed under KeyConstant.transportId, so the transport screen reads it
        // by that key.
        ActivityUtils.startActivity(context, OrderTransportActivity.class,
                new ParamsBuilder().put(KeyConstant.transportId, orderId).buildBundle());
    }

    public static void openDetail(Activity context, int orderId) {
        ActivityUtils.startActivity(context, OrderDetailActivity.class,
                new ParamsBuilder().put(KeyConstant.orderId, orderId).buildBundle());
    }
}
