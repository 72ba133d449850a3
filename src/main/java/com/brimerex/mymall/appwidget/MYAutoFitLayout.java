/*
 * Arranges a fixed set of item views in rows that wrap when the next item would pass the layout's
 * width. The items are created from one layout resource and filled by an AutoFitAdapter.
 * setAdapter inflates, binds, measures and adds every item once. onMeasure sums the row heights
 * from those sizes, and onLayout repeats the same walk to place each item. Item clicks are routed
 * through this view to the adapter along with the item's position. The item layout attribute must
 * be set before setAdapter is called, and the width must arrive in EXACTLY mode.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;

public class MYAutoFitLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Stays 0 when the item layout attribute is absent, and in that case setAdapter does nothing.
     */
    int itemLayoutId = 0;
    int verticalSpacing = 0;
    int horizontalSpacing = 0;
    /**
     * adapter and itemViews are set together in setAdapter, and itemViews[i] is the view for
     * position i.
     */
    AutoFitAdapter adapter;
    View[] itemViews;

    public MYAutoFitLayout(Context context) {
        this(context, null, 0);
    }

    public MYAutoFitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYAutoFitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYAutoFitLayout);
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attrId = a.getIndex(i);

            switch (attrId) {
                case 0: // 水平间距
                    horizontalSpacing = (int) a.getDimension(attrId, 0);
                    break;
                case 1: // 垂直间距
                    verticalSpacing = (int) a.getDimension(attrId, 0);
                    break;
                case 2: // 子项布局
                    itemLayoutId = a.getResourceId(attrId, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
    }

    /**
     * Refills the existing item views from the adapter without inflating or measuring them again,
     * so the rows keep the sizes measured in setAdapter.
     */
    public void bindItems() {
        if (adapter != null) {
            for (int i = 0; i < itemViews.length; ++i) {
                adapter.bindView(itemViews[i], i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored in setAdapter. It is unboxed here and also used
        // as the index into itemViews.
        int position = (int) v.getTag();
        if (adapter != null) {
            adapter.onItemClick(itemViews[position], position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Before setAdapter there are no items to place.
        if (null == itemViews) {
            return;
        }

        // This is the same row walk as in onMeasure. Each item is placed with its right edge at
        // right and its bottom edge at bottom, so the items in one row share a bottom edge.
        int bottom = 0; // 当前行的底部位置
        int right = 0; // 当前视图的右侧位置

        for (int i = 0; i < itemViews.length; ++i) {
            // 第一个视图先设定BOTTOM
            if (bottom == 0) {
                bottom = itemViews[i].getMeasuredHeight();
            }

            // 第一个视图的RIGHT直接为视图本身宽度
            if (right == 0) {
                right = itemViews[i].getMeasuredWidth();
            } else {
                // 超出控件宽度的情况
                if (right + horizontalSpacing + itemViews[i].getMeasuredWidth() > getMeasuredWidth()) {
                    // 当前视图需要换行
                    bottom += itemViews[i].getMeasuredHeight() + verticalSpacing;

                    // 换行后右侧距离为视图本身宽度
                    right = itemViews[i].getMeasuredWidth();
                } else {
                    // 当前视图与前面同层，直接累加右侧距离
                    right += horizontalSpacing + itemViews[i].getMeasuredWidth();
                }
            }

            // 视图宽度超过控件宽度时，按控件宽度重新测量并占满一行
            if (itemViews[i].getMeasuredWidth() > getMeasuredWidth()) {
                itemViews[i].measure(
                        MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // An item wider than the layout is measured again at exactly the layout width and
                // then spans from 0 to r - l.
                itemViews[i].layout(0, bottom - itemViews[i].getMeasuredHeight(), r - l, bottom);
            } else {
                itemViews[i].layout(right - itemViews[i].getMeasuredWidth(),
                        bottom - itemViews[i].getMeasuredHeight(),
                        right,
                        bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 参数widthMeasureSpec是在LayoutInflate或者Override类的逻辑中确定的值，布局大小采用何种方式，是否
        // 采用wrap_content还是match_parent不由当前控件决定，这些信息都保存在参数中。
        // 控件宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 控件宽度的测量模式
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);

        if (widthModel != MeasureSpec.EXACTLY) {
            // 只能由精确地模式来测量
            throw new IllegalStateException("MYAutoFitLayout width must run at EXACTLY mode!");
        }

        if (itemViews != null) {
            int bottom = 0; // 当前行的底部位置
            int right = 0; // 当前视图的右侧位置

            // Example: width 300, horizontalSpacing 10, verticalSpacing 8, and items of 100x40,
            // 150x40 and 80x40. The first item gives bottom 40 and right 100. For the second,
            // 100+10+150=260 fits, so right becomes 260. For the third, 260+10+80=350 exceeds 300,
            // so bottom becomes 40+40+8=88 and right becomes 80. The measured height is 88.
            for (int i = 0; i < itemViews.length; ++i) {
                // 视图宽度超过控件宽度时，按控件宽度重新测量，使行高按新高度计算
                if (itemViews[i].getMeasuredWidth() > width) {
                    itemViews[i].measure(
                            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                }

                // 第一个视图先设定BOTTOM
                if (bottom == 0) {
                    // A leading item of height 0 leaves bottom at 0, so the next item that has a
                    // height sets it instead. Likewise, right restarts from any item while it is
                    // still 0.
                    bottom = itemViews[i].getMeasuredHeight();
                }

                // 第一个视图的RIGHT直接为视图本身宽度
                if (right == 0) {
                    right = itemViews[i].getMeasuredWidth();
                } else {
                    // 超出控件宽度的情况
                    if (right + horizontalSpacing + itemViews[i].getMeasuredWidth() > width) {
                        // 当前视图需要换行
                        bottom += itemViews[i].getMeasuredHeight() + verticalSpacing;

                        // 换行后右侧距离为视图本身宽度
                        right = itemViews[i].getMeasuredWidth();
                    } else {
                        // 当前视图与前面同层，直接累加右侧距离
                        right += horizontalSpacing + itemViews[i].getMeasuredWidth();
                    }
                }
            }

            // 高度取所有行的总高度，精确模式
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(bottom, MeasureSpec.EXACTLY);
        }

        // With items, heightMeasureSpec now holds the summed row height in EXACTLY mode. With no
        // items, the parent's spec is used as given. This call only sets this view's own size and
        // does not measure the children again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(AutoFitAdapter adapter) {
        // Without an item layout the call is ignored: the adapter is not stored and no views
        // change.
        if (itemLayoutId == 0) {
            return;
        }

        this.adapter = adapter;
        // adapter must be non-null. getCount must return the same count each time it is called
        // here, because the loop writes into itemViews up to that count.
        itemViews = new View[adapter.getCount()];
        // Removes the views of any earlier adapter before the new ones are added.
        removeAllViews();

        // Each item is measured once here, with no size limit. onMeasure and onLayout reuse these
        // sizes, measuring again only items wider than the layout.
        for (int i = 0; i < adapter.getCount(); ++i) {
            itemViews[i] = View.inflate(getContext(), itemLayoutId, null);
            // The position tag lets the shared onClick find the item and report its index.
            itemViews[i].setTag(i);
            itemViews[i].setOnClickListener(this);

            // 绑定数据
            adapter.bindView(itemViews[i], i);

            // 以及初始化
            itemViews[i].measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            // 添加视图
            addView(itemViews[i]);
        }

        // Asks for a new measure and layout pass so that the rows are computed for the new items.
        requestLayout();
    }

    /**
     * 适配器的封装接口
     */
    public interface AutoFitAdapter {
        /**
         * bindView fills the item view for a position, both when the items are created and in
         * bindItems. onItemClick receives the clicked view and its position.
         */
        int getCount();

        void bindView(View itemview, int position);

        void onItemClick(View itemview, int position);
    }
}
