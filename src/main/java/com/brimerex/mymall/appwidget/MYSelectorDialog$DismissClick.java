/*
 * Click listener that closes the given MYSelectorDialog; the dialog installs it on its own dimmed
 * background.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

class MYSelectorDialog$DismissClick implements View.OnClickListener {

    MYSelectorDialog$DismissClick(MYSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final MYSelectorDialog dialog;
}
