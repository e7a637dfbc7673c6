/*
 * Handles a pick in a configuration dropdown by mapping the clicked label back to its option key
 * and storing that key on the security panel configuration.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.SecurityPanelConfiguration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ConfigurationItemClickListener implements AdapterView.OnItemClickListener {
    private SecurityPanelConfiguration configuration;
    private List labelList;
    private DeviceEditFragment parent;
    private PopupMenu valueMenu;
    private Map valueSet;

    ConfigurationItemClickListener(DeviceEditFragment parentFragment, Map optionSet, List valueList, SecurityPanelConfiguration panelConfiguration, PopupMenu dropdown) {
        this.parent = parentFragment;
        this.valueSet = optionSet;
        this.labelList = valueList;
        this.configuration = panelConfiguration;
        this.valueMenu = dropdown;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The form is marked changed even when the label is null or matches no option.
        this.parent.changed = true;
        Iterator iterator = this.valueSet.keySet().iterator();
        // labelList and the map's values must hold the same strings. The first key whose value
        // equals the label wins, so duplicate labels resolve to whichever key the map iterates
        // first.
        String label = (String) this.labelList.get(position);
        if (label != null) {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object optItem = this.valueSet.get(key);
                if (label.equals(optItem)) {
                    this.configuration.setValue(key);
                    break;
                }
            }
            // The menu highlights the position even if no key matched. A null label leaves both
            // the value and the highlight as they were, but the menu is still dismissed.
            this.valueMenu.setSelectedIndex(position);
        }
        this.valueMenu.dismiss();
    }
}
