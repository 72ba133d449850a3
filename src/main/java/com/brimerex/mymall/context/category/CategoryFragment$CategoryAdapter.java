/*
 * Feeds the category list, where each row is a CategoryHolder showing one Category from the
 * fragment's listLoader: its icon plus a keyword row. There are no headers and loadMore does
 * nothing, so the content count is just the loader's item count. bindCategoryHolder builds or
 * reuses a KeywordAdapter for each row position. It also attaches the holder to the icon, so
 * onClick can find the row's category when the icon is tapped.
 */
package com.brimerex.mymall.context.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAutoFitLayout$AutoFitAdapter;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYListViewDefaultAdapter;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.Category;

import java.util.HashMap;

/**
 * 分类适配器
 */
class CategoryFragment$CategoryAdapter extends MYListViewDefaultAdapter {
    /**
     * Owning fragment: its listLoader supplies every row's data, and its activity is the context
     * for inflating rows and starting screens.
     */
    final CategoryFragment fragment;

    /**
     * Keyword adapters are cached by list position, so rebinding a recycled holder reuses the
     * adapter built for that position while it still holds the same category.
     */
    private HashMap<Integer, MYAutoFitLayout$AutoFitAdapter> keywordAdapters = new HashMap<Integer, MYAutoFitLayout$AutoFitAdapter>();
    /**
     * Holds, under the same position key, the category each cached keyword adapter was built for,
     * so a changed row can be detected.
     */
    private HashMap<Integer, Category> keywordCategories = new HashMap<Integer, Category>();

    CategoryFragment$CategoryAdapter(CategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * No paging here: the fragment sets loadFinished to true right after creating this adapter.
     */
    @Override
    public void loadMore() {}


    /**
     * 被点击时取出所属holder
     * @param v     被点击的视图
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only taps on the category icon are handled. The icon's tag holds the row's holder, whose
        // position picks the category whose code and name are sent to the search screen.
        switch (v.getId()) {
            case R.id.iv_category_icon: {
                CategoryFragment$CategoryHolder holder = (CategoryFragment$CategoryHolder) v.getTag();
                ActivityUtils.startActivity(fragment.getActivity(), CategorySearchActivity.class,
                        new ParamsBuilder()
                                .putParam(KeyConstant.KEY_CATEGORY_CODE, fragment.listLoader.getItems().get(holder.position).getGoods_category_code())
                                .putParam(KeyConstant.KEY_CATEGORY_NAME, fragment.listLoader.getItems().get(holder.position).getName())
                                .getBundle());
                break;
            }
        }
    }

    public CategoryFragment$CategoryHolder createCategoryHolder(ViewGroup parent) {
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_category, parent, false);
        return new CategoryFragment$CategoryHolder(fragment, v);
    }

    public void bindCategoryHolder(CategoryFragment$CategoryHolder holder) {
        Category category = fragment.listLoader.getItems().get(holder.position);
        // When a category has null items, the keyword row gets an empty adapter.
        if (category.getItems() != null) {
            // Copies each item's title into a parallel array, so the KeywordAdapter can show text
            // and still read items at the same position. For example, items [A, B] give keywords
            // [A's title, B's title].
            final String[] keywords = new String[category.getItems().length];
            for (int i = 0; i < keywords.length; ++i) {
                keywords[i] = category.getItems()[i].getTitle();
            }
            MYAutoFitLayout$AutoFitAdapter keywordAdapter = null;
            // A position's adapter is rebuilt only when it holds another category than before.
            if (keywordAdapters.get(holder.position) == null || keywordCategories.get(holder.position) != category) {
              keywordAdapter = new CategoryFragment$CategoryAdapter$KeywordAdapter(this, keywords, category);
              keywordAdapters.put(holder.position, keywordAdapter);
              keywordCategories.put(holder.position, category);
            } else {
                keywordAdapter = keywordAdapters.get(holder.position);
            }
            holder.ly_category_keywords.setAdapter(keywordAdapter);
        } else {
            holder.ly_category_keywords.setAdapter(new CategoryFragment$CategoryAdapter$KeywordAdapter(this, null, category));
        }
        holder.iv_category_icon.setImage(category.getImage_url());
        // Registers the holder on the icon so onClick can recover it from the tag. This runs on
        // every bind because a recycled holder can move to another position.
        attachHolder(holder.iv_category_icon, holder);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void bindHeaderViewHolder(MYDefaultViewHolder h) {}

    @Override
    public int getContentCount() {
        return fragment.listLoader.getItems().size();
    }

    @Override
    public MYDefaultViewHolder createItemViewHolder(ViewGroup parent) {
        return createCategoryHolder(parent);
    }

    @Override
    public void bindItemViewHolder(MYDefaultViewHolder h) {
        bindCategoryHolder((CategoryFragment$CategoryHolder) h);
    }

}
