/*
 * Shows a swiping strip of spike entries, each page with an image, title, price and a live
 * hours/minutes/seconds countdown, plus a circle indicator that follows the selected page. setData
 * keeps only the block items that carry a spike, trims cached page holders beyond the new count
 * and refreshes the adapter, which inflates or reuses one PagerHolder per position. Each holder
 * runs its own Handler loop that redraws its countdown every 200 ms; attaching to a window
 * restarts those loops and detaching stops them. Tapping a page opens the goods detail screen for
 * the spike currently shown.
 */
package com.brimerex.mymall.context.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.HomeBlockItem;
import com.brimerex.mymall.entities.HomeSpike;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYPagerCircleIndicator;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HomeSpikePager extends RelativeLayout implements View.OnClickListener{

    @Bind(R.id.vp_home_spiker)
    ViewPager vp_home_spiker;
    @Bind(R.id.pi_home_spike)
    MYPagerCircleIndicator pi_home_spike;

    /**
     * Holds only items with a non-null spike; it stays null until the first non-null setData call,
     * and getCount treats null as zero pages.
     */
    HomeBlockItem[] items;
    /**
     * Page holders cached by pager position and reused across refreshes; setData drops entries
     * past the new count.
     */
    HashMap<Integer, PagerHolder> holders = new HashMap<>();

    public HomeSpikePager(Context context) {
        this(context, null);
    }

    public HomeSpikePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view before ButterKnife.bind so the pager and indicator
        // fields exist when the adapter is set below.
        LayoutInflater.from(context).inflate(R.layout.view_menu_pager, this, true);
        ButterKnife.bind(this);
        adapter = new PagerAdapter() {
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PagerHolder holder = holders.get(position);
                if (holder == null) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_viewpager_home_spike, container, false);
                    holder = new PagerHolder(view);
                    holders.put(position, holder);
                }
                holder.bindSpike(items[position].getSpike());
                container.addView(holder.itemView);
                // All pages share this view as click listener; onClick picks the spike by the
                // pager's current item, not by which page view was tapped.
                holder.itemView.setOnClickListener(HomeSpikePager.this);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return items == null ? 0 : items.length;
            }

        };

        vp_home_spiker.setAdapter(adapter);
        vp_home_spiker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pi_home_spike.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public HomeBlockItem[] getItems() {
        return items;
    }

    public void setData(HomeBlockItem[] items) {
        // A null array keeps the current pages; an array with no spikes yields zero pages.
        if (items == null) return;
        ArrayList<HomeBlockItem> spikes = new ArrayList<>();
        for (HomeBlockItem item : items) {
            if (item.getSpike() != null) {
                spikes.add(item);
            }
        }
        // The parameter now holds the filtered array while this.items still holds the previous
        // one, which the trimming below compares against.
        items = spikes.toArray(new HomeBlockItem[spikes.size()]);
        if (this.items != null) {
            // When the list shrinks, holders for vanished positions are dropped and their pending
            // countdown messages removed; going from 5 spikes to 3 removes holders 3 and 4.
            if (items.length < this.items.length) {
                for (int i = items.length; i < this.items.length; i++) {
                    PagerHolder removed = holders.remove(i);
                    if (removed != null) {
                        removed.countdownHandler.removeMessages(0);
                    }
                }
            }
        }
        this.items = items;
        pi_home_spike.setCircleCount(items.length);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (items == null || items.length == 0) return;
        // The context is cast straight to Activity, so this view must live inside one.
        HomeSpike spike = items[vp_home_spiker.getCurrentItem()].getSpike();
        if (spike == null) return;
        ActivityUtils.startActivity( (Activity) getContext(), GoodsDetailActivity.class,
                new ParamsBuilder().put(KeyConstant.KEY_MERCHANT_GOODS_ID, spike.getMerchant_goods_id())
                    .put(KeyConstant.KEY_MERCHANT_GOODS_SKU_ID, spike.getMerchant_goods_sku_id()).buildBundle());
    }

    private PagerAdapter adapter;

    /**
     * Its countdownHandler takes the looper of the thread that constructs the holder, which is the
     * adapter's instantiateItem call.
     */
    class PagerHolder extends MYDefaultViewHolder {

        @Bind(R.id.iv_home_spike_icon)
        MYImageView iv_home_spike_icon;
        @Bind(R.id.tv_home_spike_title)
        TextView tv_home_spike_title;
        @Bind(R.id.tv_home_spike_time_h)
        TextView tv_home_spike_time_h;
        @Bind(R.id.tv_home_spike_time_m)
        TextView tv_home_spike_time_m;
        @Bind(R.id.tv_home_spike_time_s)
        TextView tv_home_spike_time_s;
        @Bind(R.id.btn_home_spike_price)
        Button btn_home_spike_price;
        @Bind(R.id.btn_home_spike_pay)
        Button btn_home_spike_pay;

        HomeSpike spike;

        // Refreshes the countdown text and reschedules itself every 200 ms
        Handler countdownHandler = new Handler(){
            // With no spike bound the texts stay unchanged but the loop still reschedules. A
            // past-due time shows 00 in all three fields; otherwise the formatted time is split on
            // colons and needs at least three parts.
            @Override
            public void handleMessage(Message msg) {
                if (spike != null) {
                    long time = DataUtils.getMillisFromNow(spike.getExpire_at());
                    if (time <= 0) {
                        tv_home_spike_time_h.setText("00");
                        tv_home_spike_time_m.setText("00");
                        tv_home_spike_time_s.setText("00");
                    } else {
                        String[] array = TimeUtils.formatTime(time).split(":");
                        tv_home_spike_time_h.setText(array[0]);
                        tv_home_spike_time_m.setText(array[1]);
                        tv_home_spike_time_s.setText(array[2]);
                    }
                }
                countdownHandler.sendEmptyMessageDelayed(0, 200);
            }
        };

        public PagerHolder(View view) {
            super(view);
        }

        public void bindSpike(HomeSpike spike) {
            if (spike != null) {
                this.spike = spike;
                iv_home_spike_icon.setImage(spike.getGoods_image_url());
                tv_home_spike_title.setText(spike.getTitle());
                btn_home_spike_price.setText("￥" + DataUtils.formatDecimal(spike.getPromotion_price(), 2));
                // The first tick comes after 200 ms; handleMessage then keeps the loop going until
                // message 0 is removed.
                countdownHandler.sendEmptyMessageDelayed(0, 200);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts every cached holder's countdown, since detaching removed their messages.
        Iterator<PagerHolder> it = holders.values().iterator();
        while (it.hasNext()) {
            it.next().countdownHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing message 0 ends each holder's self-rescheduling loop while the view is off
        // screen.
        Iterator<PagerHolder> it = holders.values().iterator();
        while (it.hasNext()) {
            it.next().countdownHandler.removeMessages(0);
        }
    }
}
