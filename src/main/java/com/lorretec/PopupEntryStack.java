/*
 * Keeps a list of shown popup entries for each key, in push order. push creates a key's list on
 * first use, and remove drops a list once it empties, so the map holds only non-empty stacks.
 */
package com.lorretec;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/** The shown popups of each activity, bottom first. */
public final class PopupEntryStack {
    public static final Map<String, LinkedList<PopupEntry>> stacks = new HashMap<>();

    private PopupEntryStack() {
    }

    public static String keyOf(PopupEntry entry) {
        return entry == null ? null : entry.key;
    }

    public static void push(PopupEntry entry) {
        LinkedList<PopupEntry> stack = stacks.get(entry.key);
        if (stack == null) {
            stack = new LinkedList<>();
            stacks.put(entry.key, stack);
        }
        stack.add(entry);
    }

    public static void remove(PopupEntry entry) {
        LinkedList<PopupEntry> stack = entry == null ? null : stacks.get(entry.key);
        if (stack != null) {
            // PopupEntry does not override equals, so this removes that exact entry object.
            stack.remove(entry);
            if (stack.isEmpty()) {
                stacks.remove(entry.key);
            }
        }
    }
}
