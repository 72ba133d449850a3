/*
 * Fetches feedback categories from the server and shows each one as a button in a grid,
 * highlighting one selected entry. The adapter reads the fragment's items array and selectIndex
 * directly; a tap stores the tapped position and redraws the grid. A failed fetch shows the server
 * message and closes the hosting activity.
 */
package com.brimerex.mymall.context.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYGridView;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.FeedbackCategory;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;

public class MeFeedBackCategoryFragment extends BaseFragment {

    /**
     * Defaults to the first category, so that category is highlighted as soon as the list arrives.
     */
    public int selectIndex = 0;
    /**
     * Stays null until a successful response; the adapter reports zero items meanwhile.
     */
    public FeedbackCategory[] items;
    @Bind(R.id.gv_list)
    MYGridView gv_list;
    CategoryAdapter categoryAdapter;

    @Override
    public int getResID() {
        return R.layout.me_feedback_category_list;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // The adapter is attached before the request, so the grid starts empty and fills when
        // notifyDataSetChanged runs.
        categoryAdapter = new CategoryAdapter();
        gv_list.setAdapter(categoryAdapter);

        // 获取反馈类别列表
        HttpObjectRequester requester = new HttpObjectRequester<FeedbackCategory[]>(UrlConstant.feedbackCategoryListUrl, null, new HttpObjectListener<FeedbackCategory[]>() {
            @Override
            public void onError(boolean isServerError, int code, String msg, FeedbackCategory[] object, int totalCount) {
                if (code == 0) {
                    items = object;
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    MYToast.show(msg);
                    getActivity().finish();
                }
            }
        }, FeedbackCategory[].class);
        HttpEngine.getInstance().send(requester, MeFeedBackCategoryFragment.this);
    }

    class CategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled views reuse their stored holder, so the button is looked up only once per
            // inflated view.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.me_feedback_category_item, null);
                holder = new ViewHolder();
                holder.button = (Button) convertView.findViewById(R.id.button);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.button.setText(items[position].getName());
            // The position travels in the button's tag so that one shared listener can tell which
            // category was tapped.
            holder.button.setTag(position);
            holder.button.setOnClickListener(clickListener);

            if(position == selectIndex){
                holder.button.setSelected(true);
            }else{
                holder.button.setSelected(false);
            }
            return convertView;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the third button, for example, reads tag 2 and sets selectIndex to 2,
                // and the redraw then selects only position 2.
                int i = (int) v.getTag();
                selectIndex = i;
                categoryAdapter.notifyDataSetChanged();
            }
        };

        class ViewHolder {
            Button button;
        }
    }

}
