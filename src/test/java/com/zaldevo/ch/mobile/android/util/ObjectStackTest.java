package com.zaldevo.ch.mobile.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.EmptyStackException;
import java.util.Iterator;

/**
 * The settings screens keep their search states on an ObjectStack and look for the active search
 * view from the most recent state down.
 */
public class ObjectStackTest {

    @Test
    public void popsAndIteratesFromTheLastPushed() {
        ObjectStack stack = new ObjectStack();
        stack.push("first");
        stack.push("second");
        stack.push("third");

        Iterator iterator = stack.iterator();
        assertEquals("third", iterator.next());
        assertEquals("second", iterator.next());
        assertEquals("first", iterator.next());
        assertFalse(iterator.hasNext());

        assertEquals("third", stack.peek());
        assertEquals("third", stack.pop());
        assertEquals("second", stack.pop());
        assertEquals("first", stack.pop());
        assertTrue(stack.empty());
        assertTrue(stack.isEmpty());
    }

    @Test(expected = EmptyStackException.class)
    public void peekingAnEmptyStackThrows() {
        new ObjectStack().peek();
    }
}
