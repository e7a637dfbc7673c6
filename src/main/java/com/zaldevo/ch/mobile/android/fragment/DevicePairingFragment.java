/*
 * Screen shown while the gateway is in pairing mode. onCreateView sets the instruction text and
 * progress views from pairingStep and, for every step except 4, starts a PairingStartThread;
 * onStop cancels any poll thread and interrupts the start thread. Leaving through canSave or
 * exitPairingMode also stops both threads, sends an asynchronous pairing-mode-off request to the
 * box and swaps back to a DevicePairingPickerFragment with the stored deviceIndex. uiHandler is
 * bound to the main looper, so anything posted to it runs on the UI thread.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

public class DevicePairingFragment extends BaseFragment {

    protected static final String TAG = DevicePairingFragment.class.getSimpleName();

    //to be passed to DevicePairingPickerFragment when returning from here
    public int deviceIndex = -1;
    /**
     * Selects the layout variant below; it stays -1 unless set before the view is created.
     */
    public int pairingStep = -1;
    public boolean latchkey = false;

    //UI components
    View pairingView;
    View mainLayout;
    ProgressBar progressBar;

    /**
     * Package-visible and assigned outside this class; both stop paths check it for null.
     */
    PairingPollThread pollThread = null;
    private PairingStartThread startThread = null;
    Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.device_pairing_mode;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(R.string.device_pairing_pairing_mode_title);
        }

        // When the base returns no view, nothing is bound and no start thread is created.
        if (view != null) {
            pairingView = view.findViewById(R.id.progress_bar);
            progressBar = (ProgressBar) view.findViewById(R.id.pairing_progress_bar_horizontal);
            mainLayout = view.findViewById(R.id.device_pairing_main_layout);
            // Steps 0 and 4 replace the instruction text and hide the step image; steps 1 and 3
            // keep the inflated layout; any other value, including the default -1, shows the
            // horizontal progress bar.
            switch (pairingStep) {
                case 0: {
                    TextView searchingView = (TextView) view.findViewById(R.id.device_pairing_steps);
                    searchingView.setText(R.string.device_pairing_camera_searching);
                    View imageView = view.findViewById(R.id.device_pairing_steps_image);
                    imageView.setVisibility(View.GONE);
                } break;
                case 1:
                case 3: {} break;
                case 4: {
                    TextView searchingView = (TextView) view.findViewById(R.id.device_pairing_steps);
                    searchingView.setText(R.string.device_pairing_nfc_tag_instruction);
                    View imageView = view.findViewById(R.id.device_pairing_steps_image);
                    imageView.setVisibility(View.GONE);
                } break;
                default:
                    view.findViewById(R.id.pairing_progress_bar_horizontal).setVisibility(View.VISIBLE);
                    break;
            }
            // Step 4 starts no thread and shows the main layout at once, hiding the progress view.
            if (pairingStep != 4) {
                startThread = new PairingStartThread(this, (byte) 0);
                startThread.start();
            } else {
                pairingView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }
        }

        // Needed for onCreateOptionsMenu below to be called.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.updateActionBar(true);
    }

    @Override
    public void onStop () {
        super.onStop();

        // Stopping only halts the threads; the pairing-mode-off request is sent only from
        // exitPairingMode.
        if (pollThread != null) {
            pollThread.cancel();
        }

        if (startThread != null) {
            startThread.interrupt();
        }
    }

    @Override
    public final boolean canSave() {
        exitPairingMode();
        return true;
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        // Clearing first makes the settings menu replace any items already present; the logout
        // item is then disabled and hidden.
        menu.clear();
        inflater.inflate(R.menu.settings_menu, menu);

        try {
            MenuItem logoutMenuItem = menu.findItem(R.id.menu_item_logout);
            if (logoutMenuItem != null) {
                logoutMenuItem.setEnabled(false);
                logoutMenuItem.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    final void exitPairingMode() {
        // Unlike onStop, the poll thread is cancelled only while it is still alive.
        if (pollThread != null && pollThread.isAlive()) {
            pollThread.cancel();
        }

        if (startThread != null) {
            startThread.interrupt();
        }

        M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        // Sent asynchronously, so the fragment swap below does not wait for the box to answer.
        box.executorAsync(false, new PairingModeOffCallback(box));
        DevicePairingPickerFragment deviceListFragment = new DevicePairingPickerFragment();
        // Hands the stored index back so the picker can select the same entry; it is -1 when never
        // set.
        deviceListFragment.selectedPosition = deviceIndex;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.screen, deviceListFragment);
        // Allows the swap even after the activity has saved its state, accepting that this
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
