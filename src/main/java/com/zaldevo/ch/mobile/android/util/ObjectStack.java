/*
 * Keeps the items in an ArrayList whose last index is the top of the stack, so push, pop and peek
 * each work only on the end of the list.
 */
package com.zaldevo.ch.mobile.android.util;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Last-in first-out stack whose iterator runs from the top (the last pushed) down.
 */
public final class ObjectStack {
    private final List items = new ArrayList();

    public final Object push(Object item) {
        items.add(item);
        return item;
    }

    public final Object pop() {
        // An empty stack throws instead of returning null, so pushed null items can still be told
        // apart.
        if (items.isEmpty()) {
            throw new EmptyStackException();
        }
        return items.remove(items.size() - 1);
    }

    public final Object peek() {
        if (items.isEmpty()) {
            throw new EmptyStackException();
        }
        return items.get(items.size() - 1);
    }

    public final boolean empty() {
        return items.isEmpty();
    }

    /**
     * Gives the same answer as empty.
     */
    public final boolean isEmpty() {
        return items.isEmpty();
    }

    public final void clear() {
        items.clear();
    }

    public final Iterator iterator() {
        return new Iterator() {
            // Starts at the top; on an empty stack next is -1, so hasNext is false at once.
            private int next = items.size() - 1;

            @Override
            public boolean hasNext() {
                return next >= 0;
            }

            @Override
            public Object next() {
                if (next < 0) {
                    throw new NoSuchElementException();
                }
                // Reads without removing and then moves down: with three items it yields indices
                // 2, 1, 0.
                return items.get(next--);
            }
        };
    }
}
