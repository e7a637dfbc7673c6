/*
 * Plays one recording passed in through intent extras, lays the screen out for portrait or
 * landscape, and offers copy and share menu actions once playback is ready. Helper threads and
 * listeners route UI work through handler3, whose codes 0 to 6 do the following: show or hide a
 * copying spinner around pause and resume, show or hide the media controller, set the video
 * source, open a share chooser, and hide the loading indicators. onResume either restores the
 * position saved by onPause or starts a VideoLoadThread. The static helpers onVideoPrepared and
 * setReady update started and isReady. exit deletes the file at filePath before returning to the
 * main activity.
 */
package com.zaldevo.ch.mobile.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.RecordingsExpandableAdapter;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.widget.MediaControllerForPhone;

import java.util.Timer;

public class VideoDisplayActivity extends CHBaseActivity implements Handler.Callback {
	String fileName;
	String fileUri;
	/**
	 * Set from the intent in onCreate; it is -1 when the KEY_BUNDLE_DATE_LONG extra is absent.
	 */
	Long recordDate;
    /**
     * Main-looper handler with this activity as its callback, created in onCreate; see
     * handleMessage for what each message code does.
     */
    Handler handler3;
    RelativeLayout videoViewLayout;
    VideoView videoView;
    private View videoViewMask;
    private MediaControllerForPhone mediaController;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog2;
    private View screenMask;
    /**
     * Stops startShare from launching a second VideoShareThread; it is cleared in onActivityResult
     * when the chooser returns.
     */
    private boolean isCopying = false;
    /**
     * Read only when the options menu is built; it decides whether copy and share are visible and
     * enabled.
     */
    boolean isReady = false;
    /**
     * Cancelled in exit when non-null.
     */
    Timer timer = null;

