package com.zaldevo.ch.mobile.android.consent;

import java.util.ArrayDeque;

public final class IntStack
{
	private static IntStack instance = null;

	private ArrayDeque stack = new ArrayDeque<Integer>();

	/**
	 * Singleton pattern.
	 * 
	 * @return An instance of this class.
	 */
	public static IntStack getInstance()
	{
		if (instance == null)
		{
			instance = new IntStack();
		}
		return instance;
	}

	/**
	 * Pushes a value onto the stack.
	 * 
	 * @param value The value.
	 */
	public final void push(int value)
	{
		// Pushes onto the head, so pop returns the most recently pushed value.
		stack.push(value);
	}

	public final Integer pop()
	{
		// poll returns null on an empty stack where pop would throw.
		return (Integer) stack.poll();
	}

	public final void clear()
	{
		stack.clear();
	}
}
