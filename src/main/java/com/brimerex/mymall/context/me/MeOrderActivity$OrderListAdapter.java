/*
 * Pager adapter that supplies one page per class in the activity's fragmentList, creating each
 * page's fragment from the class name when the pager asks for it.
 */
package com.brimerex.mymall.context.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brimerex.mymall.common.base.BaseFragment;

class MeOrderActivity$OrderListAdapter extends FragmentStatePagerAdapter {

        MeOrderActivity activity;

        public MeOrderActivity$OrderListAdapter(MeOrderActivity activity, FragmentManager fm) {
            super(fm);

            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            // The page count follows fragmentList's length, so adding a class there adds a page
            // without touching this adapter.
            return this.activity.fragmentList.length;
        }

        public BaseFragment createFragment(int index) {
            // Instantiates by class name with no arguments. Each listed class must therefore be a
            // BaseFragment subclass with a public no-argument constructor, or the instantiation or
            // the cast fails.
            return (BaseFragment) BaseFragment.instantiate(this.activity.getActivity(), this.activity.fragmentList[index].getName(), null);
        }
    }
