/*
 * Builds and drives a device settings form. onCreateView sets up the save button, progress overlay
 * and checkboxes, then starts a LoadDeviceDetailsTask. bindDeviceSettings fills the form from the
 * shared device, videoQualityOptions, userCodes and advancedConfigurations fields, showing either
 * camera options or editable security panel user code rows. Each user code row is tied to its own
 * SecurityPanelUserCode entry through watchers and a delete listener, while validateUserCodes and
 * updateAddButton recheck the rows by walking the user_code_settings children from index 1. The
 * changed flag records unsaved edits; onOptionSelected, canSave and canDiscard read it and, when
 * it is set, ask through a yes/no dialog whether to save before leaving.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.adapter.VideoQualityAdapter;
import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.util.AlphanumericComparator;
import com.zaldevo.ch.mobile.android.util.AppConfig;
import com.zaldevo.ch.mobile.android.util.DeviceAttributeAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.BasePartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.SecurityPanelConfiguration;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.enums.CameraVideoQualityOption;
import com.mellano.ch.api.model.enums.ProductCharacteristic;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceEditFragment extends BaseFragment {
	static final String TAG = DeviceEditFragment.class.getSimpleName();
	
	/**
	 * Dirty flag: set by edit listeners such as VideoQualityItemClickListener, cleared at the end
	 * of bindDeviceSettings and again before the save prompt in onOptionSelected.
	 */
	boolean changed = false;
	/**
	 * Product characteristic read in bindDeviceSettings; when true, the trigger-recording checkbox
	 * is shown and bound.
	 */
	boolean triggerRecordingOnAlert = false;
    /**
     * Created only when videoQualityOptions is non-empty, so it stays null for devices without
     * quality options.
     */
    PopupMenu videoQualitySpinner;
    View progressBar;
    CheckBox cameraOnAlertCheckBox;
    CheckBox triggerRecordingOnAlertCheckBox;
	
	/**
	 * Kept from onCreateView so that addUserCode and bindDeviceSettings can inflate user code rows
	 * later.
	 */
	LayoutInflater layoutInflater = null;
    
    /**
     * Loaded device; bindDeviceSettings does nothing while it is null.
     */
    public CustomerDevice device = null;
    public Long deviceId = 0l;
    public String deviceName = null;
    
    /**
     * Quality options for the popup; when null or empty, the quality row stays hidden.
     */
    List videoQualityOptions = null;
    /**
     * SecurityPanelConfiguration entries shown as advanced setting rows; no rows are added when
     * this is null or empty.
     */
    List advancedConfigurations = null;
    
    /**
     * Holds one entry per user code row, in the order the rows were added (child 0 of
     * user_code_settings is not a code row). A removed row's entry stays, its code "0000", except
     * in mock mode, so a row's entry is not found from its position in the form.
     */
    List userCodes = new ArrayList();
    
    // Index of the user code row whose delete button is the given view, or -1
    static int indexOfUserCodeRow( LinearLayout layout, View view )
    {
        // The index counts every child of the layout, so the first code row gives 1, not 0.
        int i;
        for( i = 0; i < layout.getChildCount(); i++ )
        {
            View deleteButton = ( ( LinearLayout )layout.getChildAt( i ) ).findViewById( R.id.delete_user_code_btn );
            if( deleteButton != null && deleteButton.equals( view ) ){
                return i;
            }
        }
        i = -1;
        return i;
    }
    
    /**
     * Ignores the fragment and turns a label such as "P1 P3" into partitions named "1" and "3" via
     * parsePartitions.
     */
    static List partitionsFromLabel( DeviceEditFragment fragment, String label )
    {
        return parsePartitions( label );
    }
    
    /**
     * Does nothing unless both view and device are non-null. Camera devices get the camera
     * section; otherwise a security panel gets user code rows unless
     * AppConfig.userCodeEditingDisabled is set. The advanced rows, the trigger-recording checkbox
     * and the final reset of changed apply to every device.
     */
    static void bindDeviceSettings( DeviceEditFragment fragment, View view )
    {
        if( view != null && fragment.device != null )
        {
            View settingsView = view.findViewById( R.id.settings );
            List<DeviceAttribute> attributes = fragment.device.getAttributes();
            DeviceAttributeAdapter attributeAdapter = new DeviceAttributeAdapter( attributes );
            EditText scenarioNameText = ( EditText )view.findViewById( R.id.scenario_name );
            scenarioNameText.setText( fragment.deviceName );
            // The watcher is attached after setText, so filling in the stored name never reaches
            // it.
            scenarioNameText.addTextChangedListener( new DeviceNameTextWatcher( fragment, (byte)( 0 ) ) );

            // Cameras take precedence: because of the else-if, a device in both groups never gets
            // the user code section.
            if( fragment.device.getDeviceProductGroups().contains( ProductGroup.Cameras.name() ) )
            {
                view.findViewById( R.id.camera_settings ).setVisibility( View.VISIBLE );
                Button videoQualityButton = ( Button )view.findViewById( R.id.video_quality_spinner );

                if( fragment.videoQualityOptions != null && fragment.videoQualityOptions.size() > 0 )
                {
                    fragment.videoQualitySpinner = UiUtils.setupPopupButton( fragment.activity, videoQualityButton );
                    VideoQualityAdapter videoQualityAdapter = new VideoQualityAdapter( fragment.activity );
                    videoQualityAdapter.setQualities( fragment.videoQualityOptions );
                    fragment.videoQualitySpinner.setAdapter( videoQualityAdapter );
                    String quality = attributeAdapter.lookup( "camera.video.quality.option" );
                    CameraVideoQualityOption option;

                    // An absent attribute selects index 0; valueOf throws IllegalArgumentException
                    // if the stored text is not a constant name.
                    if( quality != null ){
                        option = CameraVideoQualityOption.valueOf( quality );
                    }else {
                        option = null;
                    }

                    // The popup index is the enum ordinal, e.g. the third declared constant
                    // selects entry 2.
                    fragment.videoQualitySpinner.setSelectedIndex( option != null ? option.ordinal() : 0 );
                    fragment.videoQualitySpinner.setOnItemClickListener( new VideoQualityItemClickListener( fragment ) );
                    ( ( View )videoQualityButton.getParent() ).setVisibility( View.VISIBLE );
                }

                fragment.cameraOnAlertCheckBox.setVisibility( View.VISIBLE );
                // Only the exact text "true" counts as set, so "TRUE" or a missing attribute
                // leaves the box unchecked.
                fragment.cameraOnAlertCheckBox.setChecked( Boolean.TRUE.toString().equals( attributeAdapter.lookup( "camera.isDefault" ) ) );

                // The default camera can't be unset here
                if( Boolean.TRUE.toString().equals( attributeAdapter.lookup( "camera.isDefault" ) ) )
                {
                    fragment.cameraOnAlertCheckBox.setEnabled( false );
                    fragment.cameraOnAlertCheckBox.setAlpha( 0.30f );
                }
                else
                {
                    fragment.cameraOnAlertCheckBox.setEnabled( true );
                    fragment.cameraOnAlertCheckBox.setAlpha( 1.00f );
                }

                fragment.cameraOnAlertCheckBox.setOnCheckedChangeListener( new CheckChangeDirtyListener( fragment ) );
            }
            else if( fragment.device.getDeviceProductGroups().contains( ProductGroup.SecurityPanel.name() )
                    && !AppConfig.userCodeEditingDisabled )
            {
                LinearLayout userCodeLayout = ( LinearLayout )view.findViewById( R.id.user_code_settings );
                userCodeLayout.setVisibility( View.VISIBLE );

                // With one partition or none there is nothing to choose, so the title and every
                // row's partition button are hidden.
                if( fragment.gatewaySnapshot.getNumberOfPartitions() <= 1 ){
                    userCodeLayout.findViewById( R.id.user_code_partition_title ).setVisibility( View.GONE );
                }

                if( fragment.userCodes != null && fragment.userCodes.size() > 0 )
                {
                    for( int i = 0; i < fragment.userCodes.size(); i++ )
                    {
                        SecurityPanelUserCode userCode = ( SecurityPanelUserCode )fragment.userCodes.get( i );
                        // Inflated with attachToRoot false and added with addView only after its
                        // fields, listeners and partition button are set up.
                        View itemView = fragment.layoutInflater.inflate( R.layout.device_edition_user_code_item, userCodeLayout, false );
                        TextView userCodeEditText = ( TextView )itemView.findViewById( R.id.user_code_edit_text );
                        userCodeEditText.setText( String.valueOf( userCode.getUserCodeId() ) );
                        // Stored codes keep their id: the field is disabled and dimmed, unlike the
                        // rows made by addUserCode.
                        userCodeEditText.setEnabled( false );
                        userCodeEditText.setAlpha( 0.30f );
                        // Both watchers write to this row's own entry.
                        userCodeEditText.addTextChangedListener( new UserCodeIdTextWatcher( fragment, userCode ) );
                        TextView pinCodeEditText = ( TextView )itemView.findViewById( R.id.pin_code_edit_text );
                        pinCodeEditText.setText( userCode.getUserCode() );
                        pinCodeEditText.addTextChangedListener( new UserCodeTextWatcher( fragment, userCode ) );
                        Button partitionButton = ( Button )itemView.findViewById( R.id.partition_spinner_btn );

                        if( fragment.gatewaySnapshot.getNumberOfPartitions() > 1 )
                        {
                            // The master code's partitions can't be changed here; the button only
                            // shows them, e.g. partitions "1" and "2" read "P1 P2".
                            if( SecurityPanelUserCode.MASTER_USER_CODE_ID.equals( userCode.getUserCodeId() ) )
                            {
                                partitionButton.setEnabled( false );
                                partitionButton.setText( formatPartitions( userCode.getPartitions() ) );
                                partitionButton.setAlpha( 0.30f );
                            }
                            else
                            {
                                PopupMenu popupMenu = UiUtils.setupPopupButton( fragment.activity, partitionButton );
                                TextArrayAdapter textArrayAdapter = new TextArrayAdapter( fragment.getContext(), R.layout.spinner_dropdown_item );
                                populatePartitionSpinner( textArrayAdapter, fragment.gatewaySnapshot.getPartitions() );
                                popupMenu.setAdapter( textArrayAdapter );
                                List<BasePartition> partitions = userCode.getPartitions();
                                Set partitionNames = new HashSet();
                                int selectedIndex = -1;

                                if( partitions != null && partitions.size() != 0 )
                                {
                                    for( BasePartition partition : partitions ){
                                        partitionNames.add( partition.getPartitionName() );
                                    }

                                    // Labels are matched by name set, so a code with partitions 2
                                    // then 1 still selects "P1 P2"; order plays no part.
                                    for( int j = 0; j < textArrayAdapter.getCount(); j++ )
                                    {
                                        if( partitionNames.equals( extractPartitionNames( textArrayAdapter.getItemLabel( j ) ) ) ){
                                            selectedIndex = j;
                                            break;
                                        }
                                    }
                                }

                                // No match, which includes a code with no partitions, falls back
                                // to entry 0. Only the popup selection changes; the entry keeps
                                // its loaded partitions.
                                if( selectedIndex < 0 )
                                {
                                    Log.e( TAG, "Didn't find correct partition combination: " + partitionNames
                                            + ". Falling back to first element" );
                                    selectedIndex = 0;
                                }

                                popupMenu.setSelectedIndex( selectedIndex );
                                popupMenu.setOnItemClickListener( new UserCodePartitionClickListener( fragment, userCode, textArrayAdapter, popupMenu ) );
                            }
                        }
                        else
                        {
                            partitionButton.setVisibility( View.GONE );
                        }

                        userCodeLayout.addView( itemView );
                        View deleteButton = itemView.findViewById( R.id.delete_user_code_btn );

                        // Code id 1 can't be deleted; INVISIBLE rather than GONE keeps the
                        // button's space in the row.
                        if( userCode.getUserCodeId().intValue() == 1 )
                        {
                            deleteButton.setVisibility( View.INVISIBLE );
                        }
                        else
                        {
                            deleteButton.setVisibility( View.VISIBLE );
                            deleteButton.setOnClickListener( new RemoveUserCodeClickListener( fragment, userCode ) );
                        }
                    }

                    // Colours the loaded rows at once, so stored invalid or duplicate values show
                    // red.
                    fragment.validateUserCodes();
                }
                else
                {
                    // A panel with no stored codes starts with one empty row.
                    fragment.addUserCode();
                }

                ImageButton addUserCodeBtn = ( ImageButton )view.findViewById( R.id.add_user_code_btn );
                // Runs after the rows exist, because it counts the layout's children.
                fragment.updateAddButton();
                addUserCodeBtn.setOnClickListener( new DeviceEditAddUserCodeClickListener( fragment ) );
            }

            // This part uses fragment.getView(), not the view argument, so it runs only once the
            // fragment has a view.
            if( fragment.getView() != null && fragment.advancedConfigurations != null && fragment.advancedConfigurations.size() > 0 )
            {
                LayoutInflater inflater = fragment.activity.getLayoutInflater();
                LinearLayout advancedLayout = ( LinearLayout )fragment.getView().findViewById( R.id.advanced_settings );

                for( int i = 0; i < fragment.advancedConfigurations.size(); i++ )
                {
                    SecurityPanelConfiguration configuration = ( SecurityPanelConfiguration )fragment.advancedConfigurations.get( i );
                    String name = configuration.getName();
                    String value = configuration.getValue();
                    Map validValues = configuration.getValidValues();
                    LinearLayout itemLayout = ( LinearLayout )inflater.inflate( R.layout.device_edition_item, advancedLayout, false );
                    TextView nameView = ( TextView )itemLayout.findViewById( R.id.name );
                    Button valueButton = ( Button )itemLayout.findViewById( R.id.spinner );
                    nameView.setText( UiUtils.capitalize( String.valueOf( name + ":" ) ) );
                    // validValues maps stored values to display labels; the configuration's value
                    // picks the current label for the button text, which is null if the value is
                    // not a key.
                    String selectedValue = ( String )validValues.get( value );
                    valueButton.setText( selectedValue );
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
                    params.setMargins( 0, 0, 0, UiUtils.dpToPx( fragment.getContext(), 10.0f ) );
                    advancedLayout.addView( itemLayout, params );
                    UiUtils.tintViewRecursive( itemLayout );
                    PopupMenu popupMenu = UiUtils.setupPopupButton( fragment.activity, valueButton );
                    TextArrayAdapter textArrayAdapter = new TextArrayAdapter( fragment.activity, R.layout.spinner_dropdown_item );
                    List values = new ArrayList( validValues.values() );
                    // Popup positions follow this sorted list, not the map's order.
                    Collections.sort( values, new AlphanumericComparator() );
                    textArrayAdapter.addAll( values );
                    popupMenu.setAdapter( textArrayAdapter );

                    // Selects the first label equal to the current one; if none matches, no index
                    // is set.
                    for( int j = 0; j < values.size(); j++ )
                    {
                        if( ( ( String )values.get( j ) ).equals( selectedValue ) ){
                            popupMenu.setSelectedIndex( j );
                            break;
                        }
                    }

                    // The listener gets the map and the sorted list, the same pair that produced
                    // these positions.
                    popupMenu.setOnItemClickListener( new ConfigurationItemClickListener( fragment, validValues, values, configuration, popupMenu ) );
                }
            }

            // Looked up per device type in ProductMetadataCache; the result is kept in the field
            // as well as used below.
            fragment.triggerRecordingOnAlert = ( Boolean )ProductMetadataCache.getInstance( fragment.getContext() )
                    .getCharacteristicValue( fragment.device.getType(), ProductCharacteristic.TriggerRecordingOnAlert );

            if( fragment.triggerRecordingOnAlert )
            {
                fragment.triggerRecordingOnAlertCheckBox.setVisibility( View.VISIBLE );
                fragment.triggerRecordingOnAlertCheckBox.setChecked( Boolean.TRUE.toString().equals( attributeAdapter.lookup( "device.recordOnAlert" ) ) );
                fragment.triggerRecordingOnAlertCheckBox.setOnCheckedChangeListener( new CheckChangeDirtyListenerAlt( fragment ) );
            }

            // Reset after all the setup above, so binding itself never leaves the form marked as
            // changed.
            fragment.changed = false;
            // The settings section becomes visible only once it is filled.
            settingsView.setVisibility( View.VISIBLE );
        }
    }
    
    @Override
    public final boolean canDiscard() {
        // Passes the activity's default menu id to onOptionSelected. With no unsaved changes, a
        // non-negative id goes to onSiteChanged and the result is whether it did; with changes,
        // the save prompt is shown and true is returned.
        return onOptionSelected(((CHActivity) activity).getDefaultMenuId(true));
    }
    
    /**
     * Enables the add button while the rows are fewer than the panel's
     * device.panel.number.of.user.codes attribute, and disables and dims it to 30% otherwise.
     */
    final void updateAddButton() {
    	
		try{
			if(getView() != null){
				LinearLayout pgLayoutLevel = ( LinearLayout )getView().findViewById( R.id.user_code_settings );
				View viewFragment = getView();
				ImageButton addUserCodeBtn = ( ImageButton )viewFragment.findViewById( R.id.add_user_code_btn );

				// parseInt throws NumberFormatException if the attribute is missing or not a
				// number; the catch below drops it, and the button keeps its previous state.
				int maxNumberUserCodes = Integer.parseInt( 
						new DeviceAttributeAdapter( device.getAttributes() )
										.lookup( "device.panel.number.of.user.codes" ) );

		        // Child 0 is not a row, hence the minus one: with a limit of 8 and 9 children
		        // there are 8 rows, so the button is disabled.
		        if( ( pgLayoutLevel.getChildCount() - 1 ) >= maxNumberUserCodes )
		        {
		        	addUserCodeBtn.setEnabled(false);
		        	addUserCodeBtn.setAlpha(0.30f);
		        }
		        else
		        {
		        	addUserCodeBtn.setEnabled(true);
		        	addUserCodeBtn.setAlpha(1.00f);
		        }	
			}
		}catch(Exception e){
			
		}
    }
    
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        layoutId = R.layout.device_edition;
        layoutInflater = inflater;
        View rootView = super.onCreateView( layoutInflater, container, savedInstanceState );
        TextView titleView = this.getTitleView();

        if( titleView != null ){
        	titleView.setText( R.string.sensors_settings_title );
        }

        if( rootView != null ){
            UiUtils.applyFontRecursive( this.activity, rootView, Typeface.NORMAL, "sans-serif" );
            progressBar = rootView.findViewById( R.id.progress_bar );
            // The listener returns true while the progress bar is visible, consuming touches so
            // the controls under it get none.
            progressBar.setOnTouchListener( new ProgressTouchListener( this ) );
            Button saveButton = ( Button )rootView.findViewById( R.id.btn_save );
            UiUtils.disableAllCaps( saveButton );
            saveButton.setOnClickListener( new SaveClickListener( this ) );

            // On tablets the save button is fixed at 400dp wide.
            if( isTablet ){
                ViewGroup.LayoutParams layoutParams = saveButton.getLayoutParams();
                layoutParams.width = UiUtils.dpToPx( this.activity, 400.0f );
                saveButton.setLayoutParams( layoutParams );
            }

            // bindDeviceSettings dereferences these two checkbox fields, so they must be assigned
            // before binding runs.
            cameraOnAlertCheckBox = ( CheckBox )rootView.findViewById( R.id.recording_camera_on_alert_check_box );
            triggerRecordingOnAlertCheckBox = ( CheckBox )rootView.findViewById( R.id.trigger_recording_on_alert_check_box );
        }
        
        setHasOptionsMenu( true );
        // Started last, once the views above have been looked up.
        new LoadDeviceDetailsTask(this, (byte)(0)).execute();
        return rootView;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with onPause, which passes false.
        this.activity.updateActionBar( true );
    }
    
    @Override
    public void onPause(){
        super.onPause();
        this.activity.updateActionBar(false);
    }
    
    @Override
    public final boolean canSave(){
        // -1 makes success false, so with no unsaved changes onOptionSelected returns false and
        // the device list opens here. With changes, the prompt's listeners choose the next screen.
        // The method itself always reports true.
        if( !onOptionSelected( -1 ) ){
        	showDeviceList();
        }

        return true;
    }

    @Override
    public final void onItemSelected( int itemId ){
        // Item 0 or a missing view does nothing; any other item moves focus to dummy_layout,
        // taking it off whichever field had it.
        if( 0 == itemId || getView() == null ){
            return;
        }
        getView().findViewById( R.id.dummy_layout ).requestFocus();
    }
    
    final void showDeviceList() {
    	  DeviceListFragment deviceListFragment = new DeviceListFragment();
          FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
          beginTransaction.replace( R.id.screen, deviceListFragment );
          // commitAllowingStateLoss does not throw when called after the activity state has been
          // saved.
          beginTransaction.commitAllowingStateLoss();	
    }
    
    /**
     * Appends an empty user code row and its entry, which the row's watchers and delete listener
     * write to.
     */
    final void addUserCode()
    {
    	// Does nothing if the fragment has no view yet or userCodes is null.
    	if( getView() != null && userCodes != null )
        {
            SecurityPanelUserCode userCode = new SecurityPanelUserCode();
            LinearLayout pgLayoutLevel = ( LinearLayout )getView().findViewById( R.id.user_code_settings );
            View inflate = layoutInflater.inflate( R.layout.device_edition_user_code_item, pgLayoutLevel, false );
            TextView userCodeEditText = ( TextView )inflate.findViewById( R.id.user_code_edit_text );
            // Unlike bound rows, the id field stays enabled so a new code id can be typed.
            userCodeEditText.addTextChangedListener( new UserCodeIdTextWatcher( this, userCode ) );
            TextView pinCodeEditText = ( TextView )inflate.findViewById( R.id.pin_code_edit_text );
            pinCodeEditText.addTextChangedListener( new UserCodeTextWatcher( this, userCode ) );
            Button pGenericButton= ( Button )inflate.findViewById( R.id.partition_spinner_btn );

            // With several partitions the new entry starts with the first label: for partitions
            // "1" and "2" the labels are "P1", "P2", "P1 P2", so the entry gets partition "1".
            if( gatewaySnapshot.getNumberOfPartitions() > 1 )
            {
                PopupMenu popupMenu = UiUtils.setupPopupButton( activity, pGenericButton );
                TextArrayAdapter textArrayAdapter = new TextArrayAdapter( getContext(), R.layout.spinner_dropdown_item );
                populatePartitionSpinner( textArrayAdapter, gatewaySnapshot.getPartitions() );
                popupMenu.setAdapter( textArrayAdapter );
                // An empty adapter leaves the popup with no selection and no listener, and the
                // entry with no partitions.
                if( textArrayAdapter.getCount() != 0 )
                {
                	popupMenu.setSelectedIndex( 0 );
	                userCode.setPartitions( parsePartitions( textArrayAdapter.getItemLabel( 0 ) ) );
	                popupMenu.setOnItemClickListener( new UserCodeSpinnerClickListener( this, userCode, textArrayAdapter, popupMenu ) );
                }
            }
            else
            {
                pGenericButton.setVisibility( View.GONE );
            }
    
            pgLayoutLevel.addView( inflate );
            // The row and its entry are added together, keeping userCodes in the same order as the
            // rows.
            inflate.findViewById( R.id.delete_user_code_btn ).setOnClickListener( new RemoveUserCodeClickListener( this, userCode ) );
            userCodes.add( userCode );
        }
    }
    
    // Marks empty, non-positive or duplicate user codes and PINs that are not 4 digits long or duplicated
    final boolean validateUserCodes()
    {
    	// Starts true and turns false on the first invalid field; the field colours are set along
    	// the way.
    	boolean flagVal = true;
    	// Any exception ends validation without notice, returning whatever flagVal held at that
    	// point.
    	try
        {
        	if( getView() != null )
        	{
		        LinearLayout pgLayout = (LinearLayout)getView().findViewById(R.id.user_code_settings);

		        // More than two children means at least two rows, so rows are also compared with
		        // each other; otherwise child 1 is checked alone.
		        if( pgLayout != null && pgLayout.getChildCount() > 2 )
		        {
		        	boolean isOK=true;
		        	boolean isPinOK=true;
		        	 // Child 0 is not a row, so rows are read from index 1.
		        	 for (int i = 1; i < pgLayout.getChildCount(); i++) 
		             {
		        		 TextView usrTV=null;
		        		 TextView pinTV=null;
		        		 
		        		 isOK=true;
		        		 isPinOK=true;
		        		 
		        		 View v =pgLayout.getChildAt(i);		        		 
		        		 if( v==null )continue;
		        		 usrTV = ( TextView )v.findViewById( R.id.user_code_edit_text );
		        		 pinTV = ( TextView )v.findViewById( R.id.pin_code_edit_text );
		        		 if(usrTV==null || pinTV==null)continue;

		                 // Each row i is compared with every other row j, so a duplicate marks
		                 // both rows, e.g. two rows with code "5" both turn red.
		                 for (int j = 1; j < pgLayout.getChildCount(); j++) 
		                 {
		                	 TextView bUsrTV=null;
		            		 TextView bPinTV=null;
		                	 
		                	 if(i==j)continue;

		            		 v =pgLayout.getChildAt(j);		            		 
		            		 if( v==null )continue;
		            		 bUsrTV = ( TextView )v.findViewById( R.id.user_code_edit_text );
		            		 bPinTV = ( TextView )v.findViewById( R.id.pin_code_edit_text );
		            		 if(bUsrTV==null || bPinTV==null)continue;
		            		 
		            		 // Once a row's code is found invalid, its checks stop, so later
		            		 // comparisons can't turn it back to the normal colour.
		            		 if (isOK) 
		            		 {		            			
		            			 // Length is checked before parsing, and text that isn't an
		            			 // integer counts as an invalid code.
		            			 if(usrTV.getText().toString().equals(bUsrTV.getText().toString()) || ( usrTV.length() <= 0 ) || ( parseUserCode(usrTV.getText().toString()) <= 0) )
			            		 {
		            				 usrTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.warning_red ) );				            					            		 	
			            	     	 isOK=false;
			            	     	 flagVal=false;
			            		 }
		            			 else
		            			 {	
		            				 usrTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.text_h6 ) );
		            			 }
		            		 }
		            		 
		            		 if (isPinOK) 
		            		 {
			            		 // A PIN passes only if it is exactly 4 characters long and
			            		 // differs from every other row's PIN; its characters themselves
			            		 // are not checked.
			            		 if(pinTV.getText().toString().equals(bPinTV.getText().toString()) || ( pinTV.length() != 4 ))
			            		 {
			                		 pinTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.warning_red ) );
			            	     	 isPinOK=false;
			            	     	 flagVal=false;
			            		 }
			            		 else
			            			 pinTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.text_h6 ) );
		            		 }
		                 }
		             } 
		        }
		        else
		        {
		    		 TextView usrTV=null;
		    		 TextView pinTV=null;

		    		 if(pgLayout != null)
		    		 {	            		 
		        		 // With no rows, getChildAt(1) gives null, nothing is marked and the
		        		 // result is true.
		        		 View v =pgLayout.getChildAt(1);		        		 
		        		 if( v!=null )
		        		 {
		        			 usrTV = ( TextView )v.findViewById( R.id.user_code_edit_text );
		        			 pinTV = ( TextView )v.findViewById( R.id.pin_code_edit_text );
				        		
		        			 if(usrTV!=null && pinTV!=null)
		        			 {
			        			 // Same rules without the duplicate test: "0", "-3" or "ab" as a
			        			 // code, or a 3-character PIN, turns the field red.
			        			 if(usrTV.length() <= 0 || parseUserCode(usrTV.getText().toString()) <= 0 )
			        			 {
			        				 usrTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.warning_red ) );				            					            		 	
			        				 flagVal=false;
			        		     }
			        			 else
			        			 {
			        				 usrTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.text_h6 ) );
			        			 }
				        		
			        			 	
			        			 if( pinTV.length() != 4 )
				        		 {
				            		 pinTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.warning_red ) );
				        	     	 flagVal=false;
				        		 }
				        		 else
				        		 {
				        			 pinTV.setTextColor( AppHelper.getColorCompat( getResources(), R.color.text_h6 ) );
				        		 }
		        			 }
		        		 }
		    		 }
		        }
        	}
        }catch(Exception ex)
        {
        }
    	
        return flagVal;
    }
    
    // Parses a user code, giving -1 when the text is not an int
    private static int parseUserCode( String text )
    {
        // E.g. "12" gives 12, while "12a" or a number beyond int range gives -1, which callers
        // treat like any non-positive code.
        try
        {
            return Integer.parseInt( text );
        }
        catch( NumberFormatException e )
        {
            return -1;
        }
    }

    /**
     * Joins partition names as "P" labels separated by spaces, e.g. names "1" and "3" give "P1
     * P3"; null or empty gives an empty string. This is the label format that
     * extractPartitionNames reads back.
     */
    private static String formatPartitions( List partitions ) {
        StringBuilder sb = new StringBuilder();

        if ( partitions != null )
        {
            Iterator it = partitions.iterator();
            BasePartition currentPartition;

            while ( it.hasNext() )
            {
                currentPartition = ( BasePartition )it.next();

                if ( sb.length() != 0 )
                {
                    sb.append( " " );
                }

                sb.append( "P" ).append( currentPartition.getPartitionName() );
            }
        }

        return sb.toString();
    }

    /**
     * Reverses formatPartitions: "P1 P3" yields partitions named "1" and "3". The names pass
     * through a HashSet, so duplicates collapse and the list follows the set's order, not the
     * label's; text with no P-number gives an empty list.
     */
    static List parsePartitions(String str)
    {
    	List list = new ArrayList();

    	Iterator it = extractPartitionNames(str).iterator();

       	while(it.hasNext())
      	{
	      	String partitionName=(String)it.next();
	      	BasePartition currentPartition = new BasePartition();
	        
	      	currentPartition.setPartitionName(partitionName);

	      	list.add(currentPartition);
      	}	
      	
    	return  list;
    }
    
    // Fills the spinner with every non-empty combination of partitions, smallest combinations first
    private static void populatePartitionSpinner( TextArrayAdapter spinner, List partitions )
    {
        if( partitions != null )
        {
            List cSet = new ArrayList();
            int size = partitions.size();
            // Each mask from 2^n - 1 down to 1 picks one non-empty subset, with the first
            // partition on the highest bit.
            int i = ( int )Math.pow( 2.0, ( double )size ) - 1;

            while( true )
            {
                int mask = i;

                if( mask <= 0 ){
                    break;
                }
                ArrayList subset = new ArrayList();
                int index = 0;

                while( index < size )
                {
                    // Bit (size-1-index) selects the partition at index; for three partitions,
                    // mask 5 (binary 101) picks the first and the third.
                    if( ( ( int )Math.pow( 2.0, ( double )( ( size - 1 ) - index ) ) & mask ) != 0 ){
                        subset.add( partitions.get( index ) );
                    }

                    index++;
                }

                cSet.add( subset );
                i = mask - 1;
            }

            // A null partition list skips all of this and leaves the adapter's old items; an empty
            // list clears it and adds nothing.
            spinner.clear();

            // Labels are grouped by size, smallest first; within a size, descending masks keep
            // earlier partitions first. For partitions 1, 2, 3 this gives P1, P2, P3, P1 P2, P1
            // P3, P2 P3, P1 P2 P3.
            for( int subsetSize = 1; subsetSize <= partitions.size(); subsetSize++ )
            {
                for( Iterator it = cSet.iterator(); it.hasNext(); ){
                    List partitionList = ( List )it.next();

                    if( subsetSize == partitionList.size() ){
                        spinner.add( formatPartitions( partitionList ) );
                    }
                }
            }
        }
    }
    
    private static Set extractPartitionNames(String str)
    {
    	Set match = new HashSet();

      	// Collects the digits after each "P", so "P1 P12" gives {"1", "12"}; as a set, it lets
      	// bindDeviceSettings compare combinations regardless of order.
      	Matcher matcher = Pattern.compile("P(\\d+)").matcher(str);

      	while(matcher.find())
      	{
      		match.add(matcher.group(1));
      	}
      	
      	return match;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Settings and logout are hidden on this screen; any exception is printed, and the base
        // class still receives the menu.
        inflater.inflate(R.menu.main_menu, menu);
        try
        {
	        final MenuItem settingsMenuItem = menu.findItem(R.id.menu_item_settings);

	        if (settingsMenuItem != null)
	        {
	        	settingsMenuItem.setEnabled(false);
	        	settingsMenuItem.setVisible(false);
	        }
	        
	        final MenuItem logoutMenuItem = menu.findItem(R.id.menu_item_logout);

	        if (logoutMenuItem != null)
	        {
	        	logoutMenuItem.setEnabled(false);
	        	logoutMenuItem.setVisible(false);
	        }
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public final boolean onOptionSelected( int i ){
        // Negative ids, such as -1 from canSave, mean there is no site to switch to.
        boolean success = i >= 0;

        // Without changes, a non-negative id goes straight to onSiteChanged, and the return value
        // tells whether it did.
        if( !changed ){
            if( success ){
                activity.onSiteChanged( i );
            }
        }else {
            // Cleared before the prompt, so another call while it is open, or after it is
            // cancelled, navigates without asking again.
            changed = false;
            AlertDialog.Builder builder = new AlertDialog.Builder( activity );
            builder.setMessage( R.string.scenario_save_dialog_title );
            // Both buttons receive success and the original id, which decide the next screen; e.g.
            // No after canSave's -1 opens the device list.
            builder.setPositiveButton( R.string.yes_button, new PositiveSaveListener( this, success, i ) );
            builder.setNegativeButton( R.string.no_button, new NegativeSaveListener( this, success, i ) );
            builder.setOnCancelListener( new DeviceEditCancelDialogListener() );
            AlertDialog build = builder.create();

            // The dialog is not shown if the activity is finishing, but true is still returned.
            if( !activity.isFinishing() ){
                UiUtils.showDialog( build );
            }
            success = true;
        }
        
        return success;
    }
}
