/*
 * Holds the views of one address row, filled from the @Bind ids, plus the owning activity. The
 * adapter reads position and these fields to fill the row and to handle taps on the row body and
 * the primary checkbox.
 */
package com.brimerex.mymall.context.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.common.appwidget.MYRightOptionView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;

class MeAddressActivity$MyAddressViewHolder extends MYDefaultViewHolder {

        @Bind(R.id.ly_me_addresses_item)
        MYRightOptionView ly_me_addresses_item;
        @Bind(R.id.tv_me_addresses_item_name)
        TextView tv_me_addresses_item_name;
        @Bind(R.id.tv_me_addresses_item_card)
        TextView tv_me_addresses_item_card;
        @Bind(R.id.tv_me_addresses_item_phone)
        TextView tv_me_addresses_item_phone;
        @Bind(R.id.tv_me_addresses_item_primary)
        TextView tv_me_addresses_item_primary;
        @Bind(R.id.tv_me_addresses_item_detail)
        TextView tv_me_addresses_item_detail;
        /**
         * Its checked state mirrors the address's is_primary flag, and onClick tests it before
         * toggling.
         */
        @Bind(R.id.cb_me_addresses_item_primary)
        MYCheckBox cb_me_addresses_item_primary;

        /**
         * Set once in the constructor and never reassigned.
         */
        final MeAddressActivity activity;
        public MeAddressActivity$MyAddressViewHolder(MeAddressActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
        }
    }
