/*
 * Holds three strings (image, k and v) and two ints (kid and vid), each read and written through a
 * matching accessor that passes the value through unchanged; the strings start null and the ints
 * start at 0.
 */
package com.brimerex.mymall.entities;

public class SKUItem {
    private String image;
    private String k;
    private int kid;
    private String v;
    private int vid;

    public String getImage() {
        return image;
    }

    public String getK() {
        return k;
    }

    public int getKid() {
        return kid;
    }

    public String getV() {
        return v;
    }

    public int getVid() {
        return vid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
