/*
 * A modal list chooser drawn as a dimmed RelativeLayout that holds a ListView of strings. It
 * starts hidden. show() makes it visible and plays the enter animation, while dismiss() plays the
 * exit animation and leaves the hiding to a listener that runs when that animation ends. The items
 * adapter and the background click handler read the package-private items and selectListener
 * fields directly.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.dradera.api.listener.SelectListener;

/**
 * 模态的selector 选择框
 */
public class MYSelectorDialog extends RelativeLayout {

    /**
     * Set true by show() and false at the start of dismiss(), before the view is actually gone;
     * the exit-animation listener checks it to decide whether to hide the view.
     */
    private boolean showing = false;

    String[] items;

    SelectListener selectListener;

    private MYSelectorDialog$ItemsAdapter adapter;

    @Bind(R.id.listView)
    ListView listView;

    public MYSelectorDialog(Context context) {
        this(context, null);
    }

    public MYSelectorDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYSelectorDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_selector_dialog, this, true);
        ButterKnife.bind(this);

        // An alpha of 51 out of 255 gives a black tint that is 20 percent opaque.
        setBackgroundColor(Color.argb(51, 0, 0, 0));
        // A tap handled by the overlay itself closes the dialog.
        setOnClickListener(new MYSelectorDialog$DismissClick(this));

        setVisibility(GONE);

        adapter = new MYSelectorDialog$ItemsAdapter(this);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
    }

    public MYSelectorDialog setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void show() {
        showing = true;
        setVisibility(View.VISIBLE);
        // showing is already true at this point, so an exit animation's end listener that still
        // runs will not hide the view.
        listView.clearAnimation();
        listView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.selector_show));
    }

    public void dismiss() {
        if (isShowing()) {
            // Turning showing false at once makes a second dismiss during the exit animation do
            // nothing; visibility changes only when the animation ends.
            showing = false;
            Animation hide = AnimationUtils.loadAnimation(getContext(), R.anim.selector_hide);
            hide.setAnimationListener(new MYSelectorDialog$HideWhenExitEnds(this));
            listView.clearAnimation();
            listView.startAnimation(hide);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setItems(String[] items) {
        // Holds the array reference the caller passed; the adapter reads it on every getCount and
        // getView call.
        this.items = items;
        adapter.notifyDataSetChanged();
    }
}
