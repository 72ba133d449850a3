/*
 * Base empty-state panel. The constructor paints the activity background colour and inflates the
 * layout from getEmptyView into the panel itself, and subclasses change only that layout or wire a
 * button. onMeasure sizes the panel from its parent instead of from the specs it is given.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYListView;

public class MYDefaultEmptyView extends RelativeLayout {
  
  public MYDefaultEmptyView(Context context) {
    this(context, null, 0);
  }
  
  public MYDefaultEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundColor(getResources().getColor(R.color.bg_activity));
    // getEmptyView runs during this constructor, before any subclass fields are set, so overrides
    // must return a constant and must not read subclass state.
    LayoutInflater.from(getContext()).inflate(getEmptyView(), this, true);
  }
  
  protected int getEmptyView() {
    return R.layout.view_empty_default;
  }
  
  // Fills the parent; inside a list, the space taken by the other children is left out.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Needs a parent that is already laid out, and ignores the incoming specs. For example, in a
    // MYListView 1000 px tall with two other children of 200 and 100 px, the panel is measured 700
    // px tall and as wide as the list.
    ViewGroup parent = (ViewGroup) getParent();
    int height = parent.getHeight();
    if (parent instanceof MYListView) {
      for (int i = 0; i < parent.getChildCount(); i++) {
        if (!parent.getChildAt(i).equals(this)) {
          height -= parent.getChildAt(i).getHeight();
        }
      }
    }
    super.onMeasure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }
}
