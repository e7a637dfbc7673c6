/*
 * Applies a stored visibility to the camera mosaic's right panel when an animation starts and
 * re-enables the panel when it ends.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.animation.Animation;

final class CameraMosaicPanelVisibilityListener implements Animation.AnimationListener
{
	private CameraMosaicFragment owner;
	private int targetVisibility;

	CameraMosaicPanelVisibilityListener (CameraMosaicFragment owner, int visibility)
	{
		this.owner = owner;
		this.targetVisibility = visibility;
	}

	@Override
	public final void onAnimationStart (Animation animation)
	{
		// The visibility is set at the start, so it holds for the whole animation.
		this.owner.rightPanel.setVisibility (this.targetVisibility);
	}


	@Override
	public final void onAnimationRepeat (Animation animation)
	{
	}


	@Override
	public final void onAnimationEnd (Animation animation)
	{
		this.owner.rightPanel.setEnabled (true);
	}
}
