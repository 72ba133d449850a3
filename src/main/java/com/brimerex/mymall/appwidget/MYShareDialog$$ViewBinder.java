/*
 * Binds the seven share-dialog views from a layout source into MYShareDialog's package-visible
 * fields, and clears them again. bind looks up each id with findRequiredView, which fails with the
 * quoted field description when the view is absent, and then casts the view to the field's type.
 * unbind nulls the same seven fields so the target stops holding the views. ButterKnife.bind in
 * the dialog's constructor resolves this class by its name.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class MYShareDialog$$ViewBinder<T extends MYShareDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used to name the field in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.ry_share_area, "field 'ry_share_area'");
    target.ry_share_area = finder.castView(view, R.id.ry_share_area, "field 'ry_share_area'");
    view = finder.findRequiredView(source, R.id.iv_share_close, "field 'iv_share_close'");
    target.iv_share_close = finder.castView(view, R.id.iv_share_close, "field 'iv_share_close'");
    view = finder.findRequiredView(source, R.id.ly_share_weibo, "field 'ly_share_weibo'");
    target.ly_share_weibo = finder.castView(view, R.id.ly_share_weibo, "field 'ly_share_weibo'");
    view = finder.findRequiredView(source, R.id.ly_share_weixin, "field 'ly_share_weixin'");
    target.ly_share_weixin = finder.castView(view, R.id.ly_share_weixin, "field 'ly_share_weixin'");
    view = finder.findRequiredView(source, R.id.ly_share_pengyouquan, "field 'ly_share_pengyouquan'");
    target.ly_share_pengyouquan = finder.castView(view, R.id.ly_share_pengyouquan, "field 'ly_share_pengyouquan'");
    view = finder.findRequiredView(source, R.id.ly_share_qq, "field 'ly_share_qq'");
    target.ly_share_qq = finder.castView(view, R.id.ly_share_qq, "field 'ly_share_qq'");
    view = finder.findRequiredView(source, R.id.ly_share_qzone, "field 'ly_share_qzone'");
    target.ly_share_qzone = finder.castView(view, R.id.ly_share_qzone, "field 'ly_share_qzone'");
  }

  /**
   * After this runs, any use of the dialog's views throws a NullPointerException until bind is
   * called again.
   */
  @Override public void unbind(T target) {
    target.ry_share_area = null;
    target.iv_share_close = null;
    target.ly_share_weibo = null;
    target.ly_share_weixin = null;
    target.ly_share_pengyouquan = null;
    target.ly_share_qq = null;
    target.ly_share_qzone = null;
  }
}
