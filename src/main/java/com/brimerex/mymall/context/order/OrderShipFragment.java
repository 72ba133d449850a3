/*
 * Reuses OrderAllFragment unchanged except that getOrderStatus returns a fixed 2.
 */
package com.brimerex.mymall.context.order;

public class OrderShipFragment extends OrderAllFragment {

    @Override
    public int getOrderStatus() {
        return 2;
    }
}
