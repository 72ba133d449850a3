/*
 * Connects a comment row's six views to the public fields of a DefaultCommentViewHolder. bind
 * finds each view under the source by its numeric id, casts it to the field's type and assigns it.
 * unbind sets the same six fields back to null, so the fields hold views only between the two
 * calls.
 */
package com.brimerex.mymall.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class DefaultCommentViewHolder$$ViewBinder<T extends DefaultCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name, so a layout without
    // any of these views fails here during binding.
    view = finder.findRequiredView(source, 2131558570, "field 'ly_comments_item'");
    target.ly_comments_item = finder.castView(view, 2131558570, "field 'ly_comments_item'");
    view = finder.findRequiredView(source, 2131558483, "field 'iv_comments_face'");
    target.iv_comments_face = finder.castView(view, 2131558483, "field 'iv_comments_face'");
    view = finder.findRequiredView(source, 2131558722, "field 'tv_comments_name'");
    target.tv_comments_name = finder.castView(view, 2131558722, "field 'tv_comments_name'");
    view = finder.findRequiredView(source, 2131558721, "field 'tv_comments_date'");
    target.tv_comments_date = finder.castView(view, 2131558721, "field 'tv_comments_date'");
    view = finder.findRequiredView(source, 2131558720, "field 'tv_comments_content'");
    target.tv_comments_content = finder.castView(view, 2131558720, "field 'tv_comments_content'");
    view = finder.findRequiredView(source, 2131558569, "field 'ly_comments_images'");
    target.ly_comments_images = finder.castView(view, 2131558569, "field 'ly_comments_images'");
  }

  @Override public void unbind(T target) {
    target.ly_comments_item = null;
    target.iv_comments_face = null;
    target.tv_comments_name = null;
    target.tv_comments_date = null;
    target.tv_comments_content = null;
    target.ly_comments_images = null;
  }
}
