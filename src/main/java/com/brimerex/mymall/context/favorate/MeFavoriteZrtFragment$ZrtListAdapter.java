/*
 * Adapts the fragment's listLoader items to a swipe-to-delete list of ZrtItems. The base adapter
 * calls onCreateItemViewHolder, onBindItemViewHolder, onDeleteItem, getRightOptionView and
 * onLoadMore, and each forwards to a typed helper or to the fragment's listLoader. Item data is
 * read by holder.position from listLoader.getItems(), and deleteItem also changes that list, so
 * the holder's position and the loader's list must stay in step. Tapping a row opens
 * ZrtDetailActivity with the item id. Deleting posts the id to the server and drops the row
 * locally at once.
 */
package com.brimerex.mymall.context.favorate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.zrt.ZrtDetailActivity;
import com.brimerex.mymall.entities.ZrtItem;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYRightDeleteListViewAdapter;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.utils.ActivityUtils;

class MeFavoriteZrtFragment$ZrtListAdapter extends MYRightDeleteListViewAdapter {
   final MeFavoriteZrtFragment fragment;

   MeFavoriteZrtFragment$ZrtListAdapter(MeFavoriteZrtFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Inflates item_zrt_list_item without attaching it to parent. The holder keeps the fragment for
    * later lookups.
    */
   public MeFavoriteZrtFragment$ZrtListViewHolder createHolder(ViewGroup parent) {
      View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_zrt_list_item, parent, false);
      return new MeFavoriteZrtFragment$ZrtListViewHolder(fragment, v);
   }

   public void deleteItem(MeFavoriteZrtFragment$ZrtListViewHolder holder) {
      // Puts the item's id into a one-element array under merchant_knowledge_ids. The id must be
      // read before the removal below, because that removal shifts every later position down by
      // one.
      HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.collectedKnowledgeDelUrl + UserUtils.getToken(), (new ParamsBuilder()).put("merchant_knowledge_ids", new int[]{((ZrtItem)fragment.listLoader.getItems().get(holder.position)).getId()}).build(), new MeFavoriteZrtFragment$ZrtListAdapter$DeleteFavoriteListener(this));
      // The fragment is passed along with the request. Failures come back to
      // DeleteFavoriteListener, which reloads the list.
      HttpEngine.getInstance().send(requester, this.fragment);
      // remove the item right away without waiting for the response
      fragment.listLoader.getItems().remove(holder.position);
      // Notifies through fragment.zrtListAdapter rather than this, so it depends on initView
      // having already set that field.
      fragment.zrtListAdapter.notifyDataChanged();
   }

   public void bindItem(MeFavoriteZrtFragment$ZrtListViewHolder zrtListViewHolder) {
      ZrtItem zrtItem = (ZrtItem) fragment.listLoader.getItems().get(zrtListViewHolder.position);
      zrtListViewHolder.iv_zrt_list_icon.setImage(zrtItem.getImage_url());
      zrtListViewHolder.tv_zrt_list_title.setText(zrtItem.getTitle());
      zrtListViewHolder.tv_zrt_author.setText(zrtItem.getAuthor());
      // The publish time is shown relative to now, through DataUtils.formatRelativeTime.
      zrtListViewHolder.tv_zrt_date.setText(DataUtils.formatRelativeTime(zrtItem.getPublish_at()));
      // Registers the row's option view for clicks. onClick later expects this holder as that
      // view's tag, and uses it to find the item.
      bindClick(zrtListViewHolder.ly_zrt_item, zrtListViewHolder);
   }

   @Override
   public int getLeadingCount() {
      // No leading rows are reported, and the header callbacks below create and bind nothing.
      return 0;
   }

   @Override
   public int getContentCount() {
      // The row count follows the loader's list, so it drops by one as soon as deleteItem removes
      // an entry.
      return fragment.listLoader.getItems().size();
   }

   @Override
   public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
      return null;
   }

   @Override
   public void onBindHeaderViewHolder(MYDefaultViewHolder myDefaultViewHolder) {
   }

   @Override
   public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
      return createHolder(parent);
   }

   @Override
   public void onBindItemViewHolder(MYDefaultViewHolder holder) {
      bindItem((MeFavoriteZrtFragment$ZrtListViewHolder) holder);
   }

   @Override
   public void onDeleteItem(MYDefaultViewHolder holder) {
      deleteItem((MeFavoriteZrtFragment$ZrtListViewHolder) holder);
   }

   @Override
   public void onLoadMore() {
      // Paging is handed to the fragment's listLoader; the adapter holds no items of its own.
      fragment.listLoader.loadMore();
   }

   public MYRightOptionView getOptionView(MeFavoriteZrtFragment$ZrtListViewHolder holder) {
      // The swipe option view is the same row view that opens the detail page when tapped.
      return holder.ly_zrt_item;
   }

   @Override
   public MYRightOptionView getRightOptionView(MYDefaultViewHolder holder) {
      return getOptionView((MeFavoriteZrtFragment$ZrtListViewHolder) holder);
   }

   @Override
   public void onClick(View view) {
      // The base adapter handles the click first. Then a tap on ly_zrt_item opens the detail page
      // for that row.
      super.onClick(view);
      switch (view.getId()) {
      case R.id.ly_zrt_item:
         MeFavoriteZrtFragment$ZrtListViewHolder zrtListViewHolder = (MeFavoriteZrtFragment$ZrtListViewHolder)view.getTag();
         ZrtItem item = (ZrtItem) fragment.listLoader.getItems().get(zrtListViewHolder.position);
         Bundle bundle = new Bundle();
         // Only the item id is passed, under KeyConstant.zrtId.
         bundle.putInt(KeyConstant.zrtId, item.getId());
         ActivityUtils.startActivity(this.fragment.getActivity(), ZrtDetailActivity.class, bundle);
      default:
      }
   }
}
