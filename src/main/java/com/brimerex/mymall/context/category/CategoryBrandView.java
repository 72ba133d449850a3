/*
 * Shows brands grouped by category as a sectioned list inside a pull-to-refresh layout. The data
 * lives in a MYListLoader passed to setData, and the adapter reads the loader's items on every
 * count and bind call. Each CategoryBrand is one section with a title header and rows of up to
 * four brand logos. Pulling down calls the loader's refresh, and the loader's done listener ends
 * the refresh. Tapping a logo opens CategorySearchActivity for that brand.
 */
package com.brimerex.mymall.context.category;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.CategoryBrand;
import com.brimerex.mymall.entities.CategoryBrandItem;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYPullRefreshLayout;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListLoader;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYListViewSectionAdapter;
import com.dradera.api.appwidget.list.MYSectionViewHolder;
import com.dradera.api.listener.DoneListener;
import com.dradera.api.utils.ActivityUtils;

/**
 * 分类品牌展示
 */
public class CategoryBrandView extends RelativeLayout {
    /**
     * Filled by ButterKnife.bind in the constructor, after the layout has been inflated into this
     * view.
     */
    @Bind(R.id.lv_list)
    MYListView lv_list;

    @Bind(R.id.pr_refresh)
    MYPullRefreshLayout pr_refresh;

    private CategoryBrandAdapter adapter;

    /**
     * Null until setData runs. The adapter's count and bind methods check for null and show
     * nothing, but onRefresh and onLoadMore call it directly, so setData must be called before the
     * list can refresh or page.
     */
    MYListLoader<CategoryBrand> brandLoader;

    public CategoryBrandView(Context context) {
        this(context, null, 0);
    }

    public CategoryBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching the inflated layout makes its children children of this view, which
        // ButterKnife.bind needs in order to find lv_list and pr_refresh; binding before this line
        // would find nothing.
        LayoutInflater.from(context).inflate(R.layout.category_brand_view, this, true);
        ButterKnife.bind(this);

        // The adapter can be set before any data exists because getSectionCount returns 0 while
        // brandLoader is null.
        adapter = new CategoryBrandAdapter();
        lv_list.setAdapter(adapter);

        pr_refresh.setRefreshListener(new MYPullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                brandLoader.refresh();//刷新列表
            }

            @Override
            public boolean isRefreshDisabled() {
                return false;
            }

