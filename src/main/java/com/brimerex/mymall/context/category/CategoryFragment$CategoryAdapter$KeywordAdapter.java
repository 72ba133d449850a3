/*
 * Supplies the keyword row of one category cell. It shows a title array built beforehand and reads
 * highlight flags and click targets from the same category's items. The keywords array and
 * category.getItems() are read at the same position, so they must stay the same length.
 */
package com.brimerex.mymall.context.category;

import android.view.View;
import android.widget.TextView;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAutoFitLayout$AutoFitAdapter;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.common.utils.ResourceUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.Category;

/**
 * 分类关键词适配器
 */
class CategoryFragment$CategoryAdapter$KeywordAdapter implements MYAutoFitLayout$AutoFitAdapter {
    final CategoryFragment$CategoryAdapter adapter;
    final String[] keywords;
    final Category category;

    CategoryFragment$CategoryAdapter$KeywordAdapter(CategoryFragment$CategoryAdapter adapter, String[] keywords, Category category) {
      this.adapter = adapter;
      this.keywords = keywords;
      this.category = category;
    }

    @Override
    public int getItemCount() {
      // A null keyword array is used when the category has no items, and it yields zero items, so
      // the layout has nothing to bind or click.
      return keywords == null ? 0 : keywords.length;
    }

    @Override
    public void bindItemView(View v, int position) {
      ((TextView) v).setText(keywords[position]);
      // A highlight value of 1 paints the keyword blue, and any other value falls back to dark
      // gray.
      if (category.getItems()[position].getHighlight() == 1) {
        ((TextView) v).setTextColor(ResourceUtils.getColor(R.color.global_blue));
      } else {
        ((TextView) v).setTextColor(ResourceUtils.getColor(R.color.global_gray_darker));
      }
    }

    @Override
    public void onItemClick(View view, int position) {
      // Opens the search screen with the tapped keyword's own category code and title, not the
      // parent category's.
      ActivityUtils.startActivity(adapter.fragment.getActivity(), CategorySearchActivity.class,
              new ParamsBuilder()
                      .putParam(KeyConstant.KEY_CATEGORY_CODE, category.getItems()[position].getGoods_category_code())
                      .putParam(KeyConstant.KEY_CATEGORY_NAME, category.getItems()[position].getTitle())
                      .getBundle());
    }
}
