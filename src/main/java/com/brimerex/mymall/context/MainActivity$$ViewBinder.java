/*
 * Binds the tab bar for MainActivity's @Bind field. bind looks up mainTabBar as a required view,
 * which ButterKnife reports as an error if it is absent, then casts it. unbind clears the field so
 * the activity no longer holds the view.
 */
package com.brimerex.mymall.context;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T>
{
	@Override
	public void bind(Finder finder, T target, Object source)
	{
		target.tabBar = finder.castView(finder.findRequiredView(source, R.id.mainTabBar, "field 'tabBar'"), R.id.mainTabBar, "field 'tabBar'");
	}

	@Override
	public void unbind(T target)
	{
		target.tabBar = null;
	}
}
