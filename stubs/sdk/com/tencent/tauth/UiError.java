package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK, which Maven Central does not serve. It contacts no QQ service. The
 * error handed to IUiListener.onError.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
