package com.brimerex.mymall.context.favorate;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class MeFavoriteZrtFragment$ZrtListViewHolder extends MYDefaultViewHolder {
   @Bind({2131558557})
   MYImageView iv_zrt_list_icon;
   @Bind({2131558662})
   MYRightOptionView ly_zrt_item;
   /**
    * Kept so the adapter and the click handling can reach the fragment's list loader.
    */
   final MeFavoriteZrtFragment fragment;
   @Bind({2131558884})
   TextView tv_zrt_author;
   @Bind({2131558887})
   TextView tv_zrt_date;
   @Bind({2131558893})
   TextView tv_zrt_list_title;

   public MeFavoriteZrtFragment$ZrtListViewHolder(MeFavoriteZrtFragment fragment, View itemView) {
      super(itemView);
      this.fragment = fragment;
   }
}