    /**
     * Each listener is created once per activity and registered on the VideoView in onCreate.
     */
    private MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this, (byte) 0);
    private MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this, (byte) 0);
    private MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this, (byte) 0);

	/**
	 * Static, so every instance shares it; onVideoPrepared holds it around each read and write of
	 * started.
	 */
	static final Object lock2 = new Object();
    boolean started = false;
    /**
     * Passed to EncryptedFileStore.delete in exit.
     */
    String filePath = null;

    /**
     * onPause sets this so the next onResume seeks back to savedPosition (in milliseconds) and
     * resumes, instead of loading the video again.
     */
    private boolean resumePending = false;
    private int savedPosition = 0;

    static void onVideoPrepared(VideoDisplayActivity activity, MediaPlayer player) {
        // demo data plays muted unless enabled in the settings
        if (player != null && M2MBox.mIsMockData && !SettingsActivity.cameraSoundEnabled)
            player.setVolume(0.0f, 0.0f);

        boolean alreadyStarted;
        synchronized (lock2) {
            alreadyStarted = activity.started;
        }
        // Only the first call after onCreate gets past this check; later prepare callbacks leave
        // layout and playback alone.
        if (!alreadyStarted) {
            synchronized (lock2) {
                activity.started = true;
            }
            activity.updateLayoutForOrientation(activity.getResources().getConfiguration());
            // Message 6 arrives 500 ms later and hides the progress bar and the video mask once
            // playback is under way.
            activity.handler3.sendEmptyMessageDelayed(6, 500L);
            activity.videoView.start();
        }
    }

    /**
     * The menu is not rebuilt here, so copy and share appear only the next time
     * onCreateOptionsMenu runs; the method always returns true.
     */
    static boolean setReady(VideoDisplayActivity activity) {
        activity.isReady = true;
        return true;
    }

	@SuppressLint("InlinedApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // These window features must be requested before setContentView. The action bar overlays
        // the video on Honeycomb and later; older versions drop the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        } else {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.videodisplay);

        screenMask = findViewById(R.id.screen_mask);
        // 160 dp converted to pixels; for example, at density 2.0 the mask size is 320 px.
        int size = (int) (160 * getApplicationContext().getResources().getDisplayMetrics().density);
        screenMask.setBackgroundResource(UiUtils.getMainScreenMask(size, 1));// portrait

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
	        actionBar.setDisplayShowHomeEnabled(false);
	        actionBar.setDisplayShowTitleEnabled(false);
	        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	        actionBar.setCustomView(R.layout.action_bar_layout);

            actionBar.setElevation(0);

	        View view = actionBar.getCustomView();
	        View homeButton = view.findViewById(R.id.home_btn);
	        homeButton.setOnClickListener(new VideoHomeClickListener(this));
			TextView titleView = (TextView) view.findViewById(R.id.title);
			if (titleView != null) {
				titleView.setText(R.string.video_rec_title);
				UiUtils.applyFontRecursive(getApplicationContext(), titleView, Typeface.NORMAL, "sans-serif");
			}
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Shown by message 0 while a copy runs and dismissed by message 1; it is not cancelable,
        // so the user cannot dismiss it early.
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog2.setIndeterminate(true);
        progressDialog2.setCancelable(false);
        progressDialog2.setMessage(getString(R.string.progress_copying));

        videoViewMask = findViewById(R.id.video_view_mask);
        // The mask and the progress bar stay visible until message 6 hides them.
        videoViewMask.setVisibility(View.VISIBLE);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnCompletionListener(completionListener);
        // VideoView accepts an info listener only from API 17 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	        VideoInfoListener infoListener = new VideoInfoListener(this, (byte) 0);
			videoView.setOnInfoListener(infoListener);
        }

        videoViewLayout = (RelativeLayout) findViewById(R.id.videoViewLayout);
        AppHelper.setBackgroundCompat(videoViewLayout, null);
        videoViewLayout.setPadding(0, 0, 0, 0);

        mediaController = new MediaControllerForPhone(this);
        mediaController.setAnchorView(this.videoView);
        videoView.setMediaController(mediaController);

        recordDate = getIntent().getLongExtra("KEY_BUNDLE_DATE_LONG", -1L);
        fileName = getIntent().getStringExtra("KEY_BUNDLE_FILE_NAME");
        fileUri = getIntent().getStringExtra("KEY_BUNDLE_FILE_URI");

        // handler3 must exist before updateLayoutForOrientation runs, because that method ends by
        // sending message 3 through it.
        started = false;
        handler3 = new Handler(Looper.getMainLooper(), this);

        Configuration config = getResources().getConfiguration();
        updateLayoutForOrientation(config);
	}

    @Override
    protected void onResume() {
        super.onResume();

        // After a pause, playback resumes from the saved position. Otherwise a VideoLoadThread
        // loads the source, but only if nothing is already playing.
        if (resumePending) {
            resumePending = false;
            videoView.seekTo(savedPosition);
            videoView.start();
        } else if (!videoView.isPlaying()) {
            new VideoLoadThread(this).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // resumePending is set first, so even if a later call throws, onResume still seeks,
            // using whatever savedPosition holds. Exceptions are ignored so pausing cannot crash
            // the activity.
            resumePending = true;
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            mediaController.hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit, so the timer cancel and file deletion run before finishing.
        exit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs for configuration changes the activity handles itself, without being recreated; the
        // layout is re-applied for the new orientation.
        updateLayoutForOrientation(newConfig);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // Code 0 pauses and shows the copying spinner; code 1 resumes playback and
                // dismisses the spinner.
                case 0:
                    videoView.pause();
                    mediaController.hide();
                    progressDialog2.show();
                    break;
                case 1:
                    videoView.start();
                    progressDialog2.dismiss();
                    break;
                case 2:
                    mediaController.show();
                    break;
                case 3:
                    mediaController.hide();
                    break;
                // Code 4 reveals the layout and sets the source. A String obj is used as a path;
                // any other obj is cast to Uri.
                case 4:
                    videoViewLayout.setVisibility(View.VISIBLE);
                    if (msg.obj instanceof String)
                        videoView.setVideoPath((String) msg.obj);
                    else
                        videoView.setVideoURI((Uri) msg.obj);
                    videoView.requestFocus();
                    break;
                case 5:
                    // The screen is locked to portrait while the chooser is open; onActivityResult
                    // restores sensor rotation.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Intent chooser = Intent.createChooser((Intent) msg.obj, getString(R.string.itemmenu_share));
                    startActivityForResult(chooser, 0);
                    break;
                case 6:
                    progressBar.setVisibility(View.INVISIBLE);
                    if (videoViewMask != null)
                        videoViewMask.setVisibility(View.INVISIBLE);
                    break;
                default:
                    // Unknown codes go to the base class.
                    return super.handleMessage(msg);
            }
        } catch (Throwable e) {
            // Any Throwable in a step is logged rather than thrown. Returning false lets the
            // Handler's own handleMessage run as well, and that method does nothing for a plain
            // Handler.
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share chooser is the only activity started for a result in this class, so every
        // result is treated as its return whatever the code: rotation and playback are restored
        // and isCopying is cleared.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        videoView.start();
        progressBar.setVisibility(View.INVISIBLE);
        isCopying = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // These request codes match onOptionsItemSelected: 1 is copy and 2 is share. An empty or
        // denied result does nothing.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    new VideoFileSaver(this).start();
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startShare();
                break;
        }
    }

    // menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	int itemColor = AppHelper.getColorCompat(getResources(), R.color.actionbar_item_color_filter);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.record_menu, menu);

        // Copy and share follow isReady, and delete is always hidden; any lookup or tint failure
        // is logged, and the inflated menu is still returned.
        try {
            MenuItem copy = menu.findItem(R.id.menu_item_copy);
            if (copy != null) {
                Drawable copyIcon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_collection);
                copyIcon.setColorFilter(itemColor, PorterDuff.Mode.SRC_ATOP);
                copy.setIcon(copyIcon);
                copy.setEnabled(isReady);
                copy.setVisible(isReady);
            }

            MenuItem share = menu.findItem(R.id.menu_item_share);
            if (share != null) {
                Drawable shareIcon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_share);
                shareIcon.setColorFilter(itemColor, PorterDuff.Mode.SRC_ATOP);
                share.setIcon(shareIcon);
                share.setEnabled(isReady);
                share.setVisible(isReady);
            }

            MenuItem delete = menu.findItem(R.id.menu_item_delete);
            if (delete != null) {
                delete.setEnabled(false);
                delete.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NewApi")
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.menu_item_copy:
                // Below API 23 storage permission is granted at install time. From API 23 on it is
                // checked at runtime and, if missing, requested so that onRequestPermissionsResult
                // can resume the action.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    new VideoFileSaver(this).start();
                } else {
                    requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            1);
                }
                break;
            case R.id.menu_item_share:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startShare();
                } else {
                    requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            2);
                }
                break;
        }

        // Handled items still fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels the timer, deletes the decrypted file, sets the base class backPressedFlag and
     * returns to the main activity with no transition animation.
     */
    final void exit() {
        if (timer != null)
            timer.cancel();

        EncryptedFileStore.delete(getApplicationContext(), filePath);

        backPressedFlag = true;
        AppHelper.startMainActivity(this, true);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * On phones, landscape hides the action bar and switches to the landscape mask, while portrait
     * shows the bar and separator again; tablets hide the mask in both orientations. Landscape
     * adds the fullscreen flag and portrait clears it. An orientation that is neither matches no
     * branch and only sends message 3.
     */
    private void updateLayoutForOrientation(Configuration config) {
        View separator = findViewById(R.id.separator);

        int size = (int) (160 * getApplicationContext().getResources().getDisplayMetrics().density);
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isTablet) {
                if (getSupportActionBar() != null)
                    getSupportActionBar().hide();
                screenMask.setVisibility(View.VISIBLE);
                screenMask.setBackgroundResource(UiUtils.getMainScreenMask(size, 2));// landscape
            } else {
                screenMask.setVisibility(View.GONE);
            }
            separator.setVisibility(View.GONE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!isTablet) {
                if (getSupportActionBar() != null)
                    getSupportActionBar().show();
                separator.setVisibility(View.VISIBLE);
                screenMask.setVisibility(View.VISIBLE);
                screenMask.setBackgroundResource(UiUtils.getMainScreenMask(size, 1));// portrait
            } else {
                screenMask.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }

            // If playback is already running, the video mask is hidden here as message 6 would do,
            // so turning back to portrait does not leave it covering the video.
            if (videoView.isPlaying()) {
                videoViewMask = findViewById(R.id.video_view_mask);
                if (videoViewMask != null)
                    videoViewMask.setVisibility(View.INVISIBLE);
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Message 3 hides the media controller after every layout change.
        handler3.sendEmptyMessage(3);
    }

    private void startShare() {
        // isCopying makes repeated taps harmless. Playback pauses and the progress bar stays
        // visible until onActivityResult.
        if (!isCopying) {
            videoView.pause();
            mediaController.hide();
            progressBar.setVisibility(View.VISIBLE);

            isCopying = true;
            new VideoShareThread(this).start();
        }
    }

    public void onBtnHomeClicked(View v) {
        // The tab to reopen depends on badge visibility: 8 when the badge shows, otherwise 256.
        // The value is passed as current_fragment_key.
        int lastTab = UiUtils.isBadgeVisible((AppCompatActivity) this) ? 8 : 256;
        Intent intent = new Intent(getApplicationContext(), CHActivity.getActivityClass());
        // CLEAR_TOP with SINGLE_TOP reuses the existing main activity instance in the task instead
        // of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("current_fragment_key", lastTab);
        // The recordings selection and the saved partition id are cleared before navigating away.
        RecordingsExpandableAdapter.clearSelection();
        PreferenceStore.savePartitionLastId(getApplicationContext(), (Long) null);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
