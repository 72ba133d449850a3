/*
 * Shows the message threads through BaseListLoaderActivity. The overridden getters give the base
 * class the thread list URL with the user's token appended, no extra parameters, the item type and
 * the list view, and isCache returns false. The base class's listLoader holds the loaded threads.
 * initView wires the back button and attaches MyMessageAdapter with an empty view. The adapter
 * reads each row from listLoader by holder position, leaves paging to the loader, and opens
 * MeMessageDetailActivity when a row is tapped.
 */
package com.brimerex.mymall.context.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCircleTipView;
import com.brimerex.mymall.appwidget.emptyview.MYMessageEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.entities.MessageList;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYRightDeleteListView;
import com.dradera.api.appwidget.list.MYRightDeleteListViewAdapter;
import com.dradera.api.utils.ActivityUtils;

/**
 * Lists message threads, one per shop, with unread badges; tapping one opens its conversation.
 */
public class MeMessageActivity extends BaseListLoaderActivity<MessageList> {
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.lv_list)
    MYRightDeleteListView lv_list;

    /**
     * The token is concatenated straight onto the URL instead of being sent as a parameter.
     */
    @Override
    public String getUrl() {
        return UrlConstant.messageThreadListUrl + UserUtils.getToken();
    }

    @Override
    public JSONObject getParams_2() {
        // No extra request parameters for the message list.
        return null;
    }

    @Override
    public Class<MessageList[]> getItemsClass() {
        return MessageList[].class;
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public int getResID() {
        return R.layout.me_messages_activity_layout;
    }

    /**
     * Both stay null until initView runs.
     */
    MyMessageAdapter adapter = null;
    LayoutInflater inflater = null;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Only the left button gets a listener; the middle and right slots are null.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeMessageActivity.this.finish();
            }
        }, null, null);
        // Cached before the adapter is attached, since onCreateItemViewHolder inflates rows
        // through this inflater.
        inflater = LayoutInflater.from(this.getActivity());
        adapter = new MyMessageAdapter(this);
        // Registers the placeholder with the adapter before the adapter is attached to the list.
        adapter.setEmptyView(new MYMessageEmptyView(MeMessageActivity.this));
        lv_list.setAdapter(adapter);
    }

    /**
     * Keeps the activity so clicks can reach its listLoader items.
     */
    static class MyMessageViewHolder extends MYDefaultViewHolder {
        /**
         * Set once; used to reach the activity's inflater and listLoader.
         */
        final MeMessageActivity activity;

        @Bind(R.id.ly_me_messages_item)
        MYRightOptionView ly_me_messages_item;
        @Bind(R.id.iv_me_messages_icon)
        MYImageView iv_me_messages_icon;
        @Bind(R.id.tv_me_messages_title)
        TextView tv_me_messages_title;
        @Bind(R.id.tv_me_messages_desc)
        TextView tv_me_messages_desc;
        @Bind(R.id.tv_me_messages_date)
        TextView tv_me_messages_date;
        @Bind(R.id.tv_me_messages_notify_count)
        MYCircleTipView tv_me_messages_notify_count;

        public MyMessageViewHolder(MeMessageActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
        }
    }

    /**
     * Has no leading rows and no header, so every row is a thread from the activity's listLoader,
     * looked up by holder.position.
     */
    static class MyMessageAdapter extends MYRightDeleteListViewAdapter<MYDefaultViewHolder, MyMessageViewHolder> {
        final MeMessageActivity activity;

        MyMessageAdapter(MeMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public int getContentCount() {
            // Rows map one to one onto loaded threads, with no header rows.
            return activity.listLoader.getItems().size();
        }

        /**
         * No header view is built; this pairs with the empty onBindHeaderViewHolder and the
         * leading count of 0.
         */
        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {

        }

        /**
         * Passing parent with attachToRoot false gives the row the parent's layout params but
         * leaves adding the row to the list.
         */
        @Override
        public MyMessageViewHolder onCreateItemViewHolder(ViewGroup parent) {
            View itemView = activity.inflater.inflate(R.layout.me_messages_activity_list_item_layout, parent, false);
            return new MyMessageViewHolder(activity, itemView);
        }

        @Override
        public void onBindItemViewHolder(MyMessageViewHolder holder) {
            // onClick reads this holder from the row view's tag.
            bindClick(holder.ly_me_messages_item, holder);
            // holder.position must be a valid index into the loaded items; with 5 threads it
            // ranges from 0 to 4.
            MessageList message = activity.listLoader.getItems().get(holder.position);
            holder.iv_me_messages_icon.setImage(message.getLogo());
            holder.tv_me_messages_title.setText(message.getName());
            holder.tv_me_messages_desc.setText(message.getLatest());
            // Both branches set visibility because a reused row may still show an earlier item's
            // badge; a count of 0 hides it, and 3 shows "3".
            if (message.getUnread() == 0) {
                holder.tv_me_messages_notify_count.setVisibility(View.GONE);
            } else {
                holder.tv_me_messages_notify_count.setVisibility(View.VISIBLE);
                holder.tv_me_messages_notify_count.setText(String.valueOf(message.getUnread()));
            }

            holder.tv_me_messages_date.setText(DataUtils.formatRelativeTime(message.getCreate_at()));
        }

        /**
         * Paging is left to the activity's listLoader.
         */
        @Override
        public void onLoadMore() {
            activity.listLoader.loadMore();
        }

        /**
         * super.onClick runs first, then the view id picks the action; only the row container is
         * handled.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.ly_me_messages_item:
                    // The position is read at click time, so it reflects the thread the row was
                    // last bound to, not the one it was created for.
                    MyMessageViewHolder holder = (MyMessageViewHolder) v.getTag();
                    MessageList message = activity.listLoader.getItems().get(holder.position);
                    // Opens the conversation with the shop id and the shop name as its title.
                    ActivityUtils.startActivity(activity.getActivity(), MeMessageDetailActivity.class, new ParamsBuilder()
                            .putExtra(KeyConstant.SHOP_ID, message.getMerchant_shop_id())
                            .putExtra(KeyConstant.TITLE, message.getName())
                            .buildExtras());
                    break;
            }
        }

        /**
         * The row container doubles as the right-option view, the same view that carries the
         * click.
         */
        @Override
        public MYRightOptionView getRightOptionView(MyMessageViewHolder holder) {
            return holder.ly_me_messages_item;
        }

        @Override
        public void onDeleteItem(MyMessageViewHolder holder) {
        }
    }

}
