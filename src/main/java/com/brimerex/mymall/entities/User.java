package com.brimerex.mymall.entities;

/**
 * 当前登录用户: the account as the server returns it, cached as JSON by UserUtils.
 */
public class User {
    private String description;
    private String head_url;
    private String name;

    public String getDescription() {
        return description;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
