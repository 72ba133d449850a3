/*
 * Binds the six order-item views of the comment-order screen onto a CommentOrderActivity and
 * clears them again on unbind. Each field is looked up with findRequiredView, which fails with the
 * quoted description if the id is absent from the layout, and is then cast to the field's declared
 * type. bind and unbind each hand the fields declared by CommentBaseActivity to the parent binder
 * before handling their own.
 */
package com.brimerex.mymall.context.comment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brimerex.mymall.R;

public class CommentOrderActivity$$ViewBinder<T extends com.brimerex.mymall.context.comment.CommentOrderActivity>
        extends com.brimerex.mymall.context.comment.CommentBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The parent binder runs first, so the base activity's views are bound before these, and a
        // missing base view fails before any of these lookups.
        super.bind(finder, target, source);

        View view;
        // The single View variable is reused for each lookup; only the cast result is kept on the
        // target.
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
        view = finder.findRequiredView(source, R.id.rs_rating_bar, "field 'rs_rating_bar'");
        target.rs_rating_bar = finder.castView(view, R.id.rs_rating_bar, "field 'rs_rating_bar'");
    }

    @Override
    public void unbind(T target) {
        // After the parent has cleared its fields, the six view references are set to null so the
        // activity no longer holds them once unbound.
        super.unbind(target);
        target.iv_me_orders_content_logo = null;
        target.tv_me_orders_content_name = null;
        target.tv_me_orders_content_sku = null;
        target.tv_goods_price = null;
        target.tv_me_orders_content_num = null;
        target.rs_rating_bar = null;
    }
}
