package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (old package com.tencent.mm.sdk), which Maven Central does not serve.
 * It contacts no WeChat service. The base type of the requests the app hands to IWXAPI.sendReq.
 */
public abstract class BaseReq {
}
