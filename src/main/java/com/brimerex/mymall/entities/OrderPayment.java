package com.brimerex.mymall.entities;

/**
 * 订单支付: the type of Order.payment; no member of it is read.
 */
public class OrderPayment {
}
