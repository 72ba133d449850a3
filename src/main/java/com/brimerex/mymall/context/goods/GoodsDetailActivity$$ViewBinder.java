/*
 * Copies the views of a GoodsDetailActivity's layout into its annotated fields, and clears them
 * again, as the ButterKnife.ViewBinder contract asks. bind looks each view up through the finder
 * by its integer id, casts it to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. bind must run before the activity touches any of these
 * fields. unbind runs when the views are released, so that the activity no longer holds them.
 */
package com.brimerex.mymall.context.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradera.api.appwidget.MYBottomLineTabWidget;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYNavigationImage;
import com.dradera.api.appwidget.MYTimeCountDown;
import com.dradera.api.appwidget.MYTopBottomPageLayout;
import com.dradera.api.appwidget.image.MYImageView;

/**
 * The type parameter T extends GoodsDetailActivity, so one binder serves that activity and any
 * subclass of it. The binder writes the activity's package-private fields directly, which it can
 * do only because it sits in the same package.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Binds the views of the target.
     *
     * @param finder The finder to use for view lookup
     * @param target The target class for views
     * @param source The source for view lookup, typically a View for fragments and Activity for
     *               activities
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field takes two steps. First, findRequiredView looks the id up in source; being the
        // required variant, it fails when the view is absent instead of returning null, and it
        // puts the quoted field name in its message. Then castView converts the view to the
        // field's type and reports the same name if the view is of another type. A new bound field
        // in the activity needs a matching pair of calls here and a null line in unbind, or it
        // stays null.
        target.navigationBar = (MYNavigationBar) finder.castView((View) finder.findRequiredView(source
                , 2131558664, "field 'navigationBar'"), 2131558664, "field 'navigationBar'");
        target.ly_goods_shop_go = (LinearLayout) finder.castView((View) finder.findRequiredView(source
                , 2131558579, "field 'ly_goods_shop_go'"), 2131558579, "field 'ly_goods_shop_go'");
        target.ly_goods_share = (LinearLayout) finder.castView((View) finder.findRequiredView(source
                , 2131558578, "field 'ly_goods_share'"), 2131558578, "field 'ly_goods_share'");
        target.btn_goods_add_to_cart = (Button) finder.castView((View) finder.findRequiredView(source
                , 2131558409, "field 'btn_goods_add_to_cart'"), 2131558409, "field 'btn_goods_add_to_cart'");
        target.btn_goods_pay = (Button) finder.castView((View) finder.findRequiredView(source
                , 2131558410, "field 'btn_goods_pay'"), 2131558410, "field 'btn_goods_pay'");
        target.ni_goods_image_list = (MYNavigationImage) finder.castView((View) finder.findRequiredView(source
                , 2131558665, "field 'ni_goods_image_list'"), 2131558665, "field 'ni_goods_image_list'");
        target.tv_goods_title = (TextView) finder.castView((View) finder.findRequiredView(source
                , 2131558748, "field 'tv_goods_title'"), 2131558748, "field 'tv_goods_title'");
        target.tv_goods_price = (TextView) finder.castView((View) finder.findRequiredView(source
                , 2131558738, "field 'tv_goods_price'"), 2131558738, "field 'tv_goods_price'");
        target.tv_goods_market_price = (TextView) finder.castView((View) finder.findRequiredView(source
                , 2131558734, "field 'tv_goods_market_price'"), 2131558734, "field 'tv_goods_market_price'");
        target.iv_goods_shop_logo = (MYImageView) finder.castView((View) finder.findRequiredView(source
                , 2131558492, "field 'iv_goods_shop_logo'"), 2131558492, "field 'iv_goods_shop_logo'");
        target.tv_goods_shop_title = (TextView) finder.castView((View) finder.findRequiredView(source
                , 2131558740, "field 'tv_goods_shop_title'"), 2131558740, "field 'tv_goods_shop_title'");
        target.tv_goods_shop_desc = (TextView) finder.castView((View) finder.findRequiredView(source
                , 2131558739, "field 'tv_goods_shop_desc'"), 2131558739, "field 'tv_goods_shop_desc'");
        target.iv_goods_fav = (ImageView) finder.castView((View) finder.findRequiredView(source
                , 2131558486, "field 'iv_goods_fav'"), 2131558486, "field 'iv_goods_fav'");
        target.tab_goods_detail_tab = (MYBottomLineTabWidget) finder.castView((View) finder.findRequiredView(source
                , 2131558699, "field 'tab_goods_detail_tab'"), 2131558699, "field 'tab_goods_detail_tab'");
        target.pg_goods_detail = (MYTopBottomPageLayout) finder.castView((View) finder.findRequiredView(source
                , 2131558666, "field 'pg_goods_detail'"), 2131558666, "field 'pg_goods_detail'");
        target.tv_goods_countdown = (MYTimeCountDown) finder.castView((View) finder.findRequiredView(source
                , 2131558729, "field 'tv_goods_countdown'"), 2131558729, "field 'tv_goods_countdown'");
        target.iv_goods_spike = (ImageView) finder.castView((View) finder.findRequiredView(source
                , 2131558494, "field 'iv_goods_spike'"), 2131558494, "field 'iv_goods_spike'");
        target.ly_goods_spike = (LinearLayout) finder.castView((View) finder.findRequiredView(source
                , 2131558582, "field 'ly_goods_spike'"), 2131558582, "field 'ly_goods_spike'");
        target.tv_goods_spike_label = (TextView) finder.castView((View) finder.findRequiredView(source
                , 2131558746, "field 'tv_goods_spike_label'"), 2131558746, "field 'tv_goods_spike_label'");
        target.ly_goods_service = (LinearLayout) finder.castView((View) finder.findRequiredView(source
                , 2131558577, "field 'ly_goods_service'"), 2131558577, "field 'ly_goods_service'");
        target.ly_goods_fav = (LinearLayout) finder.castView((View) finder.findRequiredView(source
                , 2131558574, "field 'ly_goods_fav'"), 2131558574, "field 'ly_goods_fav'");
        target.tv_goods_fav = (TextView) finder.castView((View) finder.findRequiredView(source
                , 2131558730, "field 'tv_goods_fav'"), 2131558730, "field 'tv_goods_fav'");
        target.iv_goods_ship = (MYImageView) finder.castView((View) finder.findRequiredView(source
                , 2131558491, "field 'iv_goods_ship'"), 2131558491, "field 'iv_goods_ship'");
        // The divider field is a plain View, so the found view is stored without a castView step,
        // since any view already fits that type.
        target.v_goods_ship_divider = (View) finder.findRequiredView(source, 2131558903, "field 'v_goods_ship_divider'");
    }

    /**
     * Releases the activity's references to its views by nulling every field that bind set, in the
     * same order. After this, any use of those fields throws NullPointerException until bind runs
     * again.
     */
    @Override
    public void unbind(T target) {
        target.navigationBar = null;
        target.ly_goods_shop_go = null;
        target.ly_goods_share = null;
        target.btn_goods_add_to_cart = null;
        target.btn_goods_pay = null;
        target.ni_goods_image_list = null;
        target.tv_goods_title = null;
        target.tv_goods_price = null;
        target.tv_goods_market_price = null;
        target.iv_goods_shop_logo = null;
        target.tv_goods_shop_title = null;
        target.tv_goods_shop_desc = null;
        target.iv_goods_fav = null;
        target.tab_goods_detail_tab = null;
        target.pg_goods_detail = null;
        target.tv_goods_countdown = null;
        target.iv_goods_spike = null;
        target.ly_goods_spike = null;
        target.tv_goods_spike_label = null;
        target.ly_goods_service = null;
        target.ly_goods_fav = null;
        target.tv_goods_fav = null;
        target.iv_goods_ship = null;
        target.v_goods_ship_divider = null;
    }
}
