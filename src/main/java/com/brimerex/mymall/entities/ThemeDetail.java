/*
 * Declares no fields and no behavior beyond an explicit public no-argument constructor, so its
 * instances carry no state.
 */
package com.brimerex.mymall.entities;

public class ThemeDetail {

    public ThemeDetail() {
    }
}
