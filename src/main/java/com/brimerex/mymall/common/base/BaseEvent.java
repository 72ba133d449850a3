/*
 * Pairs an int type code with an untyped, public, mutable payload.
 */
package com.brimerex.mymall.common.base;

/**
 * event对象，主要用于对接EventBus
 */
public class BaseEvent {
	public BaseEvent(int type, Object data) {
		this.data = data;
		this.type = type;
	}

	public int type;
	public Object data;

}
