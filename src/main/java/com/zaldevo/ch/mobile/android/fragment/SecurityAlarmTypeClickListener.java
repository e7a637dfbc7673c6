/*
 * Applies a type picked from the security-alarm popup to the alarm row whose image button anchored
 * the menu. When canAddTarget allows the type among alarmRows, the button's icon, content
 * description and tag are updated, and a new editor replaces the row's text field. That editor is
 * validated and the row is rebound. Otherwise a toast may report that the type limit is reached.
 * menusReady is reset whichever branch runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.ListPopupMenu;
import com.zaldevo.ch.mobile.android.widget.PopupItemClickListener;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

final class SecurityAlarmTypeClickListener implements PopupItemClickListener {

	private DestinationAlertsFragment fragment;
	
	public SecurityAlarmTypeClickListener(DestinationAlertsFragment outerInstance) {
		fragment = outerInstance;
	}

	@Override
	public void onItemClick(ListPopupMenu popup, int itemPosition, int itemType) {
		
		ImageButton imageButton = (ImageButton) popup.getAnchorView();
		// The item type is the EventNotificationTargetType ordinal that the popup item was built
		// with.
		EventNotificationTargetType menuType = EventNotificationTargetType.values()[itemType];
		TargetTag trt = (TargetTag) imageButton.getTag();
		
		if (fragment.canAddTarget(menuType, fragment.alarmRows)) {
			
			fragment.changed = true;
			
			// changing contact type icon and content description
			Drawable icon = popup.getItem(itemPosition).getIcon();
			// Multiplying by white keeps the icon's colours as they are; the filter is applied to
			// the menu item's own drawable.
			icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
			imageButton.setImageDrawable(icon);
			imageButton.setContentDescription(popup.getItem(itemPosition).getDescription());
	
			trt.position = itemType;
			trt.type = menuType;
	
			imageButton.setTag(trt);
	
			// changing target
			int rowIndex = DestinationAlertsFragment.indexOfMediaButton(fragment.alarmRows, imageButton);
			// The old field is handed to createTargetEditor, and the view it returns is stored
			// back into the row so later lookups and validation reach the new editor.
			TextView textField = fragment.alarmRows.get(rowIndex).textField;
			TextView tv = fragment.createTargetEditor(null, textField, menuType, NotificationCategory.SECURITY_ALARM, fragment.alarmRows.get(rowIndex));
			
			fragment.configureTargetInput(tv, menuType, trt.index);
			
			fragment.alarmRows.get(rowIndex).textField = tv;
			tv.setTextColor(fragment.orangeColor);
			// Invalid text is drawn red and registered with saveValidator, disabling save; valid
			// text keeps the orange colour, is marked checked and enables save.
			if (!UiUtils.isValidTarget(tv.getText().toString(), menuType)) { 
				tv.setTextColor(Color.RED);
				fragment.saveValidator.register(tv);
				fragment.setSaveEnabled(false);
			} else {
				fragment.saveValidator.markChecked(tv);
				fragment.setSaveEnabled(true);
			}
			fragment.updateTargetText(fragment.alarmRows.get(rowIndex), menuType);
			
			fragment.countAllowedTargets(fragment.alarmTypes);
			fragment.bindTargetRow(fragment.alarmRows.get(rowIndex));
			
		} else {
			// Re-picking the type already stored in the tag shows no toast, so only a refused
			// change of type reports the limit.
			if (trt.position != itemType) {
				Toast.makeText(fragment.activity, R.string.alerts_max_type_reach, Toast.LENGTH_SHORT).show();
			}
		}
		
		fragment.menusReady = false;
	}

}
