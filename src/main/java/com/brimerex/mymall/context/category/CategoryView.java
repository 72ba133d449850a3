/*
 * Shows a pull-to-refresh list of categories, each row holding an icon and a wrapping set of
 * keyword labels, all read from a MYListLoader passed in through setData. The constructor inflates
 * the layout, binds the views and attaches the adapter. setData then stores the loader and wires
 * its done callback to stop the refresh spinner. A pull calls loader.refresh, so setData has to
 * run before the first pull because loader is null until then. Tapping a row icon or a keyword
 * opens CategorySearchActivity with that entry's category code and title.
 */
package com.brimerex.mymall.context.category;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAutoFitLayout;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.Category;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYPullRefreshLayout;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListLoader;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;
import com.dradera.api.listener.DoneListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.ResourceUtils;

import java.util.HashMap;

public class CategoryView extends RelativeLayout {

    @Bind(R.id.lv_list)
    MYListView lv_list;
    @Bind(R.id.pr_refresh)
    MYPullRefreshLayout pr_refresh;

    /**
     * Shared with the adapter, which reads items by row position; getContentCount reports 0 rows
     * while this is null.
     */
    MYListLoader<Category> loader;
    private CategoryAdapter adapter;


    public CategoryView(Context context) {
        this(context, null, 0);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout a child of this view, so
        // ButterKnife.bind(this) can then find lv_list and pr_refresh.
        LayoutInflater.from(context).inflate(R.layout.fragment_category, this, true);
        ButterKnife.bind(this);

        adapter = new CategoryAdapter();
        lv_list.setAdapter(adapter);

        pr_refresh.setRefreshListener(new MYPullRefreshLayout.OnRefreshListener() {
            @Override
            public boolean isRefreshDisabled() {
                return false;
            }

            @Override
            public int getRefreshOffset() {
                return 0;
            }

            @Override
            public void onRefresh() {
                // Needs setData to have run first; the spinner keeps going until the loader
                // reports done through the listener set in setData.
                loader.refresh();
            }
        });
    }

    public MYListView getListView() {
        return lv_list;
    }

    public void setData(MYListLoader<Category> loader) {
        this.loader = loader;
        // Each call replaces the loader; the done listener stops the pull-to-refresh spinner once
        // a load completes.
        loader.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                pr_refresh.finishRefresh();
            }
        });
    }

    /**
     * Takes its row count and row data from loader, and keeps a keyword adapter per position so
     * rebinding a row does not rebuild it.
     */
    class CategoryAdapter extends MYSimpleListViewAdapter {

        // keyword adapters cached per list position
        private HashMap<Integer, MYAutoFitLayout.AutoFitAdapter> adapterCache = new HashMap<>();
        // the Category each cached keyword adapter was built from
        private HashMap<Integer, Category> cachedCategories = new HashMap<>();

        public void reload() {
            loader.refresh();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.iv_category_icon:
                    // The icon's tag is cast to the row holder, whose position picks the Category
                    // whose code and name are passed to the search screen.
                    CategoryHolder holder = (CategoryHolder) v.getTag();
                    ActivityUtils.startActivity((Activity) CategoryView.this.getContext(),
                            CategorySearchActivity.class,
                            new ParamsBuilder().put(KeyConstant.goodsCategoryCode, loader.getItems().get(holder.position).getGoods_category_code())
                                    .put(KeyConstant.searchTitle, loader.getItems().get(holder.position).getName())
                                    .buildBundle());

                    break;
            }
        }

        @Override
        public int getContentCount() {
            // Returns 0 before setData, so no rows bind while loader is null.
            return loader == null ? 0 : loader.getItems().size();
        }

        @Override
        public MYDefaultViewHolder createViewHolder(View itemView) {
            return createCategoryHolder(itemView);
        }

        public CategoryHolder createCategoryHolder(View itemView) {
            return new CategoryHolder(itemView);
        }

        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder holder) {
            bindCategoryHolder((CategoryHolder) holder);
        }

        /**
         * If getItems() is null, the keyword layout gets an empty adapter.
         */
        public void bindCategoryHolder(CategoryHolder holder) {
            // The row's Category is looked up by position on every bind; the keyword titles are
            // copied into ss so the adapter built below keeps its own array.
            final Category category = loader.getItems().get(holder.position);
            if (category.getItems() != null) {
                final String[] ss = new String[category.getItems().length];
                for (int i = 0; i < ss.length; i++) {
                    ss[i] = category.getItems()[i].getTitle();
                }

                // The cache check compares by identity. If a refresh puts a new Category object at
                // position 2, even an equal one, the old adapter is replaced; scrolling back to
                // position 2 without a refresh finds the same object and reuses the cached
                // adapter.
                MYAutoFitLayout.AutoFitAdapter adapter;
                // Keyword adapters are cached by list position. A row that scrolls back into view
                // reuses the same adapter as long as the position still holds the same Category.
                if (adapterCache.get(holder.position) == null || cachedCategories.get(holder.position) != category) {
                    adapter = new MYAutoFitLayout.AutoFitAdapter() {
                        @Override
                        public int getCount() {
                            return ss == null ? 0 : ss.length;
                        }

                        @Override
                        public void bindView(View convertView, int position) {
                            ((TextView) convertView).setText(ss[position]);
                            // Keywords with highlight 1 are orange and any other value uses the
                            // title colour; the colour is set on every bind so a reused label
                            // drops an earlier one.
                            if (category.getItems()[position].getHighlight() == 1) {
                                ((TextView) convertView).setTextColor(ResourceUtils.getColor(R.color.orange));
                            } else {
                                ((TextView) convertView).setTextColor(ResourceUtils.getColor(R.color.text_title));
                            }
                        }

                        @Override
                        public void onItemClick(View convertView, int position) {
                            // Opens the search screen for the tapped keyword's own category code
                            // and title, not the row's.
                            ActivityUtils.startActivity((Activity) CategoryView.this.getContext(),
                                    CategorySearchActivity.class,
                                    new ParamsBuilder().put(KeyConstant.goodsCategoryCode, category.getItems()[position].getGoods_category_code())
                                            .put(KeyConstant.searchTitle, category.getItems()[position].getTitle())
                                            .buildBundle());
                        }
                    };
                    adapterCache.put(holder.position, adapter);
                    cachedCategories.put(holder.position, category);
                } else {
                    adapter = adapterCache.get(holder.position);
                }
                holder.ly_category_keywords.setAdapter(adapter);
            } else {
                // Replacing the adapter stops a reused row from keeping the keywords of the
                // category it showed before.
                holder.ly_category_keywords.setAdapter(new MYAutoFitLayout.AutoFitAdapter() {
                    @Override
                    public int getCount() {
                        return 0;
                    }

                    @Override
                    public void bindView(View convertView, int position) {
                    }

                    @Override
                    public void onItemClick(View convertView, int position) {
                    }
                });
            }
            // The icon and its click are set on every bind, whichever keyword branch ran.
            holder.iv_category_icon.setImage(category.getImage_url());
            bindClick(holder.iv_category_icon, holder);
        }

    }

    /**
     * Row holder whose two views ButterKnife fills; the inherited position indexes loader's items.
     */
    class CategoryHolder extends MYDefaultViewHolder {

        @Bind(R.id.iv_category_icon)
        MYImageView iv_category_icon;
        @Bind(R.id.ly_category_keywords)
        MYAutoFitLayout ly_category_keywords;

        public CategoryHolder(View itemView) {
            super(itemView);
        }
    }
}
