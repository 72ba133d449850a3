/*
 * Feeds the order screen's view pager one page per class in the activity's fragmentClasses array,
 * building each page by instantiating that class by name.
 */
package com.brimerex.mymall.context.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradera.api.base.BaseFragment;

class MeOrderActivity$OrderListAdapter extends FragmentPagerAdapter {

        MeOrderActivity activity = null;

        public MeOrderActivity$OrderListAdapter(MeOrderActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls getItem only when it has no fragment yet for position i,
            // so each call builds a new instance.
            return (Fragment) createFragment(i);
        }

        @Override
        public int getCount() {
            return activity.fragmentClasses.length;
        }

        public BaseFragment createFragment(int i) {
            // No arguments Bundle is passed, and the cast requires every listed class to extend
            // BaseFragment.
            return (BaseFragment) Fragment.instantiate(activity.getActivity(), activity.fragmentClasses[i].getName(), null);
        }
    }
