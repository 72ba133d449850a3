package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK, which Maven Central does not serve. It contacts no QQ service. The
 * listener through which sign-in, share and user-info calls answer.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
