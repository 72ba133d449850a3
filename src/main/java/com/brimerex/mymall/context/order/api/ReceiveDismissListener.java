/*
 * No-op negative button for the receive and delete dialogs; tapping it only closes the dialog.
 */
package com.brimerex.mymall.context.order.api;

import android.content.DialogInterface;

final class ReceiveDismissListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
