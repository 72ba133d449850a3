/*
 * Copies the three views of a spike list row into a HomeSpike.SpikeHolder and clears them again.
 * bind finds each view by its id in the source and casts it to the field's type. unbind sets the
 * same three fields to null.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeSpike$SpikeHolder$$ViewBinder<T extends HomeSpike.SpikeHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_home_spike_icon, "field 'iv_home_spike_icon'");
    target.iv_home_spike_icon = finder.castView(view, R.id.iv_home_spike_icon, "field 'iv_home_spike_icon'");
    view = finder.findRequiredView(source, R.id.tv_home_spike_original, "field 'tv_home_spike_original'");
    target.tv_home_spike_original = finder.castView(view, R.id.tv_home_spike_original, "field 'tv_home_spike_original'");
    view = finder.findRequiredView(source, R.id.tv_home_spike_pref, "field 'tv_home_spike_pref'");
    target.tv_home_spike_pref = finder.castView(view, R.id.tv_home_spike_pref, "field 'tv_home_spike_pref'");
  }

  @Override public void unbind(T target) {
    target.iv_home_spike_icon = null;
    target.tv_home_spike_original = null;
    target.tv_home_spike_pref = null;
  }
}
