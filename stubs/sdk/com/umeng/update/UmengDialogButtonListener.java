package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK, which Maven Central does not serve. It contacts no update
 * service. Called with the pressed button when an update dialog is answered.
 */
public interface UmengDialogButtonListener {
    void onClick(int status);
}
