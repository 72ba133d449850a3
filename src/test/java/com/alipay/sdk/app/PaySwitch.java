package com.alipay.sdk.app;

/** Tests only: sets the Alipay stand-in's package-private switch, so that PayTask answers paid or not. */
public final class PaySwitch {
    private PaySwitch() {
    }

    public static void set(boolean paid) {
        PayTask.paid = paid;
    }
}
