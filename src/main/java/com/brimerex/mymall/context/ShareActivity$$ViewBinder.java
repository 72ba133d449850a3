/*
 * Fills a ShareActivity's eight view fields from a view source and clears them again. bind looks
 * up each view by a fixed id through the Finder, then casts it to the field's declared type,
 * quoting the field name for any error. findRequiredView fails binding when a view is absent, so a
 * layout missing any of the eight ids cannot be bound. unbind sets the same eight fields to null
 * so the target stops holding its views.
 */
package com.brimerex.mymall.context;

import android.view.View;

import butterknife.ButterKnife;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id appears twice, once to find and once to cast, so both numbers must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558691, "field 'ry_share_main'");
    target.ry_share_main = finder.castView(view, 2131558691, "field 'ry_share_main'");
    view = finder.findRequiredView(source, 2131558690, "field 'ry_share_area'");
    target.ry_share_area = finder.castView(view, 2131558690, "field 'ry_share_area'");
    view = finder.findRequiredView(source, 2131558543, "field 'iv_share_close'");
    target.iv_share_close = finder.castView(view, 2131558543, "field 'iv_share_close'");
    view = finder.findRequiredView(source, 2131558644, "field 'ly_share_weibo'");
    target.ly_share_weibo = finder.castView(view, 2131558644, "field 'ly_share_weibo'");
    view = finder.findRequiredView(source, 2131558645, "field 'ly_share_weixin'");
    target.ly_share_weixin = finder.castView(view, 2131558645, "field 'ly_share_weixin'");
    view = finder.findRequiredView(source, 2131558641, "field 'ly_share_pengyouquan'");
    target.ly_share_pengyouquan = finder.castView(view, 2131558641, "field 'ly_share_pengyouquan'");
    view = finder.findRequiredView(source, 2131558642, "field 'ly_share_qq'");
    target.ly_share_qq = finder.castView(view, 2131558642, "field 'ly_share_qq'");
    view = finder.findRequiredView(source, 2131558643, "field 'ly_share_qzone'");
    target.ly_share_qzone = finder.castView(view, 2131558643, "field 'ly_share_qzone'");
  }

  @Override public void unbind(T target) {
    target.ry_share_main = null;
    target.ry_share_area = null;
    target.iv_share_close = null;
    target.ly_share_weibo = null;
    target.ly_share_weixin = null;
    target.ly_share_pengyouquan = null;
    target.ly_share_qq = null;
    target.ly_share_qzone = null;
  }
}
