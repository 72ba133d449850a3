/*
 * Supplies MYSelectorDialog's list with one text row per entry in the dialog's items array. A tap
 * on a row's text becomes a SelectListener call with that row's index. It reads items and
 * selectListener straight from the dialog, so the list refreshes when setItems calls
 * notifyDataSetChanged.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimerex.mymall.R;

class MYSelectorDialog$ItemsAdapter extends BaseAdapter implements View.OnClickListener {

    @Override
    public int getCount() {
        // A null array yields an empty list rather than an error.
        return dialog.items != null ? dialog.items.length : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Recycled rows keep their TextView in the row tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_selector_dialog, null);
            tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }
        tv.setText(dialog.items[position]);
        // The text view's own tag holds the position and is rewritten on every bind, so a recycled
        // row reports its current index when tapped.
        tv.setTag(Integer.valueOf(position));
        tv.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = ((Integer) v.getTag()).intValue();
        if (dialog.selectListener != null)
            dialog.selectListener.onSelect(position);
    }

    MYSelectorDialog$ItemsAdapter(MYSelectorDialog dialog) {
        this.dialog = dialog;
    }

    final MYSelectorDialog dialog;

}
