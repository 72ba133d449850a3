/*
 * Pairs an event code with a payload: one constructor stores a Bundle, the other an Object,
 * leaving the unused field null.
 */
package com.dradera.api.base;

import android.os.Bundle;

/**
 * base event
 */
public class BaseEvent {

    public Bundle bundle;
    public int code;
    public Object data;

    /**
     * bundle event
     */
    public BaseEvent(int _code, Bundle _bundle) {
        bundle = _bundle;
        code = _code;
    }

    /**
     * data event
     */
    public BaseEvent(int _code, Object _data) {
        data = _data;
        code = _code;
    }
}
