/*
 * Looks up the required pager and circle indicator views in the source by id, casts each into the
 * target's matching field, and on unbind sets both fields to null so the target stops referencing
 * those views.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeSpikePager$$ViewBinder<T extends HomeSpikePager> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558920, "field 'vp_home_spiker'");
    target.vp_home_spiker = finder.castView(view, 2131558920, "field 'vp_home_spiker'");
    view = finder.findRequiredView(source, 2131558668, "field 'pi_home_spike'");
    target.pi_home_spike = finder.castView(view, 2131558668, "field 'pi_home_spike'");
  }

  @Override public void unbind(T target) {
    target.vp_home_spiker = null;
    target.pi_home_spike = null;
  }
}
