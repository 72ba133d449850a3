/*
 * Shows the user's favourited items as a swipe-to-delete list and lets the user open or remove
 * entries. The base list loader fetches pages from UrlConstant.y into ZrtItem objects. The nested
 * adapter reads straight from the fragment's listLoader items for counts, binding and clicks, so
 * the loader's list is the one piece of state they all share. Tapping a row opens
 * ZrtDetailActivity. A delete gesture ends in deleteItem, which sends a removal request and also
 * drops the row locally straight away.
 */
package com.brimerex.mymall.context.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.appwidget.emptyview.MYFavEmptyView;
import com.brimerex.mymall.common.appwidget.MYRightOptionView;
import com.brimerex.mymall.common.appwidget.image.MYImageView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListView;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListViewAdapter;
import com.brimerex.mymall.common.base.BaseListLoaderFragment;
import com.brimerex.mymall.common.engine.http.HttpEngine;
import com.brimerex.mymall.common.engine.http.HttpJsonRequester;
import com.brimerex.mymall.common.engine.http.HttpListener;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.zrt.ZrtDetailActivity;
import com.brimerex.mymall.entities.ZrtItem;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.HttpUtils;
import com.brimerex.mymall.utils.UserUtils;

public class MeFavoriteZrtFragment extends BaseListLoaderFragment<ZrtItem>
{
    @Bind( R.id.lv_list )
    MYRightDeleteListView lv_list;

    @Override
    public String getUrl()
    {
        return UrlConstant.y;
    }

    @Override
    public JSONObject getParams()
    {
        // No request parameters are supplied from this fragment for the favourites list.
        return null;
    }

    @Override
    public Class<ZrtItem[]> getItemsClass()
    {
        // Array class each response page is parsed into; it must match the ZrtItem casts used in
        // bindItem, onClick and deleteItem.
        return ZrtItem[].class;
    }

    @Override
    public MYListView getListView()
    {
        return lv_list;
    }

    @Override
    public int getResID()
    {
        return R.layout.me_favorite_zrt_fragment_layout;
    }

    /**
     * Created in initView; deleteItem refreshes through this field, so it must be set before any
     * row is removed.
     */
    ZrtListAdapter adapter = null;

    @Override
    public void initView( View view )
    {
        // Base setup runs before the adapter is attached, because the adapter reads the fragment's
        // listLoader for every count and bind.
        super.initView( view );

        adapter = new ZrtListAdapter( this );
        adapter.setEmptyView( new MYFavEmptyView( getContext() ) );
        lv_list.setAdapter( adapter );
    }

    static class ZrtListViewHolder extends MYDefaultViewHolder
    {
        /**
         * Kept so a holder can be tied back to the fragment that owns the list data.
         */
        final MeFavoriteZrtFragment fragment;

        @Bind( R.id.iv_zrt_list_icon )
        MYImageView iv_zrt_list_icon;

        @Bind( R.id.tv_zrt_list_title )
        TextView tv_zrt_list_title;

        @Bind( R.id.ly_zrt_item )
        MYRightOptionView ly_zrt_item;

        @Bind( R.id.tv_zrt_author )
        TextView tv_zrt_author;

        @Bind( R.id.tv_zrt_date )
        TextView tv_zrt_date;

        public ZrtListViewHolder( MeFavoriteZrtFragment fragment, View itemView )
        {
            super( itemView );
            this.fragment = fragment;
        }
    }

    /**
     * Adapter over the fragment's listLoader items. It keeps no copy of its own, so each count,
     * bind and click reads the current list at the holder's position.
     */
    static class ZrtListAdapter extends MYRightDeleteListViewAdapter
    {
        final MeFavoriteZrtFragment fragment;

        ZrtListAdapter( MeFavoriteZrtFragment fragment )
        {
            this.fragment = fragment;
        }

        @Override
        public void bindHeaderViewHolder( MYDefaultViewHolder holder )
        {

        }

        @Override
        public void bindItemViewHolder( MYDefaultViewHolder holder )
        {
            bindItem( ( ZrtListViewHolder ) holder );
        }

        /**
         * getHeaderCount returns 0, so no header holder is built and bindHeaderViewHolder has
         * nothing to fill.
         */
        @Override
        public MYDefaultViewHolder createHeaderViewHolder( ViewGroup parent )
        {
            return null;
        }

        @Override
        public MYDefaultViewHolder createItemViewHolder( ViewGroup parent )
        {
            return createViewHolder( parent );
        }

        @Override
        public int getHeaderCount()
        {
            return 0;
        }

