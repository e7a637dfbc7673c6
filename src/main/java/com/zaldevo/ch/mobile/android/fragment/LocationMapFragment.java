package com.zaldevo.ch.mobile.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScreenInfo;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.GoogleMapCustomSearchAddressView;
import com.zaldevo.ch.mobile.android.widget.LocationSelectedListener;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.enums.LocationMapType;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Maps fragment, used for showing coordinates/distance editors when editing a scenario of type location-based.
 */
public class LocationMapFragment extends SupportMapFragment implements
        LocationSelectedListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {
    /**
     * Container for storing data from and to the fragment.
     */
    ParameterStore parameters;
    /**
     * Current coordinates for the center of the map.
     */
    LatLng center;
    /**
     * Current radius of the location-based geofence, in meters.
     */
    double radius;
    /**
     * Current bearing used for the radius marker; usually constant.
     */
    double radiusBearing;
    /**
     * Text view for the numeric value for radius.
     */
    EditText radiusField;
    /**
     * Button for setting the radius units, either meters or kilometers.
     */
    Button radiusUnitButton;
    /**
     * Selected index for the units (m/km).
     */
    int unitIndex;
    /**
     * Google API client for performing geo-location lookup (address, autocompletion, etc).
     */
    private GoogleApiClient apiClient;
    /**
     * Google Maps instance used in this fragment.
     */
    GoogleMap map;
    /**
     * Current geofence scenario being edited; may be <code>null</code> if a new scenario is being created.
     */
    Scenario scenario;
    /**
     * The map type.
     */
    LocationMapType mapType;
    /**
     * The map zoom level.
     */
    int zoom;
    /**
     * If reverse is applied (user exiting circle in order to trigger geofence.)
     */
    boolean exiting;
    /**
     * Visible map marker for the center of the geofence.
     */
    Marker centerMarker;
    /**
     * Visible map marker for the radius of the geofence.
     */
    Marker radiusMarker;
    /**
     * Visible map circle for the geofence.
     */
    Circle radiusCircle;
    /**
     * Text view for the latitude value.
     */
    EditText latitudeField;
    /**
     * Text view for the longitude value.
     */
    EditText longitudeField;
    /**
     * Address search bar. It is created in onMapReady, so it is null until the map is ready;
     * clearSearch and isSearchDropdownVisible check for that.
     */
    private GoogleMapCustomSearchAddressView searchView;
    /**
     * Auto-completion spinner for units (m/km).
     */
    PopupMenu unitSpinner;
    /**
     * Text view for displaying marker data while dragging it.
     */
    TextView markerValueView;
    /**
     * Debugging constant.
     */
    private static final String TAG = LocationMapFragment.class.getSimpleName();

    // --- begin GoogleMap implementation ---

    /**
     * Default constructor.
     */
    public LocationMapFragment() {
        // Defaults: 100 m is also the minimum radius applied when loading and measuring. Bearing
        // 90 puts the radius marker due east of the center. Zoom 15 applies when the scenario
        // stores none.
        super();
        center = null;
        radius = 100;
        radiusBearing = 90;
        zoom = 15;
        scenario = null;
        parameters = null;
        mapType = LocationMapType.ROADMAP;
        searchView = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client only adds the Places geo-data API and is handed to the search view for
        // address lookups.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
        builder.addApi(Places.GEO_DATA_API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        apiClient = builder.build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so the client is connected only while the fragment is
        // started.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        apiClient.disconnect();
        super.onStop();
    }

    /**
     * Runs when the map becomes available and again from reloadMap. setScenario must have been
     * called first with a scenario whose trigger holds parameters, because scenario and parameters
     * are used here without null checks.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        this.map.getUiSettings().setMapToolbarEnabled(false);
        // initialize from parameters
        Double latitude = null;
        Double longitude = null;
        // Only the latitude, longitude, radius, zoom and mapType entries are read; other parameter
        // names are ignored.
        if (this.scenario.getTriggerEvent() != null) {
            List<GeneralParameter> params = this.scenario.getTriggerEvent().getParameters();
            if (params != null) {
                for (int i = 0; i < params.size(); i++) {
                    GeneralParameter param = params.get(i);
                    if ("latitude".equals(param.getName())) {
                        latitude = Double.valueOf(param.getValue());
                    } else if ("longitude".equals(param.getName())) {
                        longitude = Double.valueOf(param.getValue());
                    } else if ("radius".equals(param.getName())) {
                        // fall back to parsing the value as a float
                        try {
                            // Integer parse first. A decimal value such as "250.7" throws here and
                            // is parsed as a float instead, truncated to 250.
                            this.radius = Integer.valueOf(param.getValue()).intValue();
                        } catch (NumberFormatException e) {
                            this.radius = Float.valueOf(param.getValue()).intValue();
                        }
                        // Stored radii below 100 m are raised to 100, the same minimum
                        // computeRadius applies.
                        if (this.radius < 100.0) {
                            this.radius = 100.0;
                        }
                    } else if ("zoom".equals(param.getName())) {
                        // fall back to parsing the value as a float
                        try {
                            // Same two-step parse as the radius: "14.6" becomes zoom 14.
                            this.zoom = Integer.valueOf(param.getValue());
                        } catch (NumberFormatException e) {
                            this.zoom = Float.valueOf(param.getValue()).intValue();
                        }
                    } else if ("mapType".equals(param.getName())) {
                        try {
                            // Upper-cased so lower-case stored names match the enum. Any failure,
                            // including a missing value, falls back to ROADMAP.
                            this.mapType = LocationMapType.valueOf(param.getValue().toUpperCase());
                        } catch (Exception e) {
                            this.mapType = LocationMapType.ROADMAP;
                        }
                    }
                }
            }
        }

        // A zero latitude or longitude counts as unset, like a missing one. The last known device
        // location is used instead, and (0, 0) when none is known.
        if ((latitude == null) || (longitude == null) ||
                ((latitude.doubleValue() == 0.0) || (longitude.doubleValue() == 0.0))) {
            // set current position as center of triggering geofence (if no value was loaded from saved configuration)
            this.center = GeofenceManager.getInstance(getContext()).getLastKnownLocation();
            if (this.center == null) {
                this.center = (new LatLng(0.0, 0.0));
            }
        } else
            this.center = new LatLng(latitude, longitude);

        // The normalized values are written back, so the store holds the clamped radius and the
        // defaults even for entries that were absent or invalid.
        this.parameters.setValue("latitude", String.valueOf(this.center.latitude));
        this.parameters.setValue("longitude", String.valueOf(this.center.longitude));
        this.parameters.setValue("radius", String.valueOf(this.radius));
        this.parameters.setValue("zoom", String.valueOf(this.zoom));
        this.parameters.setValue("mapType", this.mapType.name());

        // init search bar
        RelativeLayout searchbar = ((RelativeLayout) getActivity().findViewById(R.id.googlemap_searchbar));
        if (this.searchView != null) {
            searchbar.removeView(this.searchView);
        }
        // Inflated with attachToRoot false and added explicitly, so inflate returns the custom
        // view itself for the cast.
        this.searchView = (GoogleMapCustomSearchAddressView) getActivity().getLayoutInflater().inflate(
                R.layout.googlemap_custom_search_address_view, searchbar, false);
        searchbar.addView(this.searchView);
        this.searchView.initMapsAndGeocoder();
        this.searchView.setGoogleApiClient(this.apiClient);
        // initialize the fields
        requestDummyFocus();
        int screenDensity = ScreenInfo.getInstance(getContext()).getScreenDensity();
        // set the mask for the google logo
        getActivity().findViewById(R.id.google_maps_mask).setBackgroundResource(
                UiUtils.getGoogleMapsMask(screenDensity));
        // retrieve address
        updateAddressFromLocation();
        // move the camera to the stored zoom level
        moveCameraToZoom();
        // set the map mode
        ImageView img = (ImageView) getActivity().findViewById(R.id.googlemap_mode);
        // Satellite and hybrid both display as MAP_TYPE_HYBRID; the stored mapType value is left
        // as loaded.
        if (LocationMapType.HYBRID.equals(this.mapType) || LocationMapType.SATELLITE.equals(this.mapType)) {
            this.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            img.setImageResource(R.drawable.googlemap_satellite_mode);
            img.setContentDescription( getString( R.string.accessibility_scenario_map_mode_satellite ) );
        } else {
            this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            img.setImageResource(R.drawable.googlemap_normal_mode);
            img.setContentDescription( getString( R.string.accessibility_scenario_map_mode_normal ) );
        }
        markerValueView = (TextView) getActivity().findViewById(R.id.current_marker_value);
        // center marker initialization
        this.centerMarker = this.map
                .addMarker(new MarkerOptions()
                                .position(this.center)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_marker_center))
                                .anchor(0.5f, 0.5f).draggable(true)
                );
        this.centerMarker.setTitle( getString( R.string.accessibility_scenario_map_marker_circle_center ) );

        // radius marker initialization
        this.radiusMarker = map
                .addMarker(new MarkerOptions()
                                .position(SphericalUtil.computeOffset(this.center, this.radius, this.radiusBearing))
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_marker_radius))
                                .anchor(0.5f, 0.5f).draggable(true)
                );
        // The radius marker sits radius meters from the center at radiusBearing. The circle radius
        // and computeRadius both come from the distance between the two markers.
        this.radiusMarker.setTitle( getString( R.string.accessibility_scenario_map_marker_circle_radius ) );
        // initialize coordinate fields
        this.latitudeField = (EditText) getActivity().findViewById(R.id.value_latitude_lbl);
        this.latitudeField.setText(formatCoordinate(this.center.latitude));
        this.longitudeField = (EditText) getActivity().findViewById(R.id.value_longitude_lbl);
        this.longitudeField.setText(formatCoordinate(this.center.longitude));
        // update the computed radius
        this.radius = computeRadius();
        // circle radius
        this.radiusField = (EditText) getActivity().findViewById(R.id.value_radius_lbl);
        // Shown as text like "1 km 250 m"; the plain number appears only while the field has
        // focus.
        this.radiusField.setText(formatDistance(this.radius));
        // initialize the circle
        this.radiusCircle = this.map
                .addCircle(new CircleOptions().center(this.center)
                        .radius(
                                SphericalUtil.computeDistanceBetween(
                                        this.centerMarker.getPosition(),
                                        this.radiusMarker.getPosition()))
                        .strokeColor(
                                AppHelper.getColorCompat(getResources(), R.color.chkbox_blue))
                        .strokeWidth(2).fillColor(
                                AppHelper.getColorCompat(getResources(), R.color.chkbox_blue_20percent)));

        // add current position
        getActivity().findViewById(R.id.googlemap_current_position)
                .setOnClickListener(
                        new CurrentPositionClickListener(this));

        this.map.setOnMarkerDragListener(new MarkerDragHandler(this));
        this.map.setOnMapLongClickListener(new LongPressDistanceListener(this));
        this.map.setOnMarkerClickListener(new NoOpMarkerClickListener());
        // GoogleMap keeps one long-click listener, so this replaces the LongPressDistanceListener
        // set just above.
        this.map.setOnMapLongClickListener(new MapLongClickPlaceListener(this));
        this.map.setOnCameraMoveListener(new CameraZoomListener(this));

        // handle reverse icon
        getActivity().findViewById(R.id.icon_reverse).setOnClickListener(
                new LocationTriggerClickListener(this));
        updateReverseIcon();
        getActivity().findViewById(R.id.googlemap_mode).setOnClickListener(
                new MapTypeToggleListener(this));
        // handle focus events on fields
        CoordinateFocusListener focusHandler = new CoordinateFocusListener(this);
        this.latitudeField.setOnFocusChangeListener(focusHandler);
        this.longitudeField.setOnFocusChangeListener(focusHandler);
        // handle edit events on fields for manual entering coordinates
        LatLngEditorActionListener editHandler = new LatLngEditorActionListener(this);
        this.latitudeField.setOnEditorActionListener(editHandler);
        this.longitudeField.setOnEditorActionListener(editHandler);
        // initialize spinner units
        this.radiusUnitButton = (Button) getActivity().findViewById(R.id.value_radius_spinner);
        // Index 0 means meters and 1 kilometers, as RadiusFocusChangeListener reads them; editing
        // starts in meters.
        this.unitIndex = 0;
        this.radiusUnitButton.setTextColor(AppHelper.getColorCompat(getResources(), R.color.popup_menu_btn_text_color));
        UiUtils.disableAllCaps(this.radiusUnitButton);
        UiUtils.applyFontRecursive(getActivity(), this.radiusUnitButton, Typeface.NORMAL, "sans-serif");
        PopupMenu popupMenu = new PopupMenu(getActivity(), this.radiusUnitButton, R.layout.dropdown_spinner_scenario_light);
        // handle click events on drop-down unit spinner
        this.radiusUnitButton.setOnClickListener(new UnitSpinnerClickListener(popupMenu));
        this.unitSpinner = popupMenu;
        TextArrayAdapter customAdapter = TextArrayAdapter.createFromResource(
                getActivity(), R.array.scenario_googlemap_units);
        this.unitSpinner.setAdapter(customAdapter);
        this.unitSpinner.setSelectedIndex(0);
        this.unitSpinner.setOnItemClickListener(new RadiusUnitItemClickListener(this));
        // handle focus events on radius field

        RadiusFocusChangeListener focusChangeListener = new RadiusFocusChangeListener(this);
        this.radiusField.setOnFocusChangeListener(focusChangeListener);
        this.radiusField.setOnEditorActionListener(new RadiusEditorActionListener(this));
        // Moving the my-location button is best-effort. If the tagged view is not found, the
        // exception is printed and the button stays where it is.
        View myLocationButton = null;
        try{
            // reposition the my-location button
            assert (getView() != null);
            myLocationButton = getView().findViewWithTag("GoogleMapMyLocationButton");
            final ViewGroup parent = (ViewGroup)myLocationButton.getParent();
            // Posted so it runs on a later pass of the UI thread, after the parent's current
            // layout.
            parent.post(new MyLocationButtonRunnable(parent));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // remove compass
        this.map.getUiSettings().setCompassEnabled(false);
        // remove level picker button
        this.map.getUiSettings().setIndoorLevelPickerEnabled(false);
    }

    /**
     * Checks if the coordinate fields contents are valid.
     *
     * @return <code>true</code> if the values are numeric and within range, <code>false</code> otherwise
     */
    public final boolean validateLatLng() {
        // Bounds are inclusive: 90 and -180 pass, 90.0001 fails. Empty fields show the no-data
        // error instead. Both errors return false.
        boolean valid = false;
        if ((!"".equals(latitudeField.getText().toString())) &&
                (!"".equals(longitudeField.getText().toString()))) {
            // records does exists
            Double latitude;
            Double longitude;
            try {
                latitude = Double.valueOf(latitudeField.getText().toString());
                longitude = Double.valueOf(longitudeField.getText().toString());
            } catch (NumberFormatException e) {
                this.showErrorDialog(getResources().getString(
                        R.string.google_map_error_incorrect_data_lnglat));
                return false;
            }
            valid = true;
            if (latitude > 90 || latitude < -90 || longitude > 180 || longitude < -180) {
                valid = false;
                this.showErrorDialog(getResources().getString(
                        R.string.google_map_error_incorrect_data_lnglat));
            }
        } else {
            this.showErrorDialog(getResources().getString(
                    R.string.google_map_error_data_null));
        }
        return valid;
    }

    /**
     * Checks if the radius field content is valid.
     *
     * @return <code>true</code> if the field holds a number, <code>false</code> otherwise
     */
    public final boolean validateRadius() {
        // Only emptiness and a number are checked here; the 100 minimum is applied in
        // RadiusEditorActionListener.
        boolean valid = true;
        if (radiusField.getText().toString().equals("")) {
            valid = false;
            this.showErrorDialog(getResources().getString(
                    R.string.google_map_error_data_null));
        } else {
            try {
                Double.valueOf(radiusField.getText().toString());
            } catch (NumberFormatException e) {
                valid = false;
                this.showErrorDialog(getResources().getString(
                        R.string.google_map_error_incorrect_data_lnglat));
            }
        }
        return valid;
    }

    @Override
    public final void onLocationSelected(LatLng location) {
        // Center, markers, circle and stored coordinates move together. The camera pans without
        // changing its zoom level.
        this.center = location;
        this.updateCircleCenter(location);
        this.map.moveCamera(CameraUpdateFactory.newLatLng(location));
        latitudeField.setText(formatCoordinate(location.latitude));
        longitudeField.setText(formatCoordinate(location.longitude));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 carries speech recognition results. The first entry, the best match, goes
        // into the search field.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    this.searchView.setText(result.get(0), true);
                }
                break;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Performs an address lookup by coordinates.
     */
    final void updateAddressFromLocation() {
        try {
            Geocoder geocoder = new Geocoder(getContext());
            // Skips geocoding at (0, 0), the fallback center used when no location is known; the
            // search text is then left unchanged.
            if ((this.center.latitude != 0.0) || (this.center.longitude != 0.0)) {
                List<Address> list = geocoder.getFromLocation(this.center.latitude, this.center.longitude, 1);
                // Only one match is requested. With no match, null is passed to the search view.
                String formatted = list.size() > 0 ? GoogleMapCustomSearchAddressView.formatAddress(list.get(0)) : null;
                // show the found address in the search field
                searchView.setText(formatted, false);
            }
        } catch (Exception e) {
            // Geocoder failures such as a missing service or network errors are printed and leave
            // the search text unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Formats a coordinate number for display in the edit fields.
     *
     * @param coordinate Coordinate value to format (latitude or longitude)
     * @return The formatted coordinate value
     */
    static String formatCoordinate(double coordinate) {
        // Works on the Double.toString text. More than five fraction digits are cut to four; five
        // or fewer are kept. 47.376887 gives "47.3768", and 8.54 gives "8.54".
        String[] s = Double.toString(coordinate).split("\\.");
        StringBuilder coord = new StringBuilder(s[0]);
        coord.append(".");
        if (s[1].length() > 5) {
            coord.append(s[1].substring(0, 4));
        } else {
            coord.append(s[1]);
        }
        return coord.toString();
    }

    /**
     * Computes the radius of the geofence using the location of the center marker and the radius marker.
     * The numeric radius value will be compared against the minimal system accepted value; if smaller, this minimal value
     * will become effective.
     *
     * @return The radius value (in meters).
     */
    final double computeRadius() {
        // distanceBetween writes the distance in meters to dist[0]; the other slots receive
        // bearings.
        float dist[] = new float[3];
        android.location.Location.distanceBetween(this.centerMarker.getPosition().latitude,
                this.centerMarker.getPosition().longitude, this.radiusMarker
                        .getPosition().latitude,
                this.radiusMarker.getPosition().longitude, dist);
        // 100 m is the minimum radius, so shorter marker distances report 100.
        if (dist[0] >= 100) {
            return dist[0];
        } else {
            return 100;
        }
    }

    /**
     * Formats a distance (in meters) to user readable format - as kilometers and meters.
     *
     * @param distance Distance value (in meters)
     * @return Formatted distance as string
     */
    static String formatDistance(double distance) {
        // Uses only the integer part. 1250.7 gives "1 km 250 m", 2000 gives "2 km " with a
        // trailing space, and anything below 1 gives an empty string.
        String[] s = Double.toString(distance).split("\\.");
        String calc = "";
        // try to get kilometers
        int kilometers = Integer.parseInt(s[0]) / 1000;
        int meters = Integer.parseInt(s[0]) - (kilometers * 1000);
        if (kilometers > 0) {
            calc = kilometers + " km ";
        }
        if (meters > 0) {
            calc += meters + " m";
        }
        return calc;
    }

    /**
     * Display the current mode set for the circle (reverse or not) on the reverse button.
     */
    final void updateReverseIcon() {
        ImageView img = (ImageView) getActivity().findViewById(R.id.icon_reverse);
        img.setImageResource(this.exiting ? R.drawable.googlemap_exit_circle : R.drawable.googlemap_enter_circle);
        img.setContentDescription( getString( this.exiting ? R.string.accessibility_scenario_map_when_exiting : R.string.accessibility_scenario_map_when_entering ) );
    }

    /**
     * Updates geofence sets coordinates (center marker, radius marker and circle).
     *
     * @param location Coordinates to assign
     */
    void updateCircleCenter(LatLng location) {
        // Does nothing until onMapReady has created the circle, so no coordinates are saved before
        // then.
        if (this.radiusCircle != null) {
            this.radiusCircle.setCenter(location);
            // radius change
            this.centerMarker.setPosition(location);
            // The radius marker keeps its distance and bearing from the new center, so the radius
            // does not change.
            this.radiusMarker.setPosition(SphericalUtil.computeOffset(location, this.radius,
                    this.radiusBearing));
            this.radiusCircle.setRadius(SphericalUtil.computeDistanceBetween(
                    this.centerMarker.getPosition(), this.radiusMarker.getPosition()));
            // save
            this.saveParameter("longitude", String.valueOf(location.longitude));
            // Full-precision values are saved, not the shortened text shown in the fields.
            this.saveParameter("latitude", String.valueOf(location.latitude));
        }
    }

    /**
     * Follows the dragged radius marker: the circle takes the distance between the two markers as
     * its radius, and the radius is saved in whole meters. Does nothing before onMapReady.
     */
    void updateCircle() {
        if (this.radiusCircle != null) {
            this.radiusCircle.setRadius(SphericalUtil.computeDistanceBetween(
                    this.centerMarker.getPosition(), this.radiusMarker.getPosition()));
            this.saveParameter("radius", String.valueOf((int) this.radius));
        }
    }

    /**
     * Shows the current radius in the radius field, as text like "1 km 250 m".
     */
    void updateRadiusText() {
        this.radiusField.setText(formatDistance(this.radius));
    }

    /**
     * True once onMapReady has received the map.
     */
    final boolean isReady() {
        return this.map != null;
    }

    /**
     * Requests focus on a dummy layout component.
     * Used for removing focus from anywhere.
     */
    final void requestDummyFocus() {
        // Any exception, for example when no activity is attached, is ignored; removing focus is
        // best-effort.
        try {
            View dummy = getActivity().findViewById(R.id.dummy_layout);
            if (dummy != null) {
                dummy.requestFocus();
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Shows an alert with custom text.
     *
     * @param message Text message to display
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok_button, new NoOpDialogClickListener());
        AlertDialog dialog = builder.create();
        // A finishing activity gets no dialog, but the validation result is still returned.
        if (!getActivity().isFinishing()) {
            UiUtils.showDialog(dialog);
        }
    }

    /**
     * Saves a parameter (key-value) to the store, replacing an existing parameter with the same key (if any).
     *
     * @param key   Parameter key/name
     * @param value Parameter value (as string)
     */
    final void saveParameter(String key, String value) {
        // Until setScenario has created a store, saves are dropped.
        if (this.parameters != null) {
            this.parameters.setValue(key, value);
        }
    }

    /**
     * Assigns the effective scenario for configuring this map.
     *
     * @param scenario Configured scenario
     */
    public final void setScenario(Scenario scenario) {
        this.scenario = scenario;
        // A null scenario or a trigger without parameters leaves the current store, possibly null,
        // in place.
        initParameters((this.scenario != null) ? this.scenario.getTriggerEvent() : null);
    }

    /**
     * Creates the parameter store used for persisting the edited scenario.
     *
     * @param trigger Geofence trigger being edited
     */
    private void initParameters(ScenarioTriggerEvent trigger) {
        if (trigger != null) {
            List<GeneralParameter> params = trigger.getParameters();
            if (params != null) {
                this.parameters = new ParameterStore(params);
            }
        }
    }

    /**
     * Retrieves the "exiting" flag (reverse geofence action).
     *
     * @return <code>true</code> if the circle is in "on exit" mode, <code>false</code> otherwise
     */
    public final boolean isExiting() {
        return this.exiting;
    }

    /**
     * Assigns a new value for the "exiting" flag (reverse geofence).
     *
     * @param reverse <code>true</code> to exit on circle, <code>false</code> to enter when outside of the circle
     */
    public final void setExiting(boolean reverse) {
        // Updates the icon at once, which needs the activity's views to exist.
        this.exiting = reverse;
        this.updateReverseIcon();
    }

    /**
     * Zooms to circle area, so that the circle can be viewed at once.
     */
    public final void zoomToRadius() {
        // Corners lie twice the radius away at 45 and 225 degrees, so the circle fits with margin.
        // A radius of 100 gives corners 200 m away diagonally.
        LatLng northEastCorner = SphericalUtil.computeOffset(this.center, this.radius * 2, 45);
        LatLng southWestCorner = SphericalUtil.computeOffset(this.center, this.radius * 2, 225);
        LatLngBounds bounds;
        // LatLngBounds takes the southern corner first, so the two points are ordered by latitude.
        if (northEastCorner.latitude < southWestCorner.latitude) {
            bounds = new LatLngBounds(northEastCorner, southWestCorner);
        } else {
            bounds = new LatLngBounds(southWestCorner, northEastCorner);
        }
        // Sized to the full display rather than the map view, with 30 px padding.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        this.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 30));
    }

    /**
     * Performs map camera movement to stored zoom level.
     */
    public final void moveCameraToZoom() {
        // Centers on this.center at the integer zoom from the scenario, or the default 15.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.center, this.zoom));
    }

    /**
     * Cleans the search upper area data (address field, dropdown suggestions, etc).
     */
    public final void clearSearch() {
        // reset the search view, if present
        if (this.searchView != null) {
            this.searchView.hideDropdown();
            this.searchView.setText("", false);
            requestDummyFocus();

        }
        // close the auto complete dropdown if is opened for the cleared address
        View dropdown = getActivity().findViewById(R.id.google_map_search_dropdown);
        // When the dropdown exists, it is hidden and the panel holding the GPS values gets its 70%
        // white background.
        if (dropdown != null) {
            dropdown.setVisibility(View.GONE);
            ((View) getActivity().findViewById(R.id.linearlayout_values_gps).getParent())
                    .setBackgroundResource(R.color.white_70percent);
        }
    }

    /**
     * Checks if the autocomplete suggestion dropdown for search is currently visible.
     *
     * @return <code>true</code> if visible, <code>false</code> otherwise
     */
    public final boolean isSearchDropdownVisible() {
        // True only when the search view exists and its dropdown is visible.
        return this.searchView != null && this.searchView.isDropdownVisible();
    }

    /**
     * Selects an item from search dropdown.
     *
     * @param itemIndex Zero-based position in the list
     */
    public final void selectSearchItem(int itemIndex) {
        // Ignored while the dropdown is hidden.
        if (isSearchDropdownVisible()) {
            searchView.updateDropdownBackground(itemIndex);
        }
    }

    /**
     * Re-initialises the map if location has been enabled.
     *
     * @param locationEnabled <code>true</code> if location feature has been enabled; <code>false</code> otherwise
     */
    public final void reloadMap(boolean locationEnabled) {
        // Reruns the whole map setup. Nothing happens before the first onMapReady or when location
        // is not enabled.
        if (this.map != null && locationEnabled) {
            this.map.clear();
            onMapReady(this.map);
        }
    }
}
