/*
 * A row holds its label plus at most one permission and one notification category as plain fields,
 * so code handling a checked row can read back the value it stands for. Nothing here ties the
 * checked state to either value.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.NotificationCategory;

/**
 * A checkable row of the user details: a permission or a notification category of the user, with
 * its label.
 */
public class UserDetailsCheckedTextView extends CheckedTextView {
    /**
     * Both stay null until set. A row may carry either, both or neither, since neither setter
     * clears the other.
     */
    private CustomerPermissions  customerPermission = null;
    private NotificationCategory notificationCategory = null;

    public UserDetailsCheckedTextView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so the UserDetailsCheckedTextView style
        // resource supplies the defaults; this four-argument View constructor needs API 21 or
        // later.
        super(context, attrs, 0, R.style.UserDetailsCheckedTextView);
    }

    public final void setLabel(String label) {
        setText(label);
    }

    public final CustomerPermissions getCustomerPermission() {
        return customerPermission;
    }

    public final void setCustomerPermission(CustomerPermissions customerPermission) {
        this.customerPermission = customerPermission;
    }

    public final NotificationCategory getNotificationCategory() {
        return notificationCategory;
    }

    public final void setNotificationCategory(NotificationCategory notificationCategory) {
        this.notificationCategory = notificationCategory;
    }
}
