/*
 * Recovers the task an executor's FutureTask was built from by reading FutureTask's private
 * callable field through reflection. A FutureTask made from a Runnable keeps it inside the adapter
 * class that Executors.callable returns, so that adapter is opened too and the original Runnable
 * is returned.
 */
package com.zaldevo.ch.mobile.android.fragment;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class TaskUnwrapper
{
	private static final Class wrapperClass;

	private static final Field callableField;
	private static final Field taskField;
			

	static
	{
		try
		{
			callableField = FutureTask.class.getDeclaredField ("callable");
			callableField.setAccessible (true);
			wrapperClass = Executors.callable (new NoOpRunnable()).getClass();
			taskField = wrapperClass.getDeclaredField ("task");
			taskField.setAccessible (true);
		}
		catch (NoSuchFieldException e)
		{
			// If either field is missing the class fails to load, so every later use of it throws.
			throw new ExceptionInInitializerError (e);
		}
	}


	public static Object unwrap (Runnable submitted)
	{
		if (!(submitted instanceof FutureTask)) throw new ClassCastException ("Not a FutureTask");
		try
		{
			FutureTask futureTask = (FutureTask) submitted;
			Object callable = callableField.get (futureTask);
			
			if (wrapperClass.isInstance (callable)) callable = taskField.get (callable);
			
			return callable;
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException (e);
		}
	}
}
