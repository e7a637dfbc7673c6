/*
 * Shows a swipeable pager of stored images and offers copy and share from the action bar menu.
 * Each onResume clears the pager adapter and starts PreloadImagesThread. handler2 runs
 * handleMessage on the main looper, so background threads can post UI work to it: adding bitmaps,
 * revealing the pager, toggling the copy dialog or opening the share chooser. On Android 6 and
 * later, copy and share first check the storage write permission and resume in
 * onRequestPermissionsResult once it is granted. applyConfiguration restyles the bar, mask,
 * separator and counter at creation and on each configuration change.
 */
package com.zaldevo.ch.mobile.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.ImagePagerAdapter;
import com.zaldevo.ch.mobile.android.adapter.RecordingsExpandableAdapter;
import com.zaldevo.ch.mobile.android.swipe.PageSelectedCallback;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.List;

public class ImageDisplayActivity extends CHBaseActivity implements Handler.Callback, PageSelectedCallback{
	private ViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;
	private TextView imageNumberInfo;
	private ProgressBar progressBar;
	/**
	 * Built once in onCreate, then shown by message 0 and dismissed by message 1.
	 */
	private ProgressDialog copyProgressDialog;
	private View screenMask;
	private int imageCount = 0;
	/**
	 * Starts at 1, so the counter reads 1/N before any page change; onPageSelected updates it and
	 * onConfigurationChanged restores it.
	 */
	int currentPosition = 1;
	/**
	 * Taken from the launching intent, and its size fixes imageCount.
	 */
	List<String> imageFileNames;
	/**
	 * Is -1 when the intent carries no date.
	 */
	Long dateMillis;
	Handler handler2;
	/**
	 * Set when a share starts and cleared only in onActivityResult, so further share requests are
	 * ignored until the chooser returns.
	 */
	private boolean copying = false;
	
	// decodes the stored image file, or returns null if it can't be read
	Bitmap loadBitmap(String fileName){
		byte[] data = EncryptedFileStore.readAllBytes(getApplicationContext(), fileName);
		// decodeByteArray also yields null for bytes that are not a decodable image, so callers
		// get null in both failure cases.
		return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
	}
	
