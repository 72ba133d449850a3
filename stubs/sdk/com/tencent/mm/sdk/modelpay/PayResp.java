package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK (old package com.tencent.mm.sdk), which Maven Central does not serve.
 * It contacts no WeChat service. The answer to a PayReq, handed to the app's WXPayEntryActivity.
 */
public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return 5;
    }
}
