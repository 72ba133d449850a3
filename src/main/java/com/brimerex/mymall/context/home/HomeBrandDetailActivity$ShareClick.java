/*
 * Shares the current brand, taking the title and image from the grid loader's extra data. The link
 * is URL_BRAND_SHARE followed by brand_id, so a brand_id of 7 appends "7".
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import com.brimerex.mymall.constant.UrlConstant;

class HomeBrandDetailActivity$ShareClick implements View.OnClickListener {
  final HomeBrandDetailActivity activity;

  HomeBrandDetailActivity$ShareClick(HomeBrandDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A tap before the extra data has arrived does nothing.
    if (activity.gridLoader.getExtraData() != null) {
      activity.shareDialog.setShareInfo(activity.gridLoader.getExtraData().getString("name"),
              UrlConstant.URL_BRAND_SHARE + activity.brand_id, activity.gridLoader.getExtraData().getString("brand_image_url"));
      activity.shareDialog.show();
    }
  }
}
