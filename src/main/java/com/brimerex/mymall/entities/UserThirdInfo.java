/*
 * Holds a name, a head image URL and an open_id string, together with int provider, sex and
 * user_auth_id values, each stored and returned unchanged by its accessor pair. The provider and
 * sex ints are opaque codes here, with no meaning or range check in this class. Every field keeps
 * its default, null or 0, until set.
 */
package com.brimerex.mymall.entities;

public class UserThirdInfo {
    private String head_url;
    private String name;
    private String open_id;
    private int provider;
    private int sex;
    private int user_auth_id;

    public String getHead_url() {
        return head_url;
    }

    public String getName() {
        return name;
    }

    public String getOpen_id() {
        return open_id;
    }

    public int getProvider() {
        return provider;
    }

    public int getSex() {
        return sex;
    }

    public int getUser_auth_id() {
        return user_auth_id;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_auth_id(int user_auth_id) {
        this.user_auth_id = user_auth_id;
    }
}
