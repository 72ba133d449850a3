/*
 * Closes the address list screen by finishing the owning activity when the navigation bar's first
 * listener slot is tapped.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final MeAddressActivity activity;

    BackClickListener(MeAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
