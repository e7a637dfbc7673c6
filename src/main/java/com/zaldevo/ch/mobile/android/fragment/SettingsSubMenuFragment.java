package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.SettingsListAdapter;
import com.zaldevo.ch.mobile.android.util.TaggedValue;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One settings sub-menu: home box, application, about or others. SettingsActivity passes the id of
 * the tapped settings entry as "SUB_MENU_ID". Each row is a TaggedValue whose id picks its tap
 * action in SettingsItemClickListener; only the camera sound row (16) shows a checkbox.
 */
public final class SettingsSubMenuFragment extends BaseSettingsFragment {

    /**
     * The sub-menu shown last. Back from a settings screen opened here creates this fragment with
     * no arguments, and it then shows the same sub-menu again.
     */
    private static int lastSubMenuId = R.id.home_box_settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutId = R.layout.sub_settings_list;
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            lastSubMenuId = args.getInt("SUB_MENU_ID", lastSubMenuId);
        }

        List items = new ArrayList();
        int titleId;
        if (lastSubMenuId == R.id.application_settings) {
            titleId = R.string.application_settings_label;
            items.add(newItem(R.string.clear_search_history_label, 3, false));
            items.add(newItem(R.string.voice_feedback_settings_label, 5, false));
            items.add(newItem(R.string.enable_camera_sound_label, 16, true));
        } else if (lastSubMenuId == R.id.about_settings) {
            titleId = R.string.about_settings_label;
            items.add(newItem(R.string.term_of_use_title, 7, false));
            items.add(newItem(R.string.about_us_settings_label, 8, false));
            items.add(newItem(R.string.contact_us_settings_label, 9, false));
            items.add(newItem(R.string.support_settings_label, 10, false));
            // A privacy policy row only where the platform names its page, as the consent flow reads it.
            if (gatewaySnapshot.getConfigurationProperty("privatePolicyURL") != null) {
                items.add(newItem(R.string.privacy_policy_title, 19, false));
            }
        } else if (lastSubMenuId == R.id.others_settings) {
            titleId = R.string.others_settings_label;
            items.add(newItem(R.string.server_info_label, 6, false));
        } else {
            titleId = R.string.home_box_settings_label;
            items.add(newItem(R.string.gateway_settings_title, 0, false));
            items.add(newItem(R.string.start_maintenance_mode, 1, false));
            items.add(newItem(R.string.synchronize_accessories, 2, false));
        }

        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(titleId);
            UiUtils.applyFontRecursive(getActivity(), titleView, Typeface.NORMAL, "sans-serif");
        }

        ListView list = (ListView) view.findViewById(R.id.listview);
        list.setAdapter(new SettingsListAdapter(getActivity(), items));
        return view;
    }

    private TaggedValue newItem(int labelId, int id, boolean checkable) {
        TaggedValue item = new TaggedValue();
        item.label = getString(labelId);
        item.id = id;
        item.checkable = checkable;
        return item;
    }
}
