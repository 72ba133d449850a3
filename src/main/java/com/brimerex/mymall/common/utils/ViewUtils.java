/*
 * Walks Android view hierarchies: it returns an activity's root view group, follows ViewParent
 * links upward to the nearest ancestor of a given class, and searches downward depth first for the
 * first or for every descendant of a class. Every match compares getClass() for equality, so
 * instances of subclasses never match. A null argument makes each search return null.
 */
package com.brimerex.mymall.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class ViewUtils {
    /**
     * 通过activity获取根视图,直接返回ViewGroup
     *
     * @param activity .
     * @return ViewGroup
     */
    public static ViewGroup getRootView2(Activity activity) {
        // The cast assumes that the root of the hierarchy holding the decor view is a ViewGroup.
        return ((ViewGroup) activity.getWindow().getDecorView().getRootView());
    }

    /**
     * find first occurrence of parent class
     * */
    public static <T> T findParentByClass(View child, Class<T> parentClazz) {
        if (child == null || parentClazz == null) {
            return null;
        }
        ViewParent parent = child.getParent();
        T rController;
        while (parent != null) {
            // A subclass of parentClazz does not match, so the walk continues upward until
            // getParent returns null.
            if (parent.getClass() == parentClazz) {
                rController = (T) parent;
                return rController;
            } else {
                parent = parent.getParent();
            }
        }
        return null;
    }


    /**
     * find first desired child
     * */
    public static <T> T findChildByClass(ViewGroup parent,
                                               Class<T> childClazz) {
        if (parent == null || childClazz == null) {
            return null;
        }
        Object child;
        ViewGroup vgChild;
        // Searches in pre-order: each child is tested before its own subtree, and that subtree is
        // searched fully before the next sibling, so the result is the first match in that order.
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);
            if  (child.getClass() == childClazz){
                return (T) child;
            }
            if (child instanceof ViewGroup) {
                vgChild = (ViewGroup) child;
                child = findChildByClass(vgChild, childClazz);
                if (child != null) {
                    return (T) child;
                }
            }
        }
        return null;
    }

    public static <T> ArrayList<T> findAllChildrenByClass(ViewGroup parent,
                                                                       Class<T> childClazz) {
        if (parent == null || childClazz == null) {
            return null;
        }
        ArrayList<T> children = new ArrayList<>();
        View child;
        ViewGroup vgChild;
        ArrayList<T> descendants;
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);
            // Because of the else-if, a matching child's subtree is not searched, so matches
            // nested inside another match are not collected.
            if (child.getClass() == childClazz) {
                children.add((T) child);
            }
            else if (child instanceof ViewGroup) {
                vgChild = (ViewGroup) child;
                // This call never returns null here, since both arguments are non-null, and with
                // no match the result is an empty list.
                descendants = findAllChildrenByClass(vgChild, childClazz);
                for (T t : descendants) {
                    children.add(t);
                }
            }
        }
        return children;
    }
}
