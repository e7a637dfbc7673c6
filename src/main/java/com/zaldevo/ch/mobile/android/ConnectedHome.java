/*
 * Entry activity that immediately launches the login screen chosen by Login.getLoginClass with no
 * transition animation, then finishes so it does not stay in the back stack.
 */
package com.zaldevo.ch.mobile.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.zaldevo.ch.fd.mobile.android.demo.R;

public class ConnectedHome extends FragmentActivity {
    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //to hide application title
        setContentView(R.layout.main);
        Intent intent = new Intent(getApplicationContext(), Login.getLoginClass(this));
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
