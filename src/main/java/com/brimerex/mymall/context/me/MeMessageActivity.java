/*
 * Lists the user's message conversations with a logo, name, latest text, date and unread badge,
 * and opens a conversation on tap. The base list loader fetches from UrlConstant.A into
 * MessageList objects held in listLoader, and the nested adapter reads that list for counts,
 * binding and clicks. initView must run before any row is built, because it creates the
 * LayoutInflater that createViewHolder uses. The navigation bar's back control closes the
 * activity.
 */
package com.brimerex.mymall.context.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCircleTipView;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.appwidget.emptyview.MYMessageEmptyView;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.appwidget.MYRightOptionView;
import com.brimerex.mymall.common.appwidget.image.MYImageView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListView;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListViewAdapter;
import com.brimerex.mymall.common.base.BaseListLoaderActivity;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.message.MeMessageDetailActivity;
import com.brimerex.mymall.entities.MessageList;
import com.brimerex.mymall.utils.DataUtils;

public class MeMessageActivity extends BaseListLoaderActivity<MessageList> {
    @Bind( R.id.navigation_bar )
    MYNavigationBar navigation_bar;
    @Bind( R.id.lv_list )
    MYRightDeleteListView lv_list;

    @Override
    public String getUrl() {
        return UrlConstant.A;
    }

    @Override
    public JSONObject getParams_2() {
        // No request parameters are supplied for the message list.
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
    public int getResID() {
        return R.layout.me_messages_activity_layout;
    }

    MyMessageAdapter adapter = null;
    /**
     * Shared by every createViewHolder call; it stays null until initView runs, so rows can only
     * be inflated after that.
     */
    LayoutInflater inflater = null;
    @Override
    public void initView(View view) {
        super.initView(view);
        // Only the first listener is given and it closes the activity; the other two slots are
        // passed null.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeMessageActivity.this.finish();
            }
        }, null, null);
        // Built from getActivity() so inflation uses the activity's context.
        inflater = LayoutInflater.from(this.getActivity());
        adapter = new MyMessageAdapter(this);
        adapter.setEmptyView(new MYMessageEmptyView(MeMessageActivity.this));
        lv_list.setAdapter(adapter);

    }

    static class MyMessageViewHolder extends MYDefaultViewHolder {
        final MeMessageActivity activity;

        @Bind( R.id.ly_me_messages_item )
        MYRightOptionView ly_me_messages_item;
        @Bind( R.id.iv_me_messages_icon )
        MYImageView iv_me_messages_icon;
        @Bind( R.id.tv_me_messages_title )
        TextView tv_me_messages_title;
        @Bind( R.id.tv_me_messages_desc )
        TextView tv_me_messages_desc;
        @Bind( R.id.tv_me_messages_date )
        TextView tv_me_messages_date;
        @Bind( R.id.tv_me_messages_notify_count )
        MYCircleTipView tv_me_messages_notify_count;

        public MyMessageViewHolder( MeMessageActivity activity, View itemView ) {
            super( itemView );
            this.activity = activity;
        }
    }


    /**
     * Reads items straight from the activity's listLoader by holder position; it keeps no copy of
     * the list.
     */
    static class MyMessageAdapter extends MYRightDeleteListViewAdapter {
        final MeMessageActivity activity;

        MyMessageAdapter( MeMessageActivity activity ) {
            this.activity = activity;
        }

        @Override
        public int getHeaderCount() {
            // With no header rows, createHeaderViewHolder returning null and the empty
            // bindHeaderViewHolder have nothing to build or fill.
            return 0;
        }

        @Override
        public int getContentCount() {
            return activity.listLoader.getItems().size();
        }

        @Override
        public MYDefaultViewHolder createItemViewHolder( ViewGroup parent ) {
            return createViewHolder(parent);
        }

        @Override
        public MYDefaultViewHolder createHeaderViewHolder( ViewGroup parent ) {
            return null;
        }

        @Override
        public void bindItemViewHolder( MYDefaultViewHolder holder ) {
            bindItem(( MyMessageViewHolder ) holder);
        }

        @Override
        public void bindHeaderViewHolder( MYDefaultViewHolder holder ) {

        }

        @Override
        public void loadMore() {

        }

        public MyMessageViewHolder createViewHolder(ViewGroup parent) {
            View itemView = activity.inflater.inflate(R.layout.me_messages_activity_list_item_layout, parent, false);
            return new MyMessageViewHolder(activity, itemView);
        }

        public void bindItem(MyMessageViewHolder holder) {
            // Attached before the fields are filled so onClick can read this holder back from the
            // row's tag.
            attachHolder(holder.ly_me_messages_item,holder);
            MessageList message = ( MessageList ) ( activity.listLoader.getItems().get( holder.position ) );
            holder.iv_me_messages_icon.setImage(message.getLogo());
            holder.tv_me_messages_title.setText(message.getName());
            holder.tv_me_messages_desc.setText(message.getLatest());
            // Visibility is set in both branches so a holder bound earlier to an unread row does
            // not keep its badge. A row with 0 unread hides the badge, while 3 unread shows it
            // with the text "3".
            if (message.getUnread() == 0){
                holder.tv_me_messages_notify_count.setVisibility(View.GONE);
            }else {
                holder.tv_me_messages_notify_count.setVisibility(View.VISIBLE);
                holder.tv_me_messages_notify_count.setText(String.valueOf(message.getUnread()));
            }

            holder.tv_me_messages_date.setText(DataUtils.formatDate(message.getCreate_at()));
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.ly_me_messages_item:
                    // The holder comes from the row's tag set by attachHolder. Its position picks
                    // the item, whose merchant shop id goes under KeyConstant.u and name under
                    // KeyConstant.v to MeMessageDetailActivity.
                    MeMessageActivity.MyMessageViewHolder holder = (MeMessageActivity.MyMessageViewHolder) v.getTag();
                    ActivityUtils.startActivity(activity.getActivity(), MeMessageDetailActivity.class, new ParamsBuilder().putParam(KeyConstant.u, ((MessageList) activity.listLoader.getItems().get(holder.position)).getMerchant_shop_id())
                            .putParam(KeyConstant.v, ((MessageList) activity.listLoader.getItems().get(holder.position)).getName()).getBundle());
                    break;
            }
        }

        @Override
        public MYRightOptionView getOptionView(MYDefaultViewHolder holder) {
            MeMessageActivity.MyMessageViewHolder myMessageViewHolder = (MeMessageActivity.MyMessageViewHolder)holder;
            return this.getOptionView(myMessageViewHolder);
        }

        public MYRightOptionView getOptionView(MeMessageActivity.MyMessageViewHolder holder) {
            // The swipe option view is the same row view that carries the click tag.
            return holder.ly_me_messages_item;
        }

        @Override
        public void removeData(MYDefaultViewHolder holder) {
            // Swipe removal is routed to deleteItem with the holder cast to this activity's holder
            // type.
            MeMessageActivity.MyMessageViewHolder myMessageViewHolder = (MeMessageActivity.MyMessageViewHolder)holder;
            this.deleteItem(myMessageViewHolder);
        }

        public void deleteItem(MeMessageActivity.MyMessageViewHolder holder) {
        }
    }

}
