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

/**
 * Contact list adapter that highlights the current search text in each entry's name and value.
 */
public final class ContactAdapter extends ArrayAdapter
{
  private FragmentActivity activity;
  private String searchText = "";

  /**
   * Routed through addContact so the duplicate check applies to every insertion.
   */
  @Override
  public final void add(Object paramObject)
  {
    addContact((ContactEntry)paramObject);
  }

  public ContactAdapter(Context paramContext)
  {
    super(paramContext, 0);
    // The context must be a FragmentActivity, or this cast fails.
    this.activity = ((FragmentActivity)paramContext);
  }

  /**
   * Skips an entry only if its name and value equal those of the last entry; non-adjacent
   * duplicates are kept. The last entry's name must not be null, while either value may be null.
   */
  public final void addContact(ContactEntry paramContactEntry)
  {
    if (getCount() > 0)
    {
      ContactEntry localContactEntry = (ContactEntry)getItem(getCount() - 1);
      if ((localContactEntry.name.equals(paramContactEntry.name)) && (TextUtils.equals(localContactEntry.value, paramContactEntry.value)))
      {
        return;
      }
    }
    super.add(paramContactEntry);
  }

  public final void setSearchText(String paramString)
  {
    this.searchText = paramString;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
    {
      paramView = this.activity.getLayoutInflater().inflate(R.layout.contact_item, paramViewGroup, false);
      // The font is applied only on inflation; recycled views keep it.
      UiUtils.applyFontRecursive(this.activity, paramView, 0, "sans-serif");
    }

    ContactEntry localContactEntry = (ContactEntry)getItem(paramInt);

    String str1 = this.activity.getResources().getString(R.color.alerts_orange);
    String str2 = UiUtils.highlightMatch(this.searchText, localContactEntry.name, str1);
    // Falls back to the raw name when highlightMatch returns null. The result is still parsed as
    // HTML.
    if (str2 == null)
    {
      str2 = localContactEntry.name;
    }
    ((TextView)paramView.findViewById(R.id.name)).setText(Html.fromHtml(str2));

    TextView localTextView = (TextView)paramView.findViewById(R.id.value);
    if (localContactEntry.value != null)
    {
      String str3 = UiUtils.highlightMatch(this.searchText, localContactEntry.value, str1);
      if (str3 == null)
      {
        str3 = localContactEntry.value;
      }
      localTextView.setText(Html.fromHtml(str3));
    }
    else
    {
      // Cleared explicitly so a recycled view never shows the previous contact's value.
      localTextView.setText(null);
    }

    ContactHelper.bindPhotoOrInitials(localContactEntry.avatar, paramView.findViewById(R.id.avatarLayout), localContactEntry.name);

    return paramView;
  }
}
