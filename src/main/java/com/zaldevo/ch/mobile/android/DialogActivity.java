/*
 * Shows a server notification as an alert dialog, chosen by the message-type extra of the
 * launching intent: a plain message with an OK button, or a new-version offer with yes and no
 * buttons. The keyguard is disabled while the activity is resumed and re-enabled in onPause, which
 * also closes any open dialog. initRetryDialog may be called from any thread to show a retry
 * prompt. handleMessage runs on the main looper through handler and shows either an error dialog
 * or a spinner while an update runs.
 */
package com.zaldevo.ch.mobile.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.notification.enums.MessageDataType;
import com.mellano.ch.notification.enums.MessageType;

public class DialogActivity extends Activity implements Handler.Callback{
	
	/**
	 * Bound to the main looper in onCreate, so messages posted to it reach handleMessage on the UI
	 * thread.
	 */
	Handler handler =null;
	/**
	 * Holds only the most recently built dialog, which is the one onPause dismisses.
	 */
	private AlertDialog alertDialog = null;
	/**
	 * Created only by message 1 in handleMessage, and cancelled and nulled in onPause.
	 */
	ProgressDialog progressDialog=null;
	/**
	 * Stays null if creating the lock fails, and every later use is wrapped in a catch for that
	 * case.
	 */
	private KeyguardManager.KeyguardLock keyguardLock = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		handler = new Handler(Looper.getMainLooper(), this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		try{
			KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE); 
			// The lock is tagged with the package name plus the class name.
			keyguardLock = keyguardManager.newKeyguardLock(getPackageName() + ".DialogActivity");
		}catch(Throwable th){
			
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		try{
			// Restores the keyguard that onResume disabled, so the lock screen is back whenever
			// this activity is not in front.
			keyguardLock.reenableKeyguard();
		}catch(Throwable th){
			
		}
		
		if (alertDialog != null){
			alertDialog.dismiss();
		}
		
		// Only a showing spinner is torn down; nulling it means the next message 1 builds a fresh
		// one.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.cancel();
			progressDialog.dismiss();
			progressDialog=null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		try{
			// Paired with reenableKeyguard in onPause, so the dialog can be seen without
			// unlocking.
			keyguardLock.disableKeyguard();
		}catch(Throwable th){
			
		}
		
		String messageType =getIntent().getStringExtra(MessageDataType.MESSAGE_TYPE.getValueString());
			
		// If the type extra matches neither known type, or is missing, no dialog is shown.
		if(MessageType.DIALOG.getValueString().equals(messageType)){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String title = getIntent().getStringExtra(MessageDataType.MESSAGE_TITLE.getValueString());
			
			String content = getIntent().getStringExtra(MessageDataType.MESSAGE_CONTENT.getValueString());

			if (title == null){
				// Falls back to the app name when the intent carries no title; a missing content
				// extra leaves the message empty.
				title=getString(R.string.app_name);
			}
			builder.setTitle(title);
			builder.setMessage(content);
			builder.setCancelable(false); // we don't allow the user to cancel this dialog
			// OK goes to ExitDialogListener, which is the only way out because the dialog cannot
			// be cancelled.
			builder.setPositiveButton(R.string.ok_button, new ExitDialogListener(this));
		
			alertDialog = builder.create();
			// Skips showing the dialog when the activity is already finishing, so no dialog is
			// attached to a window that is going away.
			if (!isFinishing()){
				UiUtils.showDialog(alertDialog);
			}
		}
		else if(MessageType.NEW_APP_VERSION_AVAILABLE.getValueString().equals(messageType)){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.app_name);
			builder.setMessage(getString(R.string.new_version_message));
			builder.setCancelable(false); // we don't allow the user to cancel this dialog
			// Yes goes to RetryDialogListener and no goes to CancelDialogListener; the retry
			// dialog below uses the same pair.
			builder.setPositiveButton(R.string.yes_button, new RetryDialogListener(this));
			builder.setNegativeButton(R.string.no_button, new CancelDialogListener(this));
		
			alertDialog = builder.create();
			if (!isFinishing()){
				UiUtils.showDialog(alertDialog);
			}
		}
	}

	/**
	 * After a failed download of the new version, from any thread: offers to try again, or to
	 * leave.
	 */
	final void initRetryDialog() {
		// Dialogs must be built on the UI thread, so the work is posted there whatever thread
		// calls this.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(DialogActivity.this);
				builder.setTitle(R.string.auto_update_error_title);
				builder.setMessage(getString(R.string.new_version_message));
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.yes_button, new RetryDialogListener(DialogActivity.this));
				builder.setNegativeButton(R.string.no_button, new CancelDialogListener(DialogActivity.this));
				// Replaces alertDialog, so onPause dismisses this retry dialog rather than an
				// earlier one.
				alertDialog = builder.create();
				if (!isFinishing()){
					UiUtils.showDialog(alertDialog);
				}
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (!isFinishing()){
			// what 0 shows an error dialog built from arg1; what 1 shows an indeterminate,
			// non-cancellable spinner. Any other code is ignored, and nothing happens while the
			// activity is finishing.
			switch (msg.what) {
				case 0:
					UiUtils.showErrorDialog(this, msg.arg1, new String[0]);
					break;
				case 1:
					progressDialog = new ProgressDialog(this);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setIndeterminate(true);
					progressDialog.setMessage(getString(R.string.auto_update_message));
					progressDialog.show();
					progressDialog.setCancelable(false);
					break;
			}
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
