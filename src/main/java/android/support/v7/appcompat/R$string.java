/*
 * Maps string resource names to the int IDs that Android uses to look those strings up, as
 * constants in one holder class. Code that reads a field passes the number to a call such as
 * Context.getString(int) or Resources.getString(int), which resolves it to text for the current
 * locale and configuration; the text itself never appears here. Every value begins 0x7f0c: the top
 * byte 0x7f, then the type byte 0x0c shared by all these strings, then a 16-bit entry index. So
 * 0x7f0c050f has entry index 0x050f, which is 1295. The class keeps no state and needs no call
 * order.
 */
package android.support.v7.appcompat;

/**
 * Every field is static, final and set from an int literal, so each is a compile-time constant
 * that Java copies into any class reading it when that class is compiled. Changing a number here
 * therefore leaves already compiled callers holding the old number until they are rebuilt. The
 * same property lets a caller use these fields as case labels in a switch over a resource ID.
 */
public final class R$string {
	/**
	 * abc_action_bar_home_description holds 0x7f0c050f, and the next six abc_ IDs count up by one
	 * to 0x0515. As a signed int 0x7f0c050f is 2131494159: 0x7f0c0000 is 2131492864, plus 1295.
	 * Because the top byte 0x7f leaves the sign bit clear, no ID in this class is negative or
	 * zero.
	 */
	public static final int abc_action_bar_home_description = 0x7f0c050f;
	public static final int abc_action_bar_up_description = 0x7f0c0510;
	public static final int abc_action_menu_overflow_description = 0x7f0c0511;
	public static final int abc_action_mode_done = 0x7f0c0512;
	public static final int abc_activity_chooser_view_see_all = 0x7f0c0513;
	public static final int abc_activitychooserview_choose_application = 0x7f0c0514;
	/**
	 * abc_capital_off and abc_capital_on take 0x0515 and 0x0516, and the next listed field jumps
	 * to 0x0522. The eleven indices in between, 0x0517 to 0x0521, belong to fields listed much
	 * later, so the order of the fields says nothing about how close their IDs are.
	 */
	public static final int abc_capital_off = 0x7f0c0515;
	public static final int abc_capital_on = 0x7f0c0516;
	/**
	 * The twelve abc_font_family_ constants run without a gap from 0x7f0c0522 (body_1) to
	 * 0x7f0c052d (title), in the order they are listed. Code that reached them by adding an offset
	 * to the first would depend on this unbroken run, which holds only for these values; nothing
	 * in the class enforces it.
	 */
	public static final int abc_font_family_body_1_material = 0x7f0c0522;
	public static final int abc_font_family_body_2_material = 0x7f0c0523;
	public static final int abc_font_family_button_material = 0x7f0c0524;
	public static final int abc_font_family_caption_material = 0x7f0c0525;
	public static final int abc_font_family_display_1_material = 0x7f0c0526;
	public static final int abc_font_family_display_2_material = 0x7f0c0527;
	public static final int abc_font_family_display_3_material = 0x7f0c0528;
	public static final int abc_font_family_display_4_material = 0x7f0c0529;
	public static final int abc_font_family_headline_material = 0x7f0c052a;
	public static final int abc_font_family_menu_material = 0x7f0c052b;
	public static final int abc_font_family_subhead_material = 0x7f0c052c;
	public static final int abc_font_family_title_material = 0x7f0c052d;
	/**
	 * abc_search_hint at 0x0517 is where the indices skipped after abc_capital_on resume. The five
	 * abc_searchview_description_ IDs follow at 0x0518 to 0x051c, then the two share-action IDs at
	 * 0x051d and 0x051e, then abc_toolbar_collapse_description at 0x051f.
	 */
	public static final int abc_search_hint = 0x7f0c0517;
	public static final int abc_searchview_description_clear = 0x7f0c0518;
	public static final int abc_searchview_description_query = 0x7f0c0519;
	public static final int abc_searchview_description_search = 0x7f0c051a;
	public static final int abc_searchview_description_submit = 0x7f0c051b;
	public static final int abc_searchview_description_voice = 0x7f0c051c;
	public static final int abc_shareactionprovider_share_with = 0x7f0c051d;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0c051e;
	public static final int abc_toolbar_collapse_description = 0x7f0c051f;
	/**
	 * From here the names leave the abc_ prefix and the IDs scatter. abi_label is 0x02a5, while
	 * the next field is 0x02b6, seventeen entries later. The about_ constants alone range from
	 * 0x0011 to 0x02bc, so a range check on an entry index cannot tell which name group an ID
	 * belongs to.
	 */
	public static final int abi_label = 0x7f0c02a5;
	public static final int about_advanced_profiling_title = 0x7f0c02b6;
	public static final int about_device_label = 0x7f0c0299;
	public static final int about_network_info_carrier = 0x7f0c02b2;
	/**
	 * The four about_network_ constants form a run from 0x02b1 to 0x02b4, with the title lowest
	 * even though it is listed after carrier. about_profiling_title (0x02b5) and
	 * about_advanced_profiling_title (0x02b6) continue the same run.
	 */
	public static final int about_network_info_title = 0x7f0c02b1;
	public static final int about_network_info_type = 0x7f0c02b3;
	public static final int about_network_wifi_label = 0x7f0c02b4;
	public static final int about_profiling_title = 0x7f0c02b5;
	public static final int about_server_label = 0x7f0c028a;
	/**
	 * about_server_title is 0x7f0c0011, entry 17, far below about_server_label at 0x028a. It sits
	 * in a low block of _title IDs running from protmode_title at 0x0002 to
	 * video_record_settings_title at 0x0015, so two constants with the same stem can lie hundreds
	 * of entries apart.
	 */
	public static final int about_server_title = 0x7f0c0011;
	public static final int about_settings_label = 0x7f0c02ba;
	public static final int about_us_settings_label = 0x7f0c02bc;
	/**
	 * accept_button (0x003b) belongs to a run of _button IDs from yes_button at 0x002a to
	 * close_button at 0x003e. Within that run each button takes the next index, so accept_button
	 * falls between expand_button (0x003a) and continue_button (0x003c) even though those three
	 * are listed far apart.
	 */
	public static final int accept_button = 0x7f0c003b;
	/**
	 * The 56 accessibility_ constants take entry indices 0x0372 through 0x03a9, one index each
	 * with none skipped: 0x03a9 minus 0x0372, plus one, is 0x38, which is 56. accessibility_home
	 * opens the run at 0x0372 and accessibility_scenario_map_edit_coordinates closes it.
	 */
	public static final int accessibility_add = 0x7f0c0376;
	public static final int accessibility_back = 0x7f0c0395;
	public static final int accessibility_clear = 0x7f0c0396;
	public static final int accessibility_close_picker = 0x7f0c037f;
	public static final int accessibility_delete = 0x7f0c0377;
	public static final int accessibility_device_bypassed = 0x7f0c0379;
	public static final int accessibility_device_fault = 0x7f0c037a;
	public static final int accessibility_device_inactive = 0x7f0c037b;
	public static final int accessibility_device_selected = 0x7f0c037c;
	public static final int accessibility_device_warning = 0x7f0c0378;
	public static final int accessibility_finished = 0x7f0c0399;
	public static final int accessibility_full_screen = 0x7f0c0393;
	public static final int accessibility_go_to = 0x7f0c038c;
	public static final int accessibility_hint_double_tap_to_edit = 0x7f0c038b;
	public static final int accessibility_hint_double_tap_to_select = 0x7f0c0389;
	public static final int accessibility_hint_double_tap_to_stop = 0x7f0c038a;
	public static final int accessibility_home = 0x7f0c0372;
	public static final int accessibility_menu = 0x7f0c039a;
	public static final int accessibility_minus = 0x7f0c0398;
	/**
	 * The date-navigation IDs come in next/previous pairs on adjacent indices: year at
	 * 0x038d/0x038e, month at 0x038f/0x0390, day at 0x0391/0x0392. In each pair the next ID is the
	 * lower one, so previous equals next plus one. For example, 0x7f0c038f + 1 gives
	 * accessibility_previous_month.
	 */
	public static final int accessibility_next_day = 0x7f0c0391;
	public static final int accessibility_next_month = 0x7f0c038f;
	public static final int accessibility_next_year = 0x7f0c038d;
	public static final int accessibility_normal_screen = 0x7f0c0394;
	/**
	 * The accessibility_notification_target_ IDs fall into two runs. The four channels take 0x0380
	 * to 0x0383 in the value order phone_call, sms, email, push. The five status_ IDs take 0x0384
	 * to 0x0388, with call_complete first and the two called_delivered_ variants last.
	 */
	public static final int accessibility_notification_target_email = 0x7f0c0382;
	public static final int accessibility_notification_target_phone_call = 0x7f0c0380;
	public static final int accessibility_notification_target_push = 0x7f0c0383;
	public static final int accessibility_notification_target_sms = 0x7f0c0381;
	public static final int accessibility_notification_target_status_call_complete = 0x7f0c0384;
	public static final int accessibility_notification_target_status_called_delivered_acked = 0x7f0c0387;
	public static final int accessibility_notification_target_status_called_delivered_not_acked = 0x7f0c0388;
	public static final int accessibility_notification_target_status_called_failed = 0x7f0c0385;
	public static final int accessibility_notification_target_status_not_called_yet = 0x7f0c0386;
	public static final int accessibility_open_link = 0x7f0c039f;
	public static final int accessibility_plus = 0x7f0c0397;
	public static final int accessibility_previous_day = 0x7f0c0392;
	public static final int accessibility_previous_month = 0x7f0c0390;
	public static final int accessibility_previous_year = 0x7f0c038e;
	/**
	 * accessibility_scenario_map (0x039c) stands apart from the other accessibility_scenario_map_
	 * IDs, which run from when_entering at 0x03a0 to edit_coordinates at 0x03a9.
	 * accessibility_scenario_running, accessibility_search and accessibility_open_link (0x039d to
	 * 0x039f) lie between them.
	 */
	public static final int accessibility_scenario_map = 0x7f0c039c;
	public static final int accessibility_scenario_map_center_position = 0x7f0c03a2;
	public static final int accessibility_scenario_map_edit_coordinates = 0x7f0c03a9;
	public static final int accessibility_scenario_map_marker_circle_center = 0x7f0c03a5;
	public static final int accessibility_scenario_map_marker_circle_radius = 0x7f0c03a6;
	public static final int accessibility_scenario_map_marker_current_position = 0x7f0c03a7;
	public static final int accessibility_scenario_map_mode_normal = 0x7f0c03a3;
	public static final int accessibility_scenario_map_mode_satellite = 0x7f0c03a4;
	public static final int accessibility_scenario_map_search_for_address = 0x7f0c03a8;
	public static final int accessibility_scenario_map_when_entering = 0x7f0c03a0;
	public static final int accessibility_scenario_map_when_exiting = 0x7f0c03a1;
	public static final int accessibility_scenario_name = 0x7f0c039b;
	public static final int accessibility_scenario_running = 0x7f0c039d;
	public static final int accessibility_search = 0x7f0c039e;
	public static final int accessibility_section_collapsed = 0x7f0c037e;
	public static final int accessibility_section_expanded = 0x7f0c037d;
	public static final int accessibility_start_recording = 0x7f0c0374;
	public static final int accessibility_stop_recording = 0x7f0c0375;
	public static final int accessibility_unselect_all = 0x7f0c0373;
	/**
	 * accessories_filter_title (0x01f8) opens a filter block that continues through filter_domain
	 * (0x01f9) to filter_partition (0x01fc). It then runs on past undefined and the two section_
	 * IDs to filter_show_bypassable at 0x0201.
	 */
	public static final int accessories_filter_title = 0x7f0c01f8;
	/**
	 * account_authority (0x04ec) is one above authtoken_type (0x04eb). Both lie in a block from
	 * 0x04d6 to 0x050e that also holds app_name, the demo_ IDs, several URI and URL IDs and the
	 * view tag keys. A field here gives only a lookup key; the text it names is read from the
	 * resources at run time.
	 */
	public static final int account_authority = 0x7f0c04ec;
	/**
	 * account_section_title at 0x02b7 begins a settings run that goes through
	 * home_box_settings_label (0x02b8), application_settings_label (0x02b9) and
	 * about_settings_label (0x02ba), and ends at cloud_storage_usage_string (0x02ca).
	 */
	public static final int account_section_title = 0x7f0c02b7;
	public static final int account_selector_title = 0x7f0c0278;
	/**
	 * action_selector_title (0x0285) sits inside the platform block, between
	 * set_default_platform_title (0x0284) and add_platform_error_title (0x0286), rather than near
	 * available_action_title (0x01a0).
	 */
	public static final int action_selector_title = 0x7f0c0285;
	public static final int activated_toast_message = 0x7f0c0207;
	/**
	 * The add_camera_ field labels are consecutive in the order name 0x00d8, brand 0x00d9, model
	 * 0x00da, host 0x00db, unknown 0x00dc, which differs from the listing order. add_camera_title
	 * alone is 0x0012, in the low title block.
	 */
	public static final int add_camera_brand_label = 0x7f0c00d9;
	public static final int add_camera_host_label = 0x7f0c00db;
	public static final int add_camera_model_label = 0x7f0c00da;
	public static final int add_camera_name_label = 0x7f0c00d8;
	public static final int add_camera_title = 0x7f0c0012;
	public static final int add_camera_unknown = 0x7f0c00dc;
	/**
	 * The add_platform_ IDs are interleaved with the platform_ IDs. add_platform_btn and
	 * add_platform_title (0x027b, 0x027c) come first, then platform_name through platform_secure
	 * (0x027d to 0x0280), then save_platform_btn (0x0281), then the empty-fields and bad-IP IDs
	 * (0x0282, 0x0283). The error title and already-exists IDs are at 0x0286 and 0x0287.
	 */
	public static final int add_platform_already_exists = 0x7f0c0287;
	public static final int add_platform_bad_ip_format = 0x7f0c0283;
	public static final int add_platform_btn = 0x7f0c027b;
	public static final int add_platform_empty_fields = 0x7f0c0282;
	public static final int add_platform_error_title = 0x7f0c0286;
	public static final int add_platform_title = 0x7f0c027c;
	public static final int add_user_button = 0x7f0c0035;
	/**
	 * alert_from_message and alert_from_scenario_message are adjacent at 0x00f2 and 0x00f3. They
	 * sit inside a run of status messages from configuration_save_success at 0x00ee to
	 * scenario_canceled_message at 0x00f6.
	 */
	public static final int alert_from_message = 0x7f0c00f2;
	public static final int alert_from_scenario_message = 0x7f0c00f3;
	/**
	 * Most alerts_ constants lie between 0x009c and 0x00ac. The exceptions are
	 * alerts_error_format_title and alerts_error_format_content at 0x0080 and 0x0081, and
	 * alerts_title at 0x0005. In the main run the hints are 0x009f (phone number), 0x00a0 (email)
	 * and 0x00a1 (push), and alerts_save_success at 0x00aa is one below alerts_save_failed.
	 */
	public static final int alerts_email_hint = 0x7f0c00a0;
	public static final int alerts_error_format = 0x7f0c00a9;
	public static final int alerts_error_format_content = 0x7f0c0081;
	public static final int alerts_error_format_title = 0x7f0c0080;
	public static final int alerts_max_type_reach = 0x7f0c00ac;
	public static final int alerts_phone_number_hint = 0x7f0c009f;
	public static final int alerts_push_hint = 0x7f0c00a1;
	public static final int alerts_save_dialog_title = 0x7f0c00a8;
	public static final int alerts_save_failed = 0x7f0c00ab;
	public static final int alerts_save_success = 0x7f0c00aa;
	public static final int alerts_title = 0x7f0c0005;
	/**
	 * alerts_voicecall1 to alerts_voicecall3 are 0x7f0c009c to 0x7f0c009e, so for n from 1 to 3
	 * the ID equals 0x7f0c009b + n; for n = 2 that gives 0x7f0c009d. Outside 1 to 3 the same sum
	 * still yields a valid ID, but of another field: error_server_timeout for n = 0 and
	 * alerts_phone_number_hint for n = 4.
	 */
	public static final int alerts_voicecall1 = 0x7f0c009c;
	public static final int alerts_voicecall2 = 0x7f0c009d;
	public static final int alerts_voicecall3 = 0x7f0c009e;
	public static final int all_none = 0x7f0c012d;
	public static final int all_partitions_title = 0x7f0c0072;
	public static final int and = 0x7f0c032f;
	/**
	 * android_native_player_label (0x00e7) and vlc_player_label (0x00e8) follow
	 * player_choice_label and player_choice_title (0x00e5, 0x00e6). The stream_choice_ pair comes
	 * next, then hls_label, rtsp_label and rtmps_label at 0x00eb to 0x00ed.
	 */
	public static final int android_native_player_label = 0x7f0c00e7;
	/**
	 * android_version_label is one of thirteen consecutive labels, from about_device_label
	 * (0x0299) to abi_label (0x02a5). It falls between model_number_label (0x029d) and
	 * baseband_version_label (0x029f).
	 */
	public static final int android_version_label = 0x7f0c029e;
	public static final int api_version_error_message = 0x7f0c0096;
	public static final int apk_file_uri = 0x7f0c04f4;
	/**
	 * app_creation_date (0x050e) is the entry just below the first abc_ ID, 0x050f. Counting down
	 * from it are nfc_mime_type (0x050d), screenshot_php_uri (0x050c), support_php_uri (0x050b)
	 * and gcm_project_number (0x050a).
	 */
	public static final int app_creation_date = 0x7f0c050e;
	public static final int app_info_label = 0x7f0c028b;
	/**
	 * app_name (0x04d6), suffix_app_name (0x04d7), package_name (0x04d8) and server_url_path
	 * (0x04d9) are adjacent. package_name holds an int resource ID, like every field here, and is
	 * unrelated to package_name_label at 0x028e.
	 */
	public static final int app_name = 0x7f0c04d6;
	public static final int app_version_label = 0x7f0c028c;
	public static final int application_settings_label = 0x7f0c02b9;
	public static final int apply_button = 0x7f0c0034;
	/**
	 * The five event-title IDs take 0x00a2 to 0x00a6 in the value order security alarm, safety
	 * alert, arm/disarm, monitored entrance, technical. The category_ IDs at 0x0108 to 0x010d use
	 * the value order information, security alarms, safety alerts, technical alerts,
	 * arming/disarming, monitored entrance. Code that maps one set onto the other therefore cannot
	 * do it by a fixed offset.
	 */
	public static final int arm_disarm_event_title = 0x7f0c00a4;
	/**
	 * arming_mode_picker_dialog and arming_mode_picker_dialog_all are adjacent (0x0070, 0x0071).
	 * all_partitions_title and end_maintenance_mode follow at 0x0072 and 0x0073.
	 */
	public static final int arming_mode_picker_dialog = 0x7f0c0070;
	public static final int arming_mode_picker_dialog_all = 0x7f0c0071;
	public static final int assign_to_user_label = 0x7f0c0441;
	public static final int authtoken_type = 0x7f0c04eb;
	public static final int auto_rotation_label = 0x7f0c043d;
	/**
	 * auto_update_message (0x02e7) is the lowest of the four auto_update_ IDs; the error title,
	 * file-not-found and general-error IDs follow at 0x02e8 to 0x02ea. last_updated_date_label
	 * (0x02e5) and new_version_message (0x02e6) come just before it.
	 */
	public static final int auto_update_error_title = 0x7f0c02e8;
	public static final int auto_update_file_not_found_message = 0x7f0c02e9;
	public static final int auto_update_general_error_message = 0x7f0c02ea;
	public static final int auto_update_message = 0x7f0c02e7;
	/**
	 * automatic_device_detection_in_progress (0x00e1) starts a run with
	 * available_remote_devices_dialog_message (0x00e2) and the two no_remote_device_ IDs (0x00e3,
	 * 0x00e4). These sit between the camera installation IDs and the player-choice IDs.
	 */
	public static final int automatic_device_detection_in_progress = 0x7f0c00e1;
	public static final int available_action_title = 0x7f0c01a0;
	public static final int available_event_title = 0x7f0c019f;
	public static final int available_remote_devices_dialog_message = 0x7f0c00e2;
	public static final int baseband_version_label = 0x7f0c029f;
	public static final int battery_running_low_message = 0x7f0c00ef;
	/**
	 * The beacon-related names span 0x03c4 to 0x03df. config_beacons is at 0x03c4, and the
	 * controls run from ble_scan_btn (0x03c7) to beacon_display_name (0x03d0). The field names
	 * distance through unknown_type take 0x03d1 to 0x03d9. The three beacons_ monitoring IDs close
	 * the run at 0x03dd to 0x03df.
	 */
	public static final int beacon_display_name = 0x7f0c03d0;
	public static final int beacon_removed = 0x7f0c03cd;
	public static final int beacon_saved = 0x7f0c03cc;
	public static final int beacons_monitoring = 0x7f0c03df;
	public static final int beacons_started_monitoring = 0x7f0c03dd;
	public static final int beacons_stopped_monitoring = 0x7f0c03de;
	public static final int ble_scan_btn = 0x7f0c03c7;
	public static final int ble_stop_btn = 0x7f0c03c8;
	/**
	 * bluetooth_not_supported_title (0x03db) is one below bluetooth_not_supported_msg (0x03dc).
	 * The download_failure_ pair (0x0087, 0x0088) has the same title-then-message order.
	 */
	public static final int bluetooth_not_supported_msg = 0x7f0c03dc;
	public static final int bluetooth_not_supported_title = 0x7f0c03db;
	public static final int boldify = 0x7f0c0330;
	/**
	 * The two bottom_menu_more_mode_ IDs are listed unfold first but valued vertical first
	 * (0x0406, then 0x0407). enable_overlay_view_to_show_touches follows at 0x0408.
	 */
	public static final int bottom_menu_more_mode_switched_to_unfold = 0x7f0c0407;
	public static final int bottom_menu_more_mode_switched_to_vertical = 0x7f0c0406;
	/**
	 * box_not_activated_title, box_not_activated_message and box_activated_message run 0x02ae to
	 * 0x02b0. box_not_connected, despite the shared prefix, is 0x0079 in the connection block.
	 */
	public static final int box_activated_message = 0x7f0c02b0;
	public static final int box_not_activated_message = 0x7f0c02af;
	public static final int box_not_activated_title = 0x7f0c02ae;
	public static final int box_not_connected = 0x7f0c0079;
	public static final int brand_label = 0x7f0c029c;
	/**
	 * btn_label_year, _month and _day run 0x0126 to 0x0128 from year down to day, and title_year
	 * to title_day do the same at 0x012a to 0x012c. energy_panel_filter_ follows the same year,
	 * month, day order at 0x013c to 0x013e. max_ and min_ go day, month, year instead (0x0134 to
	 * 0x0139).
	 */
	public static final int btn_label_all = 0x7f0c0123;
	public static final int btn_label_back = 0x7f0c0125;
	public static final int btn_label_day = 0x7f0c0128;
	public static final int btn_label_month = 0x7f0c0127;
	public static final int btn_label_none = 0x7f0c0124;
	public static final int btn_label_year = 0x7f0c0126;
	/**
	 * btn_send_to_support_label (0x02a6) is one below btn_send_email_label (0x02a7), the reverse
	 * of their listing. email_client_label follows at 0x02a8.
	 */
	public static final int btn_send_email_label = 0x7f0c02a7;
	public static final int btn_send_to_support_label = 0x7f0c02a6;
	/**
	 * build_date_label, build_name_label and build_number_label run 0x0290 to 0x0292, and
	 * ch_version_label follows at 0x0293. device_build_number_label is separate, at 0x02a1 among
	 * the device-info labels.
	 */
	public static final int build_date_label = 0x7f0c0290;
	public static final int build_name_label = 0x7f0c0291;
	public static final int build_number_label = 0x7f0c0292;
	/**
	 * bypass_alert_message, unbypass_alert_message and bypass_not_supported_alert_message (0x0202
	 * to 0x0204) run on with the bypassed and activated toasts to fail_to_bypass_toast_message at
	 * 0x0209. bypass_not_allowed_partition_not_disarmed_message stands apart at 0x0230, right
	 * after the device_fault_ run ends.
	 */
	public static final int bypass_alert_message = 0x7f0c0202;
	public static final int bypass_not_allowed_partition_not_disarmed_message = 0x7f0c0230;
	public static final int bypass_not_supported_alert_message = 0x7f0c0204;
	public static final int bypassed_toast_message = 0x7f0c0205;
	/**
	 * The three _treshold IDs are adjacent in the value order shift 0x04e6, angle 0x04e7, resize
	 * 0x04e8. They index the string table like every other field here, so getString on them
	 * returns text, and any numeric use needs parsing by the caller.
	 */
	public static final int camera_angle_treshold = 0x7f0c04e7;
	public static final int camera_box_disconnected = 0x7f0c00b3;
	/**
	 * camera_command_ up, down, left, right, zoom_in and zoom_out are consecutive from 0x00ba to
	 * 0x00bf, in that value order. camera_command_submitted, listed among them, is 0x04e9 instead.
	 */
	public static final int camera_command_down = 0x7f0c00bb;
	public static final int camera_command_left = 0x7f0c00bc;
	public static final int camera_command_right = 0x7f0c00bd;
	public static final int camera_command_submitted = 0x7f0c04e9;
	public static final int camera_command_up = 0x7f0c00ba;
	public static final int camera_command_zoom_in = 0x7f0c00be;
	public static final int camera_command_zoom_out = 0x7f0c00bf;
	/**
	 * camera_installation_dialog_message (0x00dd) and camera_installation_or (0x00de) are followed
	 * by use_bar_btn (0x00df) and find_and_select_btn (0x00e0), even though those two are listed
	 * under other letters.
	 */
	public static final int camera_installation_dialog_message = 0x7f0c00dd;
	public static final int camera_installation_or = 0x7f0c00de;
	public static final int camera_mute_label = 0x7f0c00d6;
	/**
	 * For camera_playback_error_ and camera_privacy_mode_, each _title ID is one below its
	 * _content ID (0x0084/0x0085 and 0x0082/0x0083). camera_privacy_mode_enabled lies elsewhere,
	 * at 0x00b2.
	 */
	public static final int camera_playback_error_content = 0x7f0c0085;
	public static final int camera_playback_error_title = 0x7f0c0084;
	public static final int camera_player_configuration = 0x7f0c02a9;
	public static final int camera_privacy_mode_content = 0x7f0c0083;
	public static final int camera_privacy_mode_enabled = 0x7f0c00b2;
	public static final int camera_privacy_mode_title = 0x7f0c0082;
	/**
	 * The recording outcome IDs are consecutive in the value order stop request 0x00c0, start
	 * failed 0x00c1, start failed for funds 0x00c2, end failed 0x00c3. The four recorded_on_ IDs
	 * follow immediately at 0x00c4 to 0x00c7.
	 */
	public static final int camera_recording_end_failed = 0x7f0c00c3;
	public static final int camera_recording_start_failed = 0x7f0c00c1;
	public static final int camera_recording_start_failed_no_funds = 0x7f0c00c2;
	public static final int camera_recording_stop_request = 0x7f0c00c0;
	public static final int camera_resize_treshold = 0x7f0c04e8;
	public static final int camera_shift_treshold = 0x7f0c04e6;
	/**
	 * camera_snapshot_message_success (0x00d2) is one below camera_snapshot_message_failure
	 * (0x00d3). save_image_snapshot_label at 0x00d1 comes just before the pair.
	 */
	public static final int camera_snapshot_message_failure = 0x7f0c00d3;
	public static final int camera_snapshot_message_success = 0x7f0c00d2;
	/**
	 * The five camera stream-state IDs take 0x00b4 to 0x00b8 in the value order streaming
	 * currently, starting, not accessible, attempt failed, failed. no_camera follows at 0x00b9.
	 */
	public static final int camera_stream_attempt_failed = 0x7f0c00b7;
	public static final int camera_stream_failed = 0x7f0c00b8;
	public static final int camera_stream_not_accessible = 0x7f0c00b6;
	public static final int camera_stream_starting = 0x7f0c00b5;
	public static final int camera_streaming_currently = 0x7f0c00b4;
	public static final int camera_unmute_label = 0x7f0c00d7;
	/**
	 * camera_wifi_cant_retrieve_data (0x0255) sits among the removal and rule IDs from 0x0253 to
	 * 0x0258, not in the camera block near 0x00b2.
	 */
	public static final int camera_wifi_cant_retrieve_data = 0x7f0c0255;
	/**
	 * cameras_title is 0x7f0c0006, entry 6 of the low title block, between alerts_title (0x0005)
	 * and video_rec_title (0x0007).
	 */
	public static final int cameras_title = 0x7f0c0006;
	/**
	 * cancel_button is 0x002e, inside the button run after save_button (0x002d) and before
	 * clear_button (0x002f).
	 */
	public static final int cancel_button = 0x7f0c002e;
	/**
	 * The six category_ IDs are consecutive from 0x0108 to 0x010d. category_information is lowest
	 * and category_monitored_entrance highest.
	 */
	public static final int category_arming_disarming = 0x7f0c010c;
	public static final int category_information = 0x7f0c0108;
	public static final int category_monitored_entrance = 0x7f0c010d;
	public static final int category_safety_alerts = 0x7f0c010a;
	public static final int category_security_alarms = 0x7f0c0109;
	public static final int category_technical_alerts = 0x7f0c010b;
	/**
	 * The four cbe_scenario_ IDs run in the value order wake_up 0x02ec, leave_home 0x02ed,
	 * return_home 0x02ee, go_to_sleep 0x02ef, which differs from their listing. itemmenu_cbe sits
	 * just below, at 0x02eb.
	 */
	public static final int cbe_scenario_go_to_sleep = 0x7f0c02ef;
	public static final int cbe_scenario_leave_home = 0x7f0c02ed;
	public static final int cbe_scenario_return_home = 0x7f0c02ee;
	public static final int cbe_scenario_wake_up = 0x7f0c02ec;
	/**
	 * ch_api_version (0x04dd) and ch_version_label (0x0293) share a prefix but lie in different
	 * blocks.
	 */
	public static final int ch_api_version = 0x7f0c04dd;
	public static final int ch_version_label = 0x7f0c0293;
	/**
	 * The change_password_error_ IDs run 0x0401 to 0x0405 in the value order length, match, valid,
	 * fail_to_authenticate, same_password. change_security_questions_error_duplicate takes 0x0400,
	 * just below them.
	 */
	public static final int change_password_error_fail_to_authenticate = 0x7f0c0404;
	public static final int change_password_error_length = 0x7f0c0401;
	public static final int change_password_error_match = 0x7f0c0402;
	public static final int change_password_error_same_password = 0x7f0c0405;
	public static final int change_password_error_valid = 0x7f0c0403;
	public static final int change_security_questions_error_duplicate = 0x7f0c0400;
	/**
	 * clear_search_history_label (0x0368) heads a run: the all, history, pics-and-clips,
	 * accessories, scenario and contacts variants take 0x0369 to 0x036e, and the dialog title and
	 * message take 0x036f and 0x0370. search_history_cleared_message, listed under s, closes the
	 * run at 0x0371.
	 */
	public static final int clear_accessories_search_history_label = 0x7f0c036c;
	public static final int clear_all_recordings_message = 0x7f0c011a;
	public static final int clear_all_search_history_label = 0x7f0c0369;
	/**
	 * clear_button (0x002f) belongs to the button run, unlike the clear_*_search_history IDs. The
	 * shared prefix marks no grouping by value.
	 */
	public static final int clear_button = 0x7f0c002f;
	public static final int clear_contacts_search_history_label = 0x7f0c036e;
	public static final int clear_history_search_history_label = 0x7f0c036a;
	public static final int clear_pics_and_clips_search_history_label = 0x7f0c036b;
	public static final int clear_scenario_search_history_label = 0x7f0c036d;
	public static final int clear_search_history_dialog_message = 0x7f0c0370;
	public static final int clear_search_history_dialog_title = 0x7f0c036f;
	public static final int clear_search_history_label = 0x7f0c0368;
	public static final int close_button = 0x7f0c003e;
	/**
	 * cloud_storage_settings_label (0x02c9) and cloud_storage_usage_string (0x02ca) close the
	 * settings run that began at account_section_title.
	 */
	public static final int cloud_storage_settings_label = 0x7f0c02c9;
	public static final int cloud_storage_usage_string = 0x7f0c02ca;
	/**
	 * colon_format at 0x03aa is the first index after the accessibility_ run ends at 0x03a9.
	 * disk_usage_title follows it at 0x03ab.
	 */
	public static final int colon_format = 0x7f0c03aa;
	public static final int coming_soon = 0x7f0c032a;
	/**
	 * commandFailure uses camel case where most names use underscores. A name-based lookup such as
	 * Resources.getIdentifier must match that exact case, because resource names are
	 * case-sensitive.
	 */
	public static final int commandFailure = 0x7f0c0327;
	/**
	 * The common_google_play_services_ IDs and the three common_open/common_signin IDs take 0x052e
	 * to 0x053e in listed order, except one. common_google_play_services_unknown_issue, listed
	 * after the ticker, is 0x053f.
	 */
	public static final int common_google_play_services_enable_button = 0x7f0c052e;
	public static final int common_google_play_services_enable_text = 0x7f0c052f;
	public static final int common_google_play_services_enable_title = 0x7f0c0530;
	public static final int common_google_play_services_install_button = 0x7f0c0531;
	public static final int common_google_play_services_install_text = 0x7f0c0532;
	public static final int common_google_play_services_install_title = 0x7f0c0533;
	/**
	 * common_google_play_services_notification_channel_name (0x0534) is separate from the four
	 * notification_channel_name_ IDs at 0x02dd to 0x02e0. gcm_fallback_notification_channel_label,
	 * at 0x0540, is separate from both.
	 */
	public static final int common_google_play_services_notification_channel_name = 0x7f0c0534;
	public static final int common_google_play_services_notification_ticker = 0x7f0c0535;
	public static final int common_google_play_services_unknown_issue = 0x7f0c053f;
	public static final int common_google_play_services_unsupported_text = 0x7f0c0536;
	public static final int common_google_play_services_update_button = 0x7f0c0537;
	public static final int common_google_play_services_update_text = 0x7f0c0538;
	public static final int common_google_play_services_update_title = 0x7f0c0539;
	public static final int common_google_play_services_updating_text = 0x7f0c053a;
	public static final int common_google_play_services_wear_update_text = 0x7f0c053b;
	public static final int common_open_on_phone = 0x7f0c053c;
	public static final int common_signin_button_text = 0x7f0c053d;
	public static final int common_signin_button_text_long = 0x7f0c053e;
	/**
	 * config_beacons (0x03c4) follows system_key_word and light_key_word (0x03c2, 0x03c3). The two
	 * error_ble_ IDs at 0x03c5 and 0x03c6 come right after it.
	 */
	public static final int config_beacons = 0x7f0c03c4;
	/**
	 * configuration_save_success (0x00ee) is followed by battery_running_low_message,
	 * device_in_order_message and device_not_found_message at 0x00ef to 0x00f1.
	 */
	public static final int configuration_save_success = 0x7f0c00ee;
	/**
	 * connection_dialog_title (0x0078) starts a connection run through box_not_connected,
	 * no_internet_connection, server_unreachable and url_unavailable to login_box_not_activated at
	 * 0x007f.
	 */
	public static final int connection_dialog_title = 0x7f0c0078;
	/**
	 * The connection_type_ IDs take 0x0448 to 0x044c in the value order cable, wifi, gprs,
	 * default, none. They sit between gateway_settings_connection_type (0x0447) and
	 * gateway_settings_wifi_config (0x044d).
	 */
	public static final int connection_type_cable = 0x7f0c0448;
	public static final int connection_type_default = 0x7f0c044b;
	public static final int connection_type_gprs = 0x7f0c044a;
	public static final int connection_type_none = 0x7f0c044c;
	public static final int connection_type_wifi = 0x7f0c0449;
	/**
	 * contact_us_settings_label (0x02bd) and rating_request_contact_us (0x04d4) share a stem but
	 * not a block.
	 */
	public static final int contact_us_settings_label = 0x7f0c02bd;
	/**
	 * The context_menu_ IDs run from the select-image title at 0x006b through default, select and
	 * capture image (0x006c to 0x006e) to sunblind tuning at 0x006f.
	 */
	public static final int context_menu_item_capture_image = 0x7f0c006e;
	public static final int context_menu_item_default_image = 0x7f0c006c;
	public static final int context_menu_item_select_image = 0x7f0c006d;
	public static final int context_menu_item_sunblind_tuning = 0x7f0c006f;
	public static final int context_menu_select_image_title = 0x7f0c006b;
	/**
	 * continue_button (0x003c) falls between accept_button (0x003b) and later_button (0x003d) in
	 * the button run.
	 */
	public static final int continue_button = 0x7f0c003c;
	/**
	 * cpu_info_label (0x029b) is the third of the thirteen device-info labels. It follows
	 * about_device_label (0x0299) and device_info_label (0x029a).
	 */
	public static final int cpu_info_label = 0x7f0c029b;
	/**
	 * day_abbrev_1 to day_abbrev_7 are consecutive, so for n from 1 to 7 the ID is 0x7f0c01e8 + n;
	 * for n = 4 that gives 0x7f0c01ec. n = 0 would give month_abbrev_12 (0x01e8), and n = 8 gives
	 * day_one_letter_1.
	 */
	public static final int day_abbrev_1 = 0x7f0c01e9;
	public static final int day_abbrev_2 = 0x7f0c01ea;
	public static final int day_abbrev_3 = 0x7f0c01eb;
	public static final int day_abbrev_4 = 0x7f0c01ec;
	public static final int day_abbrev_5 = 0x7f0c01ed;
	public static final int day_abbrev_6 = 0x7f0c01ee;
	public static final int day_abbrev_7 = 0x7f0c01ef;
	/**
	 * day_one_letter_n equals 0x7f0c01ef + n for n from 1 to 7, so it is always day_abbrev_n plus
	 * 7; for n = 1, 0x01e9 + 7 = 0x01f0. group_dateformat_day follows day_one_letter_7 at 0x01f7.
	 */
	public static final int day_one_letter_1 = 0x7f0c01f0;
	public static final int day_one_letter_2 = 0x7f0c01f1;
	public static final int day_one_letter_3 = 0x7f0c01f2;
	public static final int day_one_letter_4 = 0x7f0c01f3;
	public static final int day_one_letter_5 = 0x7f0c01f4;
	public static final int day_one_letter_6 = 0x7f0c01f5;
	public static final int day_one_letter_7 = 0x7f0c01f6;
	/**
	 * delay_mode_left_arrow and delay_mode_right_arrow (0x04e4, 0x04e5) follow
	 * protmode_countdown_value (0x04e3) and precede the three camera _treshold IDs.
	 */
	public static final int delay_mode_left_arrow = 0x7f0c04e4;
	public static final int delay_mode_right_arrow = 0x7f0c04e5;
	/**
	 * The delete_ IDs are scattered: delete_account_title at 0x0279, delete_beacon at 0x03cb,
	 * delete_items_message at 0x0094, delete_local_camera_message at 0x00cc and
	 * delete_platform_btn at 0x0289. Each is reached only through its own field.
	 */
	public static final int delete_account_title = 0x7f0c0279;
	public static final int delete_beacon = 0x7f0c03cb;
	public static final int delete_items_message = 0x7f0c0094;
	public static final int delete_local_camera_message = 0x7f0c00cc;
	public static final int delete_platform_btn = 0x7f0c0289;
	/**
	 * demo_country_home_site_ref (0x04f2) is the last of six demo_ IDs that run from demo_login at
	 * 0x04ed. The order by value is login, password, firstname, lastname, home_site_ref,
	 * country_home_site_ref.
	 */
	public static final int demo_country_home_site_ref = 0x7f0c04f2;
	public static final int demo_firstname = 0x7f0c04ef;
	/**
	 * The three demo_history_entry_message_video IDs take 0x035f to 0x0361 in the value order
	 * plain, streaming, recording. In the listing, recording comes before streaming.
	 */
	public static final int demo_history_entry_message_video = 0x7f0c035f;
	public static final int demo_history_entry_message_video_recording = 0x7f0c0361;
	public static final int demo_history_entry_message_video_streaming = 0x7f0c0360;
	public static final int demo_home_site_ref = 0x7f0c04f1;
	public static final int demo_lastname = 0x7f0c04f0;
	/**
	 * demo_login and demo_password hold the resource IDs 0x7f0c04ed and 0x7f0c04ee. The strings
	 * they identify are stored with the app's resources, not in this class.
	 */
	public static final int demo_login = 0x7f0c04ed;
	public static final int demo_password = 0x7f0c04ee;
	/**
	 * demo_scenario_name_n equals 0x7f0c033c + n for n from 1 to 4; for n = 3 that gives
	 * 0x7f0c033f. n = 0 would give room_hall (0x033c), and n = 5 gives demo_sensor_backyard_camera
	 * (0x0341).
	 */
	public static final int demo_scenario_name_1 = 0x7f0c033d;
	public static final int demo_scenario_name_2 = 0x7f0c033e;
	public static final int demo_scenario_name_3 = 0x7f0c033f;
	public static final int demo_scenario_name_4 = 0x7f0c0340;
	/**
	 * The 30 demo_sensor_ IDs fill 0x0341 to 0x035e, one index each: 0x035e minus 0x0341, plus
	 * one, is 0x1e, which is 30. Together with the room_ IDs (0x0336 to 0x033c), the scenario
	 * names and the three demo history IDs, they form one unbroken run from 0x0336 to 0x0361.
	 */
	public static final int demo_sensor_air_conditioner_switch = 0x7f0c0349;
	public static final int demo_sensor_backyard_camera = 0x7f0c0341;
	public static final int demo_sensor_bathroom_thermostat = 0x7f0c035b;
	public static final int demo_sensor_bedroom_door_sensor = 0x7f0c0346;
	public static final int demo_sensor_bedroom_light = 0x7f0c0350;
	public static final int demo_sensor_bedroom_thermostat = 0x7f0c0353;
	public static final int demo_sensor_garage_camera = 0x7f0c0355;
	public static final int demo_sensor_garage_door_lock = 0x7f0c0354;
	/**
	 * demo_sensor_hall_keyfob1 and demo_sensor_hall_keyfob2 are adjacent (0x035c, 0x035d), so
	 * keyfob2 is keyfob1 plus one.
	 */
	public static final int demo_sensor_hall_keyfob1 = 0x7f0c035c;
	public static final int demo_sensor_hall_keyfob2 = 0x7f0c035d;
	public static final int demo_sensor_hall_smoke_detector = 0x7f0c0344;
	public static final int demo_sensor_home_meter = 0x7f0c0351;
	public static final int demo_sensor_kitchen_blind = 0x7f0c034c;
	public static final int demo_sensor_kitchen_camera = 0x7f0c0342;
	public static final int demo_sensor_kitchen_light = 0x7f0c034a;
	public static final int demo_sensor_kitchen_water_leak = 0x7f0c0345;
	public static final int demo_sensor_kitchen_window_detector = 0x7f0c035a;
	public static final int demo_sensor_living_room_blind = 0x7f0c034d;
	public static final int demo_sensor_living_room_camera = 0x7f0c0343;
	public static final int demo_sensor_living_room_door_lock = 0x7f0c034b;
	public static final int demo_sensor_living_room_humidity = 0x7f0c0357;
	public static final int demo_sensor_living_room_light = 0x7f0c034f;
	public static final int demo_sensor_living_room_light_level = 0x7f0c0359;
	public static final int demo_sensor_living_room_motion_sensor = 0x7f0c0347;
	public static final int demo_sensor_living_room_siren = 0x7f0c0348;
	public static final int demo_sensor_living_room_temperature = 0x7f0c0358;
	public static final int demo_sensor_living_room_thermostat = 0x7f0c0352;
	public static final int demo_sensor_outdoor_motion_sensor = 0x7f0c035e;
	public static final int demo_sensor_power_master = 0x7f0c0356;
	public static final int demo_sensor_refrigerator_socket = 0x7f0c034e;
	/**
	 * The 56 detail_ IDs fill 0x0166 to 0x019d, one index each. The run opens with
	 * detail_protection_mode_away and ends with detail_name_and_icon, and next_btn_label follows
	 * at 0x019e.
	 */
	public static final int detail_action = 0x7f0c017a;
	public static final int detail_action_dimmer = 0x7f0c0183;
	public static final int detail_action_mode = 0x7f0c017c;
	public static final int detail_action_mode_by_device = 0x7f0c0180;
	public static final int detail_action_mode_by_user = 0x7f0c017e;
	public static final int detail_action_mode_by_users = 0x7f0c017f;
	public static final int detail_action_mode_on_partition = 0x7f0c017d;
	/**
	 * detail_action_off (0x0191) and detail_action_on (0x0192) are adjacent, with off lower. The
	 * switch and dimmer action IDs sit apart, at 0x0182 and 0x0183.
	 */
	public static final int detail_action_off = 0x7f0c0191;
	public static final int detail_action_on = 0x7f0c0192;
	public static final int detail_action_push_hint = 0x7f0c0190;
	public static final int detail_action_send = 0x7f0c0181;
	public static final int detail_action_start_recording = 0x7f0c018f;
	public static final int detail_action_switch = 0x7f0c0182;
	public static final int detail_action_thermostat = 0x7f0c0184;
	/**
	 * The detail_action_thermostat_ heating and cooling IDs are 0x0185 and 0x0186, and the fan IDs
	 * on, auto, low, high take 0x0188 to 0x018b. thermostat_fan_low_label and
	 * thermostat_fan_high_label repeat the low-before-high order at 0x014f and 0x0150.
	 */
	public static final int detail_action_thermostat_cooling = 0x7f0c0186;
	public static final int detail_action_thermostat_fan = 0x7f0c0187;
	public static final int detail_action_thermostat_fan_auto = 0x7f0c0189;
	public static final int detail_action_thermostat_fan_high = 0x7f0c018b;
	public static final int detail_action_thermostat_fan_low = 0x7f0c018a;
	public static final int detail_action_thermostat_fan_on = 0x7f0c0188;
	public static final int detail_action_thermostat_fan_title = 0x7f0c018d;
	public static final int detail_action_thermostat_heating = 0x7f0c0185;
	public static final int detail_action_thermostat_mode_title = 0x7f0c018c;
	public static final int detail_action_thermostat_target_temperature_title = 0x7f0c018e;
	public static final int detail_add_action = 0x7f0c017b;
	/**
	 * The detail_do_it_ IDs run 0x0198 to 0x019c in the value order always, only, on,
	 * between_time, between_date. detail_not_relevant (0x0197) is just below them.
	 */
	public static final int detail_do_it_always = 0x7f0c0198;
	public static final int detail_do_it_between_date = 0x7f0c019c;
	public static final int detail_do_it_between_time = 0x7f0c019b;
	public static final int detail_do_it_on = 0x7f0c019a;
	public static final int detail_do_it_only = 0x7f0c0199;
	/**
	 * detail_duration (0x0193), detail_duration_unspecified (0x0194) and detail_duration_unlimited
	 * (0x0195) are consecutive. detail_scheduling follows at 0x0196.
	 */
	public static final int detail_duration = 0x7f0c0193;
	public static final int detail_duration_unlimited = 0x7f0c0195;
	public static final int detail_duration_unspecified = 0x7f0c0194;
	public static final int detail_event = 0x7f0c016a;
	public static final int detail_event_at = 0x7f0c016b;
	public static final int detail_event_beacon = 0x7f0c0177;
	public static final int detail_event_door_lock_closed = 0x7f0c0172;
	public static final int detail_event_door_lock_opened = 0x7f0c0171;
	public static final int detail_event_entering = 0x7f0c0178;
	public static final int detail_event_exiting = 0x7f0c0179;
	public static final int detail_event_mode = 0x7f0c0175;
	public static final int detail_event_mode_not_switched = 0x7f0c0176;
	public static final int detail_event_not_trigger = 0x7f0c0174;
	public static final int detail_event_run = 0x7f0c016c;
	public static final int detail_event_run_gps_localisation_enter = 0x7f0c016d;
	public static final int detail_event_run_gps_localisation_exit = 0x7f0c016e;
	public static final int detail_event_run_gps_localisation_no_enter = 0x7f0c016f;
	public static final int detail_event_run_gps_localisation_no_exit = 0x7f0c0170;
	public static final int detail_event_trigger = 0x7f0c0173;
	public static final int detail_name_and_icon = 0x7f0c019d;
	public static final int detail_not_relevant = 0x7f0c0197;
	/**
	 * The four detail_protection_mode_ IDs go away, disarmed, home, toggle (0x0166 to 0x0169). The
	 * scenario_event_protection_ IDs go away, home, disarmed, toggle (0x01ac to 0x01af), and
	 * history_partition_ goes disarm, away, home. The three sets cannot be mapped onto each other
	 * by one offset.
	 */
	public static final int detail_protection_mode_away = 0x7f0c0166;
	public static final int detail_protection_mode_disarmed = 0x7f0c0167;
	public static final int detail_protection_mode_home = 0x7f0c0168;
	public static final int detail_protection_mode_toggle_away_disarmed = 0x7f0c0169;
	public static final int detail_scheduling = 0x7f0c0196;
	/**
	 * device_added_date_format (0x04dc) sits in the 0x04da to 0x04dc run with
	 * list_item_date_format and scenario_scheduling_date_format. last_updated_date_format is
	 * apart, at 0x04ea.
	 */
	public static final int device_added_date_format = 0x7f0c04dc;
	public static final int device_build_number_label = 0x7f0c02a1;
	/**
	 * The 36 device_fault_ IDs fill 0x020c to 0x022f, one index each, opening with
	 * device_fault_unknown_message. The SIM-related faults take 0x0226 to 0x0228, and
	 * device_fault_device_inactive_message closes the run.
	 */
	public static final int device_fault_ac_message = 0x7f0c020d;
	public static final int device_fault_alarm_in_memory_message = 0x7f0c0224;
	public static final int device_fault_alarm_message = 0x7f0c0223;
	public static final int device_fault_clean_me_message = 0x7f0c021c;
	public static final int device_fault_cold_message = 0x7f0c021f;
	public static final int device_fault_communication_message = 0x7f0c0214;
	public static final int device_fault_device_inactive_message = 0x7f0c022f;
	public static final int device_fault_freezer_message = 0x7f0c0220;
	public static final int device_fault_freezing_message = 0x7f0c0221;
	public static final int device_fault_fuse_message = 0x7f0c0215;
	public static final int device_fault_gprsnetfailure_message = 0x7f0c022a;
	public static final int device_fault_gsmnetfailure_message = 0x7f0c022b;
	public static final int device_fault_heat_message = 0x7f0c021d;
	public static final int device_fault_hot_message = 0x7f0c021e;
	public static final int device_fault_jamming_message = 0x7f0c0216;
	public static final int device_fault_line_message = 0x7f0c0217;
	public static final int device_fault_masking_message = 0x7f0c021a;
	public static final int device_fault_memory_message = 0x7f0c0218;
	public static final int device_fault_noactive_message = 0x7f0c0219;
	public static final int device_fault_notactivated_message = 0x7f0c020e;
	public static final int device_fault_notupdated_message = 0x7f0c020f;
	public static final int device_fault_oneway_message = 0x7f0c0210;
	public static final int device_fault_pincodetrouble_message = 0x7f0c0229;
	public static final int device_fault_roamingtrouble_message = 0x7f0c022c;
	public static final int device_fault_rs232trouble_message = 0x7f0c022e;
	public static final int device_fault_rssilow_message = 0x7f0c022d;
	public static final int device_fault_simcardtrouble_message = 0x7f0c0226;
	public static final int device_fault_simlockedtrouble_message = 0x7f0c0228;
	public static final int device_fault_simnotverified_message = 0x7f0c0227;
	public static final int device_fault_smoke_alarm_message = 0x7f0c0222;
	public static final int device_fault_smoke_message = 0x7f0c021b;
	public static final int device_fault_supervision_message = 0x7f0c0211;
	public static final int device_fault_tamper_message = 0x7f0c0212;
	public static final int device_fault_trouble_message = 0x7f0c0225;
	public static final int device_fault_unknown_message = 0x7f0c020c;
	public static final int device_fault_zone_message = 0x7f0c0213;
	/**
	 * device_id_tag_key (0x0501) is one of thirteen _tag_key IDs from 0x04fd to 0x0509. If one is
	 * passed as the key to View.setTag(int, Object), it passes that method's check that the key's
	 * top byte is at least 2, since each top byte here is 0x7f.
	 */
	public static final int device_id_tag_key = 0x7f0c0501;
	public static final int device_in_order_message = 0x7f0c00f0;
	/**
	 * The 32 device_info_ IDs other than device_info_label fill 0x0233 to 0x0252, opening with the
	 * name label and ending with device_info_user_none. Their value order (name, id, number,
	 * model, zone type, location) does not follow their listing.
	 */
	public static final int device_info_added_on_label = 0x7f0c0239;
	public static final int device_info_assigned_user = 0x7f0c024f;
	public static final int device_info_attributes_group_label = 0x7f0c0248;
	public static final int device_info_auto_relock_enable_label = 0x7f0c0242;
	public static final int device_info_auto_relock_time_label = 0x7f0c0243;
	public static final int device_info_battery_status_label = 0x7f0c023f;
	public static final int device_info_children_label = 0x7f0c024d;
	public static final int device_info_device_id_label = 0x7f0c0234;
	public static final int device_info_device_model_label = 0x7f0c0236;
	public static final int device_info_device_number_label = 0x7f0c0235;
	public static final int device_info_door_lock_mode_label = 0x7f0c0241;
	public static final int device_info_door_look_settings_group_label = 0x7f0c0240;
	public static final int device_info_firmware_version_label = 0x7f0c023a;
	public static final int device_info_ip_address_label = 0x7f0c023b;
	/**
	 * device_info_label is 0x029a, outside the 0x0233 to 0x0252 run of its prefix, between
	 * about_device_label and cpu_info_label.
	 */
	public static final int device_info_label = 0x7f0c029a;
	public static final int device_info_location_label = 0x7f0c0238;
	public static final int device_info_name_label = 0x7f0c0233;
	public static final int device_info_parent_label = 0x7f0c024c;
	public static final int device_info_product_group_label = 0x7f0c024a;
	public static final int device_info_product_groups_group_label = 0x7f0c0249;
	public static final int device_info_quality_label = 0x7f0c0250;
	public static final int device_info_relatives_group_label = 0x7f0c024b;
	public static final int device_info_rssi_label = 0x7f0c0251;
	public static final int device_info_serial_label = 0x7f0c023c;
	public static final int device_info_siblings_label = 0x7f0c024e;
	public static final int device_info_state_label = 0x7f0c023e;
	public static final int device_info_type_label = 0x7f0c023d;
	public static final int device_info_user_code_count_label = 0x7f0c0244;
	public static final int device_info_user_code_label = 0x7f0c0246;
	public static final int device_info_user_name_label = 0x7f0c0245;
	public static final int device_info_user_none = 0x7f0c0252;
	public static final int device_info_user_status_label = 0x7f0c0247;
	public static final int device_info_zone_type_label = 0x7f0c0237;
	/**
	 * device_list_section_devices (0x013f) comes just after energy_panel_filter_day (0x013e) and
	 * before measurements_update_toast_content (0x0140).
	 */
	public static final int device_list_section_devices = 0x7f0c013f;
	public static final int device_low_battery_message = 0x7f0c020a;
	/**
	 * device_name_rules, user_code_rules and pin_code_rules are consecutive (0x0256 to 0x0258).
	 * pg_default follows at 0x0259.
	 */
	public static final int device_name_rules = 0x7f0c0256;
	public static final int device_not_found_message = 0x7f0c00f1;
	/**
	 * The device_pairing_ IDs span 0x0409 to 0x0437, starting with device_pairing_title and ending
	 * with the disable message. device_unpairing_success and device_unpairing_failure (0x0419,
	 * 0x041a) fall inside this span despite their different prefix.
	 */
	public static final int device_pairing_add_device_title = 0x7f0c040a;
	public static final int device_pairing_brand_label = 0x7f0c0413;
	public static final int device_pairing_camera_preparation = 0x7f0c0422;
	public static final int device_pairing_camera_searching = 0x7f0c0423;
	public static final int device_pairing_device_details_title = 0x7f0c040f;
	public static final int device_pairing_device_instruction = 0x7f0c0421;
	public static final int device_pairing_disable_message = 0x7f0c0437;
	public static final int device_pairing_disable_title = 0x7f0c0436;
	public static final int device_pairing_id_label = 0x7f0c0414;
	public static final int device_pairing_latchkey_user = 0x7f0c0433;
	public static final int device_pairing_locations_label = 0x7f0c0418;
	public static final int device_pairing_model_label = 0x7f0c0416;
	public static final int device_pairing_name_label = 0x7f0c0417;
	public static final int device_pairing_nfc_associate_action = 0x7f0c0432;
	public static final int device_pairing_nfc_disable_message = 0x7f0c042b;
	public static final int device_pairing_nfc_disable_title = 0x7f0c042a;
	public static final int device_pairing_nfc_error_approach_tag = 0x7f0c0431;
	public static final int device_pairing_nfc_error_approach_tag_title = 0x7f0c0430;
	public static final int device_pairing_nfc_tag_already_paired = 0x7f0c042d;
	public static final int device_pairing_nfc_tag_detected = 0x7f0c042c;
	public static final int device_pairing_nfc_tag_failed = 0x7f0c042f;
	public static final int device_pairing_nfc_tag_instruction = 0x7f0c0429;
	public static final int device_pairing_nfc_tag_success = 0x7f0c042e;
	public static final int device_pairing_no_cameras_waiting_to_be_paired = 0x7f0c041f;
	public static final int device_pairing_no_permissions = 0x7f0c0435;
	public static final int device_pairing_number_label = 0x7f0c0415;
	public static final int device_pairing_pairing_mode_failure = 0x7f0c041c;
	public static final int device_pairing_pairing_mode_title = 0x7f0c040c;
	public static final int device_pairing_pairing_timeout = 0x7f0c041d;
	/**
	 * device_pairing_power_g_preparation_1 and _3 are adjacent at 0x0427 and 0x0428, so their
	 * numeric suffixes do not match offsets from a common base.
	 */
	public static final int device_pairing_power_g_preparation_1 = 0x7f0c0427;
	public static final int device_pairing_power_g_preparation_3 = 0x7f0c0428;
	public static final int device_pairing_preparation_title = 0x7f0c040e;
	public static final int device_pairing_resetting_mode_failure = 0x7f0c041b;
	public static final int device_pairing_resetting_mode_title = 0x7f0c040b;
	public static final int device_pairing_resetting_mode_z_wave = 0x7f0c0420;
	public static final int device_pairing_standard_user = 0x7f0c0434;
	public static final int device_pairing_success = 0x7f0c0412;
	/**
	 * The three device_pairing_tags_keyfob_preparation_ IDs run 0x0424 to 0x0426, so for n from 1
	 * to 3 the ID is 0x7f0c0423 + n; n = 0 would give device_pairing_camera_searching.
	 */
	public static final int device_pairing_tags_keyfob_preparation_1 = 0x7f0c0424;
	public static final int device_pairing_tags_keyfob_preparation_2 = 0x7f0c0425;
	public static final int device_pairing_tags_keyfob_preparation_3 = 0x7f0c0426;
	public static final int device_pairing_title = 0x7f0c0409;
	public static final int device_pairing_unpairing_mode_title = 0x7f0c040d;
	public static final int device_pairing_unpairing_timeout = 0x7f0c041e;
	public static final int device_pairing_wait_pairing_mode = 0x7f0c0411;
	public static final int device_pairing_wait_reset_mode = 0x7f0c0410;
	public static final int device_unpairing_failure = 0x7f0c041a;
	public static final int device_unpairing_success = 0x7f0c0419;
	/**
	 * device_wifi_level_message (0x020b) is the index just before device_fault_unknown_message
	 * (0x020c). device_low_battery_message sits one below it, at 0x020a.
	 */
	public static final int device_wifi_level_message = 0x7f0c020b;
	/**
	 * devices_activated_toast_message (0x0208) and devices_bypassed_toast_message (0x0206) each
	 * sit one above their single-device forms: activated_toast_message (0x0207) and
	 * bypassed_toast_message (0x0205).
	 */
	public static final int devices_activated_toast_message = 0x7f0c0208;
	public static final int devices_bypassed_toast_message = 0x7f0c0206;
	/**
	 * disk_usage_title (0x03ab) heads a run through the five categories recordings to scenarios
	 * (0x03ac to 0x03af). search_history, local_camera_data and disk_usage_others (0x03b0 to
	 * 0x03b2) continue it, and the clear-space and show-others IDs end it at 0x03b5.
	 */
	public static final int disk_usage_clear_space_msg = 0x7f0c03b4;
	public static final int disk_usage_clear_space_title = 0x7f0c03b3;
	public static final int disk_usage_energy = 0x7f0c03ae;
	public static final int disk_usage_history = 0x7f0c03ad;
	public static final int disk_usage_others = 0x7f0c03b2;
	public static final int disk_usage_recordings = 0x7f0c03ac;
	public static final int disk_usage_scenarios = 0x7f0c03af;
	public static final int disk_usage_show_others = 0x7f0c03b5;
	public static final int disk_usage_title = 0x7f0c03ab;
	/**
	 * dismiss_button (0x0037) sits between open_button (0x0036) and invite_button (0x0038) in the
	 * button run.
	 */
	public static final int dismiss_button = 0x7f0c0037;
	public static final int distance = 0x7f0c03d1;
	/**
	 * do_you_want_send_sceenshot (0x0098) and uploading_sceenshot (0x0099) are adjacent, just
	 * below the two server error IDs at 0x009a and 0x009b.
	 */
	public static final int do_you_want_send_sceenshot = 0x7f0c0098;
	/**
	 * download_failure_title (0x0087) is one below download_failure_message (0x0088), and
	 * progress_downloading (0x0086) comes just before both.
	 */
	public static final int download_failure_message = 0x7f0c0088;
	public static final int download_failure_title = 0x7f0c0087;
	public static final int edit_platform_btn = 0x7f0c0288;
	public static final int edit_site_label = 0x7f0c02c1;
	public static final int email_client_label = 0x7f0c02a8;
	/**
	 * enable_camera_sound_label (0x0298) ends a run of labels from notification_label (0x0294)
	 * through reach_me_label, local_camera_label and use_simulated_geolocation_label.
	 */
	public static final int enable_camera_sound_label = 0x7f0c0298;
	/**
	 * The fingerprint IDs form two blocks. One runs from fingerprint_description (0x02fd) to
	 * register_fingerprint (0x0303). The other runs from enable_fingerprint_login_title (0x04bc)
	 * to scan_your_fingerprint_message (0x04c7), with txtBtnLogin_fingerprint_alt at 0x04c6.
	 */
	public static final int enable_fingerprint_login_message = 0x7f0c04bd;
	public static final int enable_fingerprint_login_settings_description = 0x7f0c04be;
	public static final int enable_fingerprint_login_settings_switch = 0x7f0c04bf;
	public static final int enable_fingerprint_login_title = 0x7f0c04bc;
	public static final int enable_overlay_view_to_show_touches = 0x7f0c0408;
	/**
	 * end_maintenance_mode (0x0073) lies far from start_maintenance_mode and stop_maintenance_mode
	 * (0x02aa, 0x02ac). Each of those two has a _confirmation ID one above it.
	 */
	public static final int end_maintenance_mode = 0x7f0c0073;
	/**
	 * energy_consumption_title (0x011c) and instant_power_title (0x011d) lead into the title_ and
	 * btn_label_ runs. energy_title itself is 0x000a, in the low title block.
	 */
	public static final int energy_consumption_title = 0x7f0c011c;
	public static final int energy_no_data_after_year = 0x7f0c0130;
	public static final int energy_no_data_before_year = 0x7f0c012f;
	public static final int energy_not_supported = 0x7f0c012e;
	public static final int energy_panel_filter_day = 0x7f0c013e;
	public static final int energy_panel_filter_devices = 0x7f0c013b;
	public static final int energy_panel_filter_month = 0x7f0c013d;
	public static final int energy_panel_filter_title = 0x7f0c013a;
	public static final int energy_panel_filter_year = 0x7f0c013c;
	/**
	 * energy_tabs (0x04f5) sits between apk_file_uri (0x04f4) and info_dialog_flot_url (0x04f6).
	 */
	public static final int energy_tabs = 0x7f0c04f5;
	public static final int energy_title = 0x7f0c000a;
	/**
	 * The error_ constants are scattered across the table, from error_device_unreachable at 0x0093
	 * to error_decode at 0x03da. An ID's value gives no sign that it names an error.
	 */
	public static final int error_ble_not_activated = 0x7f0c03c6;
	public static final int error_ble_not_compatible = 0x7f0c03c5;
	public static final int error_decode = 0x7f0c03da;
	public static final int error_device_unreachable = 0x7f0c0093;
	public static final int error_no_data = 0x7f0c032c;
	public static final int error_no_devices = 0x7f0c0133;
	public static final int error_server_down_for_maintenance = 0x7f0c009a;
	public static final int error_server_timeout = 0x7f0c009b;
	public static final int error_title = 0x7f0c0095;
	public static final int expand_button = 0x7f0c003a;
	public static final int fail_to_bypass_toast_message = 0x7f0c0209;
	public static final int file_date_label = 0x7f0c028d;
	/**
	 * file_property_Size (0x0313) is one below file_property_DownloadDate (0x0314). The eight
	 * record_property_ IDs end just before them, at 0x0312.
	 */
	public static final int file_property_DownloadDate = 0x7f0c0314;
	public static final int file_property_Size = 0x7f0c0313;
	/**
	 * filter_domain, filter_device_type, filter_location and filter_partition take 0x01f9 to
	 * 0x01fc in that value order. filter_show_all and filter_show_bypassable follow later, at
	 * 0x0200 and 0x0201.
	 */
	public static final int filter_device_type = 0x7f0c01fa;
	public static final int filter_domain = 0x7f0c01f9;
	public static final int filter_location = 0x7f0c01fb;
	public static final int filter_partition = 0x7f0c01fc;
	public static final int filter_show_all = 0x7f0c0200;
	public static final int filter_show_bypassable = 0x7f0c0201;
	public static final int filtering_no_data = 0x7f0c032d;
	public static final int find_and_select_btn = 0x7f0c00e0;
	public static final int fingerprint_description = 0x7f0c02fd;
	public static final int fingerprint_hint = 0x7f0c02fe;
	public static final int fingerprint_login_message = 0x7f0c04c4;
	public static final int fingerprint_login_separator = 0x7f0c04c5;
	public static final int fingerprint_next_login = 0x7f0c04c3;
	public static final int fingerprint_not_recognized = 0x7f0c0300;
	public static final int fingerprint_success = 0x7f0c0301;
	/**
	 * flip_anim_tag_key (0x0503), scale_up_anim_tag_key (0x0504) and scale_down_anim_tag_key
	 * (0x0505) are consecutive. Any view keyed by them stores its values under these three
	 * distinct numbers.
	 */
	public static final int flip_anim_tag_key = 0x7f0c0503;
	public static final int focus_requested_tag_key = 0x7f0c04ff;
	/**
	 * gateway_deactivated_msg (0x04af) sits after user_status_change_msg and
	 * permissions_change_msg. reloading_msg follows at 0x04b0.
	 */
	public static final int gateway_deactivated_msg = 0x7f0c04af;
	/**
	 * gateway_settings_title and gateway_settings_connection_type are 0x0446 and 0x0447. The
	 * wifi_config, wifi_choose and wifi_password_title IDs follow the connection types at 0x044d
	 * to 0x044f.
	 */
	public static final int gateway_settings_connection_type = 0x7f0c0447;
	public static final int gateway_settings_title = 0x7f0c0446;
	public static final int gateway_settings_wifi_choose = 0x7f0c044e;
	public static final int gateway_settings_wifi_config = 0x7f0c044d;
	public static final int gateway_settings_wifi_password_title = 0x7f0c044f;
	/**
	 * gcm_fallback_notification_channel_label (0x0540) lies between
	 * common_google_play_services_unknown_issue (0x053f) and the two place_autocomplete_ IDs
	 * (0x0541, 0x0542).
	 */
	public static final int gcm_fallback_notification_channel_label = 0x7f0c0540;
	/**
	 * gcm_project_number (0x050a) is a string resource ID like every field here. Reading it with
	 * getString yields text.
	 */
	public static final int gcm_project_number = 0x7f0c050a;
	/**
	 * The three generic_form_ IDs run 0x04c8 to 0x04ca in the value order error title, phone
	 * number format, email format.
	 */
	public static final int generic_form_email_wrong_format = 0x7f0c04ca;
	public static final int generic_form_error_title = 0x7f0c04c8;
	public static final int generic_form_phone_number_wrong_format = 0x7f0c04c9;
	/**
	 * The google_map_ IDs sit in 0x0155 to 0x015e alongside the scenario_google_map_ IDs. In that
	 * run, radius (0x015a) comes before latitude (0x015b) and longitude (0x015c).
	 */
	public static final int google_map_activate_gps_location_msg = 0x7f0c0155;
	public static final int google_map_click_tofullscreen = 0x7f0c0157;
	public static final int google_map_error_data_null = 0x7f0c015d;
	public static final int google_map_error_incorrect_data_lnglat = 0x7f0c015e;
	public static final int google_map_permit_location = 0x7f0c0156;
	/**
	 * google_maps_key is 0x7f0c0000, entry index zero, and locale follows at index one. Lookups
	 * still go through getString, because only the index is zero, not the ID.
	 */
	public static final int google_maps_key = 0x7f0c0000;
	public static final int group_dateformat_day = 0x7f0c01f7;
	/**
	 * handle_visibility_tag_key (0x0506) and handle_keep_visibility_tag_key (0x0507) are adjacent,
	 * with the keep variant one higher.
	 */
	public static final int handle_keep_visibility_tag_key = 0x7f0c0507;
	public static final int handle_visibility_tag_key = 0x7f0c0506;
	/**
	 * hidden_answer_hint (0x03ff) falls between personal_details_email_cannot_be_changed (0x03fe)
	 * and change_security_questions_error_duplicate (0x0400).
	 */
	public static final int hidden_answer_hint = 0x7f0c03ff;
	/**
	 * high_sensitivity_value (0x0366) is one above low_sensitivity_value (0x0365), and
	 * label_sensitivity (0x0364) precedes both.
	 */
	public static final int high_sensitivity_value = 0x7f0c0366;
	/**
	 * hintLogin and hintPassword (0x0042, 0x0043) follow txtLogin, txtPassword and
	 * txtSiteReference (0x003f to 0x0041). txtBtnLogin comes after them at 0x0044.
	 */
	public static final int hintLogin = 0x7f0c0042;
	public static final int hintPassword = 0x7f0c0043;
	/**
	 * The history_ IDs mostly occupy 0x00f7 to 0x0115, from history_numberOfEntryInGroup to
	 * history_alerts_format. history_title (0x0008) and the three history_partition_ IDs (0x0075
	 * to 0x0077) are elsewhere.
	 */
	public static final int history_alerts_format = 0x7f0c0115;
	public static final int history_clear_all_notification_stack = 0x7f0c0113;
	public static final int history_contextmenu_entry_refresh = 0x7f0c00f8;
	public static final int history_contextmenu_entry_refreshall = 0x7f0c00fa;
	public static final int history_contextmenu_entry_refreshtoday = 0x7f0c00f9;
	public static final int history_no_categories_available = 0x7f0c0107;
	public static final int history_no_devices_available = 0x7f0c0105;
	public static final int history_no_targets_available = 0x7f0c0106;
	public static final int history_numberOfEntryInGroup = 0x7f0c00f7;
	public static final int history_panel_filter_old_inactive_devices = 0x7f0c0112;
	public static final int history_panel_filter_push_history = 0x7f0c0110;
	public static final int history_panel_filter_push_history_only = 0x7f0c0111;
	public static final int history_panel_filteralertedby = 0x7f0c0102;
	public static final int history_panel_filtercategory = 0x7f0c0103;
	public static final int history_panel_filterdevices = 0x7f0c0100;
	public static final int history_panel_filteremergency = 0x7f0c0104;
	public static final int history_panel_filterperiod = 0x7f0c00ff;
	public static final int history_panel_filtertitle = 0x7f0c00fe;
	public static final int history_panel_filtertriggertypes = 0x7f0c0101;
	/**
	 * history_partition_ runs disarm 0x0075, away 0x0076, home 0x0077, directly after
	 * no_security_partitions_defined (0x0074).
	 */
	public static final int history_partition_away = 0x7f0c0076;
	public static final int history_partition_disarm = 0x7f0c0075;
	public static final int history_partition_home = 0x7f0c0077;
	public static final int history_progress_loading_cache = 0x7f0c00fb;
	public static final int history_progress_loading_reset = 0x7f0c00fd;
	public static final int history_progress_loading_server = 0x7f0c00fc;
	public static final int history_title = 0x7f0c0008;
	public static final int history_update_popup_content = 0x7f0c010f;
	public static final int history_update_popup_content_with_percent = 0x7f0c010e;
	public static final int hls_label = 0x7f0c00eb;
	public static final int home_box_settings_label = 0x7f0c02b8;
	/**
	 * The seven homebox_time_zone_ IDs take 0x046b to 0x0471 in the value order title,
	 * description, selector label, fail, success, updating, update dialog message.
	 */
	public static final int homebox_time_zone_description = 0x7f0c046c;
	public static final int homebox_time_zone_fail = 0x7f0c046e;
	public static final int homebox_time_zone_selector_label = 0x7f0c046d;
	public static final int homebox_time_zone_success = 0x7f0c046f;
	public static final int homebox_time_zone_title = 0x7f0c046b;
	public static final int homebox_time_zone_update_dialog_message = 0x7f0c0471;
	public static final int homebox_time_zone_updating = 0x7f0c0470;
	/**
	 * how_to_enable_fingerprint_login_message (0x04c0) is followed by
	 * how_to_set_fingerprint_settings_message (0x04c1) and then how_to_set_fingerprint_message
	 * (0x04c2).
	 */
	public static final int how_to_enable_fingerprint_login_message = 0x7f0c04c0;
	public static final int how_to_set_fingerprint_message = 0x7f0c04c2;
	public static final int how_to_set_fingerprint_settings_message = 0x7f0c04c1;
	/**
	 * The image_property_ IDs run 0x031d to 0x0326, from PixelDimensions through ColorModel,
	 * Depth, DPI and Orientation to the five JFIF_ entries. Their mixed-case names must be used
	 * exactly as written.
	 */
	public static final int image_property_ColorModel = 0x7f0c031e;
	public static final int image_property_DPI = 0x7f0c0320;
	public static final int image_property_Depth = 0x7f0c031f;
	public static final int image_property_JFIF_Density = 0x7f0c0323;
	public static final int image_property_JFIF_DensityUnit_PPC = 0x7f0c0325;
	public static final int image_property_JFIF_DensityUnit_PPI = 0x7f0c0324;
	public static final int image_property_JFIF_IsProgressive = 0x7f0c0326;
	public static final int image_property_JFIF_Version = 0x7f0c0322;
	public static final int image_property_Orientation = 0x7f0c0321;
	public static final int image_property_PixelDimensions = 0x7f0c031d;
	/**
	 * Each info_dialog_ URL ID is exactly 0x203 (515) above its matching info_dialog_licence_ part
	 * ID. For example, flot is 0x04f6 minus 0x02f3, and nvd3 is 0x04fa minus 0x02f7. The header
	 * part (0x02f2) has no URL partner.
	 */
	public static final int info_dialog_d3_url = 0x7f0c04f9;
	public static final int info_dialog_flot_url = 0x7f0c04f6;
	public static final int info_dialog_hessian_url = 0x7f0c04f7;
	public static final int info_dialog_jquery_url = 0x7f0c04f8;
	public static final int info_dialog_licence_d3_part = 0x7f0c02f6;
	public static final int info_dialog_licence_flot_part = 0x7f0c02f3;
	public static final int info_dialog_licence_header_part = 0x7f0c02f2;
	public static final int info_dialog_licence_hessian_part = 0x7f0c02f4;
	public static final int info_dialog_licence_jquery_part = 0x7f0c02f5;
	public static final int info_dialog_licence_label = 0x7f0c02f8;
	public static final int info_dialog_licence_nvd3_part = 0x7f0c02f7;
	public static final int info_dialog_message = 0x7f0c02f1;
	public static final int info_dialog_more_info_label = 0x7f0c02f9;
	public static final int info_dialog_nvd3_url = 0x7f0c04fa;
	public static final int info_dialog_title = 0x7f0c02f0;
	/**
	 * information_title is 0x0013, between add_camera_title (0x0012) and sensors_settings_title
	 * (0x0014).
	 */
	public static final int information_title = 0x7f0c0013;
	public static final int instance = 0x7f0c03d7;
	public static final int instant_power_title = 0x7f0c011d;
	public static final int invite_button = 0x7f0c0038;
	/**
	 * is_mosaic_view_tag_key (0x04fd), view_position_tag_key (0x04fe) and focus_requested_tag_key
	 * (0x04ff) are the lowest of the tag keys. record_id_tag_key follows at 0x0500.
	 */
	public static final int is_mosaic_view_tag_key = 0x7f0c04fd;
	public static final int item_beacon = 0x7f0c03c9;
	public static final int item_videorecording = 0x7f0c00c8;
	/**
	 * The twenty itemmenu_ IDs apart from itemmenu_cbe fill 0x0016 to 0x0029, from itemmenu_logout
	 * to itemmenu_duplicate. itemmenu_cbe alone is 0x02eb.
	 */
	public static final int itemmenu_activate = 0x7f0c0028;
	public static final int itemmenu_add_camera = 0x7f0c0023;
	public static final int itemmenu_bypass = 0x7f0c001b;
	public static final int itemmenu_cbe = 0x7f0c02eb;
	public static final int itemmenu_copy = 0x7f0c0019;
	public static final int itemmenu_create = 0x7f0c0022;
	public static final int itemmenu_delete = 0x7f0c001a;
	public static final int itemmenu_details = 0x7f0c0024;
	public static final int itemmenu_disable = 0x7f0c001f;
	public static final int itemmenu_duplicate = 0x7f0c0029;
	public static final int itemmenu_edit = 0x7f0c0021;
	public static final int itemmenu_enable = 0x7f0c0020;
	public static final int itemmenu_logout = 0x7f0c0016;
	public static final int itemmenu_play = 0x7f0c001d;
	public static final int itemmenu_search = 0x7f0c0025;
	public static final int itemmenu_settings = 0x7f0c0017;
	public static final int itemmenu_share = 0x7f0c0018;
	public static final int itemmenu_stop = 0x7f0c001e;
	public static final int itemmenu_suspend = 0x7f0c0027;
	public static final int itemmenu_unbypass = 0x7f0c001c;
	public static final int itemmenu_voice = 0x7f0c0026;
	public static final int kernel_version_label = 0x7f0c02a0;
	/**
	 * The label_ constants do not cluster: label_location, label_alarm_led and label_sensitivity
	 * are 0x0362 to 0x0364, while label_total is 0x0129.
	 */
	public static final int label_alarm_led = 0x7f0c0363;
	public static final int label_location = 0x7f0c0362;
	public static final int label_sensitivity = 0x7f0c0364;
	public static final int label_total = 0x7f0c0129;
	/**
	 * The orientation IDs run 0x0438 to 0x043d: preferred screen orientation, the select title and
	 * label, then portrait, landscape and auto rotation.
	 */
	public static final int landscape_orientation_label = 0x7f0c043c;
	/**
	 * last_updated_date_format (0x04ea) and last_updated_date_label (0x02e5) are unrelated in
	 * value despite the shared stem.
	 */
	public static final int last_updated_date_format = 0x7f0c04ea;
	public static final int last_updated_date_label = 0x7f0c02e5;
	/**
	 * last_version_file_uri (0x04f3) and apk_file_uri (0x04f4) are adjacent, directly after the
	 * demo_ IDs end at 0x04f2.
	 */
	public static final int last_version_file_uri = 0x7f0c04f3;
	public static final int later_button = 0x7f0c003d;
	/**
	 * less_title (0x000f) is one above more_title (0x000e), and settings_title follows at 0x0010.
	 */
	public static final int less_title = 0x7f0c000f;
	public static final int light_key_word = 0x7f0c03c3;
	public static final int link_button = 0x7f0c0039;
	public static final int list_item_date_format = 0x7f0c04da;
	public static final int local_camera_data = 0x7f0c03b1;
	public static final int local_camera_label = 0x7f0c0296;
	/**
	 * locale is 0x7f0c0001, entry one, directly after google_maps_key.
	 */
	public static final int locale = 0x7f0c0001;
	public static final int location_client_powered_by_google = 0x7f0c04fc;
	/**
	 * location_providers_changed_service_title (0x04cb) sits between the generic_form_ IDs and the
	 * rating_request_ IDs.
	 */
	public static final int location_providers_changed_service_title = 0x7f0c04cb;
	/**
	 * location_sharing_title and location_sharing_checkbox (0x004e, 0x004f) precede
	 * marketing_messages_title and marketing_messages_checkbox (0x0050, 0x0051). In each pair the
	 * title is lower.
	 */
	public static final int location_sharing_checkbox = 0x7f0c004f;
	public static final int location_sharing_title = 0x7f0c004e;
	/**
	 * The login_ IDs are spread out: login_box_not_activated, login_dialog_title and
	 * login_error_ping are 0x007d to 0x007f, login_message and the remember/forgot IDs are 0x0046
	 * to 0x004c, and login_text_line1 to login_text_line3 are 0x04e0 to 0x04e2.
	 */
	public static final int login_box_not_activated = 0x7f0c007f;
	public static final int login_dialog_title = 0x7f0c007d;
	public static final int login_error_ping = 0x7f0c007e;
	public static final int login_forgot_password = 0x7f0c004b;
	public static final int login_forgot_password_disabled = 0x7f0c004c;
	/**
	 * login_logo_scale_factor (0x04fb) names a string resource, so getString returns it as text;
	 * using it as a number needs parsing by the caller.
	 */
	public static final int login_logo_scale_factor = 0x7f0c04fb;
	public static final int login_message = 0x7f0c0046;
	public static final int login_remember_password = 0x7f0c0047;
	/**
	 * login_text_line1 to login_text_line3 are 0x7f0c04df + n for n from 1 to 3. n = 0 would give
	 * web_server_host (0x04df).
	 */
	public static final int login_text_line1 = 0x7f0c04e0;
	public static final int login_text_line2 = 0x7f0c04e1;
	public static final int login_text_line3 = 0x7f0c04e2;
	/**
	 * logout_alert_title, logout_alert_message and logout_alert_checkbox_message take 0x008a to
	 * 0x008c in that value order.
	 */
	public static final int logout_alert_checkbox_message = 0x7f0c008c;
	public static final int logout_alert_message = 0x7f0c008b;
	public static final int logout_alert_title = 0x7f0c008a;
	public static final int logout_button = 0x7f0c0030;
	public static final int logout_title = 0x7f0c0009;
	public static final int low_sensitivity_value = 0x7f0c0365;
	public static final int maintenance_mode_message = 0x7f0c0067;
	/**
	 * major (0x03d4) and minor (0x03d5) are adjacent, between uuid (0x03d3) and namespace
	 * (0x03d6).
	 */
	public static final int major = 0x7f0c03d4;
	public static final int manage_site_users_label = 0x7f0c02c2;
	public static final int mandatory_field_hint = 0x7f0c0097;
	public static final int marketing_messages_checkbox = 0x7f0c0051;
	public static final int marketing_messages_title = 0x7f0c0050;
	/**
	 * max_day, max_month and max_year are 0x0134 to 0x0136, and min_day to min_year follow at
	 * 0x0137 to 0x0139. So each min_ ID equals its max_ ID plus 3.
	 */
	public static final int max_day = 0x7f0c0134;
	public static final int max_month = 0x7f0c0135;
	public static final int max_year = 0x7f0c0136;
	public static final int measurements_update_toast_content = 0x7f0c0140;
	public static final int min_day = 0x7f0c0137;
	public static final int min_month = 0x7f0c0138;
	public static final int min_year = 0x7f0c0139;
	public static final int minor = 0x7f0c03d5;
	public static final int model_number_label = 0x7f0c029d;
	public static final int monitored_entrance_event_title = 0x7f0c00a5;
	/**
	 * month_abbrev_n equals 0x7f0c01dc + n for n from 1 to 12, even though the fields are listed
	 * 1, 10, 11, 12, 2 and so on. For n = 10 that gives 0x01e6, and n = 13 would give
	 * day_abbrev_1.
	 */
	public static final int month_abbrev_1 = 0x7f0c01dd;
	public static final int month_abbrev_10 = 0x7f0c01e6;
	public static final int month_abbrev_11 = 0x7f0c01e7;
	public static final int month_abbrev_12 = 0x7f0c01e8;
	public static final int month_abbrev_2 = 0x7f0c01de;
	public static final int month_abbrev_3 = 0x7f0c01df;
	public static final int month_abbrev_4 = 0x7f0c01e0;
	public static final int month_abbrev_5 = 0x7f0c01e1;
	public static final int month_abbrev_6 = 0x7f0c01e2;
	public static final int month_abbrev_7 = 0x7f0c01e3;
	public static final int month_abbrev_8 = 0x7f0c01e4;
	public static final int month_abbrev_9 = 0x7f0c01e5;
	public static final int more_title = 0x7f0c000e;
	public static final int name_beacon = 0x7f0c03ce;
	public static final int namespace = 0x7f0c03d6;
	public static final int new_version_message = 0x7f0c02e6;
	public static final int next_btn_label = 0x7f0c019e;
	/**
	 * The nfc_ IDs cluster at 0x03b6 to 0x03bb in the value order tag not supported, IO detection
	 * error, used by another app, approach tag, remove anyway, tag detected. nfc_mime_type is
	 * apart, at 0x050d.
	 */
	public static final int nfc_approach_tag = 0x7f0c03b9;
	public static final int nfc_mime_type = 0x7f0c050d;
	public static final int nfc_tag_detected_notification_message = 0x7f0c03bb;
	public static final int nfc_tag_io_detection_error_message = 0x7f0c03b7;
	public static final int nfc_tag_not_supported_error = 0x7f0c03b6;
	public static final int nfc_tag_remove_anyway = 0x7f0c03ba;
	public static final int nfc_tag_used_by_another_app_error_message = 0x7f0c03b8;
	/**
	 * no_button (0x002b) is one above yes_button (0x002a), and ok_button follows at 0x002c.
	 */
	public static final int no_button = 0x7f0c002b;
	public static final int no_camera = 0x7f0c00b9;
	public static final int no_internet_connection = 0x7f0c007a;
	public static final int no_name = 0x7f0c03cf;
	public static final int no_partitions_available = 0x7f0c0277;
	public static final int no_remote_device_found_message = 0x7f0c00e3;
	public static final int no_remote_devices_available_message = 0x7f0c00e4;
	public static final int no_security_partitions_defined = 0x7f0c0074;
	public static final int no_wifi_networks = 0x7f0c0451;
	public static final int not_available = 0x7f0c032e;
	/**
	 * The four notification_channel_name_ IDs take 0x02dd to 0x02e0 in the value order alerts,
	 * marketing, location, nfc.
	 */
	public static final int notification_channel_name_alerts = 0x7f0c02dd;
	public static final int notification_channel_name_location = 0x7f0c02df;
	public static final int notification_channel_name_marketing = 0x7f0c02de;
	public static final int notification_channel_name_nfc = 0x7f0c02e0;
	public static final int notification_label = 0x7f0c0294;
	public static final int notification_list_header_label = 0x7f0c02db;
	public static final int notification_touch_to_launch_app = 0x7f0c02dc;
	public static final int ok_button = 0x7f0c002c;
	public static final int open_button = 0x7f0c0036;
	public static final int others = 0x7f0c0114;
	public static final int others_settings_label = 0x7f0c02bb;
	public static final int package_name = 0x7f0c04d8;
	public static final int package_name_label = 0x7f0c028e;
	public static final int partitions_label = 0x7f0c0445;
	public static final int password = 0x7f0c02fc;
	public static final int password_description = 0x7f0c02ff;
	public static final int password_not_recognized = 0x7f0c0302;
	public static final int permissions_change_msg = 0x7f0c04ae;
	/**
	 * The personal_details_ IDs fill 0x03e0 to 0x03fe, from the settings label to the
	 * email-cannot-be-changed message. The three salutation IDs mr, mrs and miss sit at 0x03e3 to
	 * 0x03e5.
	 */
	public static final int personal_details_address = 0x7f0c03ed;
	public static final int personal_details_authorize_location_sharing = 0x7f0c03fa;
	public static final int personal_details_authorize_marketing_messages = 0x7f0c03fb;
	public static final int personal_details_change_password = 0x7f0c03f6;
	public static final int personal_details_city = 0x7f0c03ee;
	public static final int personal_details_country = 0x7f0c03f1;
	public static final int personal_details_date_of_birth = 0x7f0c03ea;
	public static final int personal_details_edited_alert_message = 0x7f0c03f4;
	public static final int personal_details_edited_alert_title = 0x7f0c03f3;
	public static final int personal_details_email = 0x7f0c03eb;
	public static final int personal_details_email_cannot_be_changed = 0x7f0c03fe;
	public static final int personal_details_first_name = 0x7f0c03e8;
	public static final int personal_details_last_name = 0x7f0c03e7;
	public static final int personal_details_middle_name = 0x7f0c03e9;
	public static final int personal_details_new_password = 0x7f0c03f8;
	public static final int personal_details_new_password_confirm = 0x7f0c03f9;
	public static final int personal_details_old_password = 0x7f0c03f7;
	public static final int personal_details_phone_number = 0x7f0c03ec;
	public static final int personal_details_postcode = 0x7f0c03f0;
	public static final int personal_details_preferred_language = 0x7f0c03f2;
	public static final int personal_details_security_questions = 0x7f0c03f5;
	public static final int personal_details_settings_label = 0x7f0c03e0;
	public static final int personal_details_state = 0x7f0c03ef;
	public static final int personal_details_title = 0x7f0c03e1;
	public static final int personal_details_title_miss = 0x7f0c03e5;
	public static final int personal_details_title_mr = 0x7f0c03e3;
	public static final int personal_details_title_mrs = 0x7f0c03e4;
	public static final int personal_details_user_code = 0x7f0c03e2;
	public static final int personal_details_user_name = 0x7f0c03e6;
	public static final int personal_details_voice_cmd_pin_hint = 0x7f0c03fd;
	public static final int personal_details_voice_cmd_pin_label = 0x7f0c03fc;
	/**
	 * The 28 pg_ IDs fill 0x0259 to 0x0274, one index each. pg_default is the lowest, and the
	 * broad groups protection, security, homeautomation, energy and health come next at 0x025a to
	 * 0x025e.
	 */
	public static final int pg_bloodpressure = 0x7f0c0260;
	public static final int pg_cameras = 0x7f0c0261;
	public static final int pg_default = 0x7f0c0259;
	public static final int pg_dimmers = 0x7f0c0262;
	public static final int pg_doorlocks = 0x7f0c0263;
	public static final int pg_doorsensors = 0x7f0c0264;
	public static final int pg_ecg = 0x7f0c0265;
	public static final int pg_energy = 0x7f0c025d;
	public static final int pg_energyhomemeter = 0x7f0c0266;
	public static final int pg_glucosemonitor = 0x7f0c0267;
	public static final int pg_health = 0x7f0c025e;
	public static final int pg_homeautomation = 0x7f0c025c;
	public static final int pg_keypads = 0x7f0c0268;
	public static final int pg_motiondetectors = 0x7f0c0269;
	public static final int pg_oximeter = 0x7f0c026a;
	public static final int pg_plugs = 0x7f0c026b;
	public static final int pg_protection = 0x7f0c025a;
	public static final int pg_remotecontrollers = 0x7f0c026c;
	public static final int pg_remotesandtags = 0x7f0c026d;
	public static final int pg_safetysensors = 0x7f0c026e;
	public static final int pg_security = 0x7f0c025b;
	public static final int pg_securitydevices = 0x7f0c0270;
	public static final int pg_securitypanel = 0x7f0c026f;
	public static final int pg_sirens = 0x7f0c0271;
	public static final int pg_spirometer = 0x7f0c0272;
	public static final int pg_thermostats = 0x7f0c025f;
	public static final int pg_video = 0x7f0c0274;
	public static final int pg_weightscale = 0x7f0c0273;
	/**
	 * The phone_book_ IDs run 0x00ad to 0x00b1 in the value order access failed, no contacts, some
	 * contacts, all contacts title, international-number dialog.
	 */
	public static final int phone_book_access_failed = 0x7f0c00ad;
	public static final int phone_book_all_contacts_title = 0x7f0c00b0;
	public static final int phone_book_i18n_number_dialog_message = 0x7f0c00b1;
	public static final int phone_book_no_contacts_found = 0x7f0c00ae;
	public static final int phone_book_some_contacts_found = 0x7f0c00af;
	/**
	 * picture_recording_snapshot_in_progress (0x0231) is one below
	 * picture_recording_snapshot_error (0x0232), and device_info_name_label follows at 0x0233.
	 */
	public static final int picture_recording_snapshot_error = 0x7f0c0232;
	public static final int picture_recording_snapshot_in_progress = 0x7f0c0231;
	public static final int pin_code_label = 0x7f0c0444;
	public static final int pin_code_rules = 0x7f0c0258;
	/**
	 * place_autocomplete_clear_button (0x0541) and place_autocomplete_search_hint (0x0542) are the
	 * two highest indices in this class.
	 */
	public static final int place_autocomplete_clear_button = 0x7f0c0541;
	public static final int place_autocomplete_search_hint = 0x7f0c0542;
	/**
	 * platform_name, platform_ip, platform_path and platform_secure run 0x027d to 0x0280 in that
	 * value order.
	 */
	public static final int platform_ip = 0x7f0c027e;
	public static final int platform_name = 0x7f0c027d;
	public static final int platform_path = 0x7f0c027f;
	public static final int platform_secure = 0x7f0c0280;
	public static final int platform_selector_title = 0x7f0c027a;
	public static final int player_choice_label = 0x7f0c00e5;
	public static final int player_choice_title = 0x7f0c00e6;
	public static final int portrait_orientation_label = 0x7f0c043b;
	public static final int preferred_screen_orientation = 0x7f0c0438;
	public static final int privacy_mode = 0x7f0c00ca;
	public static final int privacy_policy_title = 0x7f0c004d;
	/**
	 * The 16 profiling_ IDs fill 0x02cb to 0x02da, starting with profiling_login. They then step
	 * through arming, camera, devices, recordings, history, scenarios and reachme, ending with
	 * profiling_reachme_save.
	 */
	public static final int profiling_arming_off = 0x7f0c02cd;
	public static final int profiling_arming_on = 0x7f0c02cc;
	public static final int profiling_arming_presence = 0x7f0c02ce;
	public static final int profiling_camera_record = 0x7f0c02d0;
	public static final int profiling_camera_view_stream = 0x7f0c02cf;
	public static final int profiling_devices_get = 0x7f0c02d1;
	public static final int profiling_devices_turn_off = 0x7f0c02d3;
	public static final int profiling_devices_turn_on = 0x7f0c02d2;
	public static final int profiling_history_get = 0x7f0c02d6;
	public static final int profiling_login = 0x7f0c02cb;
	public static final int profiling_reachme_get = 0x7f0c02d9;
	public static final int profiling_reachme_save = 0x7f0c02da;
	public static final int profiling_recordings_download = 0x7f0c02d5;
	public static final int profiling_recordings_play_video = 0x7f0c02d4;
	public static final int profiling_scenarios_get = 0x7f0c02d7;
	public static final int profiling_scenarios_run = 0x7f0c02d8;
	/**
	 * The progress_ IDs spread from progress_connecting (0x0045) to progress_synchronizing
	 * (0x0465). Five of them, loading through initializing, are consecutive at 0x008d to 0x0091.
	 */
	public static final int progress_connecting = 0x7f0c0045;
	public static final int progress_copying = 0x7f0c008e;
	public static final int progress_deleting = 0x7f0c0090;
	public static final int progress_devices = 0x7f0c0131;
	public static final int progress_downloading = 0x7f0c0086;
	public static final int progress_initializing = 0x7f0c0091;
	public static final int progress_loading = 0x7f0c008d;
	public static final int progress_measures = 0x7f0c0132;
	public static final int progress_sharing = 0x7f0c008f;
	public static final int progress_starting_video_playback = 0x7f0c0089;
	public static final int progress_synchronizing = 0x7f0c0465;
	/**
	 * The six protmode_ state IDs run 0x0058 to 0x005d: box not connected, network not available,
	 * disconnected, on, off, custom. security_on, security_off and security_custom follow at
	 * 0x005e to 0x0060.
	 */
	public static final int protmode_box_not_connected = 0x7f0c0058;
	public static final int protmode_countdown_value = 0x7f0c04e3;
	public static final int protmode_custom = 0x7f0c005d;
	public static final int protmode_disconnected = 0x7f0c005a;
	public static final int protmode_network_not_available = 0x7f0c0059;
	public static final int protmode_off = 0x7f0c005c;
	public static final int protmode_on = 0x7f0c005b;
	public static final int protmode_title = 0x7f0c0002;
	/**
	 * The pull_to_refresh_ IDs take 0x02e1 to 0x02e4 in the value order pull, release, refreshing,
	 * tap, which differs from their listing.
	 */
	public static final int pull_to_refresh_pull_label = 0x7f0c02e1;
	public static final int pull_to_refresh_refreshing_label = 0x7f0c02e3;
	public static final int pull_to_refresh_release_label = 0x7f0c02e2;
	public static final int pull_to_refresh_tap_label = 0x7f0c02e4;
	/**
	 * The pwdreset_ IDs run 0x0052 to 0x0057 in the value order email sent, password changed,
	 * image captcha, audio captcha, play audio captcha, continue with app.
	 */
	public static final int pwdreset_continue_with_app_label = 0x7f0c0057;
	public static final int pwdreset_email_sent = 0x7f0c0052;
	public static final int pwdreset_get_audio_captcha = 0x7f0c0055;
	public static final int pwdreset_get_image_captcha = 0x7f0c0054;
	public static final int pwdreset_password_changed = 0x7f0c0053;
	public static final int pwdreset_play_audio_captcha = 0x7f0c0056;
	/**
	 * rate_app_settings_item (0x02c8) sits in the settings run. The rating_request_ IDs run 0x04cc
	 * to 0x04d4, and rating_debug_label follows at 0x04d5.
	 */
	public static final int rate_app_settings_item = 0x7f0c02c8;
	public static final int rating_debug_label = 0x7f0c04d5;
	public static final int rating_request_answer_later = 0x7f0c04cd;
	public static final int rating_request_contact_us = 0x7f0c04d4;
	public static final int rating_request_no_thanks = 0x7f0c04d0;
	public static final int rating_request_popup_message = 0x7f0c04cc;
	public static final int rating_request_rate_it = 0x7f0c04cf;
	public static final int rating_request_rate_later = 0x7f0c04d1;
	public static final int rating_request_rate_msg = 0x7f0c04ce;
	public static final int rating_request_sorry_msg = 0x7f0c04d2;
	public static final int rating_request_thanks_msg = 0x7f0c04d3;
	public static final int reach_me_label = 0x7f0c0295;
	/**
	 * ready_to_arm_title (0x0061) is lower than ready_to_arm_message (0x0062) and
	 * ready_to_arm_need_eng_reset_message (0x0063).
	 */
	public static final int ready_to_arm_message = 0x7f0c0062;
	public static final int ready_to_arm_need_eng_reset_message = 0x7f0c0063;
	public static final int ready_to_arm_title = 0x7f0c0061;
	public static final int record_id_tag_key = 0x7f0c0500;
	/**
	 * The record_info_title_ IDs run 0x0306 to 0x030a in the value order recording, file, video,
	 * audio, image. The eight record_property_ IDs continue at 0x030b to 0x0312.
	 */
	public static final int record_info_title_audio = 0x7f0c0309;
	public static final int record_info_title_file = 0x7f0c0307;
	public static final int record_info_title_image = 0x7f0c030a;
	public static final int record_info_title_recording = 0x7f0c0306;
	public static final int record_info_title_video = 0x7f0c0308;
	public static final int record_property_Date = 0x7f0c030c;
	public static final int record_property_Duration = 0x7f0c0312;
	public static final int record_property_ImageNumber = 0x7f0c0311;
	public static final int record_property_Name = 0x7f0c030b;
	public static final int record_property_RecordingType = 0x7f0c0310;
	public static final int record_property_SensorName = 0x7f0c030d;
	public static final int record_property_SensorType = 0x7f0c030f;
	public static final int record_property_TriggerType = 0x7f0c030e;
	/**
	 * recorded_on_demand, recorded_on_alert, recorded_on_scenario and
	 * recorded_on_monitored_entrance take 0x00c4 to 0x00c7 in that value order.
	 */
	public static final int recorded_on_alert = 0x7f0c00c5;
	public static final int recorded_on_demand = 0x7f0c00c4;
	public static final int recorded_on_monitored_entrance = 0x7f0c00c7;
	public static final int recorded_on_scenario = 0x7f0c00c6;
	public static final int recording_camera_on_alert_label = 0x7f0c043f;
	/**
	 * The recordings_ context menu IDs go erase data 0x0117, refresh all 0x0118, clear server
	 * 0x0119, right after recordings_numberOfEntryInGroup (0x0116).
	 */
	public static final int recordings_contextmenu_entry_clear_server = 0x7f0c0119;
	public static final int recordings_contextmenu_entry_erase_data = 0x7f0c0117;
	public static final int recordings_contextmenu_entry_refreshall = 0x7f0c0118;
	public static final int recordings_numberOfEntryInGroup = 0x7f0c0116;
	public static final int recordings_update_popup_content_with_percent = 0x7f0c011b;
	public static final int register_fingerprint = 0x7f0c0303;
	public static final int reloading_msg = 0x7f0c04b0;
	public static final int remove_device_message = 0x7f0c0253;
	public static final int remove_device_warning_message = 0x7f0c0254;
	public static final int reset_button = 0x7f0c0031;
	/**
	 * reset_data, reset_done and reset_failure are consecutive (0x0141 to 0x0143), while
	 * reset_button is 0x0031.
	 */
	public static final int reset_data = 0x7f0c0141;
	public static final int reset_done = 0x7f0c0142;
	public static final int reset_failure = 0x7f0c0143;
	public static final int resource_id_tag_key = 0x7f0c0502;
	/**
	 * The room_ IDs take 0x0336 to 0x033c in the value order kitchen, living room, bedroom,
	 * garage, backyard, bathroom, hall. This opens the demo run that ends at 0x0361.
	 */
	public static final int room_backyard = 0x7f0c033a;
	public static final int room_bathroom = 0x7f0c033b;
	public static final int room_bedroom = 0x7f0c0338;
	public static final int room_garage = 0x7f0c0339;
	public static final int room_hall = 0x7f0c033c;
	public static final int room_kitchen = 0x7f0c0336;
	public static final int room_living_room = 0x7f0c0337;
	public static final int rtmps_label = 0x7f0c00ed;
	public static final int rtsp_label = 0x7f0c00ec;
	public static final int run_anyway = 0x7f0c0032;
	public static final int safety_alert_title = 0x7f0c00a3;
	public static final int save_beacon = 0x7f0c03ca;
	public static final int save_button = 0x7f0c002d;
	public static final int save_image_snapshot_label = 0x7f0c00d1;
	public static final int save_platform_btn = 0x7f0c0281;
	public static final int scale_down_anim_tag_key = 0x7f0c0505;
	public static final int scale_up_anim_tag_key = 0x7f0c0504;
	public static final int scan_your_fingerprint_message = 0x7f0c04c7;
	/**
	 * The scenario_action_ IDs (apart from the index tag key) run 0x01cb to 0x01dc, starting with
	 * select_action and ending with warning_no_tts. They sit directly below month_abbrev_1 at
	 * 0x01dd.
	 */
	public static final int scenario_action_after_label = 0x7f0c01cd;
	public static final int scenario_action_alert_by_speech_label = 0x7f0c01db;
	public static final int scenario_action_dimmer_label = 0x7f0c01d2;
	public static final int scenario_action_email_address_label = 0x7f0c01d4;
	public static final int scenario_action_empty_error = 0x7f0c01ce;
	/**
	 * scenario_action_index_tag_key is 0x0508, among the view tag keys, not with the other
	 * scenario_action_ IDs near 0x01cb.
	 */
	public static final int scenario_action_index_tag_key = 0x7f0c0508;
	public static final int scenario_action_invalid_error = 0x7f0c01d0;
	public static final int scenario_action_message_content_label = 0x7f0c01d7;
	public static final int scenario_action_message_subject_label = 0x7f0c01d6;
	public static final int scenario_action_mobile_push_label = 0x7f0c01d5;
	public static final int scenario_action_no_action_error = 0x7f0c01cf;
	public static final int scenario_action_no_action_selected = 0x7f0c01cc;
	public static final int scenario_action_select_action = 0x7f0c01cb;
	public static final int scenario_action_send_alert_by_email_label = 0x7f0c01d8;
	public static final int scenario_action_send_alert_by_push_notification_label = 0x7f0c01da;
	public static final int scenario_action_send_alert_by_sms_label = 0x7f0c01d9;
	public static final int scenario_action_sens_sms_to_label = 0x7f0c01d3;
	public static final int scenario_action_switch_label = 0x7f0c01d1;
	public static final int scenario_action_warning_no_tts = 0x7f0c01dc;
	/**
	 * scenario_automatically_run (0x01a3) sits between the two GPS location event IDs (0x01a1,
	 * 0x01a2) and the beacon location event ID (0x01a4).
	 */
	public static final int scenario_automatically_run = 0x7f0c01a3;
	public static final int scenario_canceled_message = 0x7f0c00f6;
	public static final int scenario_delete_dialog_title = 0x7f0c015f;
	public static final int scenario_delete_error_message = 0x7f0c0160;
	/**
	 * The scenario_duration_ IDs take 0x01c6 to 0x01ca in the value order switch off after, switch
	 * on after, disarm after, record for, video recording text.
	 */
	public static final int scenario_duration_disarm_after_label = 0x7f0c01c8;
	public static final int scenario_duration_record_for_label = 0x7f0c01c9;
	public static final int scenario_duration_switch_off_after_label = 0x7f0c01c6;
	public static final int scenario_duration_switch_on_after_label = 0x7f0c01c7;
	public static final int scenario_duration_video_recording_text = 0x7f0c01ca;
	public static final int scenario_edition_title = 0x7f0c000d;
	public static final int scenario_event_empty_error = 0x7f0c01a9;
	/**
	 * The scenario_event_ IDs other than the setting dialog span 0x01a1 to 0x01af. The setting
	 * dialog IDs follow at 0x01b0.
	 */
	public static final int scenario_event_manually_Beacon_location = 0x7f0c01a4;
	public static final int scenario_event_manually_GPS_location_enter = 0x7f0c01a1;
	public static final int scenario_event_manually_GPS_location_exit = 0x7f0c01a2;
	public static final int scenario_event_manually_activated_only = 0x7f0c01aa;
	public static final int scenario_event_no_event_selected = 0x7f0c01a8;
	public static final int scenario_event_protection_away = 0x7f0c01ac;
	public static final int scenario_event_protection_disarmed = 0x7f0c01ae;
	public static final int scenario_event_protection_home = 0x7f0c01ad;
	public static final int scenario_event_protection_toggle_away_disarmed = 0x7f0c01af;
	public static final int scenario_event_select_event = 0x7f0c01a7;
	/**
	 * The 13 scenario_event_setting_dialog_ IDs fill 0x01b0 to 0x01bc. The title is lowest and
	 * click_to_select_users highest, and scenario_scheduling_dialog_title follows at 0x01bd.
	 */
	public static final int scenario_event_setting_dialog_ask_confirmation_label = 0x7f0c01b1;
	public static final int scenario_event_setting_dialog_changed_by_label = 0x7f0c01bb;
	public static final int scenario_event_setting_dialog_checkBox_label = 0x7f0c01b2;
	public static final int scenario_event_setting_dialog_click_to_select_users_label = 0x7f0c01bc;
	public static final int scenario_event_setting_dialog_select_device_label = 0x7f0c01ba;
	public static final int scenario_event_setting_dialog_select_multiple_users_label = 0x7f0c01b8;
	public static final int scenario_event_setting_dialog_select_partition_label = 0x7f0c01b6;
	public static final int scenario_event_setting_dialog_select_user_code_label = 0x7f0c01b7;
	public static final int scenario_event_setting_dialog_select_user_name_label = 0x7f0c01b9;
	public static final int scenario_event_setting_dialog_time_label = 0x7f0c01b3;
	public static final int scenario_event_setting_dialog_title = 0x7f0c01b0;
	public static final int scenario_event_setting_dialog_until_label = 0x7f0c01b5;
	public static final int scenario_event_setting_dialog_wait_label = 0x7f0c01b4;
	public static final int scenario_event_time = 0x7f0c01ab;
	public static final int scenario_executed_message = 0x7f0c00f4;
	public static final int scenario_google_map_latitude = 0x7f0c015b;
	public static final int scenario_google_map_longitude = 0x7f0c015c;
	public static final int scenario_google_map_radius = 0x7f0c015a;
	public static final int scenario_invalid_scenario_error_message = 0x7f0c0161;
	public static final int scenario_location_permission_request = 0x7f0c01a5;
	public static final int scenario_name_hint = 0x7f0c01a6;
	public static final int scenario_popup_message_fault_gps = 0x7f0c0159;
	public static final int scenario_popup_message_fault_permission = 0x7f0c0158;
	public static final int scenario_save_dialog_title = 0x7f0c0153;
	public static final int scenario_scenario_activate_gps_location = 0x7f0c0154;
	public static final int scenario_scheduling_date_format = 0x7f0c04db;
	/**
	 * The scenario_scheduling_dialog_ IDs run 0x01bd to 0x01c5, title first and to_label last.
	 * scenario_scheduling_date_format lies elsewhere, at 0x04db.
	 */
	public static final int scenario_scheduling_dialog_all_time_label = 0x7f0c01be;
	public static final int scenario_scheduling_dialog_all_week_label = 0x7f0c01c1;
	public static final int scenario_scheduling_dialog_any_dates_label = 0x7f0c01c2;
	public static final int scenario_scheduling_dialog_any_time_label = 0x7f0c01c0;
	public static final int scenario_scheduling_dialog_at_dates_label = 0x7f0c01bf;
	public static final int scenario_scheduling_dialog_between_label = 0x7f0c01c3;
	public static final int scenario_scheduling_dialog_from_label = 0x7f0c01c4;
	public static final int scenario_scheduling_dialog_title = 0x7f0c01bd;
	public static final int scenario_scheduling_dialog_to_label = 0x7f0c01c5;
	public static final int scenario_started_message = 0x7f0c00f5;
	public static final int scenario_title = 0x7f0c000c;
	/**
	 * screen_density_label, screen_size_label and screen_dimensions_label are 0x02a2 to 0x02a4 in
	 * that value order, ahead of abi_label.
	 */
	public static final int screen_density_label = 0x7f0c02a2;
	public static final int screen_dimensions_label = 0x7f0c02a4;
	public static final int screen_size_label = 0x7f0c02a3;
	public static final int screenshot_php_uri = 0x7f0c050c;
	/**
	 * sdcard_not_found (0x0328) is one below sdcard_full (0x0329), just after commandFailure
	 * (0x0327).
	 */
	public static final int sdcard_full = 0x7f0c0329;
	public static final int sdcard_not_found = 0x7f0c0328;
	public static final int search_hint = 0x7f0c0367;
	public static final int search_history = 0x7f0c03b0;
	public static final int search_history_cleared_message = 0x7f0c0371;
	/**
	 * search_menu_title (0x0520) and status_bar_notification_info_overflow (0x0521) fill the last
	 * two indices before the abc_font_family_ run.
	 */
	public static final int search_menu_title = 0x7f0c0520;
	/**
	 * section_attention (0x01fe) and section_others (0x01ff) sit between undefined (0x01fd) and
	 * filter_show_all (0x0200).
	 */
	public static final int section_attention = 0x7f0c01fe;
	public static final int section_others = 0x7f0c01ff;
	public static final int security_alarm_title = 0x7f0c00a2;
	public static final int security_custom = 0x7f0c0060;
	public static final int security_off = 0x7f0c005f;
	public static final int security_on = 0x7f0c005e;
	/**
	 * The security_panel_ IDs run 0x0064 to 0x006a in the value order not-connected title,
	 * not-connected message, maintenance mode message, then, after maintenance_mode_message,
	 * stopping maintenance, entry delay and exit delay.
	 */
	public static final int security_panel_entry_delay_message = 0x7f0c0069;
	public static final int security_panel_exit_delay_message = 0x7f0c006a;
	public static final int security_panel_maintenance_mode_message = 0x7f0c0066;
	public static final int security_panel_not_connected_message = 0x7f0c0065;
	public static final int security_panel_not_connected_title = 0x7f0c0064;
	public static final int security_title = 0x7f0c0003;
	/**
	 * select_orientation_title (0x0439) is one below select_orientation_label (0x043a).
	 */
	public static final int select_orientation_label = 0x7f0c043a;
	public static final int select_orientation_title = 0x7f0c0439;
	/**
	 * select_voice_label (0x03be) precedes select_voice_female (0x03bf) and select_voice_male
	 * (0x03c0). voice_feedback_volume_label follows at 0x03c1.
	 */
	public static final int select_voice_female = 0x7f0c03bf;
	public static final int select_voice_label = 0x7f0c03be;
	public static final int select_voice_male = 0x7f0c03c0;
	public static final int sensors_settings_title = 0x7f0c0014;
	public static final int sensors_title = 0x7f0c0004;
	/**
	 * server_access_failure (0x032b), server_info_label (0x028f), server_unreachable (0x007b) and
	 * server_url_path (0x04d9) share only their prefix.
	 */
	public static final int server_access_failure = 0x7f0c032b;
	public static final int server_info_label = 0x7f0c028f;
	public static final int server_unreachable = 0x7f0c007b;
	public static final int server_url_path = 0x7f0c04d9;
	public static final int set_default_platform_title = 0x7f0c0284;
	public static final int settings_button = 0x7f0c0033;
	public static final int settings_title = 0x7f0c0010;
	public static final int show_password = 0x7f0c0450;
	public static final int sign_in = 0x7f0c02fb;
	/**
	 * The site_ field IDs run 0x04b1 to 0x04ba, from the subscription reference and edition
	 * description through label, abbreviation, address, city, state, postcode and country to the
	 * incomplete-address error.
	 */
	public static final int site_abbr_label = 0x7f0c04b4;
	public static final int site_address_incomplete_error_message = 0x7f0c04ba;
	public static final int site_address_label = 0x7f0c04b5;
	public static final int site_city_label = 0x7f0c04b6;
	public static final int site_country_label = 0x7f0c04b9;
	public static final int site_details_failure = 0x7f0c02c6;
	public static final int site_edition_description_message = 0x7f0c04b2;
	public static final int site_label = 0x7f0c04b3;
	public static final int site_postcode_label = 0x7f0c04b8;
	public static final int site_section_title = 0x7f0c02bf;
	public static final int site_state_label = 0x7f0c04b7;
	public static final int site_subscription_ref_label = 0x7f0c04b1;
	public static final int spinnerCameraPrompt = 0x7f0c00c9;
	public static final int start_maintenance_mode = 0x7f0c02aa;
	public static final int start_maintenance_mode_confirmation = 0x7f0c02ab;
	public static final int start_recording_label = 0x7f0c00cf;
	public static final int start_streaming_label = 0x7f0c00cd;
	public static final int status_bar_notification_info_overflow = 0x7f0c0521;
	/**
	 * The status_ IDs take 0x0162 to 0x0165 in the value order running, last execution, last
	 * execution never, inactive.
	 */
	public static final int status_inactive = 0x7f0c0165;
	public static final int status_last_execution = 0x7f0c0163;
	public static final int status_last_execution_never = 0x7f0c0164;
	public static final int status_running = 0x7f0c0162;
	public static final int stop_maintenance_mode = 0x7f0c02ac;
	public static final int stop_maintenance_mode_confirmation = 0x7f0c02ad;
	public static final int stop_recording_label = 0x7f0c00d0;
	public static final int stop_streaming_label = 0x7f0c00ce;
	public static final int stopping_maintenance_mode_message = 0x7f0c0068;
	public static final int stream_choice_label = 0x7f0c00e9;
	public static final int stream_choice_title = 0x7f0c00ea;
	public static final int suffix_app_name = 0x7f0c04d7;
	/**
	 * support_dialog_enter_support_id_message (0x0304) is one below
	 * support_dialog_invalid_support_id_message (0x0305).
	 */
	public static final int support_dialog_enter_support_id_message = 0x7f0c0304;
	public static final int support_dialog_invalid_support_id_message = 0x7f0c0305;
	public static final int support_php_uri = 0x7f0c050b;
	public static final int support_settings_label = 0x7f0c02be;
	/**
	 * The switch_site_ IDs are not contiguous: the label is 0x02c0, and the confirmation, failure
	 * and current-site IDs are 0x02c3 to 0x02c5. edit_site_label and manage_site_users_label take
	 * 0x02c1 and 0x02c2.
	 */
	public static final int switch_site_confirmation_message = 0x7f0c02c3;
	public static final int switch_site_current_site = 0x7f0c02c5;
	public static final int switch_site_failure = 0x7f0c02c4;
	public static final int switch_site_label = 0x7f0c02c0;
	public static final int switch_to_image_mode_label = 0x7f0c00d4;
	public static final int switch_to_video_mode_label = 0x7f0c00d5;
	/**
	 * progress_synchronizing (0x0465) leads synchronization_fail, synchronization_success and
	 * synchronization_title (0x0466 to 0x0468). The two synchronize_accessories_ IDs follow.
	 */
	public static final int synchronization_fail = 0x7f0c0466;
	public static final int synchronization_success = 0x7f0c0467;
	public static final int synchronization_title = 0x7f0c0468;
	public static final int synchronize_accessories = 0x7f0c0469;
	public static final int synchronize_accessories_confirmation = 0x7f0c046a;
	public static final int system_key_word = 0x7f0c03c2;
	public static final int technical_event_title = 0x7f0c00a6;
	/**
	 * term_of_use_title, term_of_use_agree and term_of_use_disagree are 0x0048 to 0x004a in that
	 * value order.
	 */
	public static final int term_of_use_agree = 0x7f0c0049;
	public static final int term_of_use_disagree = 0x7f0c004a;
	public static final int term_of_use_title = 0x7f0c0048;
	/**
	 * The thermostat_ IDs fill 0x0144 to 0x0152, from thermostat_set_to to
	 * thermostat_panel_menu_devices. thermostat_title alone is 0x000b.
	 */
	public static final int thermostat_auto_label = 0x7f0c014d;
	public static final int thermostat_cool_label = 0x7f0c014a;
	public static final int thermostat_current_temp_label = 0x7f0c0146;
	public static final int thermostat_current_temp_label_short = 0x7f0c0145;
	public static final int thermostat_fan_high_label = 0x7f0c0150;
	public static final int thermostat_fan_low_label = 0x7f0c014f;
	public static final int thermostat_fan_title = 0x7f0c0149;
	public static final int thermostat_heat_label = 0x7f0c014b;
	public static final int thermostat_manual_label = 0x7f0c014e;
	public static final int thermostat_mode_title = 0x7f0c0148;
	public static final int thermostat_off_label = 0x7f0c014c;
	public static final int thermostat_panel_menu_devices = 0x7f0c0152;
	public static final int thermostat_panel_menu_title = 0x7f0c0151;
	public static final int thermostat_set_to = 0x7f0c0144;
	public static final int thermostat_target_temperature_title = 0x7f0c0147;
	public static final int thermostat_title = 0x7f0c000b;
	/**
	 * title_table, title_chart, title_pie, title_devices and title_gauge run 0x011e to 0x0122 in
	 * that value order. title_year, title_month and title_day are separate, at 0x012a to 0x012c.
	 */
	public static final int title_chart = 0x7f0c011f;
	public static final int title_day = 0x7f0c012c;
	public static final int title_devices = 0x7f0c0121;
	public static final int title_gauge = 0x7f0c0122;
	public static final int title_month = 0x7f0c012b;
	public static final int title_pie = 0x7f0c0120;
	public static final int title_table = 0x7f0c011e;
	public static final int title_year = 0x7f0c012a;
	public static final int trigger_recording_on_alert_label = 0x7f0c0440;
	/**
	 * txtBtnLogin (0x0044) and txtBtnLogin_fingerprint_alt (0x04c6) are far apart. txtBtnSaveAlert
	 * is 0x00a7, in the alerts run.
	 */
	public static final int txtBtnLogin = 0x7f0c0044;
	public static final int txtBtnLogin_fingerprint_alt = 0x7f0c04c6;
	public static final int txtBtnSaveAlert = 0x7f0c00a7;
	public static final int txtLogin = 0x7f0c003f;
	public static final int txtPassword = 0x7f0c0040;
	public static final int txtSiteReference = 0x7f0c0041;
	public static final int unbypass_alert_message = 0x7f0c0203;
	public static final int undefined = 0x7f0c01fd;
	/**
	 * The unit_ IDs run 0x0331 to 0x0335 in the value order kwh, instantpower, percent, meters,
	 * ms. room_kitchen follows at 0x0336.
	 */
	public static final int unit_instantpower = 0x7f0c0332;
	public static final int unit_kwh = 0x7f0c0331;
	public static final int unit_meters = 0x7f0c0334;
	public static final int unit_ms = 0x7f0c0335;
	public static final int unit_percent = 0x7f0c0333;
	public static final int unknown_distance = 0x7f0c03d2;
	public static final int unknown_server_error = 0x7f0c0092;
	public static final int unknown_type = 0x7f0c03d9;
	public static final int uploading_sceenshot = 0x7f0c0099;
	public static final int url = 0x7f0c03d8;
	public static final int url_unavailable = 0x7f0c007c;
	public static final int use_bar_btn = 0x7f0c00df;
	public static final int use_password = 0x7f0c02fa;
	public static final int use_simulated_geolocation_label = 0x7f0c0297;
	public static final int user_code_label = 0x7f0c0443;
	public static final int user_code_rules = 0x7f0c0257;
	public static final int user_consent_failure = 0x7f0c02c7;
	/**
	 * The user_details_ IDs span 0x0472 to 0x04aa. The 16 user_details_user_permission_ IDs sit
	 * inside, at 0x0474 to 0x0483, right after user_details_user_permissions at 0x0473.
	 */
	public static final int user_details_accepted_terms_of_use = 0x7f0c048d;
	public static final int user_details_access_denied = 0x7f0c04aa;
	public static final int user_details_add_to_notification_contact_arming_disarming = 0x7f0c0485;
	public static final int user_details_add_to_notification_contact_monitor_entrance = 0x7f0c0487;
	public static final int user_details_add_to_notification_contact_safety_alert = 0x7f0c0489;
	public static final int user_details_add_to_notification_contact_security_alarm = 0x7f0c0486;
	public static final int user_details_add_to_notification_contact_technical_event = 0x7f0c0488;
	public static final int user_details_add_to_notification_contacts = 0x7f0c0484;
	public static final int user_details_approved_privacy_policy = 0x7f0c048e;
	public static final int user_details_authorized_location_sharing = 0x7f0c048b;
	public static final int user_details_authorized_marketing_messages = 0x7f0c048c;
	public static final int user_details_email_already_exist = 0x7f0c04a3;
	public static final int user_details_email_missing = 0x7f0c049e;
	public static final int user_details_email_wrong_format = 0x7f0c049f;
	public static final int user_details_error_title = 0x7f0c0496;
	public static final int user_details_first_name_missing = 0x7f0c049a;
	public static final int user_details_last_name_missing = 0x7f0c049b;
	public static final int user_details_phone_number_missing = 0x7f0c049c;
	public static final int user_details_phone_number_wrong_format = 0x7f0c049d;
	public static final int user_details_privacy_settings = 0x7f0c048a;
	public static final int user_details_registration_email_sent = 0x7f0c04a4;
	public static final int user_details_registration_pin_code = 0x7f0c04a7;
	public static final int user_details_remove_user_message = 0x7f0c04a8;
	public static final int user_details_settings_label = 0x7f0c0472;
	public static final int user_details_status_title = 0x7f0c0497;
	public static final int user_details_user_activated_failure = 0x7f0c0493;
	public static final int user_details_user_activated_success = 0x7f0c0492;
	public static final int user_details_user_code_button_hint = 0x7f0c048f;
	public static final int user_details_user_code_missing = 0x7f0c0498;
	public static final int user_details_user_creation_success = 0x7f0c04a1;
	public static final int user_details_user_deleted_failure = 0x7f0c0495;
	public static final int user_details_user_deleted_success = 0x7f0c0494;
	public static final int user_details_user_name_already_exist = 0x7f0c04a5;
	public static final int user_details_user_name_missing = 0x7f0c0499;
	public static final int user_details_user_permission_account_shopping = 0x7f0c047d;
	public static final int user_details_user_permission_change_arming_mode = 0x7f0c047e;
	public static final int user_details_user_permission_device_modify = 0x7f0c047b;
	public static final int user_details_user_permission_device_operate = 0x7f0c047a;
	public static final int user_details_user_permission_energy_management = 0x7f0c0476;
	public static final int user_details_user_permission_health = 0x7f0c0483;
	public static final int user_details_user_permission_home_automation = 0x7f0c0475;
	public static final int user_details_user_permission_manage_alert = 0x7f0c0481;
	public static final int user_details_user_permission_manage_users = 0x7f0c047f;
	public static final int user_details_user_permission_notification = 0x7f0c047c;
	public static final int user_details_user_permission_protection = 0x7f0c0482;
	public static final int user_details_user_permission_request_installer = 0x7f0c0480;
	public static final int user_details_user_permission_scenario_modify = 0x7f0c0479;
	public static final int user_details_user_permission_scenario_operate = 0x7f0c0478;
	public static final int user_details_user_permission_security = 0x7f0c0474;
	public static final int user_details_user_permission_video = 0x7f0c0477;
	public static final int user_details_user_permissions = 0x7f0c0473;
	public static final int user_details_user_permissions_missing = 0x7f0c04a0;
	public static final int user_details_user_site_already_exists_with_different_phone_number = 0x7f0c04a9;
	public static final int user_details_user_suspended_failure = 0x7f0c0491;
	public static final int user_details_user_suspended_success = 0x7f0c0490;
	public static final int user_details_user_update_success = 0x7f0c04a2;
	public static final int user_details_voice_not_allowed = 0x7f0c04a6;
	/**
	 * user_limit_per_site_reached_error_message (0x04bb) sits between the site_ IDs and
	 * enable_fingerprint_login_title (0x04bc).
	 */
	public static final int user_limit_per_site_reached_error_message = 0x7f0c04bb;
	/**
	 * user_password_change_msg, user_removed_msg and user_status_change_msg are 0x04ab to 0x04ad,
	 * directly after user_details_access_denied (0x04aa).
	 */
	public static final int user_password_change_msg = 0x7f0c04ab;
	public static final int user_removed_msg = 0x7f0c04ac;
	/**
	 * user_site_id_tag_key (0x0509) is the highest of the tag keys, one above
	 * scenario_action_index_tag_key (0x0508).
	 */
	public static final int user_site_id_tag_key = 0x7f0c0509;
	public static final int user_status_change_msg = 0x7f0c04ad;
	public static final int uuid = 0x7f0c03d3;
	/**
	 * The video_property_ IDs run 0x0315 to 0x031c: Duration first, the three videotrack_ IDs
	 * next, and the four audiotrack_ IDs last. image_property_PixelDimensions follows at 0x031d.
	 */
	public static final int video_property_Duration = 0x7f0c0315;
	public static final int video_property_audiotrack_ChannelLayout = 0x7f0c031b;
	public static final int video_property_audiotrack_Channels = 0x7f0c031c;
	public static final int video_property_audiotrack_Format = 0x7f0c0319;
	public static final int video_property_audiotrack_SampleRate = 0x7f0c031a;
	public static final int video_property_videotrack_Extension = 0x7f0c0318;
	public static final int video_property_videotrack_Format = 0x7f0c0317;
	public static final int video_property_videotrack_Size = 0x7f0c0316;
	/**
	 * video_quality_label (0x043e) precedes recording_camera_on_alert_label (0x043f) and
	 * trigger_recording_on_alert_label (0x0440).
	 */
	public static final int video_quality_label = 0x7f0c043e;
	public static final int video_rec_title = 0x7f0c0007;
	public static final int video_record_settings_title = 0x7f0c0015;
	public static final int video_session_timeout = 0x7f0c00cb;
	public static final int view_position_tag_key = 0x7f0c04fe;
	public static final int vlc_player_label = 0x7f0c00e8;
	/**
	 * voice_feedback_settings_label (0x03bc) and voice_feedback_activate (0x03bd) sit just before
	 * the select_voice_ IDs, while voice_feedback_volume_label is 0x03c1.
	 */
	public static final int voice_feedback_activate = 0x7f0c03bd;
	public static final int voice_feedback_settings_label = 0x7f0c03bc;
	public static final int voice_feedback_volume_label = 0x7f0c03c1;
	/**
	 * web_server_scheme (0x04de) is one below web_server_host (0x04df), and ch_api_version sits
	 * just below at 0x04dd.
	 */
	public static final int web_server_host = 0x7f0c04df;
	public static final int web_server_scheme = 0x7f0c04de;
	/**
	 * widget_alert_comment (0x0275) and widget_updating (0x0276) directly follow pg_video
	 * (0x0274).
	 */
	public static final int widget_alert_comment = 0x7f0c0275;
	public static final int widget_updating = 0x7f0c0276;
	/**
	 * The wifi_ IDs start with no_wifi_networks at 0x0451 and continue from wifi_hidden (0x0452)
	 * to wifi_encryption_type_none (0x045a). wps_title follows at 0x045b.
	 */
	public static final int wifi_encryption_type = 0x7f0c0459;
	public static final int wifi_encryption_type_none = 0x7f0c045a;
	public static final int wifi_hidden = 0x7f0c0452;
	public static final int wifi_manual_config = 0x7f0c0453;
	public static final int wifi_password_error = 0x7f0c0458;
	public static final int wifi_settings_error = 0x7f0c0454;
	public static final int wifi_settings_success = 0x7f0c0455;
	public static final int wifi_ssid = 0x7f0c0456;
	public static final int wifi_ssid_error = 0x7f0c0457;
	/**
	 * The wps_ IDs fill 0x045b to 0x0464 in the value order title, description, accessibility,
	 * enabled, checking support, already enabled, disabled, unsupported, error, status error.
	 */
	public static final int wps_accessibility = 0x7f0c045d;
	public static final int wps_already_enabled = 0x7f0c0460;
	public static final int wps_checking_support = 0x7f0c045f;
	public static final int wps_description = 0x7f0c045c;
	public static final int wps_disabled = 0x7f0c0461;
	public static final int wps_enabled = 0x7f0c045e;
	public static final int wps_error = 0x7f0c0463;
	public static final int wps_status_error = 0x7f0c0464;
	public static final int wps_title = 0x7f0c045b;
	public static final int wps_unsupported = 0x7f0c0462;
	/**
	 * yes_button is 0x002a, the first of the plain _button IDs, directly after itemmenu_duplicate
	 * (0x0029).
	 */
	public static final int yes_button = 0x7f0c002a;
	/**
	 * zone_type_label (0x0442) is unrelated in value to device_info_zone_type_label (0x0237). It
	 * sits between assign_to_user_label (0x0441) and user_code_label (0x0443).
	 */
	public static final int zone_type_label = 0x7f0c0442;
}
