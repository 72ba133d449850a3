package com.brimerex.mymall.entities;

/**
 * 订单物流: the type of Order.transport; no member of it is read.
 */
public class OrderTransport {
}
