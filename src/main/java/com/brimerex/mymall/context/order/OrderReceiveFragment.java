/*
 * Reuses OrderAllFragment unchanged, except that getOrderStatus returns the constant 3.
 */
package com.brimerex.mymall.context.order;

public class OrderReceiveFragment extends OrderAllFragment{
    @Override
    public int getOrderStatus() {
        return 3;
    }
}
