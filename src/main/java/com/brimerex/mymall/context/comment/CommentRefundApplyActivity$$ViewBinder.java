/*
 * Binds the order-item views and the three refund inputs of the refund-application screen onto a
 * CommentRefundApplyActivity, and sets them back to null on unbind. Each view is fetched with
 * findRequiredView, which fails with the quoted field description when the id is absent, then cast
 * to the field's type. The parent binder handles the fields declared by CommentBaseActivity first
 * in both directions.
 */
package com.brimerex.mymall.context.comment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brimerex.mymall.R;

public class CommentRefundApplyActivity$$ViewBinder<T extends com.brimerex.mymall.context.comment.CommentRefundApplyActivity>
        extends com.brimerex.mymall.context.comment.CommentBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Running the parent first binds the shared comment views, such as the navigation bar the
        // activity later links its inputs to.
        super.bind(finder, target, source);

        View view;
        // The first five lookups match those of the order-comment binder, because both layouts
        // show the same item summary.
        view = finder.findRequiredView(source, R.id.iv_me_orders_content_logo, "field 'iv_me_orders_content_logo'");
        target.iv_me_orders_content_logo = finder.castView(view, R.id.iv_me_orders_content_logo, "field 'iv_me_orders_content_logo'");
        view = finder.findRequiredView(source, R.id.tv_me_orders_content_name, "field 'tv_me_orders_content_name'");
        target.tv_me_orders_content_name = finder.castView(view, R.id.tv_me_orders_content_name, "field 'tv_me_orders_content_name'");
        view = finder.findRequiredView(source, R.id.tv_me_orders_content_sku, "field 'tv_me_orders_content_sku'");
        target.tv_me_orders_content_sku = finder.castView(view, R.id.tv_me_orders_content_sku, "field 'tv_me_orders_content_sku'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
        target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
        view = finder.findRequiredView(source, R.id.tv_me_orders_content_num, "field 'tv_me_orders_content_num'");
        target.tv_me_orders_content_num = finder.castView(view, R.id.tv_me_orders_content_num, "field 'tv_me_orders_content_num'");
        // The reason, amount and count inputs exist only on this screen; the activity reads them
        // when a refund is submitted.
        view = finder.findRequiredView(source, R.id.et_refund_reason, "field 'et_refund_reason'");
        target.et_refund_reason = finder.castView(view, R.id.et_refund_reason, "field 'et_refund_reason'");
        view = finder.findRequiredView(source, R.id.et_refund_price, "field 'et_refund_price'");
        target.et_refund_price = finder.castView(view, R.id.et_refund_price, "field 'et_refund_price'");
        view = finder.findRequiredView(source, R.id.et_refund_num, "field 'et_refund_num'");
        target.et_refund_num = finder.castView(view, R.id.et_refund_num, "field 'et_refund_num'");
    }

    @Override
    public void unbind(T target) {
        // Clears the parent's fields first, then all eight of this screen's references, so no view
        // outlives the unbind.
        super.unbind(target);
        target.iv_me_orders_content_logo = null;
        target.tv_me_orders_content_name = null;
        target.tv_me_orders_content_sku = null;
        target.tv_goods_price = null;
        target.tv_me_orders_content_num = null;
        target.et_refund_reason = null;
        target.et_refund_price = null;
        target.et_refund_num = null;
    }
}
