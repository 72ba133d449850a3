/*
 * Plain bean pairing a feedback category's numeric id with its display name, read and written only
 * through its getters and setters.
 */
package com.brimerex.mymall.entities;

/**
 * 反馈类别
 */
public class FeedbackCategory {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
