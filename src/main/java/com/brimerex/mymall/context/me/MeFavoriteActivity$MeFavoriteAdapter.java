/*
 * Supplies the favorite screen's pages, one per class in activity.fragmentList and in array order.
 * Each page is a new instance made from its class name with no arguments. The page count always
 * equals the array length, which is three as listed.
 */
package com.brimerex.mymall.context.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MeFavoriteActivity$MeFavoriteAdapter extends FragmentStatePagerAdapter {
        final MeFavoriteActivity activity;
        public MeFavoriteActivity$MeFavoriteAdapter(MeFavoriteActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int i) {
            return Fragment.instantiate(activity.getActivity(), activity.fragmentList[i].getName(), null);
        }

        @Override
        public int getCount() {
            return activity.fragmentList.length;
        }
    }
