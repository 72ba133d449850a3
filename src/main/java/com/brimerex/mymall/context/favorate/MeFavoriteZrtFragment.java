/*
 * Lists the ZrtItems fetched from collectedKnowledgeListUrl, with the user's token appended, in a
 * swipe-to-delete list. The base list-loader fragment drives loading through these overrides:
 * ZrtItem[] as the parse type, no request params, and cached responses allowed. initView installs
 * ZrtListAdapter with an empty view, and the adapter then reads and edits this fragment's
 * listLoader items.
 */
package com.brimerex.mymall.context.favorate;

import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYFavEmptyView;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderFragment;
import com.brimerex.mymall.entities.ZrtItem;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYRightDeleteListView;

public class MeFavoriteZrtFragment extends BaseListLoaderFragment<ZrtItem> {

	@Bind(R.id.lv_list)
	MYRightDeleteListView lv_list;

	/**
	 * Null until initView runs. deleteItem calls notifyDataChanged through this field.
	 */
	MeFavoriteZrtFragment$ZrtListAdapter zrtListAdapter = null;

	@Override
	public Class<ZrtItem[]> getItemsClass() {
		return ZrtItem[].class;
	}

	@Override
	public MYListView getListView() {
		return lv_list;
	}

	@Override
	public JSONObject getParams() {
		// Null means no body parameters; the token is carried in the URL instead.
		return null;
	}

	@Override
	public int getResID() {
		return R.layout.fragment_me_favorite_zrt;
	}

	@Override
	public String getUrl() {
		return UrlConstant.collectedKnowledgeListUrl + UserUtils.getToken();
	}

	@Override
	public void initView(View view) {
		// lv_list is used only after super.initView returns.
		super.initView(view);
		zrtListAdapter = new MeFavoriteZrtFragment$ZrtListAdapter(this);
		zrtListAdapter.setEmptyView(new MYFavEmptyView(getContext()));
		lv_list.setAdapter(zrtListAdapter);
	}

	@Override
	public boolean isCache() {
		// Cached list responses are allowed here, while GoodsCommentsFragment returns false.
		return true;
	}
}
