/*
 * Shows one level of a region picker; MeAddressCity2Activity and MeAddressCity3Activity reuse this
 * class with a different parentCode. onResume loads the children of parentCode into regions, which
 * the adapter lists. A tap opens the next level, or at the third level returns the tapped code. A
 * level with no children returns parentCode itself. Each level's onActivityResult adds a region
 * name when it is missing and passes the result up, finishing as it goes.
 */
package com.brimerex.mymall.context.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.Region;
import com.brimerex.mymall.utils.RegionUtils;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYSimpleListView;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.utils.ActivityUtils;

public class MeAddressCity1Activity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    protected MYNavigationBar navigation_bar;

    @Bind(R.id.lv_list)
    protected MYSimpleListView lv_list;

    protected RegionUtils regionUtils = null;

    @Override
    public int getResID() {
        return R.layout.activity_me_address_city;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //导航栏返回事件
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);

        // onResume and onActivityResult both use regionUtils, so they rely on it having been
        // created here.
        regionUtils = new RegionUtils(getActivity());

        navigation_bar.getCenterText().setText(R.string.title_main_me_address_city1);

        params.put("parent_code", parentCode);

        adapter = new MYRegionAdapter(this);
        lv_list.setAdapter(adapter);
    }

    /**
     * Root code for the first level; subclasses overwrite it from the intent, and its length
     * decides what a tap does in onClick.
     */
    protected String parentCode = "000001";

    JSONObject params = new JSONObject();
    /**
     * Children of parentCode, refreshed on every onResume; null or empty means there is nothing to
     * list.
     */
    Region[] regions = null;
    MYRegionAdapter adapter = null;

    class MYRegionViewHolder extends MYDefaultViewHolder
    {
        @Bind(R.id.tv_me_address_city_select_item)
        TextView tv_me_address_city_select_item;

        final MeAddressCity1Activity activity;

        public MYRegionViewHolder(MeAddressCity1Activity activity, View view) {
            super(view);
            this.activity = activity;
        }
    }

    class MYRegionAdapter extends MYSimpleListViewAdapter<MYRegionViewHolder>
    {
        final MeAddressCity1Activity activity;

        MYRegionAdapter(MeAddressCity1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadMore() {

        }

        @Override
        public int getContentCount() {
            // A null array counts as zero rows, so the list can be drawn before regions are
            // loaded.
            return activity.regions != null ? activity.regions.length : 0;
        }

        @Override
        public void onBindItemViewHolder(MYRegionViewHolder holder) {
            //绑定数据
            bindViewHolder(holder);
        }

        /**
         * holder.position indexes regions directly, so the row count from getContentCount must
         * come from the same array.
         */
        public void bindViewHolder(MYRegionViewHolder holder) {
            //绑定数据
            holder.tv_me_address_city_select_item.setText(activity.regions[holder.position].getName());

            //绑定事件
            bindClick(holder.tv_me_address_city_select_item, holder);
        }

        @Override
        public void onClick(View v) {
            // The clicked view's tag is expected to be its holder, which bindClick receives along
            // with the view.
            MYRegionViewHolder viewHolder = (MYRegionViewHolder)v.getTag();
            switch (v.getId())
            {
                case R.id.tv_me_address_city_select_item:
                    Bundle bundle;
                    Intent intent;
                    // The level comes from parentCode's length: 6 characters (the root "000001")
                    // gives 1 and opens the second level. 12 gives 2 and opens the third, and 18
                    // gives 3 and returns the tapped code. Any other quotient matches no case, and
                    // the tap does nothing.
                    switch (activity.parentCode.length() / 6)
                    {
                        case 1: {
                            bundle = new Bundle();
                            bundle.putString(KeyConstant.KEY_REGION_CODE, activity.regions[viewHolder.position].getCode());
                            ActivityUtils.startActivityForResult(activity.getActivity(), MeAddressCity2Activity.class, bundle, 1);
                        }
                            break;
                        case 2: {
                            bundle = new Bundle();
                            bundle.putString(KeyConstant.KEY_REGION_CODE, activity.regions[viewHolder.position].getCode());
                            ActivityUtils.startActivityForResult(activity.getActivity(), MeAddressCity3Activity.class, bundle, 2);
                        }
                            break;
                        case 3: {
                            intent = new Intent();
                            intent.putExtra(KeyConstant.KEY_REGION_CODE, activity.regions[viewHolder.position].getCode());
                            // At the last level only the code is returned; the previous level's
                            // onActivityResult adds the name.
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                        }
                        break;
                    }
                    break;
            }
        }

        @Override
        public MYRegionViewHolder createViewHolder(View v) {
            return new MYRegionViewHolder(activity, v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful child result is passed on without checking requestCode, while canceled
        // results leave this level open. getRegionPath turns the code into a name only when a
        // deeper level has not done so already, so the name is built once.
        if (resultCode == RESULT_OK) {
            if (!data.getExtras().containsKey(KeyConstant.KEY_REGION_NAME)) {
                data.putExtra(KeyConstant.KEY_REGION_NAME, regionUtils.getRegionPath(data.getExtras().getString(KeyConstant.KEY_REGION_CODE)));
            }
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume, so returning from a canceled child shows a fresh list. With no
        // children the parent itself is the chosen region: it is returned as the code, without a
        // name, and this level closes.
        regions = regionUtils.findChildRegions(parentCode);
        if (regions == null || regions.length == 0)
        {
            Intent intent = new Intent();
            intent.putExtra(KeyConstant.KEY_REGION_CODE, parentCode);
            setResult(RESULT_OK, intent);
            finish();
        }
        else
        {
            lv_list.setLoadFinished(true);
        }
    }
}
