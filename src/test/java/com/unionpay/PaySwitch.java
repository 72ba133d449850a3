package com.unionpay;

/** Tests only: sets the UnionPay stand-in's package-private switch, so that it answers paid or not. */
public final class PaySwitch {
    private PaySwitch() {
    }

    public static void set(boolean paid) {
        UPPayAssistEx.paid = paid;
    }
}
