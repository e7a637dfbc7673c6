/*
 * Shows a notification as a small panel in the lower-right corner of a screen-sized layout, with
 * buttons to open the app or dismiss. The keyguard is disabled while the activity is resumed and
 * re-enabled in onPause. Each onResume rebuilds the whole view from the intent's title and content
 * extras, using the app name when there is no title.
 */
package com.zaldevo.ch.mobile.android;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.notification.enums.MessageDataType;

public class NotificationPanelActivity extends Activity{

	/**
	 * Stays null if creating the lock fails; its uses catch the resulting exception.
	 */
	private KeyguardManager.KeyguardLock keyguardLock = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		try{
			KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			keyguardLock = keyguardManager.newKeyguardLock(getPackageName() + ".NotificationPanelActivity");
		}catch(Throwable th){

		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		try{
			// Restores the keyguard that onResume disabled, so it is only suspended while the
			// panel is in front.
			keyguardLock.reenableKeyguard();
		}catch(Throwable th){
			
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		try{
			keyguardLock.disableKeyguard();
		}catch(Throwable th){

		}
		
		String title = getIntent().getStringExtra(MessageDataType.MESSAGE_TITLE.getValueString());
		String body  = getIntent().getStringExtra(MessageDataType.MESSAGE_CONTENT.getValueString());
				
		if(title == null){
			title = getString(R.string.app_name);
		}
		
		DisplayMetrics m = new DisplayMetrics();
		// Raw pixel metrics of the default display, used to size the root and the panel.
		getWindowManager().getDefaultDisplay().getMetrics(m);
		
        //setup root view
        setContentView(R.layout.main);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        params.width = m.widthPixels;
        // The root is stretched to the full display so the panel can be placed by margins from its
        // top left corner.
        params.height = m.heightPixels;
        
        //add the panel to this view
        View v = LayoutInflater.from(this).inflate(R.layout.notification_panel, root, false);
        root.addView(v);
        
        //configure the panel size and position
        LinearLayout panel = (LinearLayout) v.findViewById(R.id.panel);
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) panel.getLayoutParams();
        // The panel is a third of the width and a fifth of the height, with a 10 px gap at the
        // right and bottom. On a 1080 by 1920 display it is 360 by 384, with left margin 710 and
        // top margin 1526.
        rParams.width = m.widthPixels/3;
        rParams.height = m.heightPixels/5;
        rParams.leftMargin = m.widthPixels-rParams.width-10;
        rParams.topMargin = m.heightPixels-rParams.height-10;
       
        //configure the title and body
        TextView t =(TextView)v.findViewById(R.id.title);
        t.setText(title);
        
        t =(TextView)v.findViewById(R.id.content);
        t.setText(body);
        
        //configure the open/dismiss buttons
        Button b = (Button) panel.findViewById(R.id.open);
        UiUtils.applyFontRecursive(getApplicationContext(), b, Typeface.NORMAL, "sans-serif");
        // Open goes to OpenLoginClickListener; dismiss goes to FinishActivityClickListener.
        b.setOnClickListener(new OpenLoginClickListener(this));
        
        b = (Button) panel.findViewById(R.id.dismiss);
        UiUtils.applyFontRecursive(getApplicationContext(), b, Typeface.NORMAL, "sans-serif");
        b.setOnClickListener(new FinishActivityClickListener(this));
	}
}
