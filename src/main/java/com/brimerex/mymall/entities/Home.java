/*
 * Wraps the home page's array of HomeBlock sections behind one getter and setter.
 */
package com.brimerex.mymall.entities;

/**
 * 首页数据
 */
public class Home {

    private HomeBlock[] blocks;


    public HomeBlock[] getBlocks() {
        return blocks;
    }

    public void setBlocks(HomeBlock[] blocks) {
        this.blocks = blocks;
    }
}
