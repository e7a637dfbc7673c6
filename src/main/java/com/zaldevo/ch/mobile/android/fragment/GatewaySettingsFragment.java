/*
 * Settings screen for the gateway, showing its connection type, secondary Wi-Fi settings, WPS
 * state and time zone. Values come from the gateway details cached in the M2MBox singleton and are
 * drawn by refreshGatewayDetails. onStart draws the cached values, then requests fresh ones, and a
 * local broadcast receiver is registered only between onResume and onPause. Requests run through
 * box.executorAsync with callback objects; the package-level static helpers start requests with
 * WpsModeCheckCallback or EnableWpsCallback, or a details refetch, for a given fragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.WifiSettings;
import com.mellano.ch.api.model.enums.WifiEncryptionType;

import java.util.Arrays;
import java.util.List;

public class GatewaySettingsFragment extends BaseSettingsFragment

{

    static final String TAG = GatewaySettingsFragment.class.getSimpleName();
    private TextView connectionTypeText;
    private TextView ssidText;
    private TextView encryptionTypeText;
    private View wifiSpecificLayout;
    private View currentWifiSettingsLayout;
    
    /**
     * These views are assigned in onCreateView and stay null until then.
     */
    TextView wpsStatusText;
    ImageButton wpsEnableButton;
    View loadingOverlay;

    /**
     * Both are set in onCreateView; selectTimeZone reads them and so needs that to have run.
     */
    PopupMenu timeZoneDropdown;
    TextArrayAdapter  timeZoneAdapter;

    // Shows the loading overlay and runs the request asynchronously.
    static void startOverlayRequest( GatewaySettingsFragment fragment )
    {
        // The overlay is shown before the request starts; this method does not hide it again.
        fragment.loadingOverlay.setVisibility( View.VISIBLE );
        M2MBox box = M2MBoxSingleton.getInstance( fragment.activity.getApplicationContext() );
        box.executorAsync( false, new WpsModeCheckCallback( fragment, box ) );
    }

    // Runs the request asynchronously without showing the loading overlay.
    static void startBackgroundRequest( GatewaySettingsFragment fragment )
    {
        M2MBox box = M2MBoxSingleton.getInstance( fragment.activity.getApplicationContext() );
        box.executorAsync( false, new EnableWpsCallback( fragment, box ) );
    }

    /**
     * Refetches with forceLoading false, unlike the true used from onStart.
     */
    static void refetchGatewayDetails( GatewaySettingsFragment fragment )
    {
        fragment.fetchGatewayDetails( false );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {

        // Assigned before the base onCreateView runs, so any use of layoutId there sees this
        // screen's layout.
        layoutId = R.layout.gateway_settings;
        View root = super.onCreateView( inflater, container, savedInstanceState );
        TextView title = getTitleView();
        if( title != null )
        {
            title.setText( R.string.gateway_settings_title );
        }

        // Every view field below is assigned only when the base returned a view.
        if( null != root )
        {
            loadingOverlay = root.findViewById( R.id.loading_wheel_overlay );
            // A listener that does nothing makes the overlay consume taps while visible, so the
            // controls beneath are not reached.
            loadingOverlay.setOnClickListener( new EmptyClickListener() );
            connectionTypeText = (TextView)root.findViewById( R.id.connection_type_spinner );
            ssidText = (TextView)root.findViewById( R.id.connection_ssid_textview );
            encryptionTypeText = (TextView)root.findViewById( R.id.connection_encrypttype_textview );
            wifiSpecificLayout = root.findViewById( R.id.wifi_specific_layout );
            currentWifiSettingsLayout = root.findViewById( R.id.current_wifi_settings_layout );

            View editWifiButton = root.findViewById( R.id.edit_wifi_button );
            editWifiButton.setOnClickListener( new WifiEditClickListener( this ) );
            wpsStatusText = (TextView)root.findViewById( R.id.wps_status_textview );
            wpsEnableButton = (ImageButton)root.findViewById( R.id.wps_enable_button );
            // A three-state Boolean: null disables the button with a checking text, false disables
            // it with an unsupported text, and true leaves button and text as inflated.
            Boolean isWPSSupported = GatewaySnapshot.getInstance( activity ).isWPSSupported();
            if( isWPSSupported == null )
            {
                wpsEnableButton.setEnabled( false );
                wpsStatusText.setText( R.string.wps_checking_support );
            }
            else if( !isWPSSupported )
            {
                wpsEnableButton.setEnabled( false );
                wpsStatusText.setText( R.string.wps_unsupported );
            }
            M2MBox box = M2MBoxSingleton.getInstance( activity.getApplicationContext() );
            // The WPS status request is sent on every view creation, whatever the cached support
            // value.
            box.executorAsync( false, new WpsStatusCallback( this , box ) );
            wpsEnableButton.setOnClickListener( new BoxClickListener( this ) );

            Button timeZoneButton = (Button)root.findViewById( R.id.homebox_time_zone_spinner );
            // The time zone button gets the popup text colour, no forced capitals and the
            // sans-serif font.
            timeZoneButton.setTextColor(AppHelper.getColorCompat( getResources(), R.color.popup_menu_btn_text_color ));
            UiUtils.disableAllCaps( timeZoneButton );
            UiUtils.applyFontRecursive( activity, timeZoneButton, 0, "sans-serif" );

            // Popup listing the supported time zones, opened from the button.
            PopupMenu timeZonePopup = new PopupMenu( activity, timeZoneButton, R.layout.dropdown_spinner_scenario_light );
            timeZoneButton.setOnClickListener( new ListClickListener( this , timeZonePopup ) );
            // Kept in a field so selectTimeZone can move the selection later.
            timeZoneDropdown = timeZonePopup;

            // Get the current time zone from the gateway details
            CustomerGatewayDetails details = M2MBoxSingleton.getInstance( activity ).getLatestGatewayDetails();
            // Details may be missing when the view is created; the time zone is then null.
            String timeZone = details != null ? details.getTimeZone() : null;
            
            // Initialize the button text with the current time zone
            timeZoneButton.setText( timeZone );
            
            // The item listener receives the time zone read at this point, which may be null.
            timeZoneDropdown.setOnItemClickListener( new TimeZoneItemClickListener(this , timeZoneButton, timeZone) );
            
            timeZoneAdapter = new TextArrayAdapter( activity, R.layout.spinner_dropdown_item );
            timeZoneDropdown.setAdapter( timeZoneAdapter );
            
            // The property holds an alternation pattern. Parentheses and dollar signs are removed
            // and the rest is split on bars, so "(A|B)$" gives the items A and B.
            String supportedZoneRegex = gatewaySnapshot.getConfigurationProperty( "supportedTimezoneRegexp" );
            if( supportedZoneRegex != null )
            {
                List<String> zoneList = Arrays.<String>asList( supportedZoneRegex.replace( "(", "" ).replace( ")", "" ).replace( "$", "" ).split( "\\|" ) );
                if( zoneList.size() > 0 )
                {
                    timeZoneAdapter.addAll( zoneList );
                    // Details are read again after the adapter is filled; selectTimeZone then
                    // picks the matching entry or the first one.
                    details = M2MBoxSingleton.getInstance( activity ).getLatestGatewayDetails();
                    timeZone = details != null ? details.getTimeZone() : null;
                    selectTimeZone( timeZone );
                }
            }
        }
        return root;

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Draws the cached details first, then requests fresh ones with forceLoading true.
        refreshGatewayDetails();
        fetchGatewayDetails( true );
    }

    /**
     * One receiver instance is kept, so the object registered in onResume is the one unregistered
     * in onPause.
     */
    private NetworkChangeReceiver gatewayUpdateReceiver = new NetworkChangeReceiver( this, (byte)0 );
    @Override
    public void onResume()
    {
        super.onResume();

        // Listen for gateway updates.
        IntentFilter filter = new IntentFilter( getContext().getPackageName() + ".BROADCAST_GATEWAY_UPDATE" );
        // Only local broadcasts whose action is the app package name followed by
        // .BROADCAST_GATEWAY_UPDATE reach the receiver.
        LocalBroadcastManager.getInstance( getContext() ).registerReceiver( gatewayUpdateReceiver, filter );
    }
    @Override
    public void onPause()
    {
        super.onPause();
        LocalBroadcastManager.getInstance( getContext() ).unregisterReceiver( gatewayUpdateReceiver );
    }

    final void refreshGatewayDetails()
    {
        // Reads only the cached details; with none cached, no view changes.
        CustomerGatewayDetails details = M2MBoxSingleton.getInstance( activity ).getLatestGatewayDetails();

        if( details != null )
        {
            // A null connection type leaves the previous text. Each listed type has its own
            // string, and any other value shows the default string.
            if( details.getConnectionType() != null )
            {
                switch( details.getConnectionType() )
                {
                    case ETHERNET:
                        connectionTypeText.setText( R.string.connection_type_cable );
                        break;
                    case WIFI:
                        connectionTypeText.setText( R.string.connection_type_wifi );
                        break;
                    case GPRS:
                        connectionTypeText.setText( R.string.connection_type_gprs );
                        break;
                    case NO_CONNECTION:
                        connectionTypeText.setText( R.string.connection_type_none );
                        break;
                    default:
                        connectionTypeText.setText( R.string.connection_type_default );
                        break;
                }
            }
            // The Wi-Fi block is shown only with dual Wi-Fi enabled, and its current settings only
            // when secondary settings exist.
            if( !details.isDualWifiEnabled() )
            {
                wifiSpecificLayout.setVisibility( View.GONE );
            }
            else
            {
                wifiSpecificLayout.setVisibility( View.VISIBLE );
                WifiSettings secondaryWifiSettings = details.getSecondaryWifiSettings();
                if( secondaryWifiSettings == null )
                {
                    currentWifiSettingsLayout.setVisibility( View.GONE );
                }
                else
                {
                    currentWifiSettingsLayout.setVisibility( View.VISIBLE );
                    ssidText.setText( secondaryWifiSettings.getSsid() );
                    WifiEncryptionType encryptionType = secondaryWifiSettings.getEncryptionType();
                    // NONE shows a localized label; any other encryption type shows its enum name.
                    encryptionTypeText.setText( encryptionType == WifiEncryptionType.NONE
                        ? activity.getString( R.string.wifi_encryption_type_none )
                        : encryptionType.name() );
                }
            }
        }
    }
    
    private void fetchGatewayDetails( boolean forceLoading )
    {
        M2MBox box = M2MBoxSingleton.getInstance( activity.getApplicationContext() );
        // forceLoading is handed to BoxDetailsCallback unchanged.
        box.executorAsync( false, new BoxDetailsCallback( this , box , forceLoading ) );
    }

    /**
     * Select the given time zone in the dropdown.
     *
     * @param currentTimeZone time zone to select
     */
    public final void selectTimeZone( final String currentTimeZone )
    {
        // With an empty adapter nothing is selected and the call has no effect.
        if( timeZoneAdapter.getCount() > 0 )
        {
            // Default to the first item.
            timeZoneDropdown.setSelectedIndex( 0 );
        
            String timeZone = currentTimeZone;
            if( timeZone != null )
            {
                // The first label equal to the given zone wins, while a null zone or no match
                // keeps index 0. With items A and B, "B" selects index 1 and "C" stays at 0.
                for( int i = 0; i < timeZoneAdapter.getCount(); i++ )
                {
                    if( timeZone.equals( timeZoneAdapter.getItemLabel( i ) ) )
                    {
                        timeZoneDropdown.setSelectedIndex( i );
                        break;
                    }
                }
            }
        }
    }

}
