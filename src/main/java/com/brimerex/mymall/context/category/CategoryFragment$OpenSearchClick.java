/*
 * Click listener that opens the home search screen from the fragment's activity, passing no
 * parameters. CategoryFragment installs it as the navigation bar's third listener.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.context.home.HomeSearchActivity;

class CategoryFragment$OpenSearchClick implements View.OnClickListener {
  final CategoryFragment fragment;

  CategoryFragment$OpenSearchClick(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ActivityUtils.startActivity(fragment.getActivity(), HomeSearchActivity.class, null);
  }
}
