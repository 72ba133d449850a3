package com.tencent.mm.sdk.openapi;

/** Tests only: sets the WeChat stand-in's package-private switch, so that a pay request comes back paid or not. */
public final class PaySwitch {
    private PaySwitch() {
    }

    public static void set(boolean paid) {
        WXAPIFactory.payPaid = paid;
    }
}
