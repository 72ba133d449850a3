/*
 * Binds and clears the one list view of the coupon list fragment. Because the target type accepts
 * any MeCouponUnusedFragment, the used and expired subclasses bind through it too. The required
 * lookup fails if their layout lacks the view.
 */
package com.brimerex.mymall.context.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dradera.api.appwidget.list.MYSimpleListView;

public class MeCouponUnusedFragment$$ViewBinder<T extends MeCouponUnusedFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.<MYSimpleListView>castView(view, 2131558559, "field 'lv_list'");
  }

  @Override
  public void unbind(T target) {
    target.lv_list = null;
  }
}
