/*
 * Binds a CategoryView's list and pull-to-refresh views by id through ButterKnife, failing when
 * either id is absent, and clears both fields on unbind.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class CategoryView$$ViewBinder<T extends CategoryView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
        target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
        view = finder.findRequiredView(source, R.id.pr_refresh, "field 'pr_refresh'");
        target.pr_refresh = finder.castView(view, R.id.pr_refresh, "field 'pr_refresh'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references, so the target no longer holds them after
        // unbind.
        target.lv_list = null;
        target.pr_refresh = null;
    }
}
