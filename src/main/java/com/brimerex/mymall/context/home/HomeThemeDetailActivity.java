/*
 * Shows one operation theme. It reads the theme id from the intent extras and loads that theme's
 * goods through an MYGridLoader into a grid; the back button finishes and the share button shares
 * the theme. Loaded items are split by getBigger(): those above zero become featured rows in the
 * single grid header, and the rest fill the grid cells. The loader's done callback rebuilds
 * biggerList, and the adapter's count, binding and clicks all skip featured items by position.
 * This means biggerList has to match the loader's data whenever the grid is drawn. A failed load
 * or a missing theme id closes the screen.
 */
package com.brimerex.mymall.context.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYGridLoader;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.appwidget.MYShareDialog;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.appwidget.image.MYImageView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYGridView;
import com.brimerex.mymall.common.appwidget.list.MYGridViewDefaultAdapter;
import com.brimerex.mymall.common.base.BaseActivity;
import com.brimerex.mymall.common.listener.DoneListener;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.common.utils.ResourceUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.entities.GoodsThemeItem;
import com.brimerex.mymall.holder.DefaultGoodsGridHolder;
import com.brimerex.mymall.utils.DataUtils;

import java.util.ArrayList;

public class HomeThemeDetailActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.gv_list)
    MYGridView gv_list;

    ThemeListAdapter adapter = null;

    /**
     * Created only when the intent carries a theme id, and stays null otherwise.
     */
    MYGridLoader<GoodsThemeItem> gridLoader = null;

    int theme_id;

    MYShareDialog shareDialog = null;

    /**
     * Items of the loaded data whose getBigger() is above zero, kept in load order. It is rebuilt
     * after each successful load and serves both the header rows and the subtraction in
     * getDataCount.
     */
    ArrayList<GoodsThemeItem> biggerList = new ArrayList<GoodsThemeItem>();

    @Override
    public int getResID() {
        return R.layout.activity_home_theme_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        shareDialog = new MYShareDialog(getActivity());
        // The first listener closes the screen and the third opens the share dialog; the middle
        // slot is left null.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title, link and image come from the loader's extra object, with the
                // link built as THEME_SHARE followed by theme_id. A tap before that object exists
                // does nothing.
                if (gridLoader.getExtra() != null) {
                    shareDialog.setShareInfo(gridLoader.getExtra().getString("name"), UrlConstant.THEME_SHARE + theme_id, gridLoader.getExtra().getString("theme_image_url"));
                    shareDialog.show();
                }
            }
        });

        adapter = new ThemeListAdapter();
        gv_list.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.THEME_ID)) {
            theme_id = bundle.getInt(KeyConstant.THEME_ID);
            JSONObject params = new JSONObject();
            // The theme id is sent to the list request under the key operation_theme_id.
            params.put("operation_theme_id", theme_id);
            gridLoader = new MYGridLoader<GoodsThemeItem>(UrlConstant.THEME_GOODS_LIST, params, GoodsThemeItem[].class, gv_list);
            gridLoader.start();
            gridLoader.setDoneListener(new DoneListener() {
                @Override
                public void onDone() {
                    // A result code of zero counts as success, and any other code closes the
                    // screen.
                    if (gridLoader.resultCode == 0) {
                        if (gridLoader.getExtra() != null) {
                            navigation_bar.getCenterText().setText(gridLoader.getExtra().getString("name"));
                        }
                        // featured items go to the header, not the grid
                        biggerList.clear();
                        // Scans all of getData() on each completion, which is why the list is
                        // cleared first. With bigger values 0, 2, 0, 1, biggerList ends up holding
                        // the second and fourth items.
                        for (int i = 0; i < gridLoader.getData().size(); i++) {
                            GoodsThemeItem item = gridLoader.getData().get(i);
                            if (item.getBigger() > 0) {
                                biggerList.add(item);
                            }
                        }
                    } else {
                        finish();
                    }
                }
            });
        } else {
            // Without a theme id nothing is loaded; a toast is shown and the activity closes.
            MYToastExt.show("params absent");
            finish();
        }
    }

    /**
     * Returns the position-th item whose getBigger() is zero or less, walking getData() in order.
     * The post-decrement runs only for such items because of the short-circuit, so featured ones
     * are skipped. For example, with bigger values 1, 0, 0 and position 1: the first item is
     * passed over, the second moves position from 1 to 0, and the third is returned. A negative
     * position, or one past the last non-featured item, gives null.
     */
    private GoodsThemeItem getGridItem(int position) {
        for (int i = 0; i < gridLoader.getData().size(); i++) {
            GoodsThemeItem item = gridLoader.getData().get(i);
            if (item.getBigger() <= 0 && position-- == 0) {
                return item;
            }
        }
        return null;
    }

    /**
     * Grid adapter with one header for the theme image and featured rows, and cells for the
     * remaining goods. Its count, binding and clicks all go through biggerList and getGridItem.
     */
    class ThemeListAdapter extends MYGridViewDefaultAdapter {

        @Override
        public MYDefaultViewHolder createItemViewHolder(ViewGroup parent) {
            return createGoodsGridHolder(parent);
        }

        @Override
        public void bindItemViewHolder(MYDefaultViewHolder holder) {
            bindGoodsGridHolder((DefaultGoodsGridHolder) holder);
        }

        public DefaultGoodsGridHolder createGoodsGridHolder(ViewGroup parent) {
            // The holder is built from the activity and carries the image, name and two price
            // views that bindGoodsGridHolder fills.
            return new DefaultGoodsGridHolder(getActivity());
        }

        public void bindGoodsGridHolder(DefaultGoodsGridHolder holder) {
            // Grid positions count only the non-featured items of the loaded data, wherever the
            // featured items sit.
            GoodsThemeItem item = getGridItem(holder.position);
            // Falls back to the thumbnail URL when the goods image URL is null or empty.
            holder.iv_goods_grid_icon.setImage(TextUtils.isEmpty(item.getGoods_image_url()) ? item.getPicture_thumb_url() : item.getGoods_image_url());
            holder.tv_goods_grid_name.setText(item.getName_cn());
            holder.tv_goods_grid_price.setText("￥" + DataUtils.formatNumber(item.getPrice(), 2));
            holder.tv_goods_grid_price_ref.setText("￥" + DataUtils.formatNumber(item.getPrice_market_ref(), 2));
            attachHolder(holder.a, holder);
        }

        @Override
        public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
            return createHeaderHolder(parent);
        }

        @Override
        public void bindHeader(MYDefaultViewHolder holder) {
            bindHeaderHolder((ThemeHeaderHolder) holder);
        }

        public void bindHeaderHolder(ThemeHeaderHolder holder) {
            // The header image is set only once the extra object has arrived.
            if (gridLoader.getExtra() != null) {
                holder.iv_theme_header_image.setImage(gridLoader.getExtra().getString("theme_image_url"));
            }
            // Children are rebuilt only when their number differs from the featured items, so
            // rebinding the header does not add them a second time.
            if (holder.ly_theme_header_bigger.getChildCount() != biggerList.size()) {
                holder.ly_theme_header_bigger.removeAllViews();
                for (int i = 0; i < biggerList.size(); i++) {
                    GoodsThemeItem item = biggerList.get(i);
                    TextView tv_header_theme_goods_name;
                    TextView tv_header_theme_sub_title;
                    TextView tv_header_theme_goods_price;
                    TextView tv_header_theme_goods_price_ref;
                    MYImageView iv_header_theme_goods_icon;
                    TextView tv_header_theme_goods_tags;
                    // Each featured item gets its own inflated row. The row is tagged with the
                    // item itself, so onClick can tell it from a grid cell, and its clicks go to
                    // this adapter's onClick.
                    View children_view = View.inflate(getActivity(), R.layout.list_header_theme_children, null);
                    holder.ly_theme_header_bigger.addView(children_view);
                    children_view.setTag(item);
                    children_view.setOnClickListener(this);
                    // items alternate between the left and the right layout
                    if (i % 2 == 0) {
                        children_view.findViewById(R.id.ly_header_theme_children_left).setVisibility(View.VISIBLE);
                        children_view.findViewById(R.id.ly_header_theme_children_right).setVisibility(View.GONE);

                        // Even indexes fill the left half's views and odd ones the _r views of the
                        // right half. With three featured items, rows 0 and 2 use the left half
                        // and row 1 the right.
                        iv_header_theme_goods_icon = (MYImageView) children_view.findViewById(R.id.iv_header_theme_goods_icon);
                        tv_header_theme_goods_name = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_name);
                        tv_header_theme_sub_title = (TextView) children_view.findViewById(R.id.tv_header_theme_sub_title);
                        tv_header_theme_goods_price = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_price);
                        tv_header_theme_goods_price_ref = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_price_ref);
                        tv_header_theme_goods_tags = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_tags);
                    } else {
                        children_view.findViewById(R.id.ly_header_theme_children_left).setVisibility(View.GONE);
                        children_view.findViewById(R.id.ly_header_theme_children_right).setVisibility(View.VISIBLE);

                        iv_header_theme_goods_icon = (MYImageView) children_view.findViewById(R.id.iv_header_theme_goods_icon_r);
                        tv_header_theme_goods_name = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_name_r);
                        tv_header_theme_sub_title = (TextView) children_view.findViewById(R.id.tv_header_theme_sub_title_r);
                        tv_header_theme_goods_price = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_price_r);
                        tv_header_theme_goods_price_ref = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_price_ref_r);
                        tv_header_theme_goods_tags = (TextView) children_view.findViewById(R.id.tv_header_theme_goods_tags_r);
                    }
                    iv_header_theme_goods_icon.setImage(TextUtils.isEmpty(item.getGoods_image_url()) ? item.getPicture_thumb_url() : item.getGoods_image_url());
                    // The title is shown unless it is null or empty, in which case getName_cn() is
                    // used.
                    tv_header_theme_goods_name.setText(TextUtils.isEmpty(item.getTitle()) ? item.getName_cn() : item.getTitle());
                    tv_header_theme_sub_title.setText(item.getSubtitle());
                    tv_header_theme_goods_price.setText("￥" + DataUtils.formatNumber(item.getPrice(), 2));
                    tv_header_theme_goods_price_ref.setText("￥" + DataUtils.formatNumber(item.getPrice_market_ref(), 2));
                    // Warehouse categories 1 and 3 share the mall tag and 2 gets the direct tag.
                    // Any other value leaves the tag view as the layout inflated it.
                    switch (item.getWarehouse_category()) {
                        case 1:
                        case 3:
                            tv_header_theme_goods_tags.setText(getString(R.string.warehouse_category_mall));
                            // setCompoundDrawables draws a drawable only within its bounds, so the
                            // icon shows only if those bounds are set on the drawable returned
                            // here.
                            tv_header_theme_goods_tags.setCompoundDrawables(ResourceUtils.getDrawable(R.drawable.icon_btn_goods_mall), null, null, null);
                            break;
                        case 2:
                            tv_header_theme_goods_tags.setText(getString(R.string.warehouse_category_direct));
                            tv_header_theme_goods_tags.setCompoundDrawables(ResourceUtils.getDrawable(R.drawable.icon_btn_goods_direct), null, null, null);
                            break;
                        default:
                            break;
                    }
                }
            }
        }


        public ThemeHeaderHolder createHeaderHolder(ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_theme, parent, false);
            return new ThemeHeaderHolder(view);
        }

        @Override
        public int getHeaderCount() {
            // Always exactly one header, even before any featured items or extra object have
            // loaded.
            return 1;
        }

        @Override
        public int getDataCount() {
            // Loaded items minus featured ones: 10 loaded with 3 featured gives 7 cells. This
            // equals the number of items getGridItem can return as long as biggerList was rebuilt
            // from the same data.
            return gridLoader.getData().size() - biggerList.size();
        }

        @Override
        public void onLoadMore() {
            // Asks the loader for its next page; the done listener then rebuilds biggerList from
            // the full data.
            gridLoader.loadMore();
        }

        @Override
        public void onClick(View v) {
            // The parent's click handling runs first. Header rows are tagged with their item, so a
            // GoodsListItem tag opens that goods' detail directly by its id.
            super.onClick(v);
            if (v.getTag() instanceof GoodsListItem) {
                ActivityUtils.startActivity(getActivity(), GoodsDetailActivity.class, new ParamsBuilder().putParam(KeyConstant.GOODS_ID, ((GoodsListItem) v.getTag()).getId()).getBundle());
            } else {
                // Grid cells carry their holder as the tag, so the same featured-item skipping as
                // in binding applies here.
                DefaultGoodsGridHolder holder = (DefaultGoodsGridHolder) v.getTag();
                ActivityUtils.startActivity(getActivity(), GoodsDetailActivity.class, new ParamsBuilder().putParam(KeyConstant.GOODS_ID, getGridItem(holder.position).getId()).getBundle());
            }
        }
    }

    /**
     * Header views bound by HomeThemeDetailActivity$ThemeHeaderHolder$$ViewBinder.
     * ly_theme_header_bigger holds one child per featured item once bindHeaderHolder has run.
     */
    class ThemeHeaderHolder extends MYDefaultViewHolder {

        @Bind(R.id.iv_theme_header_image)
        MYImageView iv_theme_header_image;

        @Bind(R.id.ly_theme_header_bigger)
        LinearLayout ly_theme_header_bigger;

        public ThemeHeaderHolder(View view) {
            super(view);
        }
    }


}
