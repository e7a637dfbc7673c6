/*
 * Edits the notification destinations of five alert categories: security alarm, safety alert,
 * arm/disarm, monitored entrance and technical. Each category is a section of rows; each row's
 * media button carries a TargetTag and its text field holds a phone number, an email address or a
 * push user. The static lists alertTargets and categoryTargets are shared by every instance.
 * loadTypesFromCategories turns categoryTargets into per-category allowed type lists, and
 * rebuildTargetViews turns alertTargets into EventRowHolder rows, with updateAddButtons gating the
 * add buttons. Picking a destination swaps the form for a contact list filled from user sites and
 * then device contacts, which requires activeRow to be set first.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.util.LongSparseArray;
import android.support.v7.view.ActionMode;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.ContactAdapter;
import com.zaldevo.ch.mobile.android.adapter.ContactEntry;
import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.zaldevo.ch.mobile.android.util.InputErrorTracker;
import com.zaldevo.ch.mobile.android.util.ContactSearchQuery;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.CustomSearchView;
import com.zaldevo.ch.mobile.android.widget.FilterDialogListener;
import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;
import com.zaldevo.ch.mobile.android.widget.ListPopupMenu;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.mellano.ch.api.model.EmailNotificationTarget;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.IvrNotificationTarget;
import com.mellano.ch.api.model.MmsNotificationTarget;
import com.mellano.ch.api.model.MobilePushNotificationTarget;
import com.mellano.ch.api.model.SmsNotificationTarget;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.mobile.api.model.response.NotificationCategoryTargets;
import com.mellano.ch.notification.enums.MessageType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Class responsible for notification targets
 */
public final class DestinationAlertsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener, FilterDialogListener
{
	/** Security Alarm Target Types */
	List alarmTypes = new ArrayList<EventNotificationTargetType>();
	
	/** Safety Alert Target Types */
	List safetyTypes = new ArrayList<EventNotificationTargetType>();
	
	/** Arm/Disarm Target Types */
	List armTypes = new ArrayList<EventNotificationTargetType>();
	
	/** Monitored Entrance Target Types */
	List entranceTypes = new ArrayList<EventNotificationTargetType>();
	
	/** Technical Alert Target Types */
	List technicalTypes = new ArrayList<EventNotificationTargetType>();
	
	/** Current Alert Targets */
	static List alertTargets;
	
	/** List of categories */
	static List categoryTargets;
	
	/** Current security alarm views */
	List<EventRowHolder> alarmRows = new ArrayList<EventRowHolder>();
	
	/** Current safety alert views */
	List<EventRowHolder> safetyRows = new ArrayList<EventRowHolder>();
	
	/** Current arm/disarm views */
	List<EventRowHolder> armRows = new ArrayList<EventRowHolder>();
	
	/** Current monitored entrance views */
	List<EventRowHolder> entranceRows = new ArrayList<EventRowHolder>();
	
	/** Current technical event views */
	List<EventRowHolder> technicalRows = new ArrayList<EventRowHolder>();
	
	/** Security alarm context menu */
	ListPopupMenu alarmMenu;
	
	/** Safety alert context menu */
	ListPopupMenu safetyMenu;
	
	/** Arm/disarm context menu */
	ListPopupMenu armMenu;
	
	/** Monitored entrance context menu */
	ListPopupMenu entranceMenu;
	
	/** Technical event context menu */
	ListPopupMenu technicalMenu;
	
	/** Text watchers */
	Vector textWatchers = new Vector();
	
	/** Popup focus listener */
    private PopupFocusListener popupListener = new PopupFocusListener(this, (byte) 0);
    
    /** Popup screen touch listener */
    private PopupTouchListener popupSelectListener = new PopupTouchListener(this, (byte) 0);
	
    /** Layout inflater */
	LayoutInflater inflater;
	
	/** Layout */
	View formLayout;
	
	/** Contacts layout */
	View contactLayout;
	
	/** Progress bar */
	View progressBar;
	
	/** Save button */
    private Button saveButton;
    
    /** Add alarm button */
    ImageButton addAlarmButton;
    
    /** Add safety button */
    ImageButton addSafetyButton;
    
    /** Add arm button */
    ImageButton addArmButton;
    
    /** Add entrance button */
    ImageButton addEntranceButton;
    
    /** Add technical button */
    ImageButton addTechnicalButton;
    
    /** Default text color of target rows */
    int orangeColor;
    
    /** Event row that is active */
    EventRowHolder activeRow;
    
    /** True if there are changes */
    boolean changed = false;
    
    /** True once a media type popup has been shown */
    boolean menusReady = false;
    
    /** Confirm dialog if currently displayed */
    private AlertDialog confirmDialog = null;
    
    /** True if view was initialized */
    private boolean viewCreated = false;
    
    /** Worker thread or null */
    TargetCheckThread loadThread = null;
    
    /** Contact adapter */
    private ContactAdapter contactAdapter;
    
    /** Contacts count view */
    private TextView contactsCountView;
    
    /** Search view */
    CustomSearchView searchView;
    
    /** Contacts permission check */
    boolean contactsPermitted = false;
    
    /** True when contacts are ready */
    boolean contactsReady = false;
    
    /** Search query */
    private String searchQuery = "";
    
    /** Input error tracker */
    InputErrorTracker saveValidator = new InputErrorTracker();
    
    /**
     * Show the contact search in place of the form
     */
    void showContactSearch()
    {
        // A new search view is inflated on every call. activeRow must be set before this, because
        // searchContacts reads its media type.
        searchView = (CustomSearchView)activity.getLayoutInflater().inflate(R.layout.custom_search_view, null, false).findViewById(R.id.custombar_wrapper);
        // The fresh view becomes the action bar custom view. searchContacts then fills the adapter
        // from the current searchQuery, which this method does not reset, so an earlier search
        // text still filters the list.
        searchView.disableSearch();
        setActionCustomView(searchView);
        searchContacts();
        // Focus first goes to the top of the contact list, then to the dummy layout when the
        // fragment has a view, so it ends on the dummy layout rather than on a form field that is
        // about to be hidden.
        ListView contactList = (ListView)contactLayout.findViewById(R.id.contactList);
        contactList.requestFocusFromTouch();
        contactList.setSelection(0);
        if (getView() != null)
        {
            getView().findViewById(R.id.dummy_layout).requestFocus();
        }
        // Only visibility is swapped here; onItemClick and onDestroyActionMode swap the two
        // layouts back.
        contactLayout.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }
    
    /**
     * Find the row owning the delete button
     * @return row index or -1
     */
    static int indexOfDeleteButton(List rows, View view)
    {
        // Linear scan comparing with equals, which for a View is identity, so only the exact
        // button instance matches; the first matching row wins and an empty list gives -1.
        for (int i = 0; i < rows.size(); i++)
        {
            if (((EventRowHolder)rows.get(i)).deleteButton.equals(view)) return i;
        }
        return -1;
    }
    
    /**
     * Create notification target of the given type
     */
    EventNotificationTarget createTarget(String media, EventNotificationTargetType type, NotificationCategory category, long userId, long userSiteId)
    {
        // Each target type maps to its own model class built from the category, the typed media
        // string and the user id; MMS is handled here although none of the type menus adds an MMS
        // item.
        EventNotificationTarget target = null;
        switch (type)
        {
            case VOICE:
                target = new IvrNotificationTarget(category, media, new Id(userId));
                break;
            case SMS:
                target = new SmsNotificationTarget(category, media, new Id(userId));
                break;
            case MMS:
                target = new MmsNotificationTarget(category, media, new Id(userId));
                break;
            case EMAIL:
                target = new EmailNotificationTarget(category, media, new Id(userId));
                break;
            case PUSH:
            {
                // Push targets are named after the user name of the snapshot's user site with this
                // id; when the snapshot has no such site, the media string is used as the name.
                UserSite userSite = gatewaySnapshot.getUserSite(userSiteId);
                String name = userSite != null ? userSite.getUserName() : media;
                target = new MobilePushNotificationTarget(category, name, new Id(userId));
                break;
            }
            default:
                break;
        }
        // The user site id is set on every created target, and the category is set again through
        // the setter after the constructor has received it.
        target.setUserSiteId(new Id(userSiteId));
        target.setNotificationCategory(category);
        return target;
    }
    
    /**
     * User sites not yet used by a target of the given type in the category
     */
    List availableUserSites(List userSites, EventNotificationTargetType type, NotificationCategory category, long excludedUserId)
    {
        // Collects the user ids already taken by rows of this category whose media button tag has
        // the requested type; a row with no tag counts as having no type and so never matches a
        // non-null type.
        List usedUserIds = new ArrayList<Long>();
        List rows = null;
        // Any category outside these five leaves rows null, so no ids are marked as used and every
        // user site is returned.
        if (category == NotificationCategory.SECURITY_ALARM) rows = alarmRows;
        else if (category == NotificationCategory.SAFETY_ALERT) rows = safetyRows;
        else if (category == NotificationCategory.ARM_DISARM) rows = armRows;
        else if (category == NotificationCategory.MONITORED_ENTRANCE) rows = entranceRows;
        else if (category == NotificationCategory.TECHNICAL) rows = technicalRows;
        if (rows != null)
        {
            for (int i = 0; i < rows.size(); i++)
            {
                EventRowHolder row = (EventRowHolder)rows.get(i);
                if ((row.mediaButton.getTag() != null ? ((TargetTag)row.mediaButton.getTag()).type : null) == type)
                {
                    // The row id is boxed with Long.valueOf so the later contains and remove calls
                    // compare Long values rather than list positions.
                    usedUserIds.add(Long.valueOf(row.userId));
                }
            }
        }
        // excludedUserId lets the row being edited keep its own user in the result, and -1 means
        // no exclusion. remove(Object) drops a single occurrence, so with used ids [7, 7, 9] and
        // exclusion 7 the list becomes [7, 9], and user 7 stays taken.
        if (excludedUserId != -1L)
        {
            usedUserIds.remove(Long.valueOf(excludedUserId));
        }
        List result = new ArrayList<UserSite>();
        // A null userSites list gives an empty result; otherwise sites are kept in their original
        // order when their user id is not in the used list.
        if (userSites != null)
        {
            for (Object userSiteObject : userSites)
            {
                UserSite userSite = (UserSite)userSiteObject;
                if (!usedUserIds.contains(userSite.getUserId().getLongId())) result.add(userSite);
            }
        }
        return result;
    }
    
