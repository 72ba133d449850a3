/*
 * Attaches the feedback category fragment's grid field to its view by resource id during binding
 * and sets it back to null on unbind, so the fragment drops the reference.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MeFeedBackCategoryFragment$$ViewBinder<T extends com.brimerex.mymall.context.me.MeFeedBackCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_list, "field 'gv_list'");
        target.gv_list = finder.castView(view, R.id.gv_list, "field 'gv_list'");
    }
    @Override
    public void unbind(T target) {
        target.gv_list = null;
    }
}
