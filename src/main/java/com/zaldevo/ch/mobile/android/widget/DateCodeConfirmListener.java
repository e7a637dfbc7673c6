/*
 * Checks a support code typed into a dialog and reports the result. onClick reads the text as
 * hexadecimal, XORs it with a fixed mask, takes the date digits from the result and tests that
 * date against a window of one day either side of now. It then passes the verdict and the decoded
 * number to the callback, hides the soft keyboard and dismisses the dialog.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

final class DateCodeConfirmListener
  implements View.OnClickListener
{
  private Activity activity;
  private SupportIdCallback callback;
  private EditText codeInput;
  private AlertDialog dialog;

  DateCodeConfirmListener(EditText paramEditText, SupportIdCallback paramSupportIdCallback, Activity paramActivity, AlertDialog paramAlertDialog)
  {
    codeInput = paramEditText;
    callback = paramSupportIdCallback;
    activity = paramActivity;
    dialog = paramAlertDialog;
  }

  public final void onClick(View paramView)
  {
    // Stays -1 when parsing throws before decoding finishes, so the callback can receive -1 with
    // valid=false.
    long code = -1L;
    boolean valid = false;
    try
    {
      // the hex input is XOR-decoded; its leading digits form a ddMMyy date that must lie within a day of now
      code = Long.valueOf(Long.parseLong(codeInput.getText().toString(), 16)) ^ 0x4842f4fL;
      int length = String.valueOf(code).length();
      // Every digit except the last four forms the date part, so the decoded number needs at least
      // ten digits to give ddMMyy directly.
      String datePart = String.valueOf(code).substring(0, length - 4);
      // A five-digit date part means a leading zero was lost when the number became a string, so
      // one is put back, e.g. 51224 becomes 051224; without it substring(4, 6) would read the
      // wrong digits.
      if (datePart.length() != 6)
        datePart = "0" + datePart;
      Calendar codeDate = GregorianCalendar.getInstance();
      // Calendar months count from zero, hence the -1, and the two-digit year is read as 2000 plus
      // yy. Only the date fields are set, so the hour and minutes keep the current time from
      // getInstance().
      codeDate.set(Integer.parseInt(datePart.substring(4, 6)) + 2000, Integer.parseInt(datePart.substring(2, 4)) - 1,
          Integer.parseInt(datePart.substring(0, 2)));
      Calendar now = GregorianCalendar.getInstance();
      now.setTime(new Date());
      // The bounds are inclusive and lie 86400000 ms, one day, before and after the current
      // instant.
      long earliest = now.getTimeInMillis() - 86400000L;
      long latest = now.getTimeInMillis() + 86400000L;
      if (codeDate.getTimeInMillis() >= earliest && codeDate.getTimeInMillis() <= latest)
        valid = true;
      else
        valid = false;
    }
    catch (Exception localException)
    {
      // a malformed code is reported as invalid
    }
    // This runs whether or not the block above threw; any exception leaves valid false.
    callback.onResult(valid, code);
    ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    // The keyboard is hidden through the clicked view's window token before the dialog closes.
    dialog.dismiss();
  }
}
