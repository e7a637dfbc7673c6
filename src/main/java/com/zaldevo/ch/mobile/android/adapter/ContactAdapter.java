/*
 * List adapter for contact entries that drops a new entry equal to the last one and draws each row
 * with the current search text highlighted in its name and value, plus a photo or initials avatar.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ContactHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public final class ContactAdapter extends ArrayAdapter
{
  private FragmentActivity activity;
  private String searchText = "";

  /**
   * Routes the plain add through addContact so entries added this way get the duplicate check; a
   * non-ContactEntry argument fails the cast.
   */
  @Override
  public final void add(Object entry)
  {
    addContact((ContactEntry)entry);
  }

  public ContactAdapter(Context context)
  {
    // The context must be a FragmentActivity, or the cast below fails.
    super(context, 0);
    this.activity = ((FragmentActivity)context);
  }

  public final void addContact(ContactEntry entry)
  {
    // Only the entry just before is compared: adding Ann/1 twice keeps one row, but Ann/1, Bob/2,
    // Ann/1 keeps three; values use TextUtils.equals, so two null values count as equal.
    if (getCount() > 0)
    {
      ContactEntry lastEntry = (ContactEntry)getItem(getCount() - 1);
      if ((lastEntry.name.equals(entry.name)) && (TextUtils.equals(lastEntry.value, entry.value)))
      {
        return;
      }
    }
    super.add(entry);
  }

  public final void setSearchText(String searchText)
  {
    // Nothing is redrawn here; the new text shows on the next getView.
    this.searchText = searchText;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.contact_item, parent, false);
      // Fonts are applied only when a row is first inflated, because recycled rows already carry
      // them.
      UiUtils.applyFontRecursive(this.activity, convertView, 0, "sans-serif");
    }

    ContactEntry entry = (ContactEntry)getItem(position);

    String highlightColor = this.activity.getResources().getString(R.color.alerts_orange);
    String nameHtml = UiUtils.highlightMatch(this.searchText, entry.name, highlightColor);
    // When no highlighted form comes back, the raw name is shown.
    if (nameHtml == null)
    {
      nameHtml = entry.name;
    }
    ((TextView)convertView.findViewById(R.id.name)).setText(Html.fromHtml(nameHtml));

    TextView valueView = (TextView)convertView.findViewById(R.id.value);
    if (entry.value != null)
    {
      String valueHtml = UiUtils.highlightMatch(this.searchText, entry.value, highlightColor);
      if (valueHtml == null)
      {
        valueHtml = entry.value;
      }
      valueView.setText(Html.fromHtml(valueHtml));
    }
    else
    {
      // Clearing the value keeps a recycled row from showing the previous contact's value.
      valueView.setText(null);
    }

    ContactHelper.bindPhotoOrInitials(entry.avatar, convertView.findViewById(R.id.avatarLayout), entry.name);

    return convertView;
  }
}
