/*
 * Wraps a ZrtItem with an is_collected flag. The flag is read through is_collected() and written
 * through setIs_collected, and the item stays null until setKnowledge is called.
 */
package com.brimerex.mymall.entities;

public class ZrtDetail {
    private boolean is_collected;
    private ZrtItem knowledge;

    public ZrtItem getKnowledge() {
        return knowledge;
    }

    public boolean is_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public void setKnowledge(ZrtItem knowledge) {
        this.knowledge = knowledge;
    }
}
