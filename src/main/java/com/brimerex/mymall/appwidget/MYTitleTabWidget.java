/*
 * A horizontal tab strip with left, right and center parts that keeps one tab of the tabs array
 * selected after each change and reports the new index to an optional listener. Taps and
 * setTabIndex both go through onClick, so a selection made in code notifies the listener just as a
 * tap does.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.listener.SelectListener;

public class MYTitleTabWidget extends LinearLayout implements View.OnClickListener {
  
  SelectListener selectListener;
  @Bind(R.id.tv_common_tab_left) TextView tv_common_tab_left;
  @Bind(R.id.tv_common_tab_right) TextView tv_common_tab_right;
  @Bind(R.id.ly_common_tab_center) LinearLayout ly_common_tab_center;
  /**
   * Tab views by position. Each view's tag must be an Integer equal to its own index, because
   * onClick casts the tag and uses it to index this array.
   */
  View[] tabs;
  
  // Each tab's tag holds its index; only the clicked tab stays selected.
  @Override public void onClick(View v) {
    int index = (int) v.getTag();
    // Reselecting the current tab does nothing: no state changes and the listener is not called.
    // For example, with three tabs and tab 0 selected, clicking tab 1 selects 1, clears 0 and 2,
    // then calls onSelect(1).
    if (!tabs[index].isSelected()) {
      for (int i = 0; i < tabs.length; i++) {
        if (index == i) {
          tabs[i].setSelected(true);
        } else {
          tabs[i].setSelected(false);
        }
      }
      if (selectListener != null) {
        selectListener.onSelect(index);
      }
    }
  }
  
  public void setSelectListener(SelectListener listener) {
    selectListener = listener;
  }
  
  /**
   * Does nothing while tabs is null; otherwise index must lie within tabs.
   */
  public void setTabIndex(int index) {
    if (tabs != null) {
      onClick(tabs[index]);
    }
  }

  protected MYTitleTabWidget(Context context) {
    super(context);
  }
}
