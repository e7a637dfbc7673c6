/*
 * Renames the record on the service off the UI thread and reports the outcome. onPreExecute shows
 * the fragment's progress bar, and doInBackground hands a RenameRecordCallback to the service
 * executor and returns the response's success flag. onPostExecute hides the bar and clears
 * nameChanged. It copies recordName into the local record only on success, shows a success or
 * failure toast, then runs the optional completion callback. A cancelled task hides the bar but
 * shows no toast and runs no callback.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.callback.SimpleCallback;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

// asynchronously save record
final class SaveRecordTask extends AsyncTask<Void, Void, Boolean>
{
    final VideoRecordSettingsFragment fragment;
    
    /**
     * Set from the first argument after the fragment; any extra ones are ignored.
     */
    private SimpleCallback callback = null;
    
    @Override
    protected final Boolean doInBackground(Void... data)
    {
        final M2MBox service = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
        
        // The record id and name are read from the fragment only when the callback executes, not
        // when the task is created.
        M2MBoxResponse result = service.executor(true, new RenameRecordCallback(this, service));
        
        return result.mSuccess;
    }
    
    @Override
    protected final void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);
        
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
        
        // save was done
        fragment.nameChanged = false;
        
        if (result)
        {
            // renaming on the service was a success, set name on our reference to the record
            fragment.record.setRecordingName(fragment.recordName);
            
            // notify user of successful save
            UiUtils.showToastResource(fragment.activity, R.string.alerts_save_success, fragment.isTablet);
        }
        else
        {
            // notify user of error
            UiUtils.showToastResource(fragment.activity, R.string.alerts_save_failed, fragment.isTablet);
        }
        
        // if a callback was set, run it once finalized
        if (callback != null)
        {
            callback.onComplete();
        }
    }
    
    /**
     * Varargs makes the callback optional: new SaveRecordTask(f) leaves it null.
     */
    SaveRecordTask(VideoRecordSettingsFragment fragment, SimpleCallback... callback)
    {
        this.fragment = fragment;
        
        if (callback.length > 0)
        {
            this.callback = callback[0];
        }
    }
    
    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected final void onCancelled()
    {
        super.onCancelled();
        
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
