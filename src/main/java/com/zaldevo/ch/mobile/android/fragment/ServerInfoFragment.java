/*
 * Settings screen that shows server build details. Each onResume starts a BuildVersionTask until
 * one load has succeeded. handleMessage with what 0 fills the view from serverInfo and sets
 * loaded, which stops later resumes from starting another task. onItemSelected shows or hides the
 * full-screen mask.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.mobile.api.model.response.BuildVersionResponse;

public final class ServerInfoFragment extends BaseSettingsFragment {
  BuildVersionResponse serverInfo = null;

  /** Data loading flag. */
  private boolean loaded = false;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle icicle) {
    layoutId = R.layout.server_info;
    View root = super.onCreateView(inflater, vg, icicle);
    TextView title = getTitleView();
    if (title != null) {
        title.setText(R.string.about_server_title);
        UiUtils.applyFontRecursive(getActivity(), title, 0, "sans-serif");
    }

    return root;
  }

  @Override
  public final void onStop() {
      super.onStop();
  }

  @Override
  public final void onResume() {
    super.onResume();

    if (!loaded) new BuildVersionTask(this).execute();
  }

  @Override
  public final boolean handleMessage(Message message) {
      // Any exception while populating is swallowed and loaded stays false, so the next resume
      // tries again; the message is never reported as consumed.
      try {
    	  switch (message.what) {
    	  case 0:
    		  AboutInfoHelper.populateAboutView(getView(), serverInfo, activity, LayoutInflater.from(activity));
    		  loaded = true;
    		  break;
		  default:
			break;
    	  }
	} catch (Exception e) {
	}

    return false;
  }

  @Override
  public final void onItemSelected(int index) {
	  try {
		  // The mask background is rebuilt from density times 160 on every call; index 4 shows the
		  // mask and any other index hides it. Errors such as a missing mask view are ignored.
		  View mainScreenMask = activity.findViewById(R.id.main_screen_mask);
		  int densityDpi = (int) (activity.getResources().getDisplayMetrics().density * (float)160);
		  mainScreenMask.setBackgroundResource(UiUtils.getMainScreenMask(densityDpi, 1));

		  if (index == 4) {
			  mainScreenMask.setVisibility(View.VISIBLE);
		  } else {
			  mainScreenMask.setVisibility(View.INVISIBLE);
		  }
	  } catch (Exception e) {}
  }
}
