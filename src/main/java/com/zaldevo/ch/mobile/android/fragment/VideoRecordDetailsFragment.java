/*
 * Fills a read-only details screen for one recording, using the fragment arguments and a JSON
 * object that the details store returns for the record id. onCreateView first sets the
 * argument-based fields: name, date, sensor, trigger, type and either image count or duration. It
 * then shows optional file, video or image rows only for keys present in that object. A row is
 * revealed by making its TextView's parent LinearLayout visible, and a section container only when
 * at least one of its rows was. canSave swaps in the recording list, and the options menu hides
 * logout, settings and search.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.VideoRecordingDetailsStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public final class VideoRecordDetailsFragment extends BaseFragment
{
    /**
     * Created in onCreateView and used there only, to fetch the stored details for the record id.
     */
    private VideoRecordingDetailsStore helper;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutId = R.layout.video_recording_details;
        
        View v = super.onCreateView(inflater, container, savedInstanceState);
        
        // getTitleView may return null, so the title is set only when it returns a view.
        TextView title = getTitleView();
        
        if (title != null)
        {
            title.setText(R.string.video_rec_title);
        }
        
        // One try covers all the filling. Any exception, such as null arguments, an unknown
        // trigger name, a missing view or a JSON type error, stops filling at that step and is
        // swallowed. The view is then returned with whatever was set before it.
        try
        {
            final M2MBox service = M2MBoxSingleton.getInstance(activity.getApplicationContext());
            // Null when the service has no time zone; the record date then uses the device's
            // default zone.
            final String timeZone = service.getTimeZone();

            Bundle args = getArguments();
            
            // False when absent, so a missing flag shows the record as a video.
            boolean isImage = args.getBoolean("record_recording_type", false);
            
            // -1 when absent; the details store is still queried with that id.
            long recordId = args.getLong("record_id", -1L);
            
            // get details object
            helper = new VideoRecordingDetailsStore(activity);
            // Null means there are no stored details, and only the argument-based fields below are
            // filled.
            JSONObject details = helper.getDetails(recordId);
            
            // String arguments default to empty, so an absent name, sensor name or sensor type
            // shows as a blank value.
            String name = args.getString("record_name", "");
            
            TextView iv = (TextView) v.findViewById(R.id.name_value);
            
            iv.setText(name);
            
            // Milliseconds since the epoch; 0 when absent, which shows the epoch instant in the
            // chosen zone.
            Long date = args.getLong("record_date", 0L);
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.list_item_date_format), M2MBox.mLocale);
            
            // The service time zone, when known, replaces the device default, so the date reads in
            // the service's zone.
            if (timeZone != null)
            {
                sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            }
            
            String s = sdf.format(new Date(date));
            
            iv = (TextView) v.findViewById(R.id.date_value);
            iv.setText(s);
            
            String sensorName = args.getString("record_sensor_name", "");
            
            iv = (TextView) v.findViewById(R.id.sensor_name_value);
            iv.setText(sensorName);
            
            String trigger = args.getString("record_trigger_type", "");
            
            // A record without a trigger type passes none and shows none. valueOf throws for an
            // unknown name, leaving every field below unset.
            VideoRecordingTriggerType triggerType = trigger.length() > 0 ? VideoRecordingTriggerType.valueOf(trigger) : null;
            
            // The raw enum name is replaced by its display label; with no type the value is left
            // empty.
            trigger = triggerType != null ? UiUtils.getRecordingTriggerLabel(activity.getApplicationContext(), triggerType) : "";
            
            iv = (TextView) v.findViewById(R.id.trigger_type_value);
            iv.setText(trigger);
            
            String sensorType = args.getString("record_sensor_type", "");
            
            iv = (TextView) v.findViewById(R.id.sensor_type_value);
            iv.setText(sensorType);
            
            String recordingType;
            
            if (isImage)
            {
                // The enum constant name itself (IMAGE or VIDEO) is shown, not a localized label.
                recordingType = VideoRecordingType.IMAGE.name();
            }
            else
            {
                recordingType = VideoRecordingType.VIDEO.name();
            }
            
            iv = (TextView) v.findViewById(R.id.recording_type_value);
            iv.setText(recordingType);
            
            if (isImage)
            {
                // Images show a count instead of a duration; the count is 0 when absent.
                int count = args.getInt("record_image_count", 0);
                
                iv = (TextView) v.findViewById(R.id.image_count_value);
                iv.setText(String.valueOf(count));
                
                ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
            }
            else
            {
                // Videos show a duration instead of a count; it is in milliseconds and defaults to
                // 0, which shows as 00:00.
                long duration = args.getLong("record_duration", 0L);
                
                sdf = new SimpleDateFormat("mm:ss", M2MBox.mLocale);
                // mm:ss in UTC turns milliseconds into minutes and seconds, e.g. 95000 gives
                // 01:35. A zone such as +05:30 would add 30 to the minutes, so the device zone
                // must not be used.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                
                String durationTxt = sdf.format(new Date(duration));
                
                iv = (TextView) v.findViewById(R.id.duration_value);
                iv.setText(durationTxt);
                
                ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
            }
            
            // if no details were found, just show available data
            if (details != null)
            {
                // Set when any file row is shown, to decide whether the file section container is
                // revealed.
                boolean hasFilePart = false;
                
                // JSONObject.isNull is true both for a missing key and for an explicit null, so
                // either one leaves the row as the layout defines it.
                if (!details.isNull("0"))
                {
                    String fileSize = details.getString("0");
                    
                    iv = (TextView) v.findViewById(R.id.file_size_value);
                    iv.setText(fileSize);
                    
                    ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                    
                    hasFilePart = true;
                }
                
                if (!details.isNull("1"))
                {
                    // This date is formatted in the device's default time zone; unlike the record
                    // date, no service zone is applied.
                    Long fileDate = details.getLong("1");
                    
                    String fileDateString = new SimpleDateFormat(getString(R.string.list_item_date_format),
                            M2MBox.mLocale).format(new Date(fileDate));
                    
                    iv = (TextView) v.findViewById(R.id.file_downloaded_date_value);
                    iv.setText(fileDateString);
                    
                    ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                    
                    hasFilePart = true;
                }
                
                // The container is revealed only if a file row was, so details lacking both keys 0
                // and 1 leave it as the layout sets it.
                if (hasFilePart)
                {
                    ((LinearLayout) v.findViewById(R.id.file_part)).setVisibility(View.VISIBLE);
                }
                
                // Video keys are read only for videos and image keys only for images; keys of the
                // other kind are ignored.
                if (!isImage)
                {
                    boolean hasVideoPart = false;
                    
                    if (!details.isNull("100"))
                    {
                        // Same mm:ss UTC formatting as the argument duration, e.g. 61000 gives
                        // 01:01.
                        Long videoDuration = details.getLong("100");
                        
                        SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", M2MBox.mLocale);
                        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String durationText = durationFormat.format(new Date(
                                videoDuration));
                        
                        iv = (TextView) v.findViewById(R.id.video_duration_value);
                        iv.setText(durationText);
                        
                        ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                        
                        hasVideoPart = true;
                    }
                    
                    if (!details.isNull("101"))
                    {
                        String fileSize = details.getString("101");
                        
                        iv = (TextView) v.findViewById(R.id.video_size_value);
                        iv.setText(fileSize);
                        
                        ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                        
                        hasVideoPart = true;
                    }
                    
                    if (hasVideoPart)
                    {
                        ((LinearLayout) v.findViewById(R.id.video_part)).setVisibility(View.VISIBLE);
                    }
                }
                
                if (isImage)
                {
                    // Each image key present reveals its own row independently, and the image
                    // section is shown if any row was.
                    boolean hasImagePart = false;
                    
                    if (!details.isNull("200"))
                    {
                        String imageDim = details.getString("200");
                        
                        iv = (TextView) v.findViewById(R.id.image_dimensions_value);
                        iv.setText(imageDim);
                        
                        ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                        
                        hasImagePart = true;
                    }
                    
                    if (!details.isNull("203"))
                    {
                        String imageDpi = details.getString("203");
                        
                        iv = (TextView) v.findViewById(R.id.image_dpi_value);
                        iv.setText(imageDpi);
                        
                        ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                        
                        hasImagePart = true;
                    }
                    
                    if (!details.isNull("202"))
                    {
                        String imageDepth = details.getString("202");
                        
                        iv = (TextView) v.findViewById(R.id.image_depth_value);
                        iv.setText(imageDepth);
                        
                        ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                        
                        hasImagePart = true;
                    }
                    
                    if (!details.isNull("204"))
                    {
                        String imageJFIFVer = details.getString("204");
                        
                        iv = (TextView) v.findViewById(R.id.image_jfif_version_value);
                        iv.setText(imageJFIFVer);
                        
                        ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                        
                        hasImagePart = true;
                    }
                    
                    if (!details.isNull("205"))
                    {
                        String imageJFIFDen = details.getString("205");
                        
                        iv = (TextView) v.findViewById(R.id.image_jfif_density_value);
                        iv.setText(imageJFIFDen);
                        
                        ((LinearLayout) iv.getParent()).setVisibility(View.VISIBLE);
                        
                        hasImagePart = true;
                    }
                    
                    if (hasImagePart)
                    {
                        ((LinearLayout) v.findViewById(R.id.image_part)).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
        
        // Reached after a swallowed exception too, so the options menu is requested for every
        // created view.
        setHasOptionsMenu(true);
        
        return v;
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        
        activity.updateActionBar(true);
    }
    
    /**
     * Navigates back to the list: it stores menu item type 16 in preferences, replaces the screen
     * container with a new list fragment flagged KEY_STARTED_FROM_OTHER, and always returns true.
     */
    @Override
    public final boolean canSave()
    {
        PreferenceStore.saveMenuItemType(activity.getApplicationContext(), 16);
        
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        
        VideoRecordingListFragment vfragment = new VideoRecordingListFragment();
        Bundle args = new Bundle();
        
        args.putBoolean("KEY_STARTED_FROM_OTHER", true);
        
        vfragment.setArguments(args);
        
        transaction.replace(R.id.screen, vfragment);
        
        // commitAllowingStateLoss commits even after the activity has saved its state, and the
        // swap may then be lost if the activity is recreated. Nothing is added to the back stack.
        transaction.commitAllowingStateLoss();
        
        return true;
    }
    
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The shared main menu is inflated and three items are hidden. A missing item is skipped,
        // any exception is printed, and the base method is still called.
        inflater.inflate(R.menu.main_menu, menu);
        
        try
        {
            MenuItem item = menu.findItem(R.id.menu_item_logout);
            
            if (item != null)
            {
                item.setEnabled(false);
                item.setVisible(false);
            }
            
            item = menu.findItem(R.id.menu_item_settings);
            
            if (item != null)
            {
                item.setEnabled(false);
                item.setVisible(false);
            }
            
            item = menu.findItem(R.id.menu_item_search);
            
            if (item != null)
            {
                item.setEnabled(false);
                item.setVisible(false);
            }
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        super.onCreateOptionsMenu(menu, inflater);
    }
}
