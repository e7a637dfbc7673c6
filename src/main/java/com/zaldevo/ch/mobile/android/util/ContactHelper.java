/*
 * Helpers for a contact picker. buildSearchQuery assembles ContactsContract.Data query arguments
 * into a ContactSearchQuery for phone or email rows that match typed text, and getContactAddress
 * reads the address back from a row of such a query. loadContactPhoto and bindPhotoOrInitials fill
 * an item view with a circular photo or, failing that, the name's initials, and getSiteDisplayName
 * picks how a UserSite is shown. The only shared state is the compiled initials pattern.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.UserStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactHelper {
    private static final String TAG = ContactHelper.class.getSimpleName();
    /**
     * Group 2 is the first word character at the start or after whitespace. For example, "ab-cd
     * ef" yields a and e, because a hyphen does not start a word.
     */
    private static Pattern WORD_START_PATTERN = Pattern.compile("(^|\\s)(\\w)");

    @NonNull
    public static ContactSearchQuery buildSearchQuery(final String contactSearchText, final EventNotificationTargetType targetType) {
        final String[] projection = {
                ContactsContract.Data._ID,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER};
        // The opening parenthesis is closed by whichever branch appends the address conditions.
        String selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = ? AND (" + ContactsContract.Data.DISPLAY_NAME + " LIKE ?";
        String[] selectionArgs = null;
        switch (targetType) {
            case VOICE:
            case SMS:
            case MMS:
                // AND binds tighter than OR, and DATA4 is the phone normalized-number column. So
                // the raw number is matched only on rows without a normalized number.
                selection += " OR " + ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " LIKE ? OR " + ContactsContract.Data.DATA4 + " IS NULL AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?)";
                // Arguments follow the placeholders: the mime type, then the search text once per
                // LIKE. The text is used as given, so any % wildcards must come from the caller.
                selectionArgs = new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, contactSearchText, contactSearchText, contactSearchText};
                break;
            case EMAIL:
                // For email rows DATA1 holds the address.
                selection += " OR " + ContactsContract.Data.DATA1 + " LIKE ?)";
                selectionArgs = new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, contactSearchText, contactSearchText};
                break;
            default:
                // Any other target type gets no query and a null result.
                Log.e(TAG, "Searching with unhandled target type " + targetType.name());
                return null;
        }

        final String sortOrder = ContactsContract.Data.DISPLAY_NAME + ", " + ContactsContract.CommonDataKinds.Phone.NUMBER + ", " + ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER;
        final ContactSearchQuery query = new ContactSearchQuery();
        query.projection = projection;
        query.selection = selection;
        query.selectionArgs = selectionArgs;
        query.sortOrder = sortOrder;
        return query;
    }

    /**
     * The cursor must be on a row and carry the MIMETYPE, NORMALIZED_NUMBER and NUMBER columns, as
     * in buildSearchQuery's projection. Phone rows prefer the normalized number; every other row
     * is read as an email address.
     */
    public static String getContactAddress(final Cursor contactsCursor) {
        String contactAddress;
        String contactAddressType = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE));
        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(contactAddressType)) {
            contactAddress = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
            if (contactAddress == null)  {
                contactAddress = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        } else {
            contactAddress = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
        }
        return contactAddress;
    }

    /**
     * The item view must contain the photo and initials views. Exactly one of them is left
     * visible.
     */
    public static void bindPhotoOrInitials(final Bitmap contactPhoto, final View autoCompleteItem, final String contactName) {
        final ImageView contactPhotoView = (ImageView) autoCompleteItem.findViewById(R.id.photo);
        final TextView contactInitialsView = (TextView) autoCompleteItem.findViewById(R.id.initialsTextView);

        if (contactPhoto != null) {
            contactPhotoView.setVisibility(View.VISIBLE);
            contactInitialsView.setVisibility(View.GONE);
            contactPhotoView.setImageBitmap(contactPhoto);
        } else {
            contactPhotoView.setVisibility(View.GONE);
            contactInitialsView.setVisibility(View.VISIBLE);
            final Matcher m = WORD_START_PATTERN.matcher(contactName);
            String firstInitial = null, lastInitial = null;
            // Keeps the first initial and overwrites the second on each later match. For example,
            // "ab cd ef" gives a and e, shown as "AE".
            while (m.find()) {
                final String match = m.group(2);
                if (firstInitial == null) {
                    firstInitial = match;
                } else {
                    lastInitial = match;
                }
            }
            if (lastInitial != null) {
                firstInitial += lastInitial;
            }
            // A name with no word start leaves the text null.
            contactInitialsView.setText(firstInitial != null ? firstInitial.toUpperCase() : firstInitial);
        }
    }

    /**
     * lookupKey is the contact's LOOKUP_KEY, not its _ID. Only the first photo row is decoded, and
     * the cursor is closed on every path that does not throw.
     */
    public static Bitmap loadContactPhoto(final Context context, final String lookupKey) {
        final String[] photoProjection = {ContactsContract.CommonDataKinds.Photo.PHOTO};
        // The photo mime type is embedded as a literal; only the lookup key is bound as an
        // argument.
        final String photoSelection = ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ? AND " + ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";
        final String[] photoSelectionArgs = {lookupKey};

        Bitmap bitmap = null;
        final Cursor photoCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, photoProjection, photoSelection, photoSelectionArgs, null);
        if (photoCursor != null && photoCursor.moveToFirst()) {
            final byte[] photoBytes = photoCursor.getBlob(0);
            if (photoBytes != null) {
                final Bitmap unroundedBitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                bitmap = UiUtils.toCircle(unroundedBitmap);
            }
        }
        if (photoCursor != null) {
            photoCursor.close();
        }
        return bitmap;
    }

    /**
     * Falls back to the email unless both names are present and the status is ACTIVE or SUSPENDED.
     */
    public static String getSiteDisplayName(final UserSite userSite) {
        String displayName = userSite.getEmail();
        if (userSite.getFirstName() != null && userSite.getLastName() != null && (userSite.getUserSiteStatus() == UserStatus.ACTIVE || userSite.getUserSiteStatus() == UserStatus.SUSPENDED)) {
            displayName = userSite.getFirstName() + " " + userSite.getLastName();
        }
        return displayName;
    }
}
