package com.brimerex.mymall.appwidget;

import android.view.View;
import android.view.animation.Animation;

class MYSelectorDialog$HideWhenExitEnds implements Animation.AnimationListener {

    public void onAnimationStart(Animation arg0) {
    }

    public void onAnimationRepeat(Animation arg0) {
    }

    /**
     * Hides the overlay only once the exit animation finishes, unless showing is true again by then.
     */
    public void onAnimationEnd(Animation arg0) {
        if (!dialog.isShowing()) {
            dialog.setVisibility(View.GONE);
        }
    }

    MYSelectorDialog$HideWhenExitEnds(MYSelectorDialog dialog) {
        this.dialog = dialog;
    }

    final MYSelectorDialog dialog;
}
