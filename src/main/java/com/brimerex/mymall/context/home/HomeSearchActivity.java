/*
 * Lets the user type a search key, choose between a goods and a brand search through a drop-down,
 * and revisit earlier searches of the chosen type. Submitting from the keyboard and tapping a
 * history entry both record the key with its type through SearchHistoryUtils, then open
 * HomeSearchDetailActivity with the keyword and type in the bundle. The history list is rebuilt on
 * every resume, after a type change and after clearing, each time filtered by the current
 * searchType. The history helper is created in initView and closed in onDestroy.
 */
package com.brimerex.mymall.context.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYDropDownList;
import com.brimerex.mymall.appwidget.MYEditTextExt;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.History;
import com.brimerex.mymall.utils.SearchHistoryUtils;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.listener.SelectListener;
import com.dradera.api.utils.ActivityUtils;

import java.util.ArrayList;

public class HomeSearchActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.ly_home_search_history_item)
	LinearLayout ly_home_search_history_item;
	@Bind(R.id.et_home_title_search)
	MYEditTextExt et_home_title_search;
	@Bind(R.id.tv_home_title_search)
	TextView tv_home_title_search;
	@Bind(R.id.tv_home_title_search_type)
	TextView tv_home_title_search_type;
	@Bind(R.id.ly_home_title_search_type)
	LinearLayout ly_home_title_search_type;
	@Bind(R.id.btn_home_search_history_clear)
	Button btn_home_search_history_clear;
	@Bind(R.id.tv_home_search_history_label)
	TextView tv_home_search_history_label;

	/**
	 * Index 0 is goods and index 1 is brand; searchType is an index into this array and is also
	 * the type stored with each history entry.
	 */
	String[] searchTypes = null;
	SearchHistoryUtils searchHistoryUtils = null;
	/**
	 * Starts at 0, the goods entry, until the drop-down picks another index.
	 */
	int searchType = 0;
	/**
	 * Result of the last query; history row tags are indices into it, so it has to match the rows
	 * on screen.
	 */
	ArrayList<History> histories;

	MYDropDownList searchTypeDropDown = null;

	@Override
	public int getResID() {
		return R.layout.activity_home_search;
	}

	@Override
	public void initView(View rootView) {
		super.initView(rootView);

		searchTypes = new String[]{getString(R.string.goods), getString(R.string.brand)};
		searchTypeDropDown = new MYDropDownList(ly_home_title_search_type, searchTypes)
				.setSelectListener(new SelectListener()
				{
					@Override
					public void onSelect(int index)
					{
						// Changing the type reloads the history so that only entries of the new
						// type show.
						searchType = index;
						tv_home_title_search_type.setText(searchTypes[index]);
						refreshHistory();
					}
				});
		searchHistoryUtils = new SearchHistoryUtils(getActivity());

		ly_home_title_search_type.setOnClickListener(this);
		tv_home_title_search.setOnClickListener(this);
		btn_home_search_history_clear.setOnClickListener(this);
		et_home_title_search.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search IME action is consumed; other actions return false and keep
				// their default handling. An empty field shows a toast and opens nothing but still
				// consumes the action.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					if(et_home_title_search.getText().length() == 0){
						MYToast.show(getString(R.string.empty_search_key));
					}else{
						// History is written before the detail screen starts, so refreshHistory in
						// onResume lists the new key on return.
						searchHistoryUtils.addHistory(et_home_title_search.getText().toString(), searchType);
						Bundle bundle = new Bundle();
						bundle.putString(KeyConstant.searchKeyword, et_home_title_search.getText().toString());
						bundle.putInt(KeyConstant.searchType, searchType);
						ActivityUtils.startActivity(getActivity(), HomeSearchDetailActivity.class, bundle);
					}
					return true;
				}
				return false;
			}
		});
	}

	final void refreshHistory(){
		// The query filter is the string type=N, e.g. type=1 for brand searches.
		histories = searchHistoryUtils.queryHistory("type=" + searchType);
		ly_home_search_history_item.removeAllViews();
		for(int i=0;i<histories.size();i++){
			History history = histories.get(i);
			View historyView = View.inflate(getActivity(), R.layout.item_text_center, null);
			ly_home_search_history_item.addView(historyView);
			TextView tv_text_center_title = (TextView) historyView.findViewById(R.id.tv_text_center_title);
			tv_text_center_title.setText(history.getKey());
			// The row's index is its tag; onClick reads it back to find the History entry.
			tv_text_center_title.setTag(i);
			tv_text_center_title.setOnClickListener(this);
		}
		// With no entries, both the history label and the clear button are hidden.
		if(histories.size() == 0){
			tv_home_search_history_label.setVisibility(View.GONE);
			btn_home_search_history_clear.setVisibility(View.GONE);
		}else{
			tv_home_search_history_label.setVisibility(View.VISIBLE);
			btn_home_search_history_clear.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing here also picks up keys added just before the detail screen was launched.
		refreshHistory();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the history helper; searchHistoryUtils must not be used after this.
		searchHistoryUtils.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_home_title_search :
				// Tapping tv_home_title_search closes the screen rather than starting a search.
				finish();
				break;
			case R.id.ly_home_title_search_type : // 搜索类型
				searchTypeDropDown.show();
				break;
			case R.id.btn_home_search_history_clear: // 删除历史
				// Deletes only the current type's entries, using the same type=N filter as the
				// query.
				searchHistoryUtils.deleteHistory("type=" + searchType);
				refreshHistory();
				break;
			case R.id.tv_text_center_title : // 历史
				// The tag index is valid only against histories from the latest refreshHistory
				// call.
				int index = (Integer)v.getTag();
				History history = histories.get(index);
				// The entry's own type, not searchType, is recorded again and sent to the detail
				// screen.
				searchHistoryUtils.addHistory(history.getKey(), history.getType());
				Bundle bundle = new Bundle();
				bundle.putString(KeyConstant.searchKeyword, history.getKey());
				bundle.putInt(KeyConstant.searchType, history.getType());
				ActivityUtils.startActivity(getActivity(), HomeSearchDetailActivity.class, bundle);
				break;
			default:
				break;
		}
	}
}
