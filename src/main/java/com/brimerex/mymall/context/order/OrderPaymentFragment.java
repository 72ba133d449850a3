/*
 * Reuses OrderAllFragment unchanged, except that getOrderStatus returns the constant 1.
 */
package com.brimerex.mymall.context.order;

public class OrderPaymentFragment extends OrderAllFragment{
    @Override
    public int getOrderStatus() {
        return 1;
    }

}
