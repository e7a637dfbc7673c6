/*
 * Measures the list to the full height of its content when its height is wrap_content, rather than
 * to a bounded window.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MyExpandableListView extends PinnedExpandableListView {

     public MyExpandableListView(Context context) {
		super(context);
	}

	public MyExpandableListView(Context context, AttributeSet attrs) {
		 super(context, attrs);
	}

	public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		 super(context, attrs, defStyle);
	}

     protected void onMeasure(int widthMeasureSpec,  int heightMeasureSpec)
     {
         // Integer.MAX_VALUE >> 2 is the largest size a measure spec holds, because its top two
         // bits carry the mode.
         int expandSpec = heightMeasureSpec;
         if (getLayoutParams().height == LayoutParams.WRAP_CONTENT)
             expandSpec = MeasureSpec.makeMeasureSpec(
                                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
     
         super.onMeasure(widthMeasureSpec, expandSpec);
     }

}
