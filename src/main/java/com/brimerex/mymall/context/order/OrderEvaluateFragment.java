/*
 * Reuses OrderAllFragment unchanged, except that getOrderStatus returns the constant 4.
 */
package com.brimerex.mymall.context.order;

public class OrderEvaluateFragment extends OrderAllFragment{
    @Override
    public int getOrderStatus() {
        return 4;
    }
}
