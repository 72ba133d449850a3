/*
 * Asks the implementer whether its content can still scroll.
 */
package com.dradera.api.listener;

/**
 * 内容是否还能滚动
 */
public interface ScrollableCheckListener {
    boolean canScroll();
}
