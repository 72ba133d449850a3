package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (old package com.tencent.mm.sdk), which Maven Central does not serve.
 * It contacts no WeChat service. The answer IWXAPI.handleIntent hands to IWXAPIEventHandler.onResp:
 * errCode 0 is success, a negative code a failure; getType says which request it answers
 * (1 sign-in, 2 send message, 5 pay).
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
