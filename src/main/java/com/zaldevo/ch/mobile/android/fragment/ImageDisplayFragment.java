/*
 * Shows the decrypted images of one recording in a swipeable pager and lets the user copy or share
 * the current image. The arguments supply the file names, the labels and a record date. Each
 * onResume empties the adapter and starts LoadBitmapsThread, which feeds bitmaps back through
 * handler5. The worker threads for load, save and share never touch views. They post numbered
 * messages to handler5, which runs handleMessage on the main looper to drive the dialog, the pager
 * and the chooser. currentPosition is set by page-selection callbacks, and the save and share
 * threads read it to pick their file.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.ImagePagerAdapter;
import com.zaldevo.ch.mobile.android.swipe.PageSelectedCallback;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

import java.util.List;

public final class ImageDisplayFragment extends BaseFragment implements Handler.Callback, PageSelectedCallback {

    private ImagePagerAdapter imagePagerAdapter;
    private ViewPager imagePager;
    private TextView imageNumberView;
    private ProgressBar progressBar;

    /**
     * Read directly by the worker threads in this package. The save and share threads index it
     * with currentPosition - 1.
     */
    List fileNames;
    /**
     * Holds -1 when the arguments carry no long date. It is passed unchanged to the media store
     * entry on copy.
     */
    Long recordDate;

    //Communication
    Handler handler5 = null;

    private LinearLayout pageContainer;
    /**
     * Equals the number of file names and is the denominator of the "position/total" label.
     */
    private int pageCount = 0;
    /**
     * One-based. It is shown as-is in the label and decremented before indexing fileNames, so the
     * value 1 selects the first file.
     */
    int currentPosition = 1;

    private ProgressDialog progressDialog;

    /**
     * True from the start of a share until onActivityResult. It keeps startSharing from launching
     * a second ShareImageThread.
     */
    private boolean sharing = false;

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Bound to the main looper with this fragment as the callback, so messages sent from
        // worker threads run handleMessage on the UI thread. It is created here, before onResume
        // starts any thread that posts to it.
        handler5 = new Handler(Looper.getMainLooper(), this);

        layoutId = R.layout.imagedisplay_tablet;
        final View view = super.onCreateView(inflater, container, savedInstanceState);



        final TextView titleView = this.getTitleView();
        if (titleView != null) {
            titleView.setText(R.string.video_rec_title);
        }

        // The camera info and date views are optional in the layout, and the null checks let
        // layouts without them work.
        final TextView cameraInfo = (TextView) view.findViewById(R.id.cameraInfo);
        if (cameraInfo != null) {
            cameraInfo.setText(getArguments().getString("KEY_BUNDLE_CAMERAINFO"));
        }

        final TextView date = (TextView) view.findViewById(R.id.date);
        if (date != null) {
            date.setText(getArguments().getString("KEY_BUNDLE_DATE"));
        }

        // This argument is required, because pageCount is taken from its size on the next lines.
        fileNames = this.getArguments().getStringArrayList("KEY_BUNDLE_IMAGE_FILE_NAMES");
        recordDate = this.getArguments().getLong("KEY_BUNDLE_DATE_LONG", -1);
        pageCount = fileNames.size();

        pageContainer = (LinearLayout) view.findViewById(R.id.imageViewPagerLayout);

        imagePager = (ViewPager) view.findViewById(R.id.imageViewPager);
        // The over-scroll call is guarded because that API only exists from Gingerbread on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            imagePager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        imagePagerAdapter = new ImagePagerAdapter(activity, imagePager, this);
        imageNumberView = (TextView) view.findViewById(R.id.imageNumberInfo);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // The bar stays visible while images load and is hidden again by message 3.
        progressBar.setVisibility(View.VISIBLE);

        // prepare ProgressDialog that appears when copying files
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the copy dialog stays up until message 1 dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.progress_copying));

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On tablets the window does not resize for the keyboard while this screen is shown.
        // onPause restores ADJUST_RESIZE.
        if(isTablet) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // Every resume reloads all images from scratch, so the adapter is emptied before the new
        // load thread starts.
        if(null != imagePagerAdapter) {
            imagePagerAdapter.clear();
        }

        new LoadBitmapsThread(this).start();
    }

    @Override
    public void onPause() {
        super.onPause();

        if(isTablet) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override  //PageSelectedCallback
    public void onPageSelected(int currentPosition)
    {
        // Stores the position reported by the adapter and refreshes the label. For example,
        // position 2 of 5 pages shows "2/5".
        this.currentPosition = currentPosition;
        imageNumberView.setText(this.currentPosition + "/" + pageCount);
    }

    @Override
    public boolean canSave() {
        PreferenceStore.saveMenuItemType(activity.getApplicationContext(), 16);
        // Back always returns to a new recordings list instead of popping the stack.
        // commitAllowingStateLoss lets this run even after state was saved. Returning true
        // consumes the back press.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        VideoRecordingListFragment recordingsFragment = new VideoRecordingListFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_STARTED_FROM_OTHER", true);
        args.putBoolean("KEY_BACK_FROM_VIDEO", true);
        recordingsFragment.setArguments(args);
        transaction.replace(R.id.screen, recordingsFragment);
        transaction.commitAllowingStateLoss();
        return true;
    }

    /**
     * Handles worker-thread messages on the main thread. Code 0 shows the copy dialog and 1
     * dismisses it, 2 appends a bitmap, 3 reveals the pager after loading, and 4 opens the share
     * chooser. Unknown codes go to the superclass. An exception in any case is swallowed and true
     * is still returned.
     */
    @Override //Callback
    public boolean handleMessage(Message message) {
        Object obj = null;
        try {
            switch (message.what)
            {
                case 0://Progress start
                {
                    progressDialog.show();
                    break;
                }
                case 1://Progress stop
                {
                    progressDialog.dismiss();
                    break;
                }
                case 2://Add bitmap
                {
                    if(null != message.obj)
                    {
                        obj = message.obj;
                        imagePagerAdapter.addBitmap((Bitmap)obj);
                    }
                    else
                    {
                        // A null from a file that could not be read or decoded is still passed on,
                        // so every message 2 leads to exactly one addBitmap call.
                        imagePagerAdapter.addBitmap(null);
                    }
                    break;
                }
                case 3: //Finishing
                {
                    // Message 3 arrives only after all bitmap messages, so the first page is shown
                    // and the pager revealed only once loading has finished.
                    imagePagerAdapter.showFirstPage();
                    progressBar.setVisibility(View.INVISIBLE);

                    // When the layout has no wrapper container, the pager itself is made visible
                    // instead.
                    if(null != pageContainer)
                    {
                        pageContainer.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        imagePager.setVisibility(View.VISIBLE);
                    }
                    imageNumberView.setText(this.currentPosition + "/" + pageCount);
                    break;
                }
                case 4: //Share chooser
                {
                    // Uses request code 0. Whatever the chooser returns, onActivityResult then
                    // clears the sharing state.
                    startActivityForResult(Intent.createChooser((Intent)message.obj, getString(R.string.itemmenu_share)), 0);
                    break;
                }
                default:
                    return super.handleMessage(message);
            }
        } catch (Exception e) {
            //NOP
        }
        return true;
    }

    //ACTIVITY RESULT CALLBACKS--------------------------------------------
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        // Any result ends the share. It hides the progress bar and resets sharing so the share
        // item works again.
        progressBar.setVisibility(View.INVISIBLE);
        sharing = false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Codes 1 and 2 match those passed to requestPermissions in onOptionsItemSelected. An
        // empty or denied result does nothing.
        switch (requestCode) {
            case 1: //Copy
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                   new SaveImageThread(this).start();
                }
                break;
            case 2: //Share
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startSharing();
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // One tint color is applied to both the copy and share icons.
        int color  = AppHelper.getColorCompat(getResources(), R.color.actionbar_item_color_filter);
        inflater.inflate(R.menu.record_menu, menu);

        try {
            MenuItem copyItem = menu.findItem(R.id.menu_item_copy);
            if (copyItem != null) {
                Drawable icon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_collection);
                icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                copyItem.setIcon(icon);
            }

            MenuItem shareItem = menu.findItem(R.id.menu_item_share);
            if (shareItem != null) {
                Drawable icon = AppHelper.getDrawableCompat(getResources(), R.drawable.ic_action_share);
                icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                shareItem.setIcon(icon);
            }

            // The record menu also holds delete and settings entries, which this screen both hides
            // and disables.
            MenuItem deleteItem = menu.findItem(R.id.menu_item_delete);
            if (deleteItem != null) {
                deleteItem.setEnabled(false);
                deleteItem.setVisible(false);            
            }

            MenuItem settingsItem = menu.findItem(R.id.menu_item_settings);
            if (settingsItem != null) {
                settingsItem.setEnabled(false);
                settingsItem.setVisible(false);
            }
        } catch (final Exception ex) {
            // A failure while adjusting items is only printed, and the superclass still receives
            // the menu.
            ex.printStackTrace();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }
    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {            
            case R.id.menu_item_copy:
            {
                // From Marshmallow on, storage permission is checked at runtime. Without it, a
                // request is made with code 1 and the copy resumes in onRequestPermissionsResult.
                // Older versions copy immediately.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    break;
                }
                new SaveImageThread(this).start();
                break;
            }

            case R.id.menu_item_share:
            {
                // Same permission flow as copy, but with code 2 so the result handler resumes
                // sharing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    break;
                }
                startSharing();
                break;
            }
        }
        // The superclass result is returned for every item, including copy and share.
        return super.onOptionsItemSelected(item);
    }
 
    /**
     * Shows the progress bar and sets sharing before starting the thread, so repeated taps start
     * no extra share until onActivityResult resets the flag.
     */
    private void startSharing() {
        if(!sharing)
        {
            progressBar.setVisibility(View.VISIBLE);
            sharing = true;
            new ShareImageThread(this).start();
        }
    }

}
