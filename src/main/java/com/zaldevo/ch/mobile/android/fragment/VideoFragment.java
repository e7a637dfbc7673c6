/*
 * Plays back one recording, either from a URI or from an encrypted file decrypted to a temporary
 * copy, and offers copy and share actions on it. onCreateView builds the views, attaches the
 * player listeners and reads the file details from the arguments. onResume then either resumes at
 * the saved position or starts a PlaybackStartThread. Worker threads and listeners report back
 * through handleMessage codes 0 to 4: pause with dialog, resume, set source, open share chooser,
 * reveal video. Other codes go to the base class. Full-screen state lives on the activity;
 * completion, error, detach, and Back while in full screen each clear it and lay out again through
 * FullScreenLayoutTask.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.EncryptedFileStore;
import com.zaldevo.ch.mobile.android.widget.MediaControllerForTablet;

import java.io.File;

/**
 * Used to replay videos
 * 
 */
public final class VideoFragment extends BaseFragment implements Handler.Callback
{
    /**
     * Created in onCreateView on the main looper with this fragment as callback, so messages from
     * worker threads are handled on the UI thread.
     */
    Handler handler = null;

    /**
     * Set in shareVideo and cleared in onActivityResult, so repeated share taps start only one
     * ShareVideoThread while a share is running.
     */
    private boolean shareInProgress = false;

    /**
     * Whether we have a file to share
     */
    boolean fileReady = false;