            @Override
            public int getRefreshOffset() {
                return 0;
            }
        });
    }

    public MYListView getListView() {
        return lv_list;
    }

    /**
     * 设置数据
     */
    public void setData(MYListLoader<CategoryBrand> brandLoader) {
        // Keeps the loader for the adapter and the refresh listener; the done listener ends the
        // pull-refresh each time the loader reports it has finished.
        this.brandLoader = brandLoader;
        brandLoader.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                pr_refresh.finishRefresh();
            }
        });
    }

    /**
     * 分类品牌适配器
     */
    class CategoryBrandAdapter extends MYListViewSectionAdapter {
        public CategoryBrandAdapter() {
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {
            bindSectionHolder((MYSectionViewHolder) holder);
        }

        public void bindSectionHolder(MYSectionViewHolder holder) {
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return createEmptySectionHolder(parent);
        }

        public MYSectionViewHolder createEmptySectionHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public void onLoadMore() {
            // Fetching the next page is left to the loader, whose getItems list is what every
            // count and bind method reads.
            brandLoader.loadMore();
        }

        @Override
        public int getSectionCount() {
            return brandLoader == null ? 0 : brandLoader.getItems().size();
        }

        @Override
        public int getSectionItemCount(int section) {
            // Rows per section are the brand count divided by four, rounded up, since each row
            // shows four logos: 8 brands give 8/4 = 2 rows, 10 brands give 10/4 + 1 = 3 rows, and
            // a null brand array gives 0 rows.
            int size = 0;
            if (brandLoader != null) {
                CategoryBrand categoryBrand = brandLoader.getItems().get(section);
                if (categoryBrand.getItems() == null) {
                    size = 0;
                } else if (categoryBrand.getItems().length % 4 == 0) {
                    size = categoryBrand.getItems().length / 4;
                } else {
                    size = categoryBrand.getItems().length / 4 + 1;
                }
            }
            return size;
        }

        @Override
        public MYSectionViewHolder createFooterViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public void bindFooterViewHolder(MYSectionViewHolder itemHolder) {
        }

        /**
         * Every section has exactly one header row, the category title, and no leading rows or
         * footers.
         */
        @Override
        public int getHeaderCount(int section) {
            return 1;
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public int getFooterCount(int section) {
            return 0;
        }

        @Override
        public MYSectionViewHolder createHeaderViewHolder(final ViewGroup parent) {
            CategoryBrandHeaderHolder holder = createHeaderHolder(parent);
            return holder;
        }

        public CategoryBrandHeaderHolder createHeaderHolder(final ViewGroup parent) {
            // Inflated against parent for its layout params but not attached to it; attaching is
            // left to the list.
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.category_brand_view_list_header_item, parent, false);
            CategoryBrandHeaderHolder holder = new CategoryBrandHeaderHolder(convertView);
            return holder;
        }

        @Override
        public void bindHeaderViewHolder(MYSectionViewHolder itemHolder) {
            CategoryBrandHeaderHolder holder = (CategoryBrandHeaderHolder) itemHolder;
            bindHeaderHolder(holder);
        }

        public void bindHeaderHolder(CategoryBrandHeaderHolder holder) {
            if (brandLoader != null) {
                CategoryBrand categoryBrand = brandLoader.getItems().get(holder.sectionIndex);
                holder.tv_category_brand_title.setText(categoryBrand.getName());
            }
        }

        @Override
        public MYSectionViewHolder createItemViewHolder(ViewGroup parent) {
            return createContentHolder(parent);
        }

        public CategoryBrandContentHolder createContentHolder(ViewGroup parent) {
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.category_brand_view_list_content_item, parent, false);
            CategoryBrandContentHolder holder = new CategoryBrandContentHolder(convertView);
            return holder;
        }

        @Override
        public void bindItemViewHolder(MYSectionViewHolder itemHolder) {
            CategoryBrandContentHolder holder = (CategoryBrandContentHolder) itemHolder;
            bindContentHolder(holder);
        }

        public void bindContentHolder(CategoryBrandContentHolder holder) {
            if (brandLoader != null) {
                // sectionIndex picks the category, and itemPosition picks the row within it.
                CategoryBrandItem[] items = brandLoader.getItems().get(holder.sectionIndex).getItems();
                if (items == null) {
                    holder.itemView.setVisibility(GONE);
                } else {
                    holder.itemView.setVisibility(VISIBLE);
                    // 每行显示4个品牌
                    int start = holder.itemPosition * 4;
                    // A row covers brands start to end-1, with end clamped to the array length.
                    // For 10 brands, row 2 gives start 8 and an end of 12 cut to 10, so slots 0
                    // and 1 get logos and slots 2 and 3 are hidden.
                    int end = start + 4;
                    if (end > items.length) end = items.length;
                    for (int i = 0; i < end - start; i++) {
                        // Each shown slot carries its CategoryBrandItem as its tag, which onClick
                        // reads back. Slots 0 to 3 are indexed directly, so the row layout needs
                        // at least four children.
                        holder.itemViews[i].setVisibility(VISIBLE);
                        holder.itemViews[i].setImage(items[start + i].getOperation_logo_url());
                        holder.itemViews[i].setTag(items[start + i]);
                        holder.itemViews[i].setOnClickListener(CategoryBrandAdapter.this);
                    }
                    // Holders are reused across rows, so leftover slots in a short row are made
                    // INVISIBLE, which keeps their space in the row. They also lose their
                    // listener, so a tag left over from an earlier row cannot be clicked.
                    for (int i = end - start; i < 4; i++) {
                        holder.itemViews[i].setVisibility(INVISIBLE);
                        holder.itemViews[i].setOnClickListener(null);
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The cast of getContext to Activity requires this view to be created with an Activity
            // context. The search page receives the brand id and the brand name as its parameters.
            super.onClick(view);
            CategoryBrandItem categoryBrandItem = (CategoryBrandItem) view.getTag();
            //（品牌点击后）进入分类搜索页面
            ActivityUtils.startActivity((Activity) getContext(), CategorySearchActivity.class,
                    new ParamsBuilder().put(KeyConstant.brandId, categoryBrandItem.getGoods_brand_id())
                            .put(KeyConstant.goodsSearchName, categoryBrandItem.getName()).buildBundle());
        }
    }

    /**
     * 分类品牌头部视图持有者
     */
    class CategoryBrandHeaderHolder extends MYSectionViewHolder {
        @Bind(R.id.tv_category_brand_title)
        TextView tv_category_brand_title;

        public CategoryBrandHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 分类品牌内容视图持有者
     */
    class CategoryBrandContentHolder extends MYSectionViewHolder {
        @Bind(R.id.ly_category_brand_list)
        LinearLayout ly_category_brand_list;

        /**
         * Holds one MYImageView per child of ly_category_brand_list, in child order. Every child
         * must be a MYImageView, or the cast in the constructor fails.
         */
        MYImageView[] itemViews;

        public CategoryBrandContentHolder(View itemView) {
            super(itemView);
            // ly_category_brand_list is read right after super(itemView), so the superclass
            // constructor must have bound it by then.
            itemViews = new MYImageView[ly_category_brand_list.getChildCount()];
            for (int i = 0; i < itemViews.length; i++) {
                itemViews[i] = (MYImageView) ly_category_brand_list.getChildAt(i);
            }
        }
    }
}
