package com.brimerex.mymall.entities;

/**
 * 退款原因: name is shown, value is sent back as apply_reason.
 */
public class RefundReason {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