	@Override
	@SuppressLint({"InlinedApi","NewApi"})
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From Honeycomb on, the content draws under an overlaid action bar; older releases drop
		// the title bar instead.
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB){
			supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		} else {
		    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.imagedisplay);
		
		screenMask = findViewById(R.id.screen_mask);
		
		// density times 160 gives the screen dpi, for example 320 at density 2.0, and this is
		// passed with the orientation to choose the mask background.
		int size = (int) (getApplicationContext().getResources().getDisplayMetrics().density*160);
		
		screenMask.setBackgroundResource(UiUtils.getMainScreenMask(size,Configuration.ORIENTATION_PORTRAIT));
				
		ActionBar ab = getSupportActionBar();
		if (ab != null){
			ab.setDisplayShowHomeEnabled(false);
			ab.setDisplayShowTitleEnabled(false);
			// Only the custom view remains, replacing the home icon and title hidden just above.
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
							
			ab.setCustomView(R.layout.action_bar_layout);
			// The custom view's home button goes to HomeButtonClickListener.
			ab.setElevation(0); //hide the drop shadow
			View customView = ab.getCustomView();
			customView.findViewById(R.id.home_btn).setOnClickListener(new HomeButtonClickListener(this));
			TextView title = (TextView) customView.findViewById(R.id.title);
			if (title != null){
				title.setText(R.string.video_rec_title);

				UiUtils.applyFontRecursive(getApplicationContext(), title, Typeface.NORMAL, "sans-serif");
			}
			
		}
		
		// Handler on the main looper with this as callback, so posted messages land in
		// handleMessage on the UI thread.
		handler2 = new Handler(Looper.getMainLooper(),this);
		
		imageFileNames = getIntent().getStringArrayListExtra("KEY_BUNDLE_IMAGE_FILE_NAMES");
		dateMillis = getIntent().getLongExtra("KEY_BUNDLE_DATE_LONG", -1);
		// The intent must carry the file-name list, since its size is read here.
		imageCount = imageFileNames.size();
		viewPager = (ViewPager) findViewById(R.id.imageViewPager);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
		}
		pagerAdapter = new ImagePagerAdapter(this, viewPager, this);
		
        imageNumberInfo = (TextView) findViewById(R.id.imageNumberInfo);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The spinner stays visible until message 3 reveals the pager.
        progressBar.setVisibility(View.VISIBLE);
        copyProgressDialog = new ProgressDialog(this);
        copyProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        copyProgressDialog.setIndeterminate(true);
        copyProgressDialog.setCancelable(false);
        copyProgressDialog.setMessage(getString(R.string.progress_copying));
        // Applies the styling for the starting orientation, the same step onConfigurationChanged
        // repeats.
        applyConfiguration(getResources().getConfiguration());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (pagerAdapter != null){
			// Emptying the adapter first means the preload thread fills an empty pager on every
			// resume.
			pagerAdapter.clear();
		}
		// A new preload thread starts on every resume, including the first one after onCreate.
		new PreloadImagesThread(this).start();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		if (pagerAdapter != null){
			pagerAdapter.release();
		}
		// Nulled after release, so later message handling on a destroyed activity falls into the
		// swallowed-exception path.
		pagerAdapter = null;
	}
	
	@Override
	public void onBackPressed() {
		// Back goes to the main activity through AppHelper. The zero transitions make the switch
		// instant before this activity finishes.
		backPressedFlag = true;
		AppHelper.startMainActivity(this,true);
		overridePendingTransition(0, 0);		
		finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig); //call the parent
		// Setting the adapter again rebuilds the pages for the new layout and resets the pager, so
		// currentPosition is restored right after.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPosition);
		applyConfiguration(newConfig);
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		// Any exception from these UI updates is swallowed, and the method returns false.
		try{
		// 0 shows the copy dialog and 1 hides it; 2 appends one bitmap, where obj may be null; 3
		// reveals the pager and counter; 4 opens a share chooser for the Intent in obj. Any other
		// code goes to the parent class.
		switch(msg.what){
			case 0:
				copyProgressDialog.show();
				break;
			case 1:
				copyProgressDialog.dismiss();
				break;
			case 2:
				pagerAdapter.addBitmap(msg.obj != null ? (Bitmap) msg.obj : null);
				break;
			case 3:
				pagerAdapter.showFirstPage();
				progressBar.setVisibility(View.INVISIBLE);
				viewPager.setVisibility(View.VISIBLE);
				// For example, position 1 with five files shows 1/5.
				imageNumberInfo.setText(currentPosition + "/" + imageCount);
				break;
			case 4:
				// portrait is kept while the share chooser is open; onActivityResult restores the sensor orientation
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
				// Uses request code 0; onActivityResult undoes the portrait lock and the share
				// state whatever code comes back.
				startActivityForResult(Intent.createChooser((Intent)msg.obj, getString(R.string.itemmenu_share)),0);
				break;
			default:
				return super.handleMessage(msg);
		}
		}catch(Exception e)
		{
			
		}
		return false;
	}

	@Override
	public final void onPageSelected(int position){
		currentPosition = position;
		// The counter shows the position exactly as the callback delivers it, over imageCount.
		imageNumberInfo.setText(currentPosition + "/" + imageCount);	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, including a cancelled chooser, ends the share: sensor orientation returns,
		// the spinner hides and copying clears.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); 
		progressBar.setVisibility(View.INVISIBLE);
		copying = false;
	}
	
	 @Override
	    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
	        // The request codes match onOptionsItemSelected, 1 for copy and 2 for share; a denial
	        // leaves both actions undone.
	        switch (requestCode) {
	            case 1: {
	                // If request is cancelled, the result arrays are empty.
	                if (grantResults.length > 0
	                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                    new SaveImageThread(this).start();
	                }
	                return;
	            }
	            case 2: {
	                // If request is cancelled, the result arrays are empty.
	                if (grantResults.length > 0
	                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                	startShare();
	                }
	                return;
	            }
	        }
	    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // The tint is applied with SRC_ATOP, so each icon keeps its shape and takes the action bar
	    // item color.
	    int tintColor = AppHelper.getColorCompat(getResources(), R.color.actionbar_item_color_filter);
	    
	    MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.record_menu, menu);
		
		// Get the items to set the drawable and the drawable's color
	    try {
	    		// COPY
	    		MenuItem item = menu.findItem(R.id.menu_item_copy);
	    		if(item != null)
	    		{
	    			Drawable d = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_collection);
	    			// getDrawableCompat must return a drawable here; a null fails into the catch
	    			// below.
	    			d.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
	    			item.setIcon(d);
	    		}
	    		
				// SHARE
				item = menu.findItem(R.id.menu_item_share);
				if(item != null)
				{
					Drawable d = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_share);
				    d.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
				    item.setIcon(d);
				}
				
				// DELETE
				item = menu.findItem(R.id.menu_item_delete);
				if(item != null)
				{
					// Delete is both disabled and hidden, so it can neither be seen nor triggered
					// in this screen.
					item.setEnabled(false);
				    item.setVisible(false);
				}
	        } catch (Exception e) {
	        	// A styling failure is only logged, and the menu still goes to super.
	        	e.printStackTrace();
	    }
	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		    case R.id.menu_item_copy:	
		        // Before Android 6 the permission is granted at install, so the copy thread starts
		        // directly.
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
		                    PackageManager.PERMISSION_GRANTED) {
		                        
		                        // Request code 1 lets onRequestPermissionsResult resume the copy
		                        // once the permission is granted.
		                        requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
		                        		1);
		                
		            } else {
		            	new SaveImageThread(this).start();
		            }
		        }else{
		        	new SaveImageThread(this).start();
		        }
		        break;
		    case R.id.menu_item_share:
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
		                    PackageManager.PERMISSION_GRANTED) {
		                        
		                        // Request code 2 lets onRequestPermissionsResult resume the share
		                        // once the permission is granted.
		                        requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
		                        		2);
		                
		            } else {
		            	startShare();
		            }
		        } else {
		        	startShare();
		        }
		        break;

		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * In landscape, unless on a tablet, the action bar is hidden and the mask and label are restyled.
	 * In portrait they are restored. Landscape always hides the separator and goes fullscreen;
	 * portrait always leaves fullscreen. Other orientations change nothing.
	 */
	private void applyConfiguration(Configuration config)
	{
		View v = findViewById(R.id.separator);
		int size = (int) (getApplicationContext().getResources().getDisplayMetrics().density*160);
		// Looks the counter up again rather than using the field, so this works before the field
		// is assigned in onCreate.
		TextView imageNumberInfo = (TextView) findViewById(R.id.imageNumberInfo);
        if(config.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
                if(!isTablet)
                {
                	if(getSupportActionBar() != null){
                		getSupportActionBar().hide();
                	}
                	screenMask.setVisibility(View.VISIBLE);
                	screenMask.setBackgroundResource(UiUtils.getMainScreenMask(size,Configuration.ORIENTATION_LANDSCAPE));
                	if (imageNumberInfo != null){
                		imageNumberInfo.setTextColor(Color.WHITE);
                		//shadow
                        imageNumberInfo.setShadowLayer(getResources().getInteger(R.integer.shadow_radius), 0, 0, Color.BLACK);
                	}
                }else{
                	// Tablets drop the mask in landscape and keep the action bar as it is.
                	screenMask.setVisibility(View.GONE);
                }
                v.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else if(config.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
                if(!isTablet)
                {
                	if(getSupportActionBar() != null){
                		getSupportActionBar().show();
                	}
                	v.setVisibility(View.VISIBLE);
                	screenMask.setVisibility(View.VISIBLE);
                	screenMask.setBackgroundResource(UiUtils.getMainScreenMask(size,Configuration.ORIENTATION_PORTRAIT));                	
                	if (imageNumberInfo != null){
	                	imageNumberInfo.setTextColor(AppHelper.getColorCompat(getResources(), R.color.text_h1));
	                	//shadow
	                    imageNumberInfo.setShadowLayer(0, 0, 0, Color.BLACK);
                	}
                }else{
                	// In portrait, tablets drop both the mask and the separator.
                	screenMask.setVisibility(View.GONE);
                	v.setVisibility(View.GONE);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
	}
	
	private void startShare() {
		// The copying guard stops a second ShareImageThread from starting while one share is still
		// pending.
		if(copying==false)
		{
			progressBar.setVisibility(View.VISIBLE);
			copying= true;
			new ShareImageThread(this).start();
		}
	}

	public void onBtnHomeClicked(View v){
		// The key is 8 when the badge is visible and 256 otherwise, and is passed to the main
		// activity as current_fragment_key.
		int current_fragment_key = (UiUtils.isBadgeVisible((AppCompatActivity) this)) ? 8 : 256;
		
		Intent intent = new Intent(getApplicationContext(),CHActivity.getActivityClass());
		// CLEAR_TOP with SINGLE_TOP brings an existing main activity forward and drops activities
		// above it, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("current_fragment_key", current_fragment_key);
		RecordingsExpandableAdapter.clearSelection();
        // The recording selection and saved partition id are reset before leaving, so the main
        // screen opens without them.
        PreferenceStore.savePartitionLastId(getApplicationContext(), (Long) null);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}
}
