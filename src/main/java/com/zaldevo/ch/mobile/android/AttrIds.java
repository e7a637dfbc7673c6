package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * The styled attributes read by the app's custom views; each view reads index 0.
 */
public final class AttrIds {
	public static final int[] BEZIER_VIEW = R.styleable.BezierView;
	public static final int[] FAULT_POPUP_ARROW_VIEW = R.styleable.FaultPopupArrowView;
}
