/*
 * Provides a map address search bar whose dropdown lists either saved search history or address
 * suggestions for the typed text. History load, save and remove and geocoding run on threads
 * started here. Results come back as Messages to a main-looper Handler, whose handleMessage fills
 * the adapter and switches the dropdown and search bar backgrounds. Typed text goes to
 * queryPredictions, which uses Places autocomplete when the GoogleApiClient is connected and
 * otherwise falls back to geocoding after 500 ms. onFinishInflate must run before most other
 * methods, since it looks up the views they use.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.SearchHistoryAdapter;
import com.zaldevo.ch.mobile.android.adapter.SearchType;
import com.zaldevo.ch.mobile.android.swipe.SwipeDismissTouchListener;
import com.zaldevo.ch.mobile.android.storage.SearchHistoryStore;
import com.zaldevo.ch.mobile.android.util.LocationInfo;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleMapCustomSearchAddressView
extends RelativeLayout
implements Handler.Callback {
	
	ImageView searchIcon;
	EditText searchInput;
	
	View searchBarParent, searchBar, dropdown;
	ListView historyList;
	SearchHistoryAdapter historyAdapter;
	
	SearchHistoryStore placesHelper;
	
	/**
	 * Raw JSON strings of saved history entries in the format written by toJsonString;
	 * parseHistoryJson turns them into LocationInfo items whenever history is shown.
	 */
	List historyItems = new ArrayList();
	
	List suggestions = new ArrayList();
	
	boolean clearIconMode = true;
	
	AppCompatActivity activity;
	
	/**
	 * Bound to the main looper with this view as callback, so messages posted from worker threads
	 * are handled on the UI thread.
	 */
	Handler handler;
	
	GoogleApiClient apiClient;
	
	LocationSelectedListener mapsFragment;
	
	Geocoder geocoder;
	
	public GoogleMapCustomSearchAddressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The context must be an AppCompatActivity; any other context fails this cast with
		// ClassCastException. The fragment lookup may give null if the maps fragment is not
		// attached yet; initMapsAndGeocoder repeats it.
		this.activity = ((AppCompatActivity) context);
		this.handler = new Handler(Looper.getMainLooper(), this);
		this.mapsFragment = (LocationSelectedListener) this.activity.getSupportFragmentManager().findFragmentById(R.id.scenario_event_setting_manually_maps_container);
		this.placesHelper = new SearchHistoryStore(activity);
	}
	
	public final void initMapsAndGeocoder(){
		// geocoder stays null until this method runs.
		this.mapsFragment = (LocationSelectedListener) this.activity.getSupportFragmentManager().findFragmentById(R.id.scenario_event_setting_manually_maps_container);
		this.geocoder = new Geocoder(getContext());
	}
	
	public void setGoogleApiClient(GoogleApiClient apiClient){
		this.apiClient=apiClient;
	}

	/**
	 * Message codes: 0 geocodes the String in obj on a worker thread, 1 shows the List in obj as
	 * address suggestions, 3 shows the parsed historyItems. Any exception is swallowed, and every
	 * message counts as handled.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		try {
			switch(msg.what) {
			case 0:
				resolveLocation((String) msg.obj);
				break;
			case 1:
				// Suggestions that arrive after the input was emptied are dropped and leave the
				// current list as it is.
				if (searchInput.length() > 0) { 
					historyAdapter.setItems((List) msg.obj, SearchType.ADDRESS);
					if (historyAdapter.getCount() > 0) {
						// The dropdown copies the input's visibility, so it stays hidden while the
						// input is hidden; white bar and focused background mark an open dropdown,
						// the else branch restores the closed look.
						dropdown.setVisibility(searchInput.getVisibility());
						searchBar.setBackgroundResource(android.R.color.white);
						searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg_focused);
					} else {
						dropdown.setVisibility(View.GONE);
						searchBar.setBackgroundResource(R.color.white_70percent);
						searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg);
					}
				}
				break;
				
			case 3:
				historyAdapter.setItems(parseHistoryJson(historyItems), SearchType.HISTORY);
				
				if (historyAdapter.getCount() > 0) {
					dropdown.setVisibility(searchInput.getVisibility());
					searchBar.setBackgroundResource(android.R.color.white);
					searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg_focused);
				} else {
					dropdown.setVisibility(View.GONE);
					searchBar.setBackgroundResource(R.color.white_70percent);
					searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg);
				}
				break;
			}
		} catch(Exception e) {
			
		}

		return true;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Apart from the input, views are looked up in the whole activity, so they must exist in
		// its layout; searchBar is the parent of the GPS values layout.
		this.searchIcon = (ImageView) this.activity.findViewById(R.id.icon_searchbar_right);
		
		this.searchBar = (View) this.activity.findViewById(R.id.linearlayout_values_gps).getParent();
		this.searchBarParent = this.activity.findViewById(R.id.googlemap_searchbar_parent);
		this.dropdown = this.activity.findViewById(R.id.google_map_search_dropdown);
		
		RelativeLayout.LayoutParams dropdownLp = (RelativeLayout.LayoutParams) this.dropdown.getLayoutParams();
		// Example: a 168 px action bar plus 10 dp at density 3 (30 px) gives a 198 px top margin.
		// The bar height is 0 if it has not been laid out yet.
		dropdownLp.topMargin = (this.activity.getSupportActionBar() != null ? this.activity.getSupportActionBar().getHeight() : 0) + UiUtils.dpToPx(getContext(), 10.0F);
		
		this.historyList = (ListView) this.dropdown.findViewById(R.id.search_history_dropdown_list);
		this.historyAdapter = new SearchHistoryAdapter(this.activity);
		this.historyList.setAdapter(this.historyAdapter);
		SwipeDismissTouchListener touchListener =
				new SwipeDismissTouchListener(
						this.historyList,
						new HistoryCallbacks(this));
		this.historyList.setOnTouchListener(touchListener);
		this.historyList.setOnScrollListener(touchListener.createScrollListener());
		this.loadHistoryAsync("KEY_SCENARIO_LOCATION_TYPE");
		this.searchInput = (EditText) this.findViewById(R.id.input_search);
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
		this.searchInput.setOnTouchListener(new SearchTouchListener(this));
		this.searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
		this.historyList.setOnItemClickListener(new SuggestionClickListener(this));
		this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		this.searchIcon.setOnClickListener(new VoiceSearchClickListener(this));
	}
	
	public final EditText getSearchInput() {
		return this.searchInput;
	}
	
	/**
	 * With clearIconMode false the icon follows the text: clear for non-empty text, voice search
	 * for null or empty; with true the icon is left unchanged.
	 */
	public void setText(CharSequence text, boolean clearIconMode) {
		this.clearIconMode = clearIconMode;
		this.searchInput.setText(text);
		
		if (!clearIconMode) {
			if (text != null && text.length() > 0) {
				this.searchIcon.setImageResource(R.drawable.ic_action_clear);
			} else {
				this.searchIcon.setImageResource(R.drawable.ic_action_voice_search);
			}
		}
	}
	
	public final boolean isSearchEmpty() {
		// Gives false before onFinishInflate has looked up the input.
		return this.searchInput != null && this.searchInput.length() == 0;
	}
	
	public final void clearSearch() {
		if (this.searchInput != null) 
			this.searchInput.setText("");
		
		this.searchIcon.setImageResource(R.drawable.ic_action_voice_search);
	}
	
	public final void hideDropdown() {
		// Pending geocode, suggestion and history messages are removed first, so a late result
		// cannot reopen the dropdown right after it closes.
		this.handler.removeMessages(0);
		this.handler.removeMessages(1);
		this.handler.removeMessages(3);
		this.dropdown.setVisibility(View.GONE);
		this.searchBar.setBackgroundResource(R.color.white_70percent);
		this.searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg);
	}
	
	public final boolean isDropdownVisible() {
		return this.dropdown.getVisibility() == View.VISIBLE;
	}
	
	public final void refreshDropdown() {
		if (this.searchInput.length() > 0) {
			queryPredictions(this.searchInput.getText().toString());
		} else {
			// Unlike handleMessage, this path sets the dropdown VISIBLE directly instead of
			// copying the input's visibility.
			this.historyAdapter.setItems(parseHistoryJson(this.historyItems), SearchType.HISTORY);
			
			if (this.historyAdapter.getCount() > 0) {
				this.dropdown.setVisibility(View.VISIBLE);
				this.searchBar.setBackgroundResource(android.R.color.white);
				this.searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg_focused);
			} else {
				this.dropdown.setVisibility(View.GONE);
				this.searchBar.setBackgroundResource(R.color.white_70percent);
				this.searchBarParent.setBackgroundResource(R.drawable.google_maps_search_edit_text_bg);
			}
		}
	}
	
	public final void updateDropdownBackground(int scrollY) {
		View dropdownBackground = this.dropdown.findViewById(R.id.search_history_dropdown_background);
		
		if (dropdownBackground != null) {
			// Non-zero scroll gives the rounded bottom background, zero the plain list item
			// colour.
			dropdownBackground.setBackgroundResource(scrollY != 0 ? R.drawable.application_rounded_bottom_background : R.color.list_item_bg);
		}
	}
	
	public static String formatAddress(Address address) {
		StringBuilder builder = new StringBuilder();
		
		for(int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
			if (i < address.getMaxAddressLineIndex()) {
				builder.append(address.getAddressLine(i)).append(", ");
			} else {
				builder.append(address.getAddressLine(i));
			}
		}
		
		return builder.toString();
	}
	
	/**
	 * The lock only covers starting the thread. The save itself runs unsynchronized on that
	 * thread.
	 */
	final synchronized void saveHistoryAsync(String entry, String historyType) {
		new SaveLocationHistoryThread(this,entry, historyType).start();
	}
	
	private synchronized void loadHistoryAsync(String historyType) {
		new HistoryLoadThread(this,historyType).start();
	}
	
	final synchronized void removeHistoryAsync(String entry, String historyType){
		new RemoveLocationHistoryThread(this,entry,historyType).start();
	}
	
	/**
	 * Queries for place predictions
	 */
	synchronized void queryPredictions(String text) {		
		
		// A disconnected client, or an exception such as a NullPointerException when no client was
		// set, leads to the same fallback: message 0 after 500 ms, which geocodes the text. No
		// bounds or filter are passed to autocomplete.
		try {
			//begins address lookup if the connectivity state in the apiclient is connected
			if(this.apiClient.isConnected()){
				Places.GeoDataApi.getAutocompletePredictions(apiClient,text,null,null)
				.setResultCallback(new AutocompleteResultCallback(this, text));
			}else{
				this.handler.sendMessageDelayed(this.handler.obtainMessage(0, text), 500);
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			this.handler.sendMessageDelayed(this.handler.obtainMessage(0, text), 500);
		}
	}
	
	/**
	 * Resolves the input text on a worker thread
	 */
	private synchronized void resolveLocation(String text) {	
		new GeocodeThread(this,text).start();
	}
	
	/**
	 * Name goes under key "0" and address under "1", the keys parseHistoryJson reads back; returns
	 * null if put throws.
	 */
	static String toJsonString(LocationInfo historyItem) {
		String jsonString = null;
		
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put("0", historyItem.name);
			jsonObject.put("1", historyItem.address);
			
			jsonString = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonString;
	}
	
	/**
	 * Each element must be a String. Invalid JSON entries are skipped, and a missing key leaves
	 * that field at its default, so three entries with one broken give two items.
	 */
	static List parseHistoryJson(List rawJsons) {
		List items = new ArrayList();
		
		for(String json : (List<String>) rawJsons) {
			try {
				LocationInfo item = new LocationInfo();
				JSONObject jsonObject = new JSONObject(json);
				
				if (jsonObject.has("0")) item.name = jsonObject.getString("0");
				if (jsonObject.has("1")) item.address = jsonObject.getString("1");
				
				items.add(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return items;
	}
}
