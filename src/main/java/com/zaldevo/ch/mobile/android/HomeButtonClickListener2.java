package com.zaldevo.ch.mobile.android;

import android.view.View;

final class HomeButtonClickListener2 implements View.OnClickListener {

    private CHActivity activity;

    HomeButtonClickListener2(CHActivity chActivity) {

        this.activity = chActivity;
    }

    @Override
    public final void onClick(View view) {

        this.activity.onBtnHomeClicked(view);
    }
}
