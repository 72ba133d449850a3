/*
 * Starts MeAddressAddActivity from the navigation bar's third listener slot with a null bundle,
 * unlike a row tap, which passes the row's address as JSON.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

import com.dradera.api.utils.ActivityUtils;

final class AddAddressClickListener implements View.OnClickListener {
    final MeAddressActivity activity;

    AddAddressClickListener(MeAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity.getActivity(), MeAddressAddActivity.class, null);
    }
}
