/*
 * Builds the category tab: a search bar that opens HomeSearchActivity, and a two-page pager with
 * the category list at page 0 and brands at page 1. The tab strip follows the pager. initView
 * creates both page views first, because each loader is built around a page's list view. It then
 * hands each loader to its page through setData before calling refresh, so the done listeners are
 * in place when the first loads finish.
 */
package com.brimerex.mymall.context.category;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.home.HomeSearchActivity;
import com.brimerex.mymall.entities.Category;
import com.brimerex.mymall.entities.CategoryBrand;
import com.dradera.api.appwidget.MYBottomLineTabWidget;
import com.dradera.api.appwidget.MYViewPager;
import com.dradera.api.appwidget.list.MYListLoader;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.utils.ActivityUtils;

public class CategoryMainFragment extends BaseFragment {
    @Bind(R.id.rl_home_search)
    RelativeLayout rl_home_search;//搜索

    @Bind(R.id.ly_category_title)
    MYBottomLineTabWidget ly_category_title;//分类标题

    @Bind(R.id.vp_category)
    MYViewPager vp_category;//分类分页

    private MYListLoader<Category> categoryLoader;

    private MYListLoader<CategoryBrand> brandLoader;

    private CategoryPagerAdapter pagerAdapter;

    /**
     * Both page views are created once in initView and handed back by the pager whenever it asks
     * for a page.
     */
    CategoryView categoryView;

    CategoryBrandView categoryBrandView;

    @Override
    public int getResID() {
        return R.layout.category_main_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //（分类首页）搜索栏搜索
        rl_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), HomeSearchActivity.class, null);
            }
        });

        categoryView = new CategoryView(getContext());
        categoryBrandView = new CategoryBrandView(getContext());

        //整个类别信息
        categoryLoader = new MYListLoader<Category>(true, UrlConstant.pageCategoryListUrl,
                null, Category[].class, categoryView.getListView());
        categoryView.setData(categoryLoader);

        //整个品牌信息
        brandLoader = new MYListLoader<CategoryBrand>(true, UrlConstant.pageCategoryBrandListUrl,
                null, CategoryBrand[].class, categoryBrandView.getListView());
        categoryBrandView.setData(brandLoader);

        pagerAdapter = new CategoryPagerAdapter();
        vp_category.setAdapter(pagerAdapter);

        ly_category_title.setViewPager(vp_category);

        // Both pages start loading at once, including the brand page that is not yet shown.
        categoryLoader.refresh();
        brandLoader.refresh();
    }

    /**
     * 分类分页适配器
     */
    class CategoryPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the two fixed instances from initView, not new views; any position other
            // than 0 gives the brand page.
            RelativeLayout layout;
            if (position == 0)
                layout = categoryView;
            else
                layout = categoryBrandView;

            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view from container and keeps the instance, so instantiateItem can
            // add the same view back later.
            if (position == 0) {
                container.removeView(categoryView);
            } else if (position == 1) {
                container.removeView(categoryBrandView);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so matching a view to its
            // key is an identity check.
            return view == object;
        }
    }
}
