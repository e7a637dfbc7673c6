/*
 * Lets the user rename a recording and decides what happens to an unsaved edit when the screen is
 * left. onCreateView wires RecordNameWatcher to the name field, a save listener to the button and
 * a touch blocker to the progress bar. These helpers and SaveRecordTask share nameChanged,
 * recordName, progressBar and saveButton. The name field is filled and watched only if record was
 * set before the view is created. Leaving goes through onOptionSelected.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.VideoRecord;

public class VideoRecordSettingsFragment extends BaseFragment
{
    static
    {
        VideoRecordSettingsFragment.class.getSimpleName();
    }
    
    /**
     * Set by each edit to the name field. It is cleared when the view is built, when the save
     * dialog is raised and when a save finishes.
     */
    boolean nameChanged = false;
    
    View progressBar;
    
    Button saveButton;
    
    /**
     * When non-null at view creation, the name field is filled and watched; a successful save sets
     * its name to recordName.
     */
    public VideoRecord record = null;
    /**
     * recordId and recordName are read by RenameRecordCallback when the rename runs; recordName
     * holds the trimmed text from the watcher.
     */
    public Long recordId = 0L;
    public String recordName = null;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutId = R.layout.video_record_edition;
        
        View v = super.onCreateView(inflater, container, savedInstanceState);
        
        TextView title = getTitleView();
        
        if (title != null)
        {
            title.setText(R.string.video_record_settings_title);
        }
        
        if (v != null)
        {
            UiUtils.applyFontRecursive(activity, v, 0, "sans-serif");

            progressBar = v.findViewById(R.id.progress_bar);
            
            progressBar.setOnTouchListener(new VideoRecordSettingsProgressTouchListener(this));
            
            saveButton = (Button) v.findViewById(R.id.btn_save);
            
            UiUtils.disableAllCaps(saveButton);

            saveButton.setOnClickListener(new VideoRecordSettingsSaveClickListener(this));

            if (isTablet)
            {
                ViewGroup.LayoutParams params = saveButton.getLayoutParams();
                params.width = UiUtils.dpToPx(activity, 400.0f);
                saveButton.setLayoutParams(params);
            }

            if (v != null && record != null)
            {
                EditText name = (EditText) v.findViewById(R.id.record_name);

                name.setText(this.recordName);

                name.addTextChangedListener(new RecordNameWatcher(this));

                progressBar.setVisibility(View.GONE);

                // Checks the name untrimmed; later edits are checked trimmed by the watcher.
                saveButton.setEnabled(recordName != null && recordName.length() > 0);

                // Clears a flag that may remain from an earlier view of this same instance, so the
                // shown name counts as unchanged.
                nameChanged = false;
            }
        }
        
        setHasOptionsMenu(true);
        
        return v;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        activity.updateActionBar(true);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        
        activity.updateActionBar(false);
    }
    
    @Override
    public final boolean canSave()
    {
        // -1 is not forwarded. With no pending edit this returns false and the list is shown at
        // once. With one, the dialog is raised, and after a save SaveCompletionCallback shows the
        // list.
        if (!onOptionSelected(-1))
        {
            showRecordingList();
        }
        
        return true;
    }
    
    @Override
    public final boolean canDiscard()
    {
        // Returns false only for a negative id with no pending edit; the cast needs the activity
        // to be a CHActivity.
        return onOptionSelected(((CHActivity) activity).getDefaultMenuId(true));
    }
    
    @Override
    public final void onItemSelected(int id)
    {
        // For any non-zero id, focus moves to the dummy layout, so the name field loses focus.
        if (id != 0 && getView() != null)
        {
            // move the focus to the dummy layout
            View dummyFocus = getView().findViewById(R.id.dummy_layout);
            dummyFocus.requestFocus();
        }
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.main_menu, menu);
        
        try
        {
            MenuItem item = menu.findItem(R.id.menu_item_settings);
            
            if (item != null)
            {
                item.setEnabled(false);
                item.setVisible(false);
            }
            
            item = menu.findItem(R.id.menu_item_logout);
            
            if (item != null)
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
    
    final void showRecordingList()
    {
        VideoRecordingListFragment f = new VideoRecordingListFragment();
        
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        
        transaction.replace(R.id.screen, f);
        transaction.commitAllowingStateLoss();
    }
    
    // forward the action to the activity, asking first whether pending name changes should be saved
    @Override
    public final boolean onOptionSelected(int actionCode)
    {
        // Non-negative codes are forwarded to the activity; negative ones never are here.
        // SaveCompletionCallback treats -2 as a refresh and any other non-forwarded code as
        // showing the list.
        boolean upAction = actionCode >= 0;
        
        if (!nameChanged)
        {
            if (upAction)
            {
                activity.onSiteChanged(actionCode);
            }
        }
        else
        {
            // reset this flag
            nameChanged = false;
            
            // construct confirmation dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            
            builder.setMessage(R.string.scenario_save_dialog_title);
            
            builder.setPositiveButton(R.string.yes_button, new VideoRecordSettingsSaveConfirmListener(this, upAction, actionCode));
            
            builder.setNegativeButton(R.string.no_button, new VideoRecordSettingsDiscardChangesListener(this, upAction, actionCode));
            
            builder.setOnCancelListener(new EmptyDialogCancelListener());
            
            AlertDialog d = builder.create();
            
            // Skipped while the activity is finishing. True is still returned, so the caller does
            // nothing and the action is dropped.
            if (!activity.isFinishing()) UiUtils.showDialog(d);
            
            upAction = true;
        }
        
        return upAction;
    }
}
