/*
 * Shows the fragment for a selected tab. It records the position as MainActivity's current tab,
 * creates the fragment from tabClasses on first selection and caches it in the fragments array,
 * then replaces the mainContent container with it. The position must be a valid index into both
 * arrays.
 */
package com.brimerex.mymall.context;

import android.support.v4.app.Fragment;

import com.brimerex.mymall.R;
import com.dradera.api.listener.SelectListener;

class TabSelectListener implements SelectListener
{
	final MainActivity activity;

	TabSelectListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSelect(int position)
	{
		activity.currentTab = position;
		if(activity.fragments[position]==null){
			activity.fragments[position] = Fragment.instantiate(activity, activity.tabClasses[position].getName());
		}
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, activity.fragments[position]).commit();
	}
}
