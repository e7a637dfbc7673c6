/*
 * Handles the finishing editor action of the partition name input. It works out the new name,
 * records it in the static editingNames map under the current partition id, and compares it with
 * the stored name. If the name changed, it resets progress, hides the keyboard and starts a
 * RenamePartitionThread. On tablets it also posts message 9 to the fragment's handler 100 ms
 * later.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.ArmingPartition;

final class DisplayNameEditorListener implements TextView.OnEditorActionListener
{
    /**
     * The partitions fragment.
     */
    private PartitionsFragment fragment;

    /**
     * This variable contains a reference for the display name input.
     */
    private EditText nameInput;

    DisplayNameEditorListener(PartitionsFragment fragment, EditText nameInput)
    {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    /**
     * When the editor action completes, the current partition is renamed if its name changed.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // Three triggers count as finishing: IME done, IME_NULL, or any key event carrying the
        // Enter key code.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {
            ArmingPartition partition = fragment.gatewaySnapshot.getPartition(fragment.gatewaySnapshot.getCurrentPartitionId());
            String oldName = partition != null ? partition.getDisplayName() : null;
            String newName = nameInput.getText() != null ? nameInput.getText().toString() : null;
            // An empty entry is replaced by UiUtils.getPartitionName(partition) rather than sent
            // blank; with no partition the empty string is kept.
            if (newName != null && newName.length() == 0 && partition != null)
            {
                newName = UiUtils.getPartitionName(partition);
            }

            PartitionsFragment.editingNames.put(fragment.gatewaySnapshot.getCurrentPartitionId(), newName != null ? newName : "");

            // The comparison ignores case. For example, old "Garage" and new "garage" count as
            // unchanged, so no rename runs and the map entry is cleared to null. A null old name
            // with any new name counts as changed.
            boolean isNameChanged = (oldName == null && newName != null) || (oldName != null && !oldName.equalsIgnoreCase(newName));
            if (isNameChanged)
            {
                fragment.updateProgress(fragment.gatewaySnapshot.getCurrentPartitionId(), 0);

                // The field shows the capitalized form, but the thread receives newName as it was
                // typed.
                nameInput.setText(UiUtils.capitalize(newName));

                fragment.activity.hideSoftKeyboard();

                new RenamePartitionThread(fragment, fragment.gatewaySnapshot.getCurrentPartitionId(), newName).start();
            }
            else
            {
                PartitionsFragment.editingNames.put(fragment.gatewaySnapshot.getCurrentPartitionId(), null);
            }

            if (fragment.isTablet)
            {
                fragment.handler.sendEmptyMessageDelayed(9, 100);
            }
        }

        // Returning false leaves the action unconsumed, so the view's default handling of the
        // action still runs.
        return false;
    }
}
