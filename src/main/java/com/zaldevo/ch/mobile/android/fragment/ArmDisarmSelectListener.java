/*
 * Handles a pick in the arm/disarm target-type popup menu. The selected item id indexes
 * EventNotificationTargetType.values(). If the fragment's canAddTarget accepts that type among
 * armRows, the anchor button takes the item's icon and title, and the row's TargetTag records the
 * choice. The row's text field is then rebuilt through createTargetEditor and
 * configureTargetInput, colored by validity and rebound. Otherwise a toast reports the limit,
 * unless the row's current type was picked again. On every path menusReady ends up false.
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

final class ArmDisarmSelectListener implements PopupItemClickListener 
{
  private DestinationAlertsFragment fragment;

  ArmDisarmSelectListener(final DestinationAlertsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(ListPopupMenu menu, int menuItemPosition, int selectedItemId)
  {
    final ImageButton       anchor      = (ImageButton)menu.getAnchorView();
    // selectedItemId must be a valid ordinal of EventNotificationTargetType; an id outside that
    // range throws ArrayIndexOutOfBoundsException.
    final EventNotificationTargetType type        = EventNotificationTargetType.values()[selectedItemId]; 
    final TargetTag typeCache    = (TargetTag)anchor.getTag();
    if(this.fragment.canAddTarget(type, this.fragment.armRows))
    {
      fragment.changed = true;
      final Drawable icon = menu.getItem(menuItemPosition).getIcon();
      // Multiplying by white leaves each color channel as it is, while replacing any filter the
      // icon had before.
      icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
      anchor.setImageDrawable(icon);
      anchor.setContentDescription(menu.getItem(menuItemPosition).getTitle());
      // Store the id for the target type so that we put back in the same place when we open the menu.
      typeCache.position = selectedItemId;
      typeCache.type     = type;
      anchor.setTag(typeCache);
      // Finds the arm row that owns this anchor button, so the text field and row object edited
      // below belong to the same row.
      int rowIndex = DestinationAlertsFragment.indexOfMediaButton(this.fragment.armRows, anchor);
      
      TextView targetInput = fragment.armRows.get(rowIndex).textField;
      // createTargetEditor may hand back a different TextView than the one passed in, so its
      // result is written back into the row below.
      targetInput = this.fragment.createTargetEditor(null, targetInput, type, NotificationCategory.ARM_DISARM, fragment.armRows.get(rowIndex));
      this.fragment.configureTargetInput(targetInput, type, typeCache.index);
      fragment.armRows.get(rowIndex).textField = targetInput;
      // Orange is the starting color; an invalid value turns it red, registers the field with
      // saveValidator and disables Save, while a valid value is marked checked and enables Save.
      targetInput.setTextColor(this.fragment.orangeColor);
      if(!UiUtils.isValidTarget(targetInput.getText().toString(), type))
      {
        targetInput.setTextColor(Color.RED);
        this.fragment.saveValidator.register(targetInput);
        this.fragment.setSaveEnabled(false);
      }
      else
      {
        this.fragment.saveValidator.markChecked(targetInput);
        this.fragment.setSaveEnabled(true);
      }
      this.fragment.updateTargetText(fragment.armRows.get(rowIndex), type);
      // Recounted across alarmTypes because this row's type has just changed.
      fragment.countAllowedTargets(fragment.alarmTypes);
      this.fragment.bindTargetRow(fragment.armRows.get(rowIndex));
    }
    else if(typeCache.position != selectedItemId)
    {
      // Reached only when the type is refused; choosing the type the row already holds, where
      // position equals selectedItemId, shows no toast.
      Toast.makeText(fragment.activity, R.string.alerts_max_type_reach, Toast.LENGTH_SHORT).show();
    }
    // Reset whether the pick was accepted or refused.
    this.fragment.menusReady = false;
  }
}
