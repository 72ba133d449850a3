/*
 * Holds one favorite row's views, filled in through the @Bind ids, together with the owning
 * fragment. The adapter uses this holder's position to look up the row's ZrtItem in the fragment's
 * listLoader, and it reads ly_zrt_item for clicks and swipe deletes.
 */
package com.brimerex.mymall.context.favorate;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class MeFavoriteZrtFragment$ZrtListViewHolder extends MYDefaultViewHolder {
   @Bind({R.id.iv_zrt_list_icon})
   MYImageView iv_zrt_list_icon;
   @Bind({R.id.ly_zrt_item})
   MYRightOptionView ly_zrt_item;
   final MeFavoriteZrtFragment fragment;
   @Bind({R.id.tv_zrt_author})
   TextView tv_zrt_author;
   @Bind({R.id.tv_zrt_date})
   TextView tv_zrt_date;
   @Bind({R.id.tv_zrt_list_title})
   TextView tv_zrt_list_title;

   public MeFavoriteZrtFragment$ZrtListViewHolder(MeFavoriteZrtFragment fragment, View itemView) {
      super(itemView);
      this.fragment = fragment;
   }
}