        @Override
        public int getContentCount()
        {
            // The count follows the loader's list directly, so after deleteItem removes an entry
            // the count drops by one on the next refresh.
            return fragment.listLoader.getItems().size();
        }

        @Override
        public void loadMore()
        {
            // Paging is handed to the loader that owns the list.
            fragment.listLoader.loadMore();
        }

        public ZrtListViewHolder createViewHolder( ViewGroup parent )
        {
            // Inflated with attachToRoot false so the parent list attaches the row itself.
            View itemView = LayoutInflater.from( fragment.getContext() ).inflate( R.layout.zrt_list_item_layout, parent, false );
            return new ZrtListViewHolder( fragment, itemView );
        }

        public void bindItem( ZrtListViewHolder holder )
        {
            // holder.position indexes the loader's list; the cast holds because getItemsClass
            // declares ZrtItem[].
            ZrtItem zrtItem = ( ZrtItem ) ( fragment.listLoader.getItems().get( holder.position ) );

            holder.iv_zrt_list_icon.setImage( zrtItem.getImage_url() );
            holder.tv_zrt_list_title.setText( zrtItem.getTitle() );
            holder.tv_zrt_author.setText( zrtItem.getAuthor() );
            holder.tv_zrt_date.setText( DataUtils.formatDate( zrtItem.getPublish_at() ) );

            // onClick reads the holder back from the row's tag, so this link to ly_zrt_item is
            // made on each bind for taps and swipes to find the right item.
            attachHolder( holder.ly_zrt_item, holder );
        }

        @Override
        public void onClick( View v )
        {
            super.onClick( v );
            switch ( v.getId() )
            {
                case R.id.ly_zrt_item:
                    // The tag is the holder attached in bindItem; its current position picks the
                    // item whose id is passed to ZrtDetailActivity under KeyConstant.w.
                    ZrtListViewHolder holder = ( ZrtListViewHolder ) v.getTag();
                    ZrtItem zrtItem = ( ZrtItem ) ( fragment.listLoader.getItems().get( holder.position ) );
                    Bundle bundle = new Bundle();
                    bundle.putInt( KeyConstant.w, zrtItem.getId() );
                    ActivityUtils.startActivity( fragment.getActivity(), ZrtDetailActivity.class, bundle );
                    break;
            }
        }

        @Override
        public MYRightOptionView getOptionView( MYDefaultViewHolder holder )
        {
            ZrtListViewHolder zrtListViewHolder = ( ZrtListViewHolder ) holder;
            return getOptionView( zrtListViewHolder );
        }

        public MYRightOptionView getOptionView( ZrtListViewHolder holder )
        {
            // The same ly_zrt_item view that carries the click tag is the one that shows the
            // right-side delete option.
            return holder.ly_zrt_item;
        }

        @Override
        public void removeData( MYDefaultViewHolder holder )
        {
            ZrtListViewHolder zrtListViewHolder = ( ZrtListViewHolder ) holder;
            deleteItem( zrtListViewHolder );
        }

        public void deleteItem( ZrtListViewHolder holder )
        {
            // 删除收藏
            JSONObject params = new JSONObject();
            // The request takes an array of ids even for one item, e.g. deleting an entry with id
            // 57 sends {"merchant_knowledge_ids":[57]}.
            int[] merchant_knowledge_ids = new int[1];
            merchant_knowledge_ids[ 0 ] = ( ( ZrtItem ) fragment.listLoader.getItems().get( holder.position ) ).getId();
            params.put( "merchant_knowledge_ids", merchant_knowledge_ids );

            // The user id is appended directly to UrlConstant.z to form the endpoint. Only a
            // nonzero resultCode counts as failure: a toast is shown and the fragment's onResume
            // is called.
            HttpJsonRequester requester = new HttpJsonRequester( UrlConstant.z + UserUtils.getUserId(), params, new HttpListener< JSONObject >()
            {
                @Override
                public void onResponse( boolean success, int resultCode, String error, JSONObject body )
                {
                    if ( resultCode != 0 )
                    {
                        MYToastExt.show( fragment.getString( R.string.delete_fail ) );
                        fragment.onResume();
                    }
                }
            } );

            // Sent with a login filter built from the fragment's context, with the fragment passed
            // as the third argument.
            HttpEngine.getInstance().send( requester, HttpUtils.createLoginFilter( fragment.getContext() ), fragment );

            // The row is removed locally without waiting for the response. The id is read above
            // first because this removal shifts later items down, so position 2 then holds what
            // was at 3.
            fragment.listLoader.getItems().remove( holder.position );
            fragment.adapter.refresh();
        }
    }

}
