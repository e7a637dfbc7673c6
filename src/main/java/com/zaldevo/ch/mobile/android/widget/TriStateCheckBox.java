package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * A check box for a whole group of items, with a state: 1 all of them checked, 2 some of them, 0
 * none, -1 an empty group, shown unchecked. Clicking it checks all, or none once all are checked.
 */
public class TriStateCheckBox extends CheckBox {
    private int state = 0;

    public TriStateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateButton();
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
        updateButton();
    }

    /**
     * All checked goes to none, any other state to all.
     */
    public final void nextState() {
        setState(state == 1 ? 0 : 1);
    }

    @Override
    public void toggle() {
        nextState();
    }

    /**
     * A click moves the state once, in its listener (SectionCheckListener calls nextState), so it
     * does not toggle first as a check box does.
     */
    @Override
    public boolean performClick() {
        return callOnClick();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if ((state == 1) != checked) {
            state = checked ? 1 : 0;
            updateButton();
        }
    }

    private void updateButton() {
        super.setChecked(state == 1);
        setButtonDrawable(state == 1 ? R.drawable.chkbox_checked
                : state == 2 ? R.drawable.chkbox_intermediate : R.drawable.chkbox_unchecked);
    }
}
