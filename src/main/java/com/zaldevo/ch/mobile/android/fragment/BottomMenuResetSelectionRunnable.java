package com.zaldevo.ch.mobile.android.fragment;

/**
 * Runnable to reset menu selection index.
 */
final class BottomMenuResetSelectionRunnable implements Runnable
{
	//region Fields
	/**
	 * The bottom menu fragment.
	 */
	private BottomMenuFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Runnable to reset menu selection index.
	 * @param fragment The bottom menu fragment.
	 */
	BottomMenuResetSelectionRunnable(BottomMenuFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void run()
	{
		// Moves the menu grid back to its first item, index 0.
		fragment.menuGrid.setSelection(0);
	}
}