    /**
     * The listeners keep a reference to this fragment and read and write its package-private
     * fields directly.
     */
    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);

    private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

    /**
     * 视频控制框
     */
    private MediaControllerForTablet mediaController;

    VideoView videoView;

    /**
     * 视频的背景，用于提供视频框的背景色，用来实现video view全屏
     */
    RelativeLayout videoViewLayout;

    /**
     * 开始进度框
     */
    ProgressBar progressBar;

    /**
     * Video width divided by height, set by PreparedListener or InfoListener and used by
     * FullScreenLayoutTask for the full-screen width.
     */
    float videoAspectRatio;

    /**
     * 视频正常显示时的宽度和高度，便于从全屏还原
     */
    int videoLayoutWidth, videoLayoutHeight;

    /**
     * 解码后的文件存放的名字
     */
    String localFileName;

    /**
     * 传送进来的加密后的文件的名字
     */
    String fileName;

    /**
     * The URI to be used in video playback in case a file URI has been
     * specified
     */
    String fileUri;

    /**
     * 存储文件的时间
     */
    Long dateMillis;

    /**
     * 显示视频的本地时间， the date/time at which the recording was made
     */
    TextView dateView;

    /**
     * 摄影机信息
     */
    TextView cameraInfoView;

    /**
     * Modal spinner shown by message 0 and dismissed by message 1 while CopyToStorageThread writes
     * the file.
     */
    private ProgressDialog progressDialog;

    /**
     * 是否播放过，prepare方法可能被多次调用， 但是我们只希望调用start方法一次
     */
    boolean prepared = false;

    /**
     * Set in onPause together with pausePosition, so that onResume seeks back instead of loading
     * the source again.
     */
    private boolean pausedForSeek = false;

    private int pausePosition = 0;

    /**
     * May be missing from the layout, so every use checks for null.
     */
    ImageButton fullScreenButton;

    /**
     * Guards prepared, which the listeners write and refreshView reads. Being static, it is shared
     * by all instances of this fragment.
     */
    static final Object lock = new Object();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The handler must exist before the threads and listeners that post to it can run.
        handler = new Handler(Looper.getMainLooper(), this);
        layoutId = R.layout.videodisplay;
        View recordingView = super.onCreateView(inflater, container,
                savedInstanceState);
        TextView title = getTitleView();
        if (null != title)
        {
            title.setText(R.string.video_rec_title);
        }

        progressBar = (ProgressBar) recordingView
                .findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.progress_copying));

        cameraInfoView = (TextView) recordingView
                .findViewById(R.id.cameraInfo);
        cameraInfoView.setText(getArguments().getString(
                "KEY_BUNDLE_CAMERAINFO"));
        cameraInfoView.setVisibility(View.VISIBLE);

        dateView = (TextView) recordingView.findViewById(R.id.date);
        dateView.setText(getArguments().getString(
                "KEY_BUNDLE_DATE"));
        dateView.setVisibility(View.VISIBLE);

        videoViewLayout = (RelativeLayout) recordingView
                .findViewById(R.id.videoViewLayout);
        // Stays invisible until a listener has sized it and message 4 shows it.
        videoViewLayout.setVisibility(View.INVISIBLE);
        
        View screenMask = recordingView.findViewById(R.id.screen_mask);
        screenMask.setVisibility(View.INVISIBLE);

        videoView = (VideoView) recordingView.findViewById(R.id.videoView);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnCompletionListener(completionListener);
        
        // The rendering-start info event exists only from API 17 (JELLY_BEAN_MR1), so InfoListener
        // is attached only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            InfoListener infoListener = new InfoListener(this);
            videoView.setOnInfoListener(infoListener);
        }

        mediaController = new MediaControllerForTablet(getActivity());
        mediaController.setMediaPlayer(videoView);
        mediaController.setAnchorView(videoViewLayout);
        mediaController.show();

        fullScreenButton = (ImageButton) recordingView
                .findViewById(R.id.full_screen_button);
        if (null != fullScreenButton)
        {
        	int itemColor = AppHelper.getColorCompat(getResources(), android.R.color.white);
            fullScreenButton.setColorFilter(itemColor, PorterDuff.Mode.SRC_ATOP);
            fullScreenButton.setClickable(false);
            fullScreenButton.setOnClickListener(new VideoFullScreenClickListener(this));
        }

        // -1 is used when the argument is missing. The boxed value is later read by
        // CopyToStorageThread as the media-store date.
        dateMillis = getArguments().getLong(
                "KEY_BUNDLE_DATE_LONG", -1);
        fileName = getArguments().getString(
                "KEY_BUNDLE_FILE_NAME");
        fileUri = getArguments().getString(
                "KEY_BUNDLE_FILE_URI");
        // Reset so that the next prepare or first-frame callback calls start().
        prepared = false;
        // Rebuilds the options menu; copy and share stay hidden until fileReady is set.
        activity.invalidateOptionsMenu();
        return recordingView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (isTablet)
        {
            activity
                    .getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
                                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // After onPause the source is still loaded, so playback resumes at the saved position.
        // Otherwise, if nothing is playing, the source is loaded on a background thread.
        if (pausedForSeek)
        {
            pausedForSeek = false;
            videoView.seekTo(pausePosition);
            videoView.start();
        }
        else if (!videoView.isPlaying())
        {
            new PlaybackStartThread(this).start();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (isTablet)
        {
            activity
                    .getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
                                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        try
        {
            // The flag is set before the calls that may throw, so onResume still seeks. Any
            // exception from pausing is swallowed.
            pausedForSeek = true;
            pausePosition = videoView.getCurrentPosition();
            videoView.pause();
            mediaController.hide();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * The full-screen state is kept on the activity. Back first leaves full screen; a second
     * Back deletes the temp copy and returns to the list. Both paths return true.
     */
    @Override
    public boolean canSave()
    {// Leave full screen first, otherwise go back to the recording list

        if (activity.isFullScreen())
        {
            activity.setFullScreen(false);
            setFullScreen(false, new FullScreenLayoutTask(this));
        }
        else
        {
            showRecordingList();
        }

        return true;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        switch (message.what)
        {
            // Sent by CopyToStorageThread before writing: playback pauses and the dialog blocks
            // the screen.
            case 0:
                videoView.pause();
                mediaController.hide();
                progressDialog.show();
                break;
            // Sent 200 ms after the copy ends, whether it succeeded or not.
            case 1:
                videoView.start();
                progressDialog.dismiss();
                break;
            // The message carries either a String path (the temp file or fileUri) or a Uri.
            // Setting the source leads the player to prepare, which fires PreparedListener.
            case 2:
                videoView.setVisibility(View.VISIBLE);
                if (message.obj instanceof String)
                {
                    videoView.setVideoPath((String) message.obj);
                }
                else
                {
                    videoView.setVideoURI((Uri) message.obj);
                }
                videoView.requestFocus();
                break;
            // The intent built by ShareVideoThread. Request code 0 brings control back to
            // onActivityResult.
            case 3:
                startActivityForResult(
                        Intent.createChooser((Intent) message.obj,
                                getString(R.string.itemmenu_share)), 0);
                break;
            // Posted 500 ms after a listener has set the container size.
            case 4:
            	progressBar.setVisibility(View.INVISIBLE);
            	if(null != videoViewLayout)
            	{
            	  videoViewLayout.setVisibility(View.VISIBLE);
            	}
            	break;
            // Any other code, such as 101 from ShareVideoThread on export failure, goes to the
            // base class handler.
            default:
                return super.handleMessage(message);

        }
        return true;
    }

    @Override
    public void onDetach()
    {
        // Always clears the full-screen flag, so the activity does not stay in full-screen
        // mode once this fragment is gone.
        super.onDetach();
        activity.setFullScreen(false);
        setFullScreen(false, new FullScreenLayoutTask(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result, including a cancelled chooser, resumes playback, hides the progress bar and
        // ends the share state begun in shareVideo.
        videoView.start();
        progressBar.setVisibility(View.INVISIBLE);
        shareInProgress = false;
    }

    @Override
    public void refreshView()
    {
        fileReady = true;
        if (fileReady)
        {
            setHasOptionsMenu(true);
            // Decrypts fileName again to a temporary file. The path is posted as message 2 only if
            // no callback has marked playback prepared; that check runs under the lock because the
            // listeners set the flag.
            File decrypted = EncryptedFileStore.decryptToTempFile(
                    activity.getApplicationContext(), fileName);
            if (decrypted != null)
            {
                // Kept so that showRecordingList can delete this temporary file.
                localFileName = decrypted.getName();
                synchronized (VideoFragment.lock)
                {
                    if (!prepared)
                    {
                        handler.sendMessage(handler.obtainMessage(2,
                                decrypted.getAbsolutePath()));
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults)
    {
        // The request codes match those passed to requestPermissions in onOptionsItemSelected: 1
        // for copy, 2 for share. An empty grantResults, as when the request is interrupted, or a
        // denial does nothing.
        switch (requestCode)
        {
            case 1: // "Copy" item
            {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    new CopyToStorageThread(this).start();
                }
            }
                break;
            case 2: // item "share" share to other applications
            {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    shareVideo();
                }
            }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
    	// Copy and share are tinted, shown and enabled only while fileReady is true; delete and
    	// settings are always hidden here.
    	int itemColor = AppHelper.getColorCompat(getResources(), R.color.actionbar_item_color_filter);
        inflater.inflate(R.menu.record_menu, menu);
        try
        {
            // Customise the menu items
            MenuItem item = menu.findItem(R.id.menu_item_copy);
            if (null != item)
            {
            	Drawable drawable = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_collection);
                drawable.setColorFilter(itemColor, PorterDuff.Mode.SRC_ATOP);
                item.setIcon(drawable);
                item.setEnabled(fileReady);
                item.setVisible(fileReady);
            }

            item = menu.findItem(R.id.menu_item_share);
            if (null != item)
            {
            	Drawable drawable = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_share);
                drawable.setColorFilter(itemColor, PorterDuff.Mode.SRC_ATOP);
                item.setIcon(drawable);
                item.setEnabled(fileReady);
                item.setVisible(fileReady);
            }

            item = menu.findItem(R.id.menu_item_delete);
            if (null != item)
            {
                item.setEnabled(false);
                item.setVisible(false);
            }

            item = menu.findItem(R.id.menu_item_settings);
            if (null != item)
            {
                item.setEnabled(false);
                item.setVisible(false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        final int id = menuItem.getItemId();

        switch (id)
        {
            case R.id.menu_item_copy: // Copy to public storage as unencrypted
                                      // file
            {
                // The runtime permission is checked only from API 23. The answer to a request
                // returns to onRequestPermissionsResult with code 1.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                {
                    // Marshmallow+ Permission APIs

                    if (activity
                            .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        // Permission not granted so request it
                        activity
                                .requestPermissions(
                                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                        1);
                    }
                    else
                    {
                        // Permission is granted
                        // so perform copy
                        new CopyToStorageThread(this).start();
                    }
                }
                else
                {
                    // Pre-Marshmallow
                    new CopyToStorageThread(this).start();
                }
            }
                break;
            case R.id.menu_item_share: // Share menu item selected
            {
                // Same permission flow as copy, but the request uses code 2 so that the result
                // leads to shareVideo.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                {
                    // Marshmallow+ Permission APIs

                    if (activity
                            .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        // Permission not granted so request it
                        activity
                                .requestPermissions(
                                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                        2);
                    }
                    else
                    {
                        // Permission is granted
                        // so perform share
                        shareVideo();
                    }
                }
                else
                {
                    // Pre-Marshmallow
                    shareVideo();
                }
            }
                break;
        }

        // The base class also receives every selection, whichever item was handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Deletes the temporary decrypted copy named by localFileName and stores the menu item type.
     * It then replaces the content of R.id.screen with a new recording list whose arguments say it
     * was reached by returning from video.
     */
    final void showRecordingList()
    {
        EncryptedFileStore.delete(activity.getApplicationContext(),
                localFileName);
        PreferenceStore.saveMenuItemType(activity.getApplicationContext(),
                16);
        FragmentTransaction ft = activity.getSupportFragmentManager()
                .beginTransaction();
        VideoRecordingListFragment recordingListFrg = new VideoRecordingListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_STARTED_FROM_OTHER", true);
        bundle.putBoolean("KEY_BACK_FROM_VIDEO", true);
        recordingListFrg.setArguments(bundle);
        ft.replace(R.id.screen, recordingListFrg);
        // commitAllowingStateLoss lets this run from player callbacks and onDetach even after the
        // state has been saved. The transaction may then be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Pauses playback and shows the progress bar while ShareVideoThread exports the file.
     * shareInProgress ignores further calls until onActivityResult clears it.
     */
    private void shareVideo()
    {
        if (!shareInProgress)
        {
        	mediaController.hide();
            videoView.pause();
            mediaController.hide();
            progressBar.setVisibility(View.VISIBLE);
            shareInProgress = true;
            new ShareVideoThread(this).start();
        }
    }
}
