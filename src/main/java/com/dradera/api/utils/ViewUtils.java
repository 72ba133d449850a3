/*
 * Walks a view tree, upward through getParent for the nearest ancestor of a type and downward,
 * depth-first, for the first or all descendants whose runtime class equals a given class.
 */
package com.dradera.api.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * View tree lookups.
 */
public class ViewUtils {

    /**
     * nearest ancestor that is an instance of parentClazz, or null
     */
    public static <T> T findParent(View child, Class<T> parentClazz) {
        if (child == null || parentClazz == null) {
            return null;
        }
        ViewParent parent = child.getParent();
        while (parent != null) {
            // isInstance also accepts subclasses, unlike the exact class match in the downward
            // searches.
            if (parentClazz.isInstance(parent)) {
                return (T) parent;
            } else {
                // The loop ends once getParent returns null at the top.
                parent = parent.getParent();
            }
        }
        return null;
    }

    /**
     * first descendant of exactly childClazz, depth-first, or null
     */
    public static <T> T findChildView(ViewGroup parent, Class<T> childClazz) {
        if (parent == null || childClazz == null) {
            return null;
        }
        Object child;
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);
            // A child is checked before its own subtree: with children [group holding match A,
            // match B], A is returned.
            if (child.getClass() == childClazz) {
                return (T) child;
            }
            if (child instanceof ViewGroup) {
                child = findChildView((ViewGroup) child, childClazz);
                // A null from the subtree means no match there, so the loop moves on to the next
                // sibling.
                if (child != null) {
                    return (T) child;
                }
            }
        }
        return null;
    }

    /**
     * all descendants of exactly childClazz; a match's own children are not searched
     */
    public static <T> ArrayList<T> findViewsByType(ViewGroup parent, Class<?> childClazz) {
        if (parent == null || childClazz == null) {
            // Null inputs give null rather than an empty list, so callers must check before
            // iterating.
            return null;
        }
        ArrayList<T> children = new ArrayList<>();
        View child;
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);
            if (child.getClass() == childClazz) {
                children.add((T) child);
            } else if (child instanceof ViewGroup) {
                // With non-null arguments the recursion always returns a list, so addAll never
                // receives null.
                ArrayList<T> descendants = findViewsByType((ViewGroup) child, childClazz);
                children.addAll(descendants);
            }
        }
        return children;
    }
}
