/*
 * Binds PushMessage items to notification cards in a swiping stack. getView inflates or reuses a
 * card, derives the message type and an icon from the message data, and fills in the title,
 * content and timestamp. It then attaches this package's listeners: StackDismissListener for
 * dismiss, LayoutVisibilityListener and InfoDialogListener for the expand button, and
 * LinkClickListener for the link button. Those listeners reach back through the package-private
 * activity field to open dialogs and URLs. With touch accessibility on, only the card at position
 * 0 stays focusable and exposed to accessibility services.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.util.HistoryEntryUtil;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.notification.PushMessage;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

import java.util.Hashtable;

public final class NotificationStackAdapter extends ArrayAdapter {

    private LayoutInflater inflater;

    /**
     * Holds the context given to the constructor, cast to CHBaseActivity, so a context of any
     * other type makes construction fail. The click listeners read it.
     */
    CHBaseActivity activity;

    public NotificationStackAdapter(Context context) {
        super(context, 0);
        activity = (CHBaseActivity) context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Font setup runs only when a card is inflated; reused views keep the font applied at that
        // time.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.notification_stack_item, parent, false);
            UiUtils.applyFontRecursive(null ,convertView, Typeface.NORMAL, "sans-serif");
        }

        PushMessage message = (PushMessage) getItem(position);

        if (message != null) {
            Hashtable<String, String> msgData = message.getData();
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            // Falls back to USER_NOTIFICATION when the type string is null or not an integer, e.g.
            // "abc" throws NumberFormatException and the default is kept.
            MessageType messageType = MessageType.USER_NOTIFICATION;
            if (message.getMessageType() != null) {
                try {
                    messageType = MessageType.getMessageType(Integer.valueOf(message.getMessageType()));
                }
                catch (NumberFormatException ignored) {}
            }

            String verticalName = msgData.get(MessageDataType.PRODUCT_TYPE.getValueString());
            String reason = null;
            if (msgData.containsKey(MessageDataType.ENTRY_REASON.getValueString())) {
                reason = msgData.get(MessageDataType.ENTRY_REASON.getValueString());
            }

            // -1 means no icon has been chosen yet. Dialogs and user notifications with a missing
            // or empty reason get the megaphone, and new-version messages get their own icon.
            // Everything else, including user notifications that have a reason, takes the reason
            // icon from HistoryEntryUtil.
            int iconId = -1;
            if (messageType.equals(MessageType.DIALOG)
                    || (messageType.equals(MessageType.USER_NOTIFICATION) && (reason == null || "".equals(reason)))) {
                iconId = R.drawable.iclog_megaphone;
            }
            else if (messageType.equals(MessageType.NEW_APP_VERSION_AVAILABLE))
            {
                iconId = R.drawable.iclog_new_version_available;
            }

            if (iconId == -1)
            {
                iconId = HistoryEntryUtil.getReasonIcon(reason, verticalName);
            }

            icon.setImageResource(iconId);
            icon.setColorFilter(Color.WHITE);

            // Assumes the icon's background is a GradientDrawable; its fill is recolored to
            // history yellow on every bind.
            GradientDrawable bgShape = (GradientDrawable)icon.getBackground();
            bgShape.setColor(AppHelper.getColorCompat(getContext().getResources(), R.color.history_yellow));

            TextView titleView = (TextView) convertView.findViewById(R.id.notification_title);
            String title = msgData.get(MessageDataType.MESSAGE_TITLE.getValueString());
            titleView.setText(title);
            TextView contentTextView = (TextView) convertView.findViewById(R.id.notification_content);
            String content = msgData.get(MessageDataType.MESSAGE_CONTENT.getValueString());
            contentTextView.setText(content);
            TextView timestampView = (TextView) convertView.findViewById(R.id.notification_timestamp);
            timestampView.setText(msgData.get(MessageDataType.MESSAGE_TIMESTAMP.getValueString()));

            String messageUrl = message.getData().get(MessageDataType.URL.getValueString());
            // A URL counts only when it is non-null and non-empty. This one flag drives both the
            // link button's visibility and whether the dialog offers a link button.
            boolean hasUrl = (messageUrl != null && messageUrl.length() > 0);

            Button closeButton = (Button) convertView.findViewById(R.id.dismiss_button);
            UiUtils.disableAllCaps(closeButton);
            // parent is the list's container, passed on so that dismiss acts on the stack itself.
            closeButton.setOnClickListener(new StackDismissListener(parent));

            View infoButton = convertView.findViewById(R.id.expand_button);
            // Registers a global-layout listener on each bind, so the expand button's visibility
            // is rechecked whenever the content text is laid out.
            contentTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new LayoutVisibilityListener(infoButton, contentTextView));
            infoButton.setOnClickListener(new InfoDialogListener(this, title, content, hasUrl, messageUrl));

            View linkButton = convertView.findViewById(R.id.link_button);
            linkButton.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
            linkButton.setOnClickListener(new LinkClickListener(this, messageUrl));

            // Only the card at position 0 gets a combined "title, content, timestamp" description
            // and stays focusable. Every other card is made unfocusable and, on Jelly Bean and
            // later, hidden from accessibility together with its dismiss button.
            if (UiUtils.isAccessibilityTouchEnabled(getContext())) {
                if (position == 0) {
                    convertView.setContentDescription(title + ", " + content + ", " + timestampView.getText());
                    convertView.setFocusable(true);
                    convertView.setFocusableInTouchMode(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        convertView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                        closeButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    }
                } else {
                    convertView.setFocusable(false);
                    convertView.setFocusableInTouchMode(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        convertView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        closeButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    }
                }
            }
        }

        return convertView;
    }
}