    /** Show media type menu for security alarm targets */
    void showAlarmTypeMenu(View anchor, EventNotificationTargetType selected)
    {
        // Items are rebuilt on every call. All four media items are created, but only types
        // present in alarmTypes are added, in the fixed order voice, SMS, email, push. Each item
        // id is the type ordinal, and only the item equal to selected is checked.
        alarmMenu.clearItems();
        PopupItem voiceItem = new PopupItem(EventNotificationTargetType.VOICE.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_phone_call_alert_type));
        voiceItem.setDescription(getString(R.string.accessibility_notification_target_phone_call));
        if (alarmTypes.contains(EventNotificationTargetType.VOICE))
        {
            voiceItem.setChecked(selected == EventNotificationTargetType.VOICE);
            alarmMenu.addItem(voiceItem);
        }
        PopupItem smsItem = new PopupItem(EventNotificationTargetType.SMS.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_sms_alert_type));
        smsItem.setDescription(getString(R.string.accessibility_notification_target_sms));
        if (alarmTypes.contains(EventNotificationTargetType.SMS))
        {
            smsItem.setChecked(selected == EventNotificationTargetType.SMS);
            alarmMenu.addItem(smsItem);
        }
        PopupItem emailItem = new PopupItem(EventNotificationTargetType.EMAIL.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mail_alert_type));
        emailItem.setDescription(getString(R.string.accessibility_notification_target_email));
        if (alarmTypes.contains(EventNotificationTargetType.EMAIL))
        {
            emailItem.setChecked(selected == EventNotificationTargetType.EMAIL);
            alarmMenu.addItem(emailItem);
        }
        PopupItem pushItem = new PopupItem(EventNotificationTargetType.PUSH.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mobile_push_alert_type));
        pushItem.setDescription(getString(R.string.accessibility_notification_target_push));
        if (alarmTypes.contains(EventNotificationTargetType.PUSH))
        {
            pushItem.setChecked(selected == EventNotificationTargetType.PUSH);
            alarmMenu.addItem(pushItem);
        }
        // Focus moves to the dummy layout before the popup opens. Setting menusReady makes
        // onMessage skip background reloads for as long as the flag is true.
        focusDummyLayout();
        alarmMenu.showAtAnchor(anchor);
        menusReady = true;
    }
    
    /** Refresh the row text from its user site */
    void updateTargetText(EventRowHolder row, EventNotificationTargetType type)
    {
        // Derives the row text from the snapshot's user site for the row's userSiteId: the phone
        // for voice, SMS and MMS, the email for email, the display name for push; other types
        // write null text.
        String text = null;
        // A userSiteId of -1 or lower means the row has no user site. Then only push rows are
        // cleared, because their text is only a site display name on a read-only view, while a
        // typed phone or email stays as entered.
        if (row.userSiteId > -1L)
        {
            UserSite userSite = gatewaySnapshot.getUserSite(row.userSiteId);
            // An id the snapshot does not know leaves the current text untouched.
            if (userSite != null)
            {
                switch (type)
                {
                    case VOICE:
                    case SMS:
                    case MMS:
                        text = userSite.getPhone();
                        break;
                    case EMAIL:
                        text = userSite.getEmail();
                        break;
                    case PUSH:
                        text = ContactHelper.getSiteDisplayName(userSite);
                        break;
                    default:
                        break;
                }
                row.textField.setText(text);
            }
        }
        else if (type == EventNotificationTargetType.PUSH)
        {
            row.textField.setText(null);
        }
    }
    
    /** Show progress and start the worker thread */
    void startTargetCheckThread(boolean flag, int itemId)
    {
        // Progress is shown and Save is disabled before the thread starts; handleMessage cases 1
        // and 5 turn them back. An earlier thread is interrupted and replaced, but this method
        // does not wait for it to end.
        progressBar.setVisibility(View.VISIBLE);
        setSaveEnabled(false);
        if (loadThread != null) loadThread.interrupt();
        loadThread = new TargetCheckThread(this, flag, itemId);
        loadThread.start();
    }
    
    /** Ask the box whether a single target is valid */
    boolean validateTarget(M2MBox box, EventNotificationTarget target)
    {
        // Returns the mSuccess flag of what the box executor returns for a ValidateTargetCallback
        // built from the box and the target; executeTargetListUpdate below does the same with a
        // whole target list.
        return box.executor(true, new ValidateTargetCallback(box, target)).mSuccess;
    }
    
    /** Send a list of targets to the box */
    boolean executeTargetListUpdate(M2MBox box, List targets)
    {
        return box.executor(true, new UpdateDestAlertCallback(box, targets)).mSuccess;
    }
    
    /**
     * Check whether another target of the given type may be added
     */
    boolean canAddTarget(EventNotificationTargetType type, List rows)
    {
        // Counts this section's rows whose tag position equals the type ordinal; every row must
        // have a TargetTag on its media button, because the cast has no null check.
        boolean result = false;
        int count = 0;
        for (Object rowObject : rows)
        {
            EventRowHolder row = (EventRowHolder)rowObject;
            if (((TargetTag)row.mediaButton.getTag()).position == type.ordinal()) count++;
        }
        // Push rows are capped at the snapshot's user site count and every other type at 15. For
        // example, with 15 SMS rows, SMS gives false while email can still be added.
        if (type == EventNotificationTargetType.PUSH)
        {
            if (count < gatewaySnapshot.getUserSitesCount()) result = true;
        }
        else if (count < 15)
        {
            result = true;
        }
        return result;
    }
    
    /**
     * Find the row owning the media button
     * @return row index or -1
     */
    static int indexOfMediaButton(List rows, View view)
    {
        // Same identity scan as indexOfDeleteButton, but over media buttons; it returns -1 when no
        // row owns the view.
        for (int i = 0; i < rows.size(); i++)
        {
            if (((EventRowHolder)rows.get(i)).mediaButton.equals(view)) return i;
        }
        return -1;
    }
    
    /** Rows of the given category or null */
    List rowsForCategory(NotificationCategory category)
    {
        // Maps a category to its live row list, the same mapping availableUserSites uses; any
        // other category gives null, so callers must check before iterating.
        List rows;
        switch (category)
        {
            case SECURITY_ALARM:
                rows = alarmRows;
                break;
            case SAFETY_ALERT:
                rows = safetyRows;
                break;
            case ARM_DISARM:
                rows = armRows;
                break;
            case MONITORED_ENTRANCE:
                rows = entranceRows;
                break;
            case TECHNICAL:
                rows = technicalRows;
                break;
            default:
                rows = null;
                break;
        }
        return rows;
    }
    
    /** Show media type menu for safety alert targets */
    void showSafetyTypeMenu(View anchor, EventNotificationTargetType selected)
    {
        // Built exactly like the alarm menu, but filtered by safetyTypes, so voice, SMS, email and
        // push can all appear.
        safetyMenu.clearItems();
        PopupItem voiceItem = new PopupItem(EventNotificationTargetType.VOICE.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_phone_call_alert_type));
        voiceItem.setDescription(getString(R.string.accessibility_notification_target_phone_call));
        if (safetyTypes.contains(EventNotificationTargetType.VOICE))
        {
            voiceItem.setChecked(selected == EventNotificationTargetType.VOICE);
            safetyMenu.addItem(voiceItem);
        }
        PopupItem smsItem = new PopupItem(EventNotificationTargetType.SMS.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_sms_alert_type));
        smsItem.setDescription(getString(R.string.accessibility_notification_target_sms));
        if (safetyTypes.contains(EventNotificationTargetType.SMS))
        {
            smsItem.setChecked(selected == EventNotificationTargetType.SMS);
            safetyMenu.addItem(smsItem);
        }
        PopupItem emailItem = new PopupItem(EventNotificationTargetType.EMAIL.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mail_alert_type));
        emailItem.setDescription(getString(R.string.accessibility_notification_target_email));
        if (safetyTypes.contains(EventNotificationTargetType.EMAIL))
        {
            emailItem.setChecked(selected == EventNotificationTargetType.EMAIL);
            safetyMenu.addItem(emailItem);
        }
        PopupItem pushItem = new PopupItem(EventNotificationTargetType.PUSH.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mobile_push_alert_type));
        pushItem.setDescription(getString(R.string.accessibility_notification_target_push));
        if (safetyTypes.contains(EventNotificationTargetType.PUSH))
        {
            pushItem.setChecked(selected == EventNotificationTargetType.PUSH);
            safetyMenu.addItem(pushItem);
        }
        focusDummyLayout();
        safetyMenu.showAtAnchor(anchor);
        menusReady = true;
    }
    
    /** Highlight push targets that point to the same user */
    void markDuplicatePushTargets(List rows)
    {
        // Groups push rows by userId in a LongSparseArray. Rows of any other type are not
        // recoloured.
        LongSparseArray<List> rowsByUser = new LongSparseArray<List>();
        for (Object rowObject : rows)
        {
            EventRowHolder row = (EventRowHolder)rowObject;
            if (((TargetTag)row.mediaButton.getTag()).type == EventNotificationTargetType.PUSH)
            {
                List userRows = rowsByUser.get(row.userId);
                if (userRows == null)
                {
                    userRows = new ArrayList<EventRowHolder>();
                    rowsByUser.put(row.userId, userRows);
                }
                userRows.add(row);
            }
        }
        // A group with more than one row means several push targets reach the same user, so all
        // its rows turn red; a single row gets orangeColor back. For example, users 5, 5 and 8
        // give two red rows and one orange row.
        for (int i = 0; i < rowsByUser.size(); i++)
        {
            List userRows = rowsByUser.get(rowsByUser.keyAt(i));
            for (Object rowObject : userRows)
            {
                EventRowHolder row = (EventRowHolder)rowObject;
                row.textField.setTextColor(userRows.size() > 1 ? Color.RED : orangeColor);
            }
        }
    }
    
    /** Show media type menu for arm/disarm targets */
    void showArmTypeMenu(View anchor, EventNotificationTargetType selected)
    {
        // No voice item is ever built for arm/disarm; only SMS, email and push are offered, each
        // only when armTypes contains it.
        armMenu.clearItems();
        PopupItem smsItem = new PopupItem(EventNotificationTargetType.SMS.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_sms_alert_type));
        smsItem.setDescription(getString(R.string.accessibility_notification_target_sms));
        if (armTypes.contains(EventNotificationTargetType.SMS))
        {
            smsItem.setChecked(selected == EventNotificationTargetType.SMS);
            armMenu.addItem(smsItem);
        }
        PopupItem emailItem = new PopupItem(EventNotificationTargetType.EMAIL.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mail_alert_type));
        emailItem.setDescription(getString(R.string.accessibility_notification_target_email));
        if (armTypes.contains(EventNotificationTargetType.EMAIL))
        {
            emailItem.setChecked(selected == EventNotificationTargetType.EMAIL);
            armMenu.addItem(emailItem);
        }
        PopupItem pushItem = new PopupItem(EventNotificationTargetType.PUSH.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mobile_push_alert_type));
        pushItem.setDescription(getString(R.string.accessibility_notification_target_push));
        if (armTypes.contains(EventNotificationTargetType.PUSH))
        {
            pushItem.setChecked(selected == EventNotificationTargetType.PUSH);
            armMenu.addItem(pushItem);
        }
        focusDummyLayout();
        armMenu.showAtAnchor(anchor);
        menusReady = true;
    }
    
    /** Show media type menu for monitored entrance targets */
    void showEntranceTypeMenu(View anchor, EventNotificationTargetType selected)
    {
        // Same three media as the arm/disarm menu, filtered by entranceTypes.
        entranceMenu.clearItems();
        PopupItem smsItem = new PopupItem(EventNotificationTargetType.SMS.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_sms_alert_type));
        smsItem.setDescription(getString(R.string.accessibility_notification_target_sms));
        if (entranceTypes.contains(EventNotificationTargetType.SMS))
        {
            smsItem.setChecked(selected == EventNotificationTargetType.SMS);
            entranceMenu.addItem(smsItem);
        }
        PopupItem emailItem = new PopupItem(EventNotificationTargetType.EMAIL.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mail_alert_type));
        emailItem.setDescription(getString(R.string.accessibility_notification_target_email));
        if (entranceTypes.contains(EventNotificationTargetType.EMAIL))
        {
            emailItem.setChecked(selected == EventNotificationTargetType.EMAIL);
            entranceMenu.addItem(emailItem);
        }
        PopupItem pushItem = new PopupItem(EventNotificationTargetType.PUSH.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mobile_push_alert_type));
        pushItem.setDescription(getString(R.string.accessibility_notification_target_push));
        if (entranceTypes.contains(EventNotificationTargetType.PUSH))
        {
            pushItem.setChecked(selected == EventNotificationTargetType.PUSH);
            entranceMenu.addItem(pushItem);
        }
        focusDummyLayout();
        entranceMenu.showAtAnchor(anchor);
        menusReady = true;
    }
    
    /** Show media type menu for technical event targets */
    void showTechnicalTypeMenu(View anchor, EventNotificationTargetType selected)
    {
        // Same three media as the arm/disarm menu, filtered by technicalTypes.
        technicalMenu.clearItems();
        PopupItem smsItem = new PopupItem(EventNotificationTargetType.SMS.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_sms_alert_type));
        smsItem.setDescription(getString(R.string.accessibility_notification_target_sms));
        if (technicalTypes.contains(EventNotificationTargetType.SMS))
        {
            smsItem.setChecked(selected == EventNotificationTargetType.SMS);
            technicalMenu.addItem(smsItem);
        }
        PopupItem emailItem = new PopupItem(EventNotificationTargetType.EMAIL.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mail_alert_type));
        emailItem.setDescription(getString(R.string.accessibility_notification_target_email));
        if (technicalTypes.contains(EventNotificationTargetType.EMAIL))
        {
            emailItem.setChecked(selected == EventNotificationTargetType.EMAIL);
            technicalMenu.addItem(emailItem);
        }
        PopupItem pushItem = new PopupItem(EventNotificationTargetType.PUSH.ordinal(), null, AppHelper.getDrawableCompat(getResources(), R.drawable.icon_mobile_push_alert_type));
        pushItem.setDescription(getString(R.string.accessibility_notification_target_push));
        if (technicalTypes.contains(EventNotificationTargetType.PUSH))
        {
            pushItem.setChecked(selected == EventNotificationTargetType.PUSH);
            technicalMenu.addItem(pushItem);
        }
        focusDummyLayout();
        technicalMenu.showAtAnchor(anchor);
        menusReady = true;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        // layoutId is set before super.onCreateView is called. When the returned view is null,
        // none of the wiring below runs and the fields stay unset.
        layoutId = R.layout.destinationalerts;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = getTitleView();
        if (title != null) title.setText(R.string.alerts_title);
        this.inflater = inflater;
        // A new view holds no edits, so changed is cleared; onResume only reloads while it is
        // false.
        changed = false;
        if (view != null)
        {
            progressBar = view.findViewById(R.id.progress_bar);
            progressBar.setOnTouchListener(new OverlayTouchListener(this));
            formLayout = view.findViewById(R.id.form_layout);
            UiUtils.applyFontRecursive(activity, formLayout, 0, "sans-serif");
            // orangeColor is the normal text colour that markDuplicatePushTargets restores on push
            // rows that are not duplicates.
            orangeColor = AppHelper.getColorCompat(getResources(), R.color.alerts_orange);
            saveButton = (Button)view.findViewById(R.id.btnSaveAlerts);
            saveButton.setOnClickListener(new EnabledClickListener(this));
			UiUtils.disableAllCaps(saveButton);
            addAlarmButton = (ImageButton)view.findViewById(R.id.btn_add_security_alarm);
            addAlarmButton.setOnClickListener(new SecurityAlarmAddClickListener(this));
            addSafetyButton = (ImageButton)view.findViewById(R.id.btn_add_safety_alert);
            addSafetyButton.setOnClickListener(new SafetyAlertAddClickListener(this));
            addArmButton = (ImageButton)view.findViewById(R.id.btn_add_arm_disarm_event);
            addArmButton.setOnClickListener(new ArmDisarmAddClickListener(this));
            addEntranceButton = (ImageButton)view.findViewById(R.id.btn_add_monitored_entrance_event);
            addEntranceButton.setOnClickListener(new MonitoredEntranceAddClickListener(this));
            addTechnicalButton = (ImageButton)view.findViewById(R.id.btn_add_technical_event);
            addTechnicalButton.setOnClickListener(new TechnicalEventAddClickListener(this));
            // viewCreated lets rebuildTargetViews show push rows by user site display name rather
            // than by the raw media string.
            viewCreated = true;
            contactLayout = view.findViewById(R.id.contactLayout);
            ListView contactList = (ListView)contactLayout.findViewById(R.id.contactList);
            contactAdapter = new ContactAdapter(getActivity());
            contactList.setAdapter(contactAdapter);
            contactList.setOnItemClickListener(this);
            contactsCountView = (TextView)contactLayout.findViewById(R.id.contactsNResultsView);
            // contactsPermitted starts true and drops to false only on API 23 and later when
            // READ_CONTACTS is not granted. The request uses code 3, which
            // onRequestPermissionsResult matches to set the flag again.
            contactsPermitted = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
				if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
				{
					contactsPermitted = false;
					activity.requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, 3);
				}
            }
            // contactsReady gates the user-site half of searchContacts; it is set here before any
            // search can start.
            contactsReady = true;
            // When the snapshot returns no user site list, a UserSitesLoadCallback runs
            // asynchronously on the shared box. Until a list exists, searchContacts and
            // bindTargetRow match no user sites.
            if (gatewaySnapshot.getUserSites(true) == null)
            {
            	// Load user sites asynchronously
            	M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
            	box.executorAsync(false, new UserSitesLoadCallback(this, box));
            }
            setHasOptionsMenu(true);
        }
        return view;
    }
    
	@Override
    public void onResume()
    {
        super.onResume();
        // The colour filter is cleared on the drawables returned for all four media icons before
        // any row or menu uses them.
        AppHelper.getDrawableCompat(activity.getResources(), R.drawable.icon_mail_alert_type).clearColorFilter();
        AppHelper.getDrawableCompat(activity.getResources(), R.drawable.icon_sms_alert_type).clearColorFilter();
        AppHelper.getDrawableCompat(activity.getResources(), R.drawable.icon_phone_call_alert_type).clearColorFilter();
        AppHelper.getDrawableCompat(activity.getResources(), R.drawable.icon_mobile_push_alert_type).clearColorFilter();
        // With unsaved edits nothing is reloaded, so the user's rows survive a pause and resume.
        // Otherwise non-empty cached targets are drawn at once with rows and add buttons disabled,
        // and a DataLoadThread is started. handleMessage case 0 is the path that later rebuilds
        // and re-enables them.
        if (!changed)
        {
        	if (alertTargets != null)
        	{
        		if (alertTargets.size() > 0)
        		{
        			loadTypesFromCategories();
        			rebuildTargetViews();
        			formLayout.setVisibility(View.VISIBLE);
        			updateAddButtons(false);
        		}
        	}
            new DataLoadThread(this).start();
        }
        activity.updateActionBar(true);
    }

	@Override
    public void onPause()
    {
		super.onPause();
        // An open save/discard dialog is dismissed when the fragment pauses.
        if (confirmDialog != null) confirmDialog.dismiss(); 
        // When a fingerprint dialog is up, its authentication is cancelled and the progress bar
        // and Save button are put back as if the save had ended.
        if (FingerprintDialogFragment.peekInstance() != null)
        {
            FingerprintDialogFragment.peekInstance().cancelAuthentication();
            progressBar.setVisibility(View.INVISIBLE);
            setSaveEnabled(true);
        }
	}

	@Override
	public void onMessage(String name, Object... data)
	{
        // Both message types trigger a reload, but only while there are no unsaved edits and no
        // media menu has been shown, so a pushed update does not redraw rows the user is working
        // on.
        if (MessageType.UPDATE_ALERTS.getValueString().equals(name) || MessageType.UPDATE.getValueString().equals(name))
        {
        	if (!changed && !menusReady) new DataLoadThread(this).start();
        }
	}

	@Override
	public boolean canSave()
	{
        // Resets the progress bar and Save, dismisses any fingerprint dialog, then uses
        // onOptionSelected(-1). That returns false when nothing changed, and true after it opens
        // the save dialog.
        progressBar.setVisibility(View.INVISIBLE);
        setSaveEnabled(true);
        if (FingerprintDialogFragment.peekInstance() != null) FingerprintDialogFragment.peekInstance().dismiss(); 
        return onOptionSelected(-1);
	}

	@Override
	public void onItemSelected(int id)
	{
		try
		{
			// Id 4 only moves focus to the dummy layout. Any exception, such as the dummy view not
			// being found, is swallowed.
			if (id == 4 && getView() != null)
			{
				View dummy = getView().findViewById(R.id.dummy_layout);
				dummy.requestFocus();
			}
		}
		catch(Exception e)
		{
			// Ignore
		}
	}

	@Override
	public boolean canDiscard()
	{
        // Same result as canSave: false without changes, true once the save dialog has been shown.
        return onOptionSelected(-1);
	}

	@Override
	public boolean handleMessage(Message msg)
	{
        // What codes mean: 0 rebuilds rows from alertTargets, 1 reports a save result, 3 switches
        // site, 4 recolours a field, 5 sets progress visibility; every other code goes to the base
        // class.
        boolean ok = true;
        switch (msg.what)
        {
        	case 0:
        		// isAdded guards the rebuild, because rebuildTargetViews and updateAddButtons call
        		// getResources, which needs the fragment to be attached.
        		if (isAdded())
        		{
	                rebuildTargetViews();
	                progressBar.setVisibility(View.INVISIBLE);
	                setSaveEnabled(true);
	                formLayout.setVisibility(View.VISIBLE);
	                contactLayout.setVisibility(View.GONE);
	                // Rows become editable again, and each add button follows its section's type
	                // limit.
	                updateAddButtons(true);
        		}
                break;
            case 1:
                // msg.obj must be a Boolean holding the save outcome; a null obj would fail when
                // it is unboxed.
                if ((Boolean)msg.obj) UiUtils.showToastResource(activity, R.string.alerts_save_success, isTablet);
                else UiUtils.showToastResource(activity, R.string.alerts_save_failed, isTablet);
                progressBar.setVisibility(View.INVISIBLE);
                setSaveEnabled(true);
                break;
            case 3:
            	int id = (Integer)msg.obj;
                // A non-negative id selects that site through onSiteChanged; a negative one calls
                // onRefresh instead.
                if (id >= 0) activity.onSiteChanged(id);
                else activity.onRefresh();
                break;
            case 4:
            	// arg1 carries the colour; an obj that is not an EditText is ignored.
            	if (msg.obj instanceof EditText)
            	{
            		EditText edit = (EditText)msg.obj;
            		edit.setTextColor(msg.arg1);
            	}
            	break;
            case 5:
            	// arg1 is a View visibility constant. Save is allowed only when progress is not
            	// VISIBLE, and setSaveEnabled still requires every registered field to be checked.
            	progressBar.setVisibility(msg.arg1);
                setSaveEnabled(msg.arg1 != View.VISIBLE);
                break;
            default:    
                ok = super.handleMessage(msg);
        }
        return ok;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request 1 is the speech recognition started from the voice action item. The first
		// recognised phrase becomes the search text and is stored in the contacts search history.
		switch(requestCode)
		{
			case 1:
				if (resultCode == Activity.RESULT_OK && data != null)
				{
					ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					if (searchView != null)
					{
						searchView.setText(text.get(0));
						searchView.addSearchHistory(text.get(0), "KEY_CONTACTS_TYPE");
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void setSearchHistoryHidden(boolean hidden)
	{
		// Invalidating the action mode re-runs onPrepareActionMode, so the voice and clear items
		// follow the search state.
		if (actionMode != null) actionMode.invalidate();
	}

	@Override
	public boolean onFilterChanged(boolean text, boolean reverseLocationOrder)
	{
        // Ends an open search action mode, after which onDestroyActionMode swaps the form back;
        // the return value says whether a mode was ended, and both parameters are unused.
        if (actionMode != null)
        {
            actionMode.finish();
            return true;
        }
        return false;
	}

	@Override
	public void onSearchTextChanged(CharSequence text)
	{
		// The query is stored before searchContacts runs, because both searchContacts and
		// onCreateLoader read searchQuery.
		searchQuery = text.toString();
		contactAdapter.setSearchText(searchQuery);
        searchContacts();
        if (actionMode != null) actionMode.invalidate();
	}

	@Override
	public void setNavigationEnabled(boolean isSearch)
	{
	}
	
	/**
	 * Fill the contact list with user sites matching the search query
	 */
	final void searchContacts()
	{
        // The adapter is rebuilt from scratch: user sites are added synchronously here, and device
        // contacts are appended later by onLoadFinished.
        contactAdapter.clear();
    	if (contactsReady)
        {
        	// activeRow must be non-null and its media button must carry a TargetTag; that tag's
        	// type decides which address each user site offers.
        	EventRowHolder eventHolder = activeRow;
    		TargetTag tag = (TargetTag)eventHolder.mediaButton.getTag();
			EventNotificationTargetType type = tag.type;
        	List userSites = gatewaySnapshot.getUserSites(true);
        	if (userSites != null)
        	{
	        	for (Object userSiteObject : userSites)
	        	{
	        		UserSite userSite = (UserSite)userSiteObject;
	        		ContactEntry entry = new ContactEntry();
	        		entry.name = ContactHelper.getSiteDisplayName(userSite);
	        		entry.id = userSite.getUserId().getLongId();
	        		entry.userSiteId = userSite.getUserSiteId().getLongId();
	        		// A site matches on a case-insensitive substring of its display name or of its
	        		// address, so an empty query matches every site with an address. For example,
	        		// the query AN matches the name Joanna.
	        		boolean nameMatches = entry.name == null? false : entry.name.toLowerCase().contains(searchQuery.toLowerCase());
	        		switch(type)
	        		{
	        			case VOICE:
	        			case SMS:
	        			case MMS:
	        				entry.value = userSite.getPhone();
	        				break;
	        			case EMAIL:
	        				entry.value = userSite.getEmail();
	        				break;
	        			default:
	        				entry.value = null;
	        				break;
	        		}
	        		// Push and any other type set a null value, so no user site is listed for them
	        		// whatever the query.
	        		if (entry.value != null)
	        		{
	        			boolean targetMatches = entry.value == null? false : entry.value.toLowerCase().contains(searchQuery.toLowerCase());
	        			if (nameMatches || targetMatches)
	        			{
	        				contactAdapter.addContact(entry);
	        			}
	        		}
	        	}
        	}
        }
        // When contacts are permitted, a LoaderRestartRunnable is posted on the count view to run
        // after 250 ms, once per call.
        if (contactsPermitted) contactsCountView.postDelayed(new LoaderRestartRunnable(this), 250L); 
        // The count is written now only when user sites matched or contacts are not permitted;
        // otherwise it is left for onLoadFinished to write once device contacts are in.
        if (contactAdapter.getCount() > 0 || !contactsPermitted) contactsCountView.setText(MessageFormat.format(activity.getResources().getText(R.string.phone_book_some_contacts_found).toString(), contactAdapter.getCount()));
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args)
	{
    	// Like searchContacts, this reads the type from activeRow's media button tag, so activeRow
    	// must be set when the loader is created.
    	EventRowHolder eventHolder = activeRow;
        TargetTag tag = (TargetTag)eventHolder.mediaButton.getTag();
        // The search text is wrapped in percent signs before buildSearchQuery turns it, with the
        // row type, into the projection, selection, arguments and sort order for the contacts data
        // table.
        ContactSearchQuery searchQuery2 = ContactHelper.buildSearchQuery("%" + searchQuery+ "%", tag.type);
        CursorLoader contactLoader = new CursorLoader(getActivity(), ContactsContract.Data.CONTENT_URI, searchQuery2.projection, searchQuery2.selection, searchQuery2.selectionArgs, searchQuery2.sortOrder);
        return contactLoader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data)
	{
    	// Rows are appended to the adapter after the user-site entries that searchContacts
    	// added. An exception stops the loop, and the rows read so far stay.
    	Cursor c = (Cursor)data;
    	try
    	{
        	while (c.moveToNext())
        	{
        		ContactEntry contact = new ContactEntry();
        		contact.name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
    			contact.value = ContactHelper.getContactAddress(c);
    			contact.avatar = ContactHelper.loadContactPhoto(getActivity(), c.getString(c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
	    		contactAdapter.addContact(contact);
        	}
    	}
    	catch(Exception e)
    	{
    		// Ignore
    	}
        finally
        {
        	// The cursor is moved back before its first row so a later delivery of the same cursor
        	// starts from the top; it is not closed, because a CursorLoader owns the cursors it
        	// delivers.
        	c.moveToPosition(-1);
        }
        // The count covers both the user sites added by searchContacts and the device contacts
        // added here.
        contactsCountView.setText(MessageFormat.format(activity.getResources().getText(R.string.phone_book_some_contacts_found).toString(), contactAdapter.getCount()));
	}

	@Override
	public void onLoaderReset(Loader loader)
	{
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Copies the picked entry into activeRow: its address, user id and user site id. The
		// address is then checked against the row's media type.
		ContactEntry entry = (ContactEntry)contactAdapter.getItem(position);
		if (entry != null)
		{
			activeRow.textField.setText(entry.value);
			activeRow.userId = entry.id;
			activeRow.userSiteId = entry.userSiteId;
            EventRowHolder eventHolder = activeRow;
    		TargetTag tag = (TargetTag)eventHolder.mediaButton.getTag();
			// An invalid address turns red and is registered with saveValidator, which keeps Save
			// off until that field is marked checked again; a valid one is marked checked and Save
			// is re-enabled.
			if (!UiUtils.isValidTarget(entry.value, tag.type))
			{
	            activeRow.textField.setTextColor(Color.RED);
	            saveValidator.register(activeRow.textField);
	           	setSaveEnabled(false);
			}
			else
			{
	            saveValidator.markChecked(activeRow.textField);
	            setSaveEnabled(true);
			}
			// The contact name and avatar are shown, and the media and delete buttons move to the
			// bottom, matching the layout bindTargetRow gives rows that have a contact. Layout
			// params are changed in place and take effect on the next layout pass.
			TextView contactNameView = (TextView)activeRow.rowView.findViewById(R.id.contactNameView);
			contactNameView.setVisibility(View.VISIBLE);
			contactNameView.setText(entry.name);
			View contactAvatarView = activeRow.rowView.findViewById(R.id.contactAvatarContainer);
			contactAvatarView.setVisibility(View.VISIBLE);
			ContactHelper.bindPhotoOrInitials(entry.avatar, contactAvatarView, entry.name);
	        View button = activeRow.rowView.findViewById(R.id.media_button);
	        View deleteButton = activeRow.rowView.findViewById(R.id.delete);
	        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)button.getLayoutParams();
	        LinearLayout.LayoutParams deleteParams = (LinearLayout.LayoutParams)deleteButton.getLayoutParams();
	        params.gravity = Gravity.BOTTOM;
	        deleteParams.gravity = Gravity.BOTTOM;
		}
		// The form returns and the search action mode ends even when no entry exists at that
		// position.
		contactLayout.setVisibility(View.GONE);
		formLayout.setVisibility(View.VISIBLE);
    	onFilterChanged(false, false);
	}
	
    /** Row binder */
    void bindTargetRow(EventRowHolder eventHolder)
    {
    	// Looks for a contact behind the row's address: first a user site with the same phone or
    	// email, then, with permission, a device contact. It then shows or hides the name and
    	// avatar and aligns the buttons.
    	ContactEntry contact = null;
    	TextView contactNameView = (TextView)eventHolder.rowView.findViewById(R.id.contactNameView);
    	View contactAvatarView = eventHolder.rowView.findViewById(R.id.contactAvatarContainer);
        View mediaButton = eventHolder.rowView.findViewById(R.id.media_button);
        View deleteButton = eventHolder.rowView.findViewById(R.id.delete);
        String target = eventHolder.textField.getText().toString();
    	// Empty text skips both lookups, so the name and avatar are hidden while userId and
    	// userSiteId keep their current values.
    	if (!target.isEmpty())
    	{
    		TargetTag tag = (TargetTag)mediaButton.getTag();
    		EventNotificationTargetType type = tag.type;
    		boolean phone = true;
    		boolean valid = true;
    		switch(type)
    		{
	    		case VOICE:
				case SMS:
				case MMS:
					phone = true;
					// Spaces are stripped from phone numbers before the exact comparison with
					// user-site phones; for example, 12 34 compares as 1234. Email addresses are
					// compared as typed, case included.
					target = target.replace(" ", "");
					valid = true;
					break;
				case EMAIL:
					phone = false;
					valid = true;
					break;
				// Push and any other type skip both lookups, so such rows never show a contact
				// name.
				default:
					valid = false;
					break;
    		}
    		// Lookup contact
    		if (valid)
    		{
        		List userSites = gatewaySnapshot.getUserSites(true);
    			UserSite matching = null;
    			if (userSites != null)
    			{
		    		for (Object userSiteObject : userSites)
		    		{
		    			UserSite userSite = (UserSite)userSiteObject;
		    			String address = phone? userSite.getPhone() : userSite.getEmail();
		    			// The first site with this address is kept as a fallback; when the row has
		    			// a userId, a later site with both the address and that user replaces it.
		    			// For example, with sites A (user 1) and B (user 2) sharing a phone, row
		    			// user 2 gives B, and row user 9 keeps A.
		    			if (!target.equals(address)) continue;
		    			if (matching == null) matching = userSite;
		    			if (eventHolder.userId == -1) break; // Ignore user id when user id is not available
		    			if (eventHolder.userId != userSite.getUserId().getLongId()) continue;
		    			matching = userSite;
		    			break;
		    		}
    			}
	    		if (matching != null)
	    		{
	    			contact = new ContactEntry();
	    			contact.id = matching.getUserId().getLongId();
			        contact.userSiteId = matching.getUserSiteId().getLongId();
	    			contact.name = ContactHelper.getSiteDisplayName(matching);
	    		}
	    		// Update IDs in row holder
	    		eventHolder.userId = contact == null? -1 : contact.id;
	    		eventHolder.userSiteId = contact == null? -1 : contact.userSiteId;
    			if (contactsPermitted && contact == null)
    			{
	    			// Lookup contact
	    			ContactSearchQuery query = ContactHelper.buildSearchQuery(target, type);
	    			// The device contact query runs synchronously on the calling thread, and only
	    			// its first row is used. The cursor is closed here because this method opened
	    			// it.
	    			Cursor c = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, query.projection, query.selection, query.selectionArgs, query.sortOrder);
	    			if (c != null && c.moveToFirst())
	    			{
	    				contact = new ContactEntry();
	    				contact.name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
	    				contact.avatar = ContactHelper.loadContactPhoto(getActivity(), c.getString(c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
	    			}
	    			if (c != null) c.close();
    			}
    		}
    	}
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mediaButton.getLayoutParams();
    	LinearLayout.LayoutParams deleteParams = (LinearLayout.LayoutParams)deleteButton.getLayoutParams();
    	// Without a contact, the name and avatar are hidden and the buttons are centred
    	// vertically; with one, they are shown and the buttons sit at the bottom, as in
    	// onItemClick.
    	if (contact == null)
    	{
    		contactNameView.setVisibility(View.GONE);
    		contactAvatarView.setVisibility(View.GONE);
    		params.gravity = Gravity.CENTER_VERTICAL;
        	deleteParams.gravity = Gravity.CENTER_VERTICAL;
    	}
    	else
    	{
    		contactNameView.setVisibility(View.VISIBLE);
    		contactNameView.setText(contact.name);
    		contactAvatarView.setVisibility(View.VISIBLE);
    		ContactHelper.bindPhotoOrInitials(contact.avatar, contactAvatarView, contact.name);
	        params.gravity = Gravity.BOTTOM;
            deleteParams.gravity = Gravity.BOTTOM;
    	}
    }
	
	/**
	 * Reset static caches
	 */
	public static void clearCaches()
	{
		// The shared static lists are cleared in place, so every instance holding them sees them
		// empty; lists that are still null stay null.
		if (alertTargets != null) alertTargets.clear();
		if (categoryTargets != null) categoryTargets.clear();
	}
	
	/**
	 * Handle menu item selection
	 * @param id menu item
	 * @return true or false
	 */
	@Override
	public boolean onOptionSelected(int id)
	{
		// Any running TargetCheckThread is interrupted before the choice is handled.
		if (loadThread != null) loadThread.interrupt();
        // An id of zero or more names a site to switch to. Without changes, the switch happens at
        // once and true is returned only for such an id. With changes, a yes/no dialog is shown
        // (unless the activity is finishing), its listeners receive the id, and true is returned.
        boolean selectNext = id >= 0;
        if (!changed)
        {
        	if (selectNext) activity.onSiteChanged(id);
        }
        else
        {
	        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	        builder.setMessage(R.string.alerts_save_dialog_title);
	        builder.setPositiveButton(R.string.yes_button, new ConfirmDialogClickListener(this, id));
	        builder.setNegativeButton(R.string.no_button, new DialogOptionClickListener(this, selectNext, id));
	        builder.setOnCancelListener(new DialogCancelListener());
	        confirmDialog = builder.create();
	    	if (!activity.isFinishing()) UiUtils.showDialog(confirmDialog);
	    	selectNext = true;
        }
        return selectNext;
	}
	
    /** Set enabled property for save button */
    void setSaveEnabled(boolean enabled)
    {
    	// Save is enabled only when the caller allows it and saveValidator reports every
    	// registered field as checked, so one invalid target keeps Save off whatever is passed in.
    	saveButton.setEnabled(saveValidator.allChecked() && enabled);
    }
    
    /** Focus dummy layout */
    final void focusDummyLayout()
    {
    	// Moves focus to the dummy layout when the fragment has a view; the media menus call this
    	// before they open.
    	if (getView() != null)
    	{
    		View view = getView().findViewById(R.id.dummy_layout);
    		view.requestFocus();
    	}
    }
    
    /** Create or access target editor */
    TextView createTargetEditor(View alertView, TextView alertEditView, EventNotificationTargetType mediaType, NotificationCategory category, EventRowHolder eventHolder)
    {
    	// Each row layout holds both an EditText and a TextView. Push rows use the TextView with a
    	// TargetTouchListener, every other type uses the EditText, and the unused view is hidden.
    	// If alertView is null, the edit view's parent is used, and with neither view given the
    	// result is null.
    	TextView result = null;
    	if (alertView == null && alertEditView != null) alertView = (View)alertEditView.getParent();
    	if (alertView != null)
    	{
	        if (mediaType == EventNotificationTargetType.PUSH)
	        {
	            result = (TextView)alertView.findViewById(R.id.textView);
	            View edit = alertView.findViewById(R.id.editText);
	            edit.setVisibility(View.GONE);
	            result.setOnTouchListener(new TargetTouchListener(this, mediaType, category, eventHolder));
	        }
	        else
	        {
	        	result = (TextView)alertView.findViewById(R.id.editText);
	            View edit = alertView.findViewById(R.id.textView);
	            edit.setVisibility(View.GONE);
	        }
	        UiUtils.applyFontRecursive(activity, result, 0, "sans-serif");
			result.setVisibility(View.VISIBLE);
    	}    	
		return result;
    }
    
    /**
     * Rebuild target views based on current types
     */
    private void rebuildTargetViews()
    {
    	// Rebuild popup menus
		final boolean PLACE_LEFT_WHEN_NO_ICON = true;
		// The five popup menus are recreated on every rebuild with the same layouts and offsets;
		// only their item-selected and dismiss listeners differ per category, while the focus and
		// touch listeners are shared.
		final int VERTICAL_OFFSET = 4;
		final int HORIZONTAL_OFFSET = 6;
    	alarmMenu = new ListPopupMenu(activity, 0, R.layout.popup_menu_media_alert, R.layout.popup_menu_horizontal_item, 1, PLACE_LEFT_WHEN_NO_ICON, VERTICAL_OFFSET, HORIZONTAL_OFFSET);
        alarmMenu.setFocusChangeListener(popupListener);
        alarmMenu.setTouchListener(popupSelectListener);
        alarmMenu.setItemSelectedListener(new SecurityAlarmTypeClickListener(this));
        alarmMenu.setOnMenuDismissListener(new SecurityAlarmDismissListener(this));
        safetyMenu = new ListPopupMenu(activity, 0, R.layout.popup_menu_media_alert, R.layout.popup_menu_horizontal_item, 1, PLACE_LEFT_WHEN_NO_ICON, VERTICAL_OFFSET, HORIZONTAL_OFFSET);
    	safetyMenu.setFocusChangeListener(popupListener);
        safetyMenu.setTouchListener(popupSelectListener);
        safetyMenu.setItemSelectedListener(new SafetyAlertSelectListener(this));
        safetyMenu.setOnMenuDismissListener(new SafetyAlertDismissListener(this));
        armMenu = new ListPopupMenu(activity, 0, R.layout.popup_menu_media_alert, R.layout.popup_menu_horizontal_item, 1, PLACE_LEFT_WHEN_NO_ICON, VERTICAL_OFFSET, HORIZONTAL_OFFSET);
    	armMenu.setFocusChangeListener(popupListener);
        armMenu.setTouchListener(popupSelectListener);
        armMenu.setItemSelectedListener(new ArmDisarmSelectListener(this));
        armMenu.setOnMenuDismissListener(new ArmDisarmDismissListener(this));
        entranceMenu = new ListPopupMenu(activity, 0, R.layout.popup_menu_media_alert, R.layout.popup_menu_horizontal_item, 1, PLACE_LEFT_WHEN_NO_ICON, VERTICAL_OFFSET, HORIZONTAL_OFFSET);
    	entranceMenu.setFocusChangeListener(popupListener);
        entranceMenu.setTouchListener(popupSelectListener);
        entranceMenu.setItemSelectedListener(new MonitoredEntranceTypeClickListener(this));
        entranceMenu.setOnMenuDismissListener(new MonitoredEntranceDismissListener(this));
        technicalMenu = new ListPopupMenu(activity, 0, R.layout.popup_menu_media_alert, R.layout.popup_menu_horizontal_item, 1, PLACE_LEFT_WHEN_NO_ICON, VERTICAL_OFFSET, HORIZONTAL_OFFSET);
    	technicalMenu.setFocusChangeListener(popupListener);
        technicalMenu.setTouchListener(popupSelectListener);
        technicalMenu.setItemSelectedListener(new TechnicalTypeClickListener(this));
        technicalMenu.setOnMenuDismissListener(new TechnicalDismissListener(this));
        // Rebuild views
		try
		{    
		    // Everything below needs the fragment view; without it only the menus are rebuilt. Any
		    // exception ends the rebuild and is swallowed.
		    boolean hasView = getView() != null;
			if (hasView)
            {
            	// Row lists, textWatchers and section layouts are cleared before rebuilding, so
            	// new rows are never appended to old ones; tag.index records each row's slot in
            	// textWatchers.
            	int count = alertTargets != null? alertTargets.size() : 0;
            	// Alarm types
            	textWatchers.clear();
            	alarmRows.clear();
    	        LinearLayout securityAlarmOptionsLayout = (LinearLayout)getView().findViewById(R.id.security_alarm_section);
            	LinearLayout securityAlarmLayout = (LinearLayout)getView().findViewById(R.id.security_alarm_layout);
                securityAlarmLayout.removeAllViews();
                // Safety types
                safetyRows.clear();
    	        LinearLayout safetyAlertOptionsLayout = (LinearLayout)getView().findViewById(R.id.safety_alert_section);
            	LinearLayout safetyAlertLayout = (LinearLayout)getView().findViewById(R.id.safety_alert_layout);
                safetyAlertLayout.removeAllViews();
                // Arm/Disarm types
                armRows.clear();
    	        LinearLayout armDisarmOptionsLayout = (LinearLayout)getView().findViewById(R.id.arm_disarm_event_section);
            	LinearLayout armDisarmEventLayout = (LinearLayout)getView().findViewById(R.id.arm_disarm_event_layout);
                armDisarmEventLayout.removeAllViews();
                // Monitored entrance event types
                entranceRows.clear();
    	        LinearLayout monitoredEntranceOptionsLayout = (LinearLayout)getView().findViewById(R.id.monitored_entrance_event_section);
            	LinearLayout monitoredEntranceEventLayout = (LinearLayout)getView().findViewById(R.id.monitored_entrance_event_layout);
                monitoredEntranceEventLayout.removeAllViews();
                // Technical event types
                technicalRows.clear();
    	        LinearLayout technicalEventOptionsLayout = (LinearLayout)getView().findViewById(R.id.technical_event_section);
            	LinearLayout technicalEventLayout = (LinearLayout)getView().findViewById(R.id.technical_event_layout);
                technicalEventLayout.removeAllViews();
            	for (int i = 0; i < count; i++)
            	{
            		EventNotificationTarget target = (EventNotificationTarget)alertTargets.get(i);
            		NotificationCategory category = target.getNotificationCategory();
            		TargetTag tag = new TargetTag();
            		tag.category = category;
            		tag.type = target.getMediaType();
            		// tag.position is the type ordinal, the value canAddTarget compares with a
            		// type's ordinal.
            		tag.position = target.getMediaType().ordinal();
            		tag.index = textWatchers.size();
            		View newTarget = null;
            		EventRowHolder eventHolder = null;
            		// Categories are compared by name. Any category that is not one of the first
            		// four, technical or not, falls into the technical section.
            		if (category.name().equals(NotificationCategory.SECURITY_ALARM.name()))
            		{
            		    // Inflated with the section as parent only so that layout params are
            		    // created, then attached explicitly with addView.
            		    newTarget = inflater.inflate(R.layout.notification_target_item, securityAlarmLayout, false);
                        securityAlarmLayout.addView(newTarget);
    	        		eventHolder = new EventRowHolder(newTarget);
    	        		// The row view carries its EventRowHolder as its tag, while the media
    	        		// button carries the TargetTag set further down.
    	        		newTarget.setTag(eventHolder);
    	        		alarmRows.add(eventHolder);
            		}
            		else if (category.name().equals(NotificationCategory.SAFETY_ALERT.name()))
            		{
    	        		newTarget = inflater.inflate(R.layout.notification_target_item, safetyAlertLayout, false);
                        safetyAlertLayout.addView(newTarget);
    	        		eventHolder = new EventRowHolder(newTarget);
    	        		newTarget.setTag(eventHolder);
    	        		safetyRows.add(eventHolder);
            		}
            		else if (category.name().equals(NotificationCategory.ARM_DISARM.name()))
            		{
    	        		newTarget = inflater.inflate(R.layout.notification_target_item, armDisarmEventLayout, false);
                        armDisarmEventLayout.addView(newTarget);
    	        		eventHolder = new EventRowHolder(newTarget);
    	        		newTarget.setTag(eventHolder);
    	        		armRows.add(eventHolder);
            		}
            		else if (category.name().equals(NotificationCategory.MONITORED_ENTRANCE.name()))
            		{
            			newTarget = inflater.inflate(R.layout.notification_target_item, monitoredEntranceEventLayout, false);
                        monitoredEntranceEventLayout.addView(newTarget);
    	        		eventHolder = new EventRowHolder(newTarget);
    	        		newTarget.setTag(eventHolder);
    	        		entranceRows.add(eventHolder);
            		}
            		else
            		{
            			newTarget = inflater.inflate(R.layout.notification_target_item, technicalEventLayout, false);
                        technicalEventLayout.addView(newTarget);
    	        		eventHolder = new EventRowHolder(newTarget);
    	        		newTarget.setTag(eventHolder);
    	        		technicalRows.add(eventHolder);
            		}
                	TextView edit = createTargetEditor(newTarget, null, tag.type, category, eventHolder);
                	eventHolder.textField = edit;
                	if (target.getUserId() != null)
                	{
	                	// Ids are copied only when the target has a user id; otherwise the holder
	                	// keeps the ids it was created with.
	                	eventHolder.userId = target.getUserId().getLongId();
	                	eventHolder.userSiteId = target.getUserSiteId().getLongId();
                	}
                	// Text is filled unless the field already has text and focus. A push target
                	// shows its user site display name when viewCreated is set and the snapshot
                	// knows the site; otherwise it shows the stored media string.
                	if (edit.getText().length() <= 0 || !edit.isFocused())
                	{
                		boolean setText = false;
        		        if (viewCreated && tag.type == EventNotificationTargetType.PUSH && target.getUserSiteId() != null)
        		        {
        		        	UserSite userSite = gatewaySnapshot.getUserSite(target.getUserSiteId().getLongId());
        		        	if (userSite != null)
        		        	{
        		        		edit.setText(ContactHelper.getSiteDisplayName(userSite));
        		        		setText = true;
        		        	}
        		        }
        		        if (!setText)
        		        {
	                		edit.setText(target.getMedia());
        		        }
                		edit.setAccessibilityDelegate(new TargetAccessibilityDelegate(tag, target));
                	}
                    UiUtils.applyFontRecursive(activity, edit, 0, "sans-serif");
                    ImageButton mediaButton = (ImageButton)newTarget.findViewById(R.id.media_button);
                    ImageButton deleteButton = (ImageButton)newTarget.findViewById(R.id.delete);
                	mediaButton.setTag(tag);
                	// Loaded rows get a CategoryClickListener on the media button, while the
                	// default rows built below get the per-category click listeners.
                	mediaButton.setOnClickListener(new CategoryClickListener(this, category, tag));
                    if (category.name().equals(NotificationCategory.SECURITY_ALARM.name()))
                	{
                        deleteButton.setOnClickListener(new SecurityAlarmDeleteClickListener(this, (byte) 0));
                	}
                    else if (category.name().equals(NotificationCategory.SAFETY_ALERT.name()))
                	{
                    	deleteButton.setOnClickListener(new SafetyAlertDeleteClickListener(this, (byte) 0));
                	}
                    else if (category.name().equals(NotificationCategory.ARM_DISARM.name()))
                	{
                    	deleteButton.setOnClickListener(new DestinationAlertsArmDeleteClickListener(this, (byte) 0));
                	}
                    else if (category.name().equals(NotificationCategory.MONITORED_ENTRANCE.name()))
                	{
                    	deleteButton.setOnClickListener(new MonitoredEntranceDeleteClickListener(this, (byte) 0));
                	}
                    else if (category.name().equals(NotificationCategory.TECHNICAL.name()))
                	{
                    	deleteButton.setOnClickListener(new TechnicalEventDeleteClickListener(this, (byte) 0));
                	}
                	// Each watcher is stored at the row's tag.index in textWatchers, so
                	// configureTargetInput can later replace the watcher of that row.
                	TargetTextWatcher onChange = new TargetTextWatcher(this, edit, target.getMediaType());
                	textWatchers.addElement(onChange);
                    edit.addTextChangedListener(onChange);
                    edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, target.getMediaType()));
                    // An index of -1 sets only the input type and hint, since the watcher and
                    // focus listener were attached just above.
                    configureTargetInput(edit, target.getMediaType(), -1);
                    setTargetIcon(mediaButton, target.getMediaType());
                    // bindTargetRow runs last, because it reads the TargetTag and the text that
                    // were only just set on the row.
                    bindTargetRow(eventHolder);
            	}
	            // A section with no allowed types is hidden. Otherwise, a section that received no
	            // loaded targets gets one blank row of its default type, so every visible section
	            // has at least one row.
	            if (alarmTypes.isEmpty())
	            {
	    	        securityAlarmOptionsLayout.setVisibility(View.GONE);
	                securityAlarmLayout.setVisibility(View.GONE);
	            }
	            else if (alarmRows.isEmpty())
	            {
                	// Blank rows are wired like loaded ones, but get no text, no ids, no
                	// accessibility delegate and no bindTargetRow call.
                	EventNotificationTargetType type = defaultTargetType(NotificationCategory.SECURITY_ALARM);
                    View newTarget = null;
            		TargetTag tag = new TargetTag();
            		tag.category = NotificationCategory.SECURITY_ALARM;
            		tag.type = type;
            		tag.position = type.ordinal();
            		tag.index = textWatchers.size();
                    newTarget = inflater.inflate(R.layout.notification_target_item, securityAlarmLayout, false);
                    securityAlarmLayout.addView(newTarget);
                	EventRowHolder eventHolder = new EventRowHolder(newTarget);
    	        	newTarget.setTag(eventHolder);
	            	TextView edit = createTargetEditor(newTarget, null, tag.type, NotificationCategory.SECURITY_ALARM, eventHolder);
                	eventHolder.textField = edit;
                    UiUtils.applyFontRecursive(activity, edit, 0, "sans-serif");
           	        ImageButton mediaButton = (ImageButton)newTarget.findViewById(R.id.media_button);
           	        ImageButton deleteButton = (ImageButton)newTarget.findViewById(R.id.delete);
	               	mediaButton.setTag(tag);
	               	mediaButton.setOnClickListener(new SecurityAlarmClickListener(this, tag));
	               	deleteButton.setOnClickListener(new SecurityAlarmDeleteClickListener(this, (byte) 0));
	               	alarmRows.add(eventHolder);
	            	TargetTextWatcher onChange = new TargetTextWatcher(this, edit, type);
	            	textWatchers.addElement(onChange);
	                edit.addTextChangedListener(onChange);
	                edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, type));
	                configureTargetInput(edit, type, -1);
	                setTargetIcon(mediaButton, type);
	            }
	            // Same blank-row step for safety alerts, using its own click and delete listeners.
	            if (safetyTypes.isEmpty())
	            {
	            	safetyAlertOptionsLayout.setVisibility(View.GONE);
	            	safetyAlertLayout.setVisibility(View.GONE);
	            }
	            else if (safetyRows.isEmpty())
	            {
                	EventNotificationTargetType type = defaultTargetType(NotificationCategory.SAFETY_ALERT);
                    View newTarget = null;
            		TargetTag tag = new TargetTag();
            		tag.category = NotificationCategory.SAFETY_ALERT;
            		tag.type = type;
            		tag.position = type.ordinal();
            		tag.index = textWatchers.size();
                    newTarget = inflater.inflate(R.layout.notification_target_item, safetyAlertLayout, false);
                    safetyAlertLayout.addView(newTarget);
                	EventRowHolder eventHolder = new EventRowHolder(newTarget);
    	        	newTarget.setTag(eventHolder);
	            	TextView edit = createTargetEditor(newTarget, null, tag.type, NotificationCategory.SAFETY_ALERT, eventHolder);
                	eventHolder.textField = edit;
                    UiUtils.applyFontRecursive(activity, edit, 0, "sans-serif");
                    ImageButton mediaButton = (ImageButton)newTarget.findViewById(R.id.media_button);
                    ImageButton deleteButton = (ImageButton)newTarget.findViewById(R.id.delete);
	                mediaButton.setTag(tag);
	               	mediaButton.setOnClickListener(new SafetyAlertClickListener(this, tag));
	               	deleteButton.setOnClickListener(new SafetyAlertDeleteClickListener(this, (byte) 0));
	               	safetyRows.add(eventHolder);
	            	TargetTextWatcher onChange = new TargetTextWatcher(this, edit, type);
	            	textWatchers.addElement(onChange);
	                edit.addTextChangedListener(onChange);
	                edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, type));
	                configureTargetInput(edit, type, -1);
	                setTargetIcon(mediaButton, type);
	            }
	            // Same blank-row step for arm/disarm, whose default type falls back to SMS.
	            if (armTypes.isEmpty())
	            {
	            	armDisarmOptionsLayout.setVisibility(View.GONE);
	            	armDisarmEventLayout.setVisibility(View.GONE);
	            }
	            else if (armRows.isEmpty())
	            {
                	EventNotificationTargetType type = defaultTargetType(NotificationCategory.ARM_DISARM);
                    View newTarget = null;
            		TargetTag tag = new TargetTag();
            		tag.category = NotificationCategory.ARM_DISARM;
            		tag.type = type;
            		tag.position = type.ordinal();
            		tag.index = textWatchers.size();
                    newTarget = inflater.inflate(R.layout.notification_target_item, armDisarmEventLayout, false);
                    armDisarmEventLayout.addView(newTarget);
                	EventRowHolder eventHolder = new EventRowHolder(newTarget);
    	        	newTarget.setTag(eventHolder);
	            	TextView edit = createTargetEditor(newTarget, null, tag.type, NotificationCategory.ARM_DISARM, eventHolder);
                	eventHolder.textField = edit;
                    UiUtils.applyFontRecursive(activity, edit, 0, "sans-serif");
           	        ImageButton mediaButton = (ImageButton)newTarget.findViewById(R.id.media_button);
           	        ImageButton deleteButton = (ImageButton)newTarget.findViewById(R.id.delete);
	               	mediaButton.setTag(tag);
	               	mediaButton.setOnClickListener(new ArmDisarmClickListener(this, tag));
	               	deleteButton.setOnClickListener(new DestinationAlertsArmDeleteClickListener(this, (byte) 0));
	               	armRows.add(eventHolder);
	            	TargetTextWatcher onChange = new TargetTextWatcher(this, edit, type);
	            	textWatchers.addElement(onChange);
	                edit.addTextChangedListener(onChange);
	                edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, type));
	                configureTargetInput(edit, type, -1);
	                setTargetIcon(mediaButton, type);
	            }
	            // Same blank-row step for monitored entrance.
	            if (entranceTypes.isEmpty())
	            {
	            	monitoredEntranceOptionsLayout.setVisibility(View.GONE);
	            	monitoredEntranceEventLayout.setVisibility(View.GONE);
	            }
	            else if (entranceRows.isEmpty())
	            {
                	EventNotificationTargetType type = defaultTargetType(NotificationCategory.MONITORED_ENTRANCE);
                    View newTarget = null;
            		TargetTag tag = new TargetTag();
            		tag.category = NotificationCategory.MONITORED_ENTRANCE;
            		tag.type = type;
            		tag.position = type.ordinal();
            		tag.index = textWatchers.size();
                    newTarget = inflater.inflate(R.layout.notification_target_item, monitoredEntranceEventLayout, false);
                    monitoredEntranceEventLayout.addView(newTarget);
                	EventRowHolder eventHolder = new EventRowHolder(newTarget);
    	        	newTarget.setTag(eventHolder);
	            	TextView edit = createTargetEditor(newTarget, null, tag.type, NotificationCategory.MONITORED_ENTRANCE, eventHolder);
                	eventHolder.textField = edit;
                    UiUtils.applyFontRecursive(activity, edit, 0, "sans-serif");
           	        ImageButton mediaButton = (ImageButton)newTarget.findViewById(R.id.media_button);
           	        ImageButton deleteButton = (ImageButton)newTarget.findViewById(R.id.delete);
	               	mediaButton.setTag(tag);
	               	mediaButton.setOnClickListener(new MonitoredEntranceClickListener(this, tag));
	               	deleteButton.setOnClickListener(new MonitoredEntranceDeleteClickListener(this, (byte) 0));
	               	entranceRows.add(eventHolder);
	            	TargetTextWatcher onChange = new TargetTextWatcher(this, edit, type);
	            	textWatchers.addElement(onChange);
	                edit.addTextChangedListener(onChange);
	                edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, type));
	                configureTargetInput(edit, type, -1);
	                setTargetIcon(mediaButton, type);
	            }
	            // Same blank-row step for technical events.
	            if (technicalTypes.isEmpty())
	            {
	            	technicalEventOptionsLayout.setVisibility(View.GONE);
	            	technicalEventLayout.setVisibility(View.GONE);
	            }
	            else if (technicalRows.isEmpty())
	            {
                	EventNotificationTargetType type = defaultTargetType(NotificationCategory.TECHNICAL);
                    View newTarget = null;
            		TargetTag tag = new TargetTag();
            		tag.category = NotificationCategory.TECHNICAL;
            		tag.type = type;
            		tag.position = type.ordinal();
            		tag.index = textWatchers.size();
                    newTarget = inflater.inflate(R.layout.notification_target_item, technicalEventLayout, false);
                    technicalEventLayout.addView(newTarget);
                	EventRowHolder eventHolder = new EventRowHolder(newTarget);
    	        	newTarget.setTag(eventHolder);
	            	TextView edit = createTargetEditor(newTarget, null, tag.type, NotificationCategory.TECHNICAL, eventHolder);
                	eventHolder.textField = edit;
                    UiUtils.applyFontRecursive(activity, edit, 0, "sans-serif");
           	        ImageButton mediaButton = (ImageButton)newTarget.findViewById(R.id.media_button);
           	        ImageButton deleteButton = (ImageButton)newTarget.findViewById(R.id.delete);
	               	mediaButton.setTag(tag);
	               	mediaButton.setOnClickListener(new TechnicalClickListener(this, tag));
	               	deleteButton.setOnClickListener(new TechnicalEventDeleteClickListener(this, (byte) 0));
	               	technicalRows.add(eventHolder);
	            	TargetTextWatcher onChange = new TargetTextWatcher(this, edit, type);
	            	textWatchers.addElement(onChange);
	                edit.addTextChangedListener(onChange);
	                edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, type));
	                configureTargetInput(edit, type, -1);
	                setTargetIcon(mediaButton, type);
	            }
	        	// changed is cleared because the rows now mirror alertTargets. Add buttons are
	        	// then set from row counts alone, without the enable flag that updateAddButtons
	        	// uses.
	        	changed = false;
                int disabledColor = AppHelper.getColorCompat(getResources(), R.color.inactive_btn_color_filter);
                // For example, alarmTypes [VOICE, PUSH] with 3 user sites allows 18 rows. At 18
                // the button is greyed with an SRC_ATOP filter; below that, MULTIPLY with white
                // leaves the background colour unchanged.
                if (alarmRows.size() >= countAllowedTargets(alarmTypes))
                {
                	addAlarmButton.setEnabled(false);
                	addAlarmButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
                }
                else
                {
                	addAlarmButton.setEnabled(true);
                	addAlarmButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                }
                if (safetyRows.size() >= countAllowedTargets(safetyTypes))
                {
                	addSafetyButton.setEnabled(false);
                	addSafetyButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
                }
                else
                {
                	addSafetyButton.setEnabled(true);
                	addSafetyButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                }
                if (armRows.size() >= countAllowedTargets(armTypes))
                {
                	addArmButton.setEnabled(false);
                	addArmButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
                }
                else
                {
                	addArmButton.setEnabled(true);
                	addArmButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                }
                if (entranceRows.size() >= countAllowedTargets(entranceTypes))
                {
                	addEntranceButton.setEnabled(false);
                	addEntranceButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
                }
                else
                {
                	addEntranceButton.setEnabled(true);
                	addEntranceButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                }
                if (technicalRows.size() >= countAllowedTargets(technicalTypes))
                {
                	addTechnicalButton.setEnabled(false);
                	addTechnicalButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
                }
                else
                {
                	addTechnicalButton.setEnabled(true);
                	addTechnicalButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                }
            }
		}
    	catch(Exception e)
    	{
    		// Ignore
    	}
    }

    /**
     * Configure target input settings
     */
    void configureTargetInput(TextView edit, EventNotificationTargetType type, int textWatcherIndex)
    {
    	// Only an EditText gets an input type and hint, so push rows on a TextView are skipped.
    	// Voice and SMS get the phone keyboard, and email gets the email variant; MMS falls to
    	// default and keeps its previous settings.
    	if (edit instanceof EditText)
    	{
	        switch(type)
	        {
	            case VOICE:
	            case SMS:
	            	edit.setInputType(InputType.TYPE_CLASS_PHONE);
                    edit.setHint(R.string.alerts_phone_number_hint);
	                break;
                case EMAIL:
                	edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    edit.setHint(R.string.alerts_email_hint);
                    break;
                case PUSH:
                	edit.setInputType(InputType.TYPE_CLASS_TEXT);
                    edit.setHint(R.string.alerts_push_hint);
                    break;
				default:
					break;
	        }
    	}
        // With an index, the old watcher in that slot is removed before the new watcher for the
        // type is stored there and attached, so the field holds one watcher from this list; the
        // focus listener is replaced too. The index must be within textWatchers.
        if (textWatcherIndex != -1)
        {
        	edit.removeTextChangedListener((TextWatcher)textWatchers.elementAt(textWatcherIndex));
        	TargetTextWatcher onChange = new TargetTextWatcher(this, edit, type);
        	textWatchers.setElementAt(onChange, textWatcherIndex);
        	edit.addTextChangedListener(onChange);
            edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, type));
        }
    }
    
    /**
     * Set icon for type
     */
    void setTargetIcon(ImageButton button, EventNotificationTargetType type)
    {
    	// MMS and any other type leave the icon and content description as they were.
    	switch(type)
    	{
    		case VOICE:
                button.setImageResource(R.drawable.icon_phone_call_alert_type);
                button.setContentDescription(getString(R.string.accessibility_notification_target_phone_call));
    			break;
    		case SMS:
                button.setImageResource(R.drawable.icon_sms_alert_type);
                button.setContentDescription(getString(R.string.accessibility_notification_target_sms));
    			break;
    		case EMAIL:
                button.setImageResource(R.drawable.icon_mail_alert_type);
                button.setContentDescription(getString(R.string.accessibility_notification_target_email));
    			break;
    		case PUSH:
                button.setImageResource(R.drawable.icon_mobile_push_alert_type);
                button.setContentDescription(getString(R.string.accessibility_notification_target_push));
    			break;
			default:
				break;
    	}
    }
	
	/**
	 * Count allowed targets with the supplied type list
	 * @param typeList type list
	 */
	int countAllowedTargets(List typeList)
	{
		// Sums a cap for each allowed type: 15 each for voice, SMS, MMS and email, and the
		// snapshot's user site count for push. For example, [SMS, EMAIL, PUSH] with 4 user sites
		// gives 34, and an empty list gives 0, which disables the section's add button.
		int count = 0;
		for (Object object : typeList)
		{
			EventNotificationTargetType type = (EventNotificationTargetType)object;
			switch (type)
			{
				case VOICE:
					count += 15;
					break;
				case SMS:
					count += 15;
					break;
				case MMS:
					count += 15;
					break;
				case EMAIL:
					count += 15;
					break;
				case PUSH:
					count += gatewaySnapshot.getUserSitesCount();
					break;
				default:
					break;
			}
		}
		return count;
	}
	
	/**
	 * Pick default target type
	 * @param category notification category
	 */
    EventNotificationTargetType defaultTargetType(NotificationCategory category)
    {
    	// Returns the first allowed type of the category, which follows the fixed order set by
    	// loadTypesFromCategories. With none allowed, it falls back to voice for alarm and safety
    	// and to SMS for the other three; an unknown category gives null.
    	EventNotificationTargetType type = null;
        if (category.equals(NotificationCategory.SECURITY_ALARM))
        {
            type = alarmTypes.isEmpty()? EventNotificationTargetType.VOICE : (EventNotificationTargetType)alarmTypes.get(0);
        }
        else if (category.equals(NotificationCategory.SAFETY_ALERT))
        {
            type = safetyTypes.isEmpty()? EventNotificationTargetType.VOICE : (EventNotificationTargetType)safetyTypes.get(0);
        }
        else if (category.equals(NotificationCategory.ARM_DISARM))
        {
            type = armTypes.isEmpty()? EventNotificationTargetType.SMS : (EventNotificationTargetType)armTypes.get(0);
        }
        else if (category.equals(NotificationCategory.MONITORED_ENTRANCE))
        {
            type = entranceTypes.isEmpty()? EventNotificationTargetType.SMS : (EventNotificationTargetType)entranceTypes.get(0);
        }
        else if (category.equals(NotificationCategory.TECHNICAL))
        {
            type = technicalTypes.isEmpty()? EventNotificationTargetType.SMS : (EventNotificationTargetType)technicalTypes.get(0);
        }
        return type;
    }
    
    /**
     * Load types from categories
     */
    final void loadTypesFromCategories()
    {
    	// A null categoryTargets keeps the previous type lists. Otherwise every list is emptied
    	// and rebuilt in the fixed order voice, SMS, email, push, which sets both menu order and
    	// default type.
    	if (categoryTargets != null)
    	{
        	alarmTypes.clear();
        	safetyTypes.clear();
        	armTypes.clear();
        	entranceTypes.clear();
        	technicalTypes.clear();
	    	for (Object object : categoryTargets)
	    	{
	    		NotificationCategoryTargets target = (NotificationCategoryTargets)object;
	    		if (target.getCategory().equals(NotificationCategory.SECURITY_ALARM))
	    		{
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.VOICE)) alarmTypes.add(EventNotificationTargetType.VOICE);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.SMS)) alarmTypes.add(EventNotificationTargetType.SMS);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.EMAIL)) alarmTypes.add(EventNotificationTargetType.EMAIL);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.PUSH)) alarmTypes.add(EventNotificationTargetType.PUSH);
	    		}
	    		else if (target.getCategory().equals(NotificationCategory.SAFETY_ALERT))
	    		{
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.VOICE)) safetyTypes.add(EventNotificationTargetType.VOICE);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.SMS)) safetyTypes.add(EventNotificationTargetType.SMS);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.EMAIL)) safetyTypes.add(EventNotificationTargetType.EMAIL);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.PUSH)) safetyTypes.add(EventNotificationTargetType.PUSH);
	    		}
	    		else if (target.getCategory().equals(NotificationCategory.ARM_DISARM))
	    		{
	    			// Arm/disarm, entrance and technical never take voice, and no list takes MMS,
	    			// even when getTargetTypes contains them.
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.SMS)) armTypes.add(EventNotificationTargetType.SMS);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.EMAIL)) armTypes.add(EventNotificationTargetType.EMAIL);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.PUSH)) armTypes.add(EventNotificationTargetType.PUSH);
	    		}
	    		else if (target.getCategory().equals(NotificationCategory.MONITORED_ENTRANCE))
	    		{
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.SMS)) entranceTypes.add(EventNotificationTargetType.SMS);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.EMAIL)) entranceTypes.add(EventNotificationTargetType.EMAIL);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.PUSH)) entranceTypes.add(EventNotificationTargetType.PUSH);
	    		}
	    		else if (target.getCategory().equals(NotificationCategory.TECHNICAL))
	    		{
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.SMS)) technicalTypes.add(EventNotificationTargetType.SMS);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.EMAIL)) technicalTypes.add(EventNotificationTargetType.EMAIL);
	    			if (target.getTargetTypes().contains(EventNotificationTargetType.PUSH)) technicalTypes.add(EventNotificationTargetType.PUSH);
	    		}
	    	}
    	}
    }
    
    /**
     * Appends a blank row of the category's default type to its section, set up as the rebuilt
     * rows are, for the section's add button. Its media button holds the row's TargetTag; the
     * caller sets the media and delete listeners. Null for a fragment without a view.
     */
    View addBlankTarget(int sectionId, NotificationCategory category, List<EventRowHolder> rows)
    {
        if (getView() == null)
            return null;

        LinearLayout sectionLayout = (LinearLayout) getView().findViewById(sectionId);
        EventNotificationTargetType type = defaultTargetType(category);
        TargetTag tag = new TargetTag();
        tag.category = category;
        tag.type = type;
        tag.position = type.ordinal();
        // tag.index is the slot the watcher created below takes in textWatchers.
        tag.index = textWatchers.size();

        View newTarget = inflater.inflate(R.layout.notification_target_item, sectionLayout, false);
        sectionLayout.addView(newTarget);
        EventRowHolder eventHolder = new EventRowHolder(newTarget);
        newTarget.setTag(eventHolder);
        TextView edit = createTargetEditor(newTarget, null, type, category, eventHolder);
        eventHolder.textField = edit;
        UiUtils.applyFontRecursive(activity, edit, 0, "sans-serif");

        ImageButton mediaButton = (ImageButton) newTarget.findViewById(R.id.media_button);
        // The tag must be on the media button before the row is used, because canAddTarget,
        // availableUserSites and searchContacts cast it without a null check.
        mediaButton.setTag(tag);
        rows.add(eventHolder);

        TargetTextWatcher onChange = new TargetTextWatcher(this, edit, type);
        textWatchers.addElement(onChange);
        edit.addTextChangedListener(onChange);
        edit.setOnFocusChangeListener(new TargetFocusListener(this, edit, type));
        configureTargetInput(edit, type, -1);
        setTargetIcon(mediaButton, type);

        // Marks unsaved edits, which stops onResume and onMessage from reloading over the new row.
        changed = true;
        // Turns the add button off once the section reaches its type limit
        updateAddButtons(true);
        return newTarget;
    }

    /**
     * Enable or disable add buttons and target rows
     */
    void updateAddButtons(boolean enable)
    {
        // With enable false, every add button and every row's field and buttons are disabled. With
        // true, rows are enabled and each add button follows its section's limit, as at the end of
        // rebuildTargetViews.
        int disabledColor = AppHelper.getColorCompat(getResources(), R.color.inactive_btn_color_filter);
        // Security alarm
        if (!enable || alarmRows.size() >= countAllowedTargets(alarmTypes))
        {
        	addAlarmButton.setEnabled(false);
        	addAlarmButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
        	addAlarmButton.setEnabled(true);
        	addAlarmButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }
        // onResume passes false while fresh data loads, and handleMessage case 0 passes true, so
        // rows cannot be edited in between.
        for (int i = 0; i < alarmRows.size(); i++)
        {
        	alarmRows.get(i).textField.setEnabled(enable);
        	alarmRows.get(i).mediaButton.setEnabled(enable);
        	alarmRows.get(i).deleteButton.setEnabled(enable);
        }
        // Safety alert
        if (!enable || safetyRows.size() >= countAllowedTargets(safetyTypes))
        {
        	addSafetyButton.setEnabled(false);
        	addSafetyButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
        	addSafetyButton.setEnabled(true);
        	addSafetyButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);        	
        }
        for (int i = 0; i < safetyRows.size(); i++)
        {
        	safetyRows.get(i).textField.setEnabled(enable);
        	safetyRows.get(i).mediaButton.setEnabled(enable);
        	safetyRows.get(i).deleteButton.setEnabled(enable);
        }
        // Arm/Disarm 
        if (!enable || armRows.size() >= countAllowedTargets(armTypes))
        {
        	addArmButton.setEnabled(false);
        	addArmButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
        	addArmButton.setEnabled(true);
        	addArmButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }
        for (int i = 0; i < armRows.size(); i++)
        {
        	armRows.get(i).textField.setEnabled(enable);
        	armRows.get(i).mediaButton.setEnabled(enable);
        	armRows.get(i).deleteButton.setEnabled(enable);
        }
        // Monitored entrance
        if (!enable || entranceRows.size() >= countAllowedTargets(entranceTypes))
        {
        	addEntranceButton.setEnabled(false);
        	addEntranceButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
        	addEntranceButton.setEnabled(true);
        	addEntranceButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }
        for (int i = 0; i < entranceRows.size(); i++)
        {
        	entranceRows.get(i).textField.setEnabled(enable);
        	entranceRows.get(i).mediaButton.setEnabled(enable);
        	entranceRows.get(i).deleteButton.setEnabled(enable);
        }
        // Technical events
        if (!enable || technicalRows.size() >= countAllowedTargets(technicalTypes))
        {
        	addTechnicalButton.setEnabled(false);
        	addTechnicalButton.getBackground().setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
        	addTechnicalButton.setEnabled(true);
        	addTechnicalButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }
        for (int i = 0; i < technicalRows.size(); i++)
        {
        	technicalRows.get(i).textField.setEnabled(enable);
        	technicalRows.get(i).mediaButton.setEnabled(enable);
        	technicalRows.get(i).deleteButton.setEnabled(enable);
        }
    }
	
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    {
    	boolean invalidate = true;
        try
        {
            // The voice item is shown only while the search text is empty, and the clear item only
            // while it has text. An exception makes the method return false, reporting that
            // nothing was updated.
            boolean searchStarted = searchView != null && searchView.hasSearchText();
            MenuItem voiceSearch = menu.findItem(R.id.menu_item_voice);
            if (voiceSearch != null)
            {
                voiceSearch.setVisible(!searchStarted);
                voiceSearch.setEnabled(!searchStarted);
            }
            MenuItem clear = menu.findItem(R.id.menu_item_clear);
            if (clear != null)
            {
                clear.setVisible(searchStarted);
                clear.setEnabled(searchStarted);
            }
        }
        catch(Exception e)
        {
            invalidate = false;
        }
        return invalidate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {
        boolean ok = false;
        switch (item.getItemId())
        {
            case R.id.menu_item_voice:
                // Speech recognition starts with request code 1, which onActivityResult handles,
                // and the soft keyboard is hidden from the search field.
                Intent recognize = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                recognize.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(recognize, 1);
                if (searchView != null)
                {
        			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        			imm.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
                }
                ok = true;
                break;
            case R.id.menu_item_clear:
                if (searchView != null)
                {
                    // Clearing the text is followed by showing the soft keyboard on the search
                    // input again.
                    searchView.clearSearchText();
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchView.getSearchInput(), 0);
                }
                ok = true;
                break;
        }
        return ok;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {
        // actionMode is set to null first, so onFilterChanged and onReset see no open mode. When a
        // search view exists, the form comes back and the search text, history dropdown and
        // keyboard are cleared or hidden.
        actionMode = null;
        if (searchView != null)
        {
        	contactLayout.setVisibility(View.GONE);
        	formLayout.setVisibility(View.VISIBLE);
            searchView.clearSearchText();
            searchView.hideHistoryDropdown();
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchView.getSearchInput().getWindowToken(), 0);
        }
    }

	@Override
	public void onReset()
	{
		// Finishing the mode leads to onDestroyActionMode, which restores the form.
		if (actionMode != null) actionMode.finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
   		// Code 3 is the READ_CONTACTS request from onCreateView. On grant, rows are rebuilt from
   		// alertTargets so bindTargetRow can look up device contacts; a denial leaves
   		// contactsPermitted false.
   		if (grantResults.length > 0)
   		{
			switch (requestCode)
			{
				case 3:
					if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
					{
						contactsPermitted = true;
						rebuildTargetViews();
					}
					break;
				default:
					break;
			}
   		}
	}
}
