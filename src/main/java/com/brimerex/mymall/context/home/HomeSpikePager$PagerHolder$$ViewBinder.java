/*
 * Fills the seven view fields of one spike page holder from its inflated page view and clears them
 * all again on unbind. Each view is fetched with findRequiredView, so a layout lacking any of
 * these ids fails during bind rather than leaving a field null. castView then converts the found
 * view to the field's declared type.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeSpikePager$PagerHolder$$ViewBinder<T extends HomeSpikePager.PagerHolder> implements ViewBinder<T> {
  /**
   * Each lookup writes only its own field, so the order of these pairs does not matter; the quoted
   * field name travels with each id for the finder's error reporting.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558503, "field 'iv_home_spike_icon'");
    target.iv_home_spike_icon = finder.castView(view, 2131558503, "field 'iv_home_spike_icon'");
    view = finder.findRequiredView(source, 2131558769, "field 'tv_home_spike_title'");
    target.tv_home_spike_title = finder.castView(view, 2131558769, "field 'tv_home_spike_title'");
    view = finder.findRequiredView(source, 2131558766, "field 'tv_home_spike_time_h'");
    target.tv_home_spike_time_h = finder.castView(view, 2131558766, "field 'tv_home_spike_time_h'");
    view = finder.findRequiredView(source, 2131558767, "field 'tv_home_spike_time_m'");
    target.tv_home_spike_time_m = finder.castView(view, 2131558767, "field 'tv_home_spike_time_m'");
    view = finder.findRequiredView(source, 2131558768, "field 'tv_home_spike_time_s'");
    target.tv_home_spike_time_s = finder.castView(view, 2131558768, "field 'tv_home_spike_time_s'");
    view = finder.findRequiredView(source, 2131558414, "field 'btn_home_spike_price'");
    target.btn_home_spike_price = finder.castView(view, 2131558414, "field 'btn_home_spike_price'");
    view = finder.findRequiredView(source, 2131558413, "field 'btn_home_spike_pay'");
    target.btn_home_spike_pay = finder.castView(view, 2131558413, "field 'btn_home_spike_pay'");
  }

  /**
   * Nulling the fields lets the page views be released even while the holder object itself stays
   * reachable.
   */
  @Override public void unbind(T target) {
    target.iv_home_spike_icon = null;
    target.tv_home_spike_title = null;
    target.tv_home_spike_time_h = null;
    target.tv_home_spike_time_m = null;
    target.tv_home_spike_time_s = null;
    target.btn_home_spike_price = null;
    target.btn_home_spike_pay = null;
  }
}
