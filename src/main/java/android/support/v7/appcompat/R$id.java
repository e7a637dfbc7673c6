/*
 * Maps each name to one fixed int identifier and holds nothing else: no methods, no instance
 * fields, no mutable state, and so no order of calls to keep. Every field is public, static, final
 * and set from an int literal, so each is a constant variable; reading one does not even trigger
 * initialization of the class. Fields are declared in name order, not value order, so neighbours
 * in the listing are often far apart in value. The same holds the other way: runs of consecutive
 * values are spread across the listing. Every value shown begins with the same upper hex digits
 * 0x7f0d, and only the low four digits differ.
 */
package android.support.v7.appcompat;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance would carry no
 * state, and the constants are read through the class name. Because each constant is inlined into
 * any class compiled against it, changing a value here has no effect on already compiled callers.
 * Those callers keep the old number until they are rebuilt. Any switch that uses two of these
 * names as case labels also needs their values to differ, or it will not compile.
 */
public final class R$id {
	/**
	 * Uppercase names sort ahead of lowercase ones because 'A' is 65 and 'a' is 97 in UTF-16,
	 * which is why this block opens the listing. Its six values run from 0x30 to 0x35 in the low
	 * digits. As a worked number, 0x7f0d0030 is 2131558400 plus 48, which is 2131558448 in
	 * decimal, the form a log or debugger may print.
	 */
	public static final int ALT = 0x7f0d0030;

	public static final int CTRL = 0x7f0d0031;

	public static final int FUNCTION = 0x7f0d0032;

	public static final int META = 0x7f0d0033;

	public static final int SHIFT = 0x7f0d0034;

	public static final int SYM = 0x7f0d0035;

	/**
	 * Most label/value pairs in this class sit one apart, as here: 0x378 for the label and 0x379
	 * for the value. That gap is a property of these literals only, not a rule. For example, brand
	 * is 0x2b5 while brand_value is 0x365.
	 */
	public static final int abi = 0x7f0d0378;

	public static final int abi_value = 0x7f0d0379;

	public static final int about_settings = 0x7f0d0212;

	public static final int account = 0x7f0d0205;

	public static final int account_section_title = 0x7f0d0206;

	/**
	 * Declaration order and value order differ within this prefix. action_bar_root is 0x71 and
	 * action_bar_container is 0x75, yet both are listed after action_bar at 0x76.
	 * action_bar_activity_content sits far lower at 0x08.
	 */
	public static final int action_bar = 0x7f0d0076;

	/**
	 * From action_bar_activity_content at 0x08 to progress_horizontal at 0x0e, the low values form
	 * one unbroken run spread over the listing. The run holds action_bar_spinner 0x09,
	 * action_menu_divider 0x0a, action_menu_presenter 0x0b, home 0x0c and progress_circular 0x0d.
	 */
	public static final int action_bar_activity_content = 0x7f0d0008;

	public static final int action_bar_container = 0x7f0d0075;

	public static final int action_bar_root = 0x7f0d0071;

	public static final int action_bar_spinner = 0x7f0d0009;

	public static final int action_bar_subtitle = 0x7f0d0055;

	public static final int action_bar_title = 0x7f0d0054;

	public static final int action_beacon = 0x7f0d00bb;

	public static final int action_container = 0x7f0d0233;

	public static final int action_context_bar = 0x7f0d0077;

	public static final int action_divider = 0x7f0d024f;

	public static final int action_image = 0x7f0d0234;

	public static final int action_menu_divider = 0x7f0d000a;

	public static final int action_menu_presenter = 0x7f0d000b;

	/**
	 * action_mode_bar_stub is 0x72 and action_mode_bar is 0x73, so the stub's value comes first
	 * even though its name sorts second.
	 */
	public static final int action_mode_bar = 0x7f0d0073;

	public static final int action_mode_bar_stub = 0x7f0d0072;

	public static final int action_mode_close_button = 0x7f0d0056;

	public static final int action_text = 0x7f0d0235;

	public static final int actions = 0x7f0d0250;

	public static final int activity_chooser_view_content = 0x7f0d0057;

	/**
	 * add at 0x25 starts a run that continues at multiply 0x26, screen 0x27, src_atop 0x28, src_in
	 * 0x29 and src_over 0x2a. These six names are scattered across the listing but hold
	 * consecutive values.
	 */
	public static final int add = 0x7f0d0025;

	public static final int add_action_btn = 0x7f0d0343;

	public static final int add_user_code_btn = 0x7f0d010a;

	/**
	 * adjust_height 0x49 and adjust_width 0x4a lead a run. It continues through icon_only,
	 * standard, wide, auto, dark, light, hybrid and satellite, and ends at terrain 0x53, eleven
	 * values in all.
	 */
	public static final int adjust_height = 0x7f0d0049;

	public static final int adjust_width = 0x7f0d004a;

	public static final int advanced_profiling_part = 0x7f0d0383;

	public static final int advanced_settings = 0x7f0d0106;

	public static final int agree_btn = 0x7f0d029c;

	/**
	 * alertTitle at 0x6a sits between title_template 0x69 and titleDividerNoCustom 0x6b. topPanel
	 * at 0x68 is just below them.
	 */
	public static final int alertTitle = 0x7f0d006a;

	/**
	 * all at 0x48 ends the run that begins with clip_horizontal at 0x42.
	 */
	public static final int all = 0x7f0d0048;

	public static final int all_partitions_title = 0x7f0d0264;

	public static final int all_partitions_title_layout = 0x7f0d0263;

	/**
	 * always 0x36, collapseActionView 0x37, ifRoom 0x38, never 0x39 and withText 0x3a are five
	 * consecutive values. They follow SYM at 0x35 directly.
	 */
	public static final int always = 0x7f0d0036;

	/**
	 * android_version 0x368/0x369 and baseband_version 0x36a/0x36b continue as pairs. So do
	 * kernel_version 0x36c/0x36d and device_build_number 0x36e/0x36f. After them come
	 * screen_density, screen_size and screen_dimensions, from 0x370 to 0x375.
	 */
	public static final int android_version = 0x7f0d0368;

	public static final int android_version_value = 0x7f0d0369;

	/**
	 * app_info_part is 0x351, one below app_info_label at 0x352. Then app_version, file_date and
	 * package_name follow as pairs from 0x353 to 0x358. server_info_part 0x359 and
	 * server_info_label 0x35a close the block.
	 */
	public static final int app_info_label = 0x7f0d0352;

	public static final int app_info_part = 0x7f0d0351;

	public static final int app_version = 0x7f0d0353;

	public static final int app_version_value = 0x7f0d0354;

	public static final int application_settings = 0x7f0d0210;

	public static final int arm_disarm_event_layout = 0x7f0d00f6;

	public static final int arm_disarm_event_section = 0x7f0d00f4;

	/**
	 * armingModeGroup at 0x29f comes right after partitionViewPager 0x29d and badgeAnchor 0x29e.
	 * The btnProtMode values then start at 0x2a0.
	 */
	public static final int armingModeGroup = 0x7f0d029f;

	public static final int arrow_down = 0x7f0d0170;

	public static final int arrow_up = 0x7f0d016f;

	/**
	 * async 0x3b, blocking 0x3c, forever 0x3d and italic 0x3e are consecutive. The run continues
	 * into center at 0x3f.
	 */
	public static final int async = 0x7f0d003b;

	/**
	 * The audio fields run from audio_format 0x3f4 to audio_channels_value 0x3fb in label/value
	 * pairs. The pair order is format, sample rate, channel layout, channels, which is not the
	 * alphabetical order of the declarations.
	 */
	public static final int audio_channel_layout = 0x7f0d03f8;

	public static final int audio_channel_layout_value = 0x7f0d03f9;

	public static final int audio_channels = 0x7f0d03fa;

	public static final int audio_channels_value = 0x7f0d03fb;

	public static final int audio_format = 0x7f0d03f4;

	public static final int audio_format_value = 0x7f0d03f5;

	public static final int audio_sample_rate = 0x7f0d03f6;

	public static final int audio_sample_rate_value = 0x7f0d03f7;

	public static final int authorization_desc = 0x7f0d0253;

	public static final int authorization_title = 0x7f0d0252;

	public static final int auto = 0x7f0d004e;

	public static final int avatarLayout = 0x7f0d00e8;

	public static final int background = 0x7f0d0257;

	public static final int backup_container = 0x7f0d019f;

	/**
	 * badgeOff 0x2a3, badgeCustom 0x2a4 and badgeOn 0x2a5 rise in the order Off, Custom, On. That
	 * matches btnProtModeOff 0x2a0, btnProtModeCustom 0x2a1 and btnProtModeOn 0x2a2, so each badge
	 * value is its button value plus 3.
	 */
	public static final int badgeAnchor = 0x7f0d029e;

	public static final int badgeCustom = 0x7f0d02a4;

	public static final int badgeOff = 0x7f0d02a3;

	public static final int badgeOn = 0x7f0d02a5;

	public static final int bar_energy_webView = 0x7f0d0194;

	public static final int baseband_version = 0x7f0d036a;

	public static final int baseband_version_value = 0x7f0d036b;

	public static final int battery_level = 0x7f0d015c;

	/**
	 * beaconMonitoringCheckBox 0xb6 follows monitoringLayout 0xb5. ble_scan_btn 0xb7, loadingWheel
	 * 0xb8 and ble_error_text 0xb9 then lead on to number_beacon 0xba and action_beacon 0xbb.
	 */
	public static final int beaconMonitoringCheckBox = 0x7f0d00b6;

	public static final int beacon_gridview = 0x7f0d00aa;

	public static final int beacon_list = 0x7f0d00bd;

	/**
	 * beginning 0x2d, end 0x2e and middle 0x2f fill the values just below ALT at 0x30. uniform
	 * 0x2b and wrap_content 0x2c come right before them.
	 */
	public static final int beginning = 0x7f0d002d;

	public static final int ble_error_text = 0x7f0d00b9;

	public static final int ble_scan_btn = 0x7f0d00b7;

	public static final int blocking = 0x7f0d003c;

	/**
	 * bottom 0x16, left 0x17, right 0x18, top 0x19 and down 0x1a form one run. It follows text2 at
	 * 0x15 and precedes listMode at 0x1b.
	 */
	public static final int bottom = 0x7f0d0016;

	public static final int bottom_menu = 0x7f0d0221;

	public static final int bottom_menu_fragment = 0x7f0d0222;

	public static final int bottom_separator = 0x7f0d0182;

	public static final int brand = 0x7f0d02b5;

	public static final int brand_value = 0x7f0d0365;

	/**
	 * btnDegreeMinus 0x3a4 and btnDegreePlus 0x3a5 sit between degrees_part 0x3a2, set_to_part
	 * 0x3a3 and target_temp_part 0x3a6.
	 */
	public static final int btnDegreeMinus = 0x7f0d03a4;

	public static final int btnDegreePlus = 0x7f0d03a5;

	public static final int btnFindAndSelect = 0x7f0d00bf;

	public static final int btnLogin = 0x7f0d01f7;

	public static final int btnLoginWithUserId = 0x7f0d01f8;

	/**
	 * Here declaration order is Custom, Off, On, but value order is Off 0x2a0, Custom 0x2a1, On
	 * 0x2a2.
	 */
	public static final int btnProtModeCustom = 0x7f0d02a1;

	public static final int btnProtModeOff = 0x7f0d02a0;

	public static final int btnProtModeOn = 0x7f0d02a2;

	public static final int btnSaveAlerts = 0x7f0d00fd;

	public static final int btnSavePlayerConfiguration = 0x7f0d00dd;

	public static final int btnUseBarcode = 0x7f0d00be;

	/**
	 * The btn_add_* values, 0xef, 0xf2, 0xf5, 0xf8 and 0xfb, are three apart. Each sits between
	 * its *_section value just below and its *_layout value just above. For example,
	 * safety_alert_section is 0xf1, btn_add_safety_alert is 0xf2 and safety_alert_layout is 0xf3.
	 */
	public static final int btn_add_arm_disarm_event = 0x7f0d00f5;

	public static final int btn_add_monitored_entrance_event = 0x7f0d00f8;

	public static final int btn_add_safety_alert = 0x7f0d00f2;

	public static final int btn_add_security_alarm = 0x7f0d00ef;

	public static final int btn_add_technical_event = 0x7f0d00fb;

	public static final int btn_apply = 0x7f0d0349;

	public static final int btn_cancel = 0x7f0d02ed;

	public static final int btn_fingerprint_login = 0x7f0d01fa;

	public static final int btn_next = 0x7f0d0144;

	public static final int btn_ok = 0x7f0d0316;

	public static final int btn_save = 0x7f0d010c;

	/**
	 * build_date, build_name and build_number are pairs from 0x35b to 0x360. ch_version
	 * 0x361/0x362 continues them, and device_info_part 0x363 follows.
	 */
	public static final int build_date = 0x7f0d035b;

	public static final int build_date_value = 0x7f0d035c;

	public static final int build_name = 0x7f0d035d;

	public static final int build_name_value = 0x7f0d035e;

	public static final int build_number = 0x7f0d035f;

	public static final int build_number_value = 0x7f0d0360;

	public static final int buttonPanel = 0x7f0d005d;

	public static final int button_bar = 0x7f0d0433;

	public static final int button_category = 0x7f0d01be;

	/**
	 * In value order the date buttons run year 0x19a, month 0x19b, day 0x19c, after button_devices
	 * 0x198 and date_buttons_group 0x199. The listing shows them in the reverse order day, month,
	 * year.
	 */
	public static final int button_day = 0x7f0d019c;

	public static final int button_devices = 0x7f0d0198;

	/**
	 * button_filter_domain is 0x161 and button_filter_type is 0x162. button_filter_location 0x163,
	 * filter_partition_label 0x164 and button_filter_partition 0x165 come after them, so type
	 * comes before location in value even though it is declared last.
	 */
	public static final int button_filter_domain = 0x7f0d0161;

	public static final int button_filter_location = 0x7f0d0163;

	public static final int button_filter_partition = 0x7f0d0165;

	public static final int button_filter_type = 0x7f0d0162;

	public static final int button_month = 0x7f0d019b;

	public static final int button_period = 0x7f0d01bd;

	public static final int button_player_type = 0x7f0d00db;

	public static final int button_stream_type = 0x7f0d00dc;

	public static final int button_trigger_types = 0x7f0d040e;

	public static final int button_year = 0x7f0d019a;

	public static final int bypass_btn = 0x7f0d00df;

	public static final int bypass_mask = 0x7f0d00e5;

	public static final int cameraInfo = 0x7f0d01dc;

	/**
	 * The camera_mosaic fields span from camera_mosaic_grid_scrollview 0xc0 through
	 * camera_mosaic_item_text 0xda. Other names are mixed in between, for example
	 * recording_indicator 0xd3 and progress_bar 0xd9.
	 */
	public static final int camera_bottom_menu_layout = 0x7f0d00c7;

	public static final int camera_gesture_view = 0x7f0d00c2;

	public static final int camera_mosaic_grid = 0x7f0d00c1;

	public static final int camera_mosaic_grid_scrollview = 0x7f0d00c0;

	public static final int camera_mosaic_item_bg = 0x7f0d00d0;

	public static final int camera_mosaic_item_image = 0x7f0d00d2;

	public static final int camera_mosaic_item_mask = 0x7f0d00d8;

	public static final int camera_mosaic_item_media = 0x7f0d00cf;

	public static final int camera_mosaic_item_text = 0x7f0d00da;

	public static final int camera_mosaic_item_texture_view = 0x7f0d00d1;

	public static final int camera_muted_indicator = 0x7f0d00d5;

	public static final int camera_name = 0x7f0d0411;

	public static final int camera_settings = 0x7f0d0103;

	public static final int camera_top_menu_layout = 0x7f0d00c3;

	public static final int camera_unmuted_indicator = 0x7f0d00d6;

	public static final int cancel_button = 0x7f0d0435;

	public static final int carrier_row = 0x7f0d037b;

	public static final int carrier_value = 0x7f0d037c;

	/**
	 * center 0x3f, center_horizontal 0x40 and center_vertical 0x41 are consecutive.
	 * clip_horizontal continues the run at 0x42.
	 */
	public static final int center = 0x7f0d003f;

	public static final int center_horizontal = 0x7f0d0040;

	public static final int center_part_layout = 0x7f0d01e3;

	public static final int center_vertical = 0x7f0d0041;

	public static final int ch_version = 0x7f0d0361;

	public static final int ch_version_value = 0x7f0d0362;

	/**
	 * The password and security fields interleave: security_questions_button 0x27e,
	 * change_password_button 0x27f, security_questions_layout 0x280, change_password_layout 0x281.
	 */
	public static final int change_password_button = 0x7f0d027f;

	public static final int change_password_layout = 0x7f0d0281;

	public static final int chart_layout = 0x7f0d0175;

	public static final int check = 0x7f0d014e;

	public static final int checkBox_emergency = 0x7f0d01bf;

	public static final int checkBox_push_history = 0x7f0d01c0;

	public static final int checkBox_push_history_only = 0x7f0d01c1;

	public static final int checkBox_selected = 0x7f0d00ab;

	public static final int check_bg = 0x7f0d033e;

	public static final int checkbox = 0x7f0d006d;

	public static final int checkboxRemember = 0x7f0d01f5;

	public static final int checkboxZone = 0x7f0d0195;

	public static final int checkbox_activate_voice_feedback = 0x7f0d0412;

	public static final int checkbox_authorized = 0x7f0d0254;

	public static final int checkbox_show_all = 0x7f0d0166;

	public static final int checkbox_show_only_bypassable = 0x7f0d0167;

	public static final int chronometer = 0x7f0d024e;

	public static final int clearButton = 0x7f0d0113;

	public static final int clear_profiling_data_button = 0x7f0d0382;

	public static final int clear_profiling_data_button2 = 0x7f0d0384;

	public static final int clip_horizontal = 0x7f0d0042;

	public static final int clip_vertical = 0x7f0d0043;

	public static final int cloud_storage_settings = 0x7f0d0211;

	public static final int collapseActionView = 0x7f0d0037;

	public static final int colored_circle = 0x7f0d01d0;

	public static final int colored_vertical_bar = 0x7f0d0150;

	public static final int comment = 0x7f0d01d1;

	public static final int connectionInfoBox = 0x7f0d02a6;

	public static final int connectionInfoMessage = 0x7f0d02a7;

	public static final int connection_encrypttype_textview = 0x7f0d01b3;

	public static final int connection_ssid_textview = 0x7f0d01b2;

	public static final int connection_type_spinner = 0x7f0d01ae;

	public static final int connection_type_value = 0x7f0d037e;

	public static final int contactAvatarContainer = 0x7f0d0247;

	public static final int contactLayout = 0x7f0d00fe;

	public static final int contactList = 0x7f0d0100;

	public static final int contactNameView = 0x7f0d0243;

	public static final int contact_search_btn = 0x7f0d02ca;

	public static final int contactsNResultsView = 0x7f0d00ff;

	public static final int content = 0x7f0d0237;

	public static final int contentPanel = 0x7f0d0060;

	public static final int content_layout = 0x7f0d00e0;

	public static final int content_part = 0x7f0d02ef;

	public static final int continue_btn = 0x7f0d0255;

	/**
	 * count_down_view 0x25c, delay_mode_layout 0x25d, delay_mode_left_arrow 0x25e, delay_mode
	 * 0x25f, delay_mode_right_arrow 0x260 and count_down 0x261 are consecutive. The mosaic_ fields
	 * repeat these names in a different order: mosaic_delay_mode sits before both arrows there.
	 */
	public static final int count_down = 0x7f0d0261;

	public static final int count_down_view = 0x7f0d025c;

	public static final int cpu_info_label = 0x7f0d0377;

	public static final int cpu_info_part = 0x7f0d0376;

	public static final int current_marker_value = 0x7f0d0312;

	/**
	 * current_temp_part 0x3a9, current_temp 0x3aa and current_temp_unit 0x3ab form a triple. The
	 * *_only triple follows at 0x3ac to 0x3ae in the same order: part, temp, unit.
	 */
	public static final int current_temp = 0x7f0d03aa;

	public static final int current_temp_only = 0x7f0d03ad;

	public static final int current_temp_part = 0x7f0d03a9;

	public static final int current_temp_part_only = 0x7f0d03ac;

	public static final int current_temp_unit = 0x7f0d03ab;

	public static final int current_temp_unit_only = 0x7f0d03ae;

	public static final int current_wifi_settings_layout = 0x7f0d01b1;

	public static final int custom = 0x7f0d0067;

	public static final int customPanel = 0x7f0d0066;

	public static final int custombar_wrapper = 0x7f0d00ea;

	public static final int dark = 0x7f0d004f;

	public static final int date = 0x7f0d01d2;

	public static final int date_and_buttons_layout = 0x7f0d0179;

	public static final int date_buttons_group = 0x7f0d0199;

	public static final int date_value = 0x7f0d03d6;

	public static final int decode_progress_bar = 0x7f0d0262;

	public static final int decor_content_parent = 0x7f0d0074;

	public static final int default_activity_button = 0x7f0d005a;

	public static final int default_form_layout = 0x7f0d02f3;

	/**
	 * The heat block runs from 0x2cf to 0x2d6 and the cool block from 0x2d7 to 0x2de, each eight
	 * values with the same internal order. So each cool field is its heat counterpart plus 8. For
	 * example, degree_minus_heat 0x2d2 plus 8 gives degree_minus_cool 0x2da.
	 */
	public static final int degree_minus_cool = 0x7f0d02da;

	public static final int degree_minus_heat = 0x7f0d02d2;

	public static final int degree_plus_cool = 0x7f0d02dd;

	public static final int degree_plus_heat = 0x7f0d02d5;

	public static final int degrees_part = 0x7f0d03a2;

	public static final int delay_mode = 0x7f0d025f;

	public static final int delay_mode_layout = 0x7f0d025d;

	public static final int delay_mode_left_arrow = 0x7f0d025e;

	public static final int delay_mode_right_arrow = 0x7f0d0260;

	public static final int delete = 0x7f0d0246;

	public static final int delete_action_btn = 0x7f0d02f0;

	public static final int delete_beacon = 0x7f0d00bc;

	public static final int delete_user_code_btn = 0x7f0d0112;

	public static final int demo_credential = 0x7f0d0087;

	/**
	 * detail_action_thermostat_target_temperature_heat is 0x2d3 and its _unit is 0x2d4. The cool
	 * pair is 0x2db and 0x2dc, again 8 higher.
	 */
	public static final int detail_action_thermostat_target_temperature_cool = 0x7f0d02db;

	public static final int detail_action_thermostat_target_temperature_cool_unit = 0x7f0d02dc;

	public static final int detail_action_thermostat_target_temperature_heat = 0x7f0d02d3;

	public static final int detail_action_thermostat_target_temperature_heat_unit = 0x7f0d02d4;

	public static final int detailsList = 0x7f0d0169;

	public static final int deviceList = 0x7f0d018b;

	public static final int deviceListLayer = 0x7f0d0188;

	public static final int deviceListOutside = 0x7f0d0189;

	public static final int deviceListPanel = 0x7f0d018a;

	/**
	 * The device_* layout/text pairs run in steps of two. brand is 0x12e/0x12f, model 0x130/0x131,
	 * id 0x132/0x133 and number 0x134/0x135, so the layout is always the even value of each pair.
	 * device_name_layout 0x136 and its edit text 0x137 keep that pattern. Then device_locations
	 * takes three values, 0x138 to 0x13a.
	 */
	public static final int device_brand_layout = 0x7f0d012e;

	public static final int device_brand_text_view = 0x7f0d012f;

	public static final int device_build_number = 0x7f0d036e;

	public static final int device_build_number_value = 0x7f0d036f;

	public static final int device_id_layout = 0x7f0d0132;

	public static final int device_id_text_view = 0x7f0d0133;

	public static final int device_info_icons = 0x7f0d015a;

	public static final int device_info_label = 0x7f0d0364;

	public static final int device_info_part = 0x7f0d0363;

	public static final int device_item = 0x7f0d012b;

	public static final int device_list = 0x7f0d0147;

	public static final int device_locations_edit_text = 0x7f0d0139;

	public static final int device_locations_layout = 0x7f0d0138;

	public static final int device_locations_search = 0x7f0d013a;

	public static final int device_model_layout = 0x7f0d0130;

	public static final int device_model_text_view = 0x7f0d0131;

	public static final int device_name = 0x7f0d02b9;

	public static final int device_name_edit_text = 0x7f0d0137;

	public static final int device_name_layout = 0x7f0d0136;

	public static final int device_number_layout = 0x7f0d0134;

	public static final int device_number_text_view = 0x7f0d0135;

	/**
	 * device_pairing_main_layout 0x123, device_pairing_steps 0x124 and device_pairing_feedback
	 * 0x125 come first. The progress wheel, steps image, horizontal bar, grid view and error view
	 * fill 0x126 to 0x12a. device_item is 0x12b, and the result layouts are 0x12c and 0x12d.
	 */
	public static final int device_pairing_feedback = 0x7f0d0125;

	public static final int device_pairing_grid_view = 0x7f0d0129;

	public static final int device_pairing_main_layout = 0x7f0d0123;

	public static final int device_pairing_result = 0x7f0d012d;

	public static final int device_pairing_result_main_layout = 0x7f0d012c;

	public static final int device_pairing_steps = 0x7f0d0124;

	public static final int device_pairing_steps_image = 0x7f0d0127;

	public static final int device_preparation_main_layout = 0x7f0d013d;

	public static final int device_preparation_radio_group = 0x7f0d0140;

	/**
	 * step_1 0x13e and step_2 0x13f precede the radio group 0x140. latchkey_user 0x141 and
	 * standard_user 0x142 follow, then step_3 0x143 and btn_next 0x144. Step numbers are therefore
	 * not evenly spaced in value.
	 */
	public static final int device_preparation_step_1 = 0x7f0d013e;

	public static final int device_preparation_step_2 = 0x7f0d013f;

	public static final int device_preparation_step_3 = 0x7f0d0143;

	public static final int device_resetting_main_layout = 0x7f0d0145;

	public static final int device_resetting_steps = 0x7f0d0146;

	public static final int dimmer_value = 0x7f0d00e4;

	/**
	 * disableHome 0x1e, homeAsUp 0x1f, none 0x20, showCustom 0x21, showHome 0x22, showTitle 0x23
	 * and useLogo 0x24 are consecutive. The run ends just before add at 0x25.
	 */
	public static final int disableHome = 0x7f0d001e;

	/**
	 * The four disable_mask_* values fall inside the thermostat dialog blocks. heat is 0x2d6 and
	 * cool 0x2de, each the last of its eight-value block. mode is 0x2e5 and fan 0x2ec, each the
	 * last of its seven-value block.
	 */
	public static final int disable_mask_cool = 0x7f0d02de;

	public static final int disable_mask_fan = 0x7f0d02ec;

	public static final int disable_mask_heat = 0x7f0d02d6;

	public static final int disable_mask_mode = 0x7f0d02e5;

	public static final int disagree_btn = 0x7f0d029b;

	public static final int dismiss = 0x7f0d0239;

	public static final int dismiss_button = 0x7f0d0241;

	public static final int display_name = 0x7f0d025b;

	public static final int distance = 0x7f0d00b1;

	public static final int down = 0x7f0d001a;

	public static final int dummy_layout = 0x7f0d00ec;

	public static final int duration = 0x7f0d03de;

	public static final int duration_value = 0x7f0d03df;

	public static final int editLogin = 0x7f0d01ee;

	public static final int editPassword = 0x7f0d01f0;

	public static final int editSiteReference = 0x7f0d01f2;

	public static final int editText = 0x7f0d0244;

	public static final int edit_ip = 0x7f0d00a3;

	public static final int edit_name = 0x7f0d00a1;

	public static final int edit_path = 0x7f0d00a5;

	public static final int edit_query = 0x7f0d0078;

	public static final int edit_site = 0x7f0d0203;

	public static final int edit_text = 0x7f0d0217;

	public static final int edit_wifi_button = 0x7f0d01b0;

	public static final int emptyListTextView = 0x7f0d0434;

	public static final int empty_view = 0x7f0d0416;

	public static final int enable_fingerprint_login = 0x7f0d020a;

	public static final int enable_fingerprint_login_settings_checkbox = 0x7f0d0174;

	public static final int encryption_type_spinner = 0x7f0d0216;

	public static final int end = 0x7f0d002e;

	/**
	 * energy_bottom_bar 0x178 and date_and_buttons_layout 0x179 come first, then
	 * energy_button_date_left 0x17a, energy_text_date 0x17b and energy_button_date_right 0x17c. By
	 * value the text date sits between the two buttons.
	 */
	public static final int energy_bottom_bar = 0x7f0d0178;

	public static final int energy_button_date_left = 0x7f0d017a;

	public static final int energy_button_date_right = 0x7f0d017c;

	/**
	 * energy_date_button_back 0x18d, energy_total 0x18e, energy_total_value 0x18f,
	 * energy_total_unit 0x190 and energy_date_button_clear 0x191 are consecutive. The value comes
	 * before the unit by number, although the unit is declared first.
	 */
	public static final int energy_date_button_back = 0x7f0d018d;

	public static final int energy_date_button_clear = 0x7f0d0191;

	public static final int energy_dot_group = 0x7f0d0186;

	public static final int energy_error_message = 0x7f0d0184;

	public static final int energy_not_supproted_error_message = 0x7f0d0185;

	public static final int energy_page_title = 0x7f0d0176;

	public static final int energy_text_date = 0x7f0d017b;

	public static final int energy_top_bar = 0x7f0d018c;

	public static final int energy_total = 0x7f0d018e;

	public static final int energy_total_unit = 0x7f0d0190;

	public static final int energy_total_value = 0x7f0d018f;

	public static final int errorMessageView = 0x7f0d0149;

	public static final int error_message = 0x7f0d0345;

	public static final int error_message_view = 0x7f0d012a;

	public static final int expand_activities_button = 0x7f0d0058;

	public static final int expand_button = 0x7f0d023f;

	public static final int expandablelistview = 0x7f0d00a7;

	public static final int expanded_menu = 0x7f0d006c;

	public static final int expanderBtn = 0x7f0d01ef;

	public static final int fake_group = 0x7f0d019e;

	public static final int fault_icon = 0x7f0d0160;

	public static final int fault_icon_location = 0x7f0d033d;

	/**
	 * camera_name 0x411, checkbox_activate_voice_feedback 0x412, female 0x413, male 0x414 and
	 * volume 0x415 are consecutive. empty_view 0x416 and flipper 0x417 follow.
	 */
	public static final int female = 0x7f0d0413;

	public static final int ffwd = 0x7f0d021b;

	public static final int file_date = 0x7f0d0355;

	public static final int file_date_value = 0x7f0d0356;

	public static final int file_downloaded_date = 0x7f0d03e7;

	public static final int file_downloaded_date_value = 0x7f0d03e8;

	public static final int file_label = 0x7f0d03e3;

	public static final int file_part = 0x7f0d03e2;

	public static final int file_separator = 0x7f0d03e4;

	public static final int file_size = 0x7f0d03e5;

	public static final int file_size_value = 0x7f0d03e6;

	public static final int fill = 0x7f0d0044;

	public static final int fill_horizontal = 0x7f0d0045;

	public static final int fill_vertical = 0x7f0d0046;

	public static final int filter_partition_label = 0x7f0d0164;

	public static final int fingerprint_container = 0x7f0d01a4;

	public static final int fingerprint_description = 0x7f0d0171;

	public static final int fingerprint_icon = 0x7f0d0172;

	public static final int fingerprint_separator = 0x7f0d01f9;

	public static final int fingerprint_status = 0x7f0d0173;

	public static final int flipper = 0x7f0d0417;

	public static final int footer_layout = 0x7f0d0228;

	public static final int forever = 0x7f0d003d;

	public static final int form_layout = 0x7f0d00ed;

	/**
	 * frame_by_frame_indicator 0xd4 sits between camera_mosaic_item_image 0xd2 and
	 * camera_muted_indicator 0xd5, with recording_indicator at 0xd3 in between.
	 */
	public static final int frame_by_frame_indicator = 0x7f0d00d4;

	public static final int fullBar = 0x7f0d016d;

	public static final int full_screen_button = 0x7f0d00c8;

	public static final int go_to_mosaic_grid = 0x7f0d00c4;

	public static final int google_map_icon_circle = 0x7f0d0301;

	public static final int google_map_search_dropdown = 0x7f0d032c;

	public static final int google_maps_mask = 0x7f0d0315;

	public static final int googlemap_content_radius = 0x7f0d030f;

	public static final int googlemap_current_position = 0x7f0d0303;

	public static final int googlemap_mode = 0x7f0d0304;

	public static final int googlemap_searchbar = 0x7f0d030a;

	public static final int googlemap_searchbar_parent = 0x7f0d0308;

	public static final int googlemap_widget_searchbar = 0x7f0d01bc;

	public static final int grid = 0x7f0d02ba;

	public static final int group = 0x7f0d0346;

	public static final int group_details = 0x7f0d034f;

	/**
	 * The group fields from group_indicator 0x1c2 to group_refresh_icon 0x1c8 are consecutive.
	 * Other group fields sit far away, for example group_indicator_line 0x342 and group at 0x346.
	 */
	public static final int group_entry_nb = 0x7f0d01c6;

	public static final int group_indicator = 0x7f0d01c2;

	public static final int group_indicator_background = 0x7f0d01c3;

	public static final int group_indicator_icon = 0x7f0d01c5;

	public static final int group_indicator_icon_background = 0x7f0d01c4;

	public static final int group_indicator_line = 0x7f0d0342;

	public static final int group_label = 0x7f0d034d;

	public static final int group_refresh_icon = 0x7f0d01c8;

	public static final int group_title = 0x7f0d01c7;

	public static final int handle_icon = 0x7f0d0439;

	public static final int header = 0x7f0d023b;

	public static final int header_checkbox = 0x7f0d0295;

	public static final int header_icon = 0x7f0d01d5;

	public static final int header_label = 0x7f0d01d6;

	public static final int header_layout = 0x7f0d0226;

	public static final int header_textview = 0x7f0d0296;

	public static final int history_list = 0x7f0d01cc;

	public static final int home = 0x7f0d000c;

	public static final int homeAsUp = 0x7f0d001f;

	public static final int home_box_settings = 0x7f0d020c;

	public static final int home_box_settings_icon = 0x7f0d020d;

	public static final int home_box_settings_label = 0x7f0d020e;

	public static final int home_box_settings_sub_label = 0x7f0d020f;

	public static final int home_btn = 0x7f0d009c;

	public static final int home_btn_layout = 0x7f0d009b;

	public static final int home_security_button = 0x7f0d0231;

	public static final int homebox_time_zone_spinner = 0x7f0d01b6;

	public static final int hybrid = 0x7f0d0051;

	public static final int icon = 0x7f0d005c;

	public static final int icon_group = 0x7f0d0251;

	public static final int icon_layout = 0x7f0d014d;

	public static final int icon_only = 0x7f0d004b;

	public static final int icon_reverse = 0x7f0d0302;

	public static final int icon_searchbar_right = 0x7f0d0309;

	public static final int ifRoom = 0x7f0d0038;

	public static final int image = 0x7f0d0059;

	public static final int imageNumberInfo = 0x7f0d01da;

	public static final int imageViewPager = 0x7f0d01d9;

	public static final int imageViewPagerFrame = 0x7f0d01de;

	public static final int imageViewPagerLayout = 0x7f0d01dd;

	public static final int image_color_model = 0x7f0d0401;

	public static final int image_color_models_value = 0x7f0d0402;

	public static final int image_count = 0x7f0d03e0;

	public static final int image_count_value = 0x7f0d03e1;

	public static final int image_depth = 0x7f0d0403;

	public static final int image_depth_value = 0x7f0d0404;

	/**
	 * The image fields run from image_part 0x3fc to image_jfif_density_value 0x40a. image_label
	 * 0x3fd and image_separator 0x3fe come first, then label/value pairs in the order dimensions,
	 * color model, depth, dpi, jfif version, jfif density.
	 */
	public static final int image_dimensions = 0x7f0d03ff;

	public static final int image_dimensions_value = 0x7f0d0400;

	public static final int image_dpi = 0x7f0d0405;

	public static final int image_dpi_value = 0x7f0d0406;

	public static final int image_item = 0x7f0d01d7;

	public static final int image_jfif_density = 0x7f0d0409;

	public static final int image_jfif_density_value = 0x7f0d040a;

	public static final int image_jfif_version = 0x7f0d0407;

	public static final int image_jfif_version_value = 0x7f0d0408;

	public static final int image_label = 0x7f0d03fd;

	public static final int image_location_address = 0x7f0d0307;

	public static final int image_location_coordinates = 0x7f0d030c;

	public static final int image_part = 0x7f0d03fc;

	public static final int image_separator = 0x7f0d03fe;

	public static final int inactive_gateway_box = 0x7f0d0214;

	public static final int indicator = 0x7f0d0341;

	public static final int info = 0x7f0d024b;

	public static final int info_btn = 0x7f0d01d3;

	public static final int initial_loading_wheel = 0x7f0d0437;

	public static final int initialsTextView = 0x7f0d00e6;

	public static final int input_search = 0x7f0d00eb;

	public static final int instant_energy_button_layout = 0x7f0d017d;

	public static final int instant_energy_webView = 0x7f0d0196;

	public static final int interceptor_view = 0x7f0d0187;

	public static final int invite_button = 0x7f0d03cf;

	public static final int ip_address = 0x7f0d02b7;

	public static final int italic = 0x7f0d003e;

	public static final int kernel_version = 0x7f0d036c;

	public static final int kernel_version_value = 0x7f0d036d;

	/**
	 * label 0x99, value 0x9a, home_btn_layout 0x9b and home_btn 0x9c are consecutive. The layout's
	 * value is one below its button's.
	 */
	public static final int label = 0x7f0d0099;

	public static final int label_separator = 0x7f0d034e;

	public static final int landscape = 0x7f0d0348;

	public static final int last_update_text = 0x7f0d02b1;

	public static final int latchkey_user = 0x7f0d0141;

	public static final int layout_location_address = 0x7f0d0306;

	public static final int layout_location_coordinates = 0x7f0d030b;

	public static final int left = 0x7f0d0017;

	public static final int level_value = 0x7f0d015b;

	/**
	 * licence 0x88 and licence_header_part 0x89 lead five triples of web_site, more_info and
	 * licence parts. They are flot 0x8a, hessian 0x8d, jquery 0x90, d3 0x93 and nvd3 0x96, each
	 * triple starting three above the one before.
	 */
	public static final int licence = 0x7f0d0088;

	public static final int licence_d3_part = 0x7f0d0095;

	public static final int licence_flot_part = 0x7f0d008c;

	public static final int licence_header_part = 0x7f0d0089;

	public static final int licence_hessian_part = 0x7f0d008f;

	public static final int licence_jquery_part = 0x7f0d0092;

	public static final int licence_nvd3_part = 0x7f0d0098;

	public static final int light = 0x7f0d0050;

	public static final int line1 = 0x7f0d0011;

	public static final int line3 = 0x7f0d0012;

	public static final int linearlayout_values_gps = 0x7f0d0305;

	public static final int link_btn = 0x7f0d01d4;

	public static final int link_button = 0x7f0d0240;

	public static final int list = 0x7f0d0168;

	public static final int listMode = 0x7f0d001b;

	public static final int list_item = 0x7f0d005b;

	public static final int listview = 0x7f0d00a8;

	public static final int listview_parent = 0x7f0d016e;

	public static final int loadingOverlay = 0x7f0d01a7;

	public static final int loadingWheel = 0x7f0d00b8;

	public static final int loading_wheel_overlay = 0x7f0d01ac;

	public static final int location_sharing_checkbox = 0x7f0d027c;

	public static final int logStatusButton = 0x7f0d0118;

	public static final int logStatusIndicator = 0x7f0d0119;

	public static final int log_reasons = 0x7f0d023a;

	public static final int loginEditTextBackground = 0x7f0d01ed;

	public static final int login_background = 0x7f0d01e0;

	public static final int login_form = 0x7f0d01ec;

	public static final int login_screen_bg_level_2 = 0x7f0d01e1;

	public static final int login_text_line1 = 0x7f0d01e7;

	public static final int login_text_line2 = 0x7f0d01e8;

	public static final int login_text_line3 = 0x7f0d01e9;

	public static final int logo_animation = 0x7f0d01e6;

	public static final int logo_layout_only = 0x7f0d01e5;

	public static final int logo_layout_with_wheel = 0x7f0d01e4;

	public static final int logout_button = 0x7f0d0232;

	public static final int logout_checkbox = 0x7f0d01fd;

	public static final int logout_message = 0x7f0d01fc;

	public static final int logout_settings = 0x7f0d020b;

	public static final int mac_address = 0x7f0d02b8;

	public static final int main_frame = 0x7f0d03bd;

	public static final int main_root = 0x7f0d01a5;

	public static final int main_screen_mask = 0x7f0d01a8;

	public static final int main_screen_mask_bottom = 0x7f0d0230;

	public static final int maintenance_mode_progress_bar = 0x7f0d02ae;

	public static final int male = 0x7f0d0414;

	public static final int manage_site_users = 0x7f0d0204;

	public static final int manage_users_details = 0x7f0d0208;

	public static final int mapFragment = 0x7f0d01ad;

	public static final int marketing_messages_checkbox = 0x7f0d027d;

	public static final int media_button = 0x7f0d0242;

	public static final int mediacontroller_progress = 0x7f0d021e;

	public static final int menu = 0x7f0d0227;

	public static final int menuLayout = 0x7f0d0225;

	public static final int menu_grid = 0x7f0d022c;

	/**
	 * The menu_item_* names hold the unbroken range 0x43c to 0x451: twenty-two values for
	 * twenty-two names. The range runs from menu_item_settings to menu_item_duplicate. 0x7f0d0451
	 * is 2131558400 plus 1105, which is 2131559505, still far below Integer.MAX_VALUE of
	 * 2147483647, so none of these ints is negative.
	 */
	public static final int menu_item_activate = 0x7f0d0450;

	public static final int menu_item_add_camera = 0x7f0d0440;

	public static final int menu_item_bypass = 0x7f0d044d;

	public static final int menu_item_clear = 0x7f0d044c;

	public static final int menu_item_copy = 0x7f0d0445;

	public static final int menu_item_create = 0x7f0d043e;

	public static final int menu_item_delete = 0x7f0d0444;

	public static final int menu_item_details = 0x7f0d0442;

	public static final int menu_item_disable = 0x7f0d0449;

	public static final int menu_item_duplicate = 0x7f0d0451;

	public static final int menu_item_edit = 0x7f0d0443;

	public static final int menu_item_enable = 0x7f0d044a;

	public static final int menu_item_logout = 0x7f0d0441;

	public static final int menu_item_more = 0x7f0d043d;

	public static final int menu_item_play = 0x7f0d0447;

	public static final int menu_item_search = 0x7f0d043f;

	public static final int menu_item_settings = 0x7f0d043c;

	public static final int menu_item_share = 0x7f0d0446;

	public static final int menu_item_stop = 0x7f0d0448;

	public static final int menu_item_suspend = 0x7f0d044f;

	public static final int menu_item_unbypass = 0x7f0d044e;

	public static final int menu_item_voice = 0x7f0d044b;

	/**
	 * message 0x85, version 0x86 and demo_credential 0x87 follow select_dialog_listview at 0x84
	 * and lead into licence at 0x88.
	 */
	public static final int message = 0x7f0d0085;

	public static final int middle = 0x7f0d002f;

	public static final int model = 0x7f0d02b6;

	public static final int model_number = 0x7f0d0366;

	public static final int model_number_value = 0x7f0d0367;

	public static final int monitored_entrance_event_layout = 0x7f0d00f9;

	public static final int monitored_entrance_event_section = 0x7f0d00f7;

	public static final int monitoringLayout = 0x7f0d00b5;

	public static final int more_actions_button = 0x7f0d00d7;

	public static final int more_actions_button_top = 0x7f0d00c5;

	public static final int more_arrow = 0x7f0d02ee;

	public static final int more_info_d3_part = 0x7f0d0094;

	public static final int more_info_flot_part = 0x7f0d008b;

	public static final int more_info_hessian_part = 0x7f0d008e;

	public static final int more_info_jquery_part = 0x7f0d0091;

	public static final int more_info_nvd3_part = 0x7f0d0097;

	public static final int more_less_icon = 0x7f0d022e;

	public static final int more_less_label = 0x7f0d022f;

	public static final int more_less_layout = 0x7f0d022d;

	/**
	 * mosaic_count_down_view 0x429, mosaic_delay_mode_layout 0x42a, mosaic_delay_mode 0x42b,
	 * mosaic_delay_mode_left_arrow 0x42c, mosaic_delay_mode_right_arrow 0x42d and
	 * mosaic_count_down 0x42e are consecutive. wifi_name follows at 0x42f.
	 */
	public static final int mosaic_count_down = 0x7f0d042e;

	public static final int mosaic_count_down_view = 0x7f0d0429;

	public static final int mosaic_delay_mode = 0x7f0d042b;

	public static final int mosaic_delay_mode_layout = 0x7f0d042a;

	public static final int mosaic_delay_mode_left_arrow = 0x7f0d042c;

	public static final int mosaic_delay_mode_right_arrow = 0x7f0d042d;

	public static final int multiply = 0x7f0d0026;

	public static final int my_personal_details = 0x7f0d0207;

	public static final int name = 0x7f0d00e9;

	public static final int nameSaved = 0x7f0d00ac;

	public static final int name_beacon = 0x7f0d00b0;

	public static final int name_form = 0x7f0d032d;

	public static final int name_value = 0x7f0d03d5;

	public static final int network_info_part = 0x7f0d037a;

	public static final int network_type_row = 0x7f0d037d;

	public static final int never = 0x7f0d0039;

	public static final int newDeviceIndicator = 0x7f0d0121;

	public static final int newDeviceTextView = 0x7f0d0122;

	public static final int next = 0x7f0d021c;

	public static final int nfc_selected_partition = 0x7f0d0268;

	public static final int no_camera_message = 0x7f0d00cc;

	public static final int none = 0x7f0d0020;

	public static final int normal = 0x7f0d001c;

	public static final int notification_background = 0x7f0d024d;

	public static final int notification_badge = 0x7f0d009d;

	public static final int notification_content = 0x7f0d023d;

	public static final int notification_main_column = 0x7f0d0249;

	public static final int notification_main_column_container = 0x7f0d0248;

	public static final int notification_stack = 0x7f0d01cb;

	public static final int notification_stack_layout = 0x7f0d01c9;

	public static final int notification_timestamp = 0x7f0d023e;

	public static final int notification_title = 0x7f0d023c;

	public static final int number_beacon = 0x7f0d00ba;

	public static final int off = 0x7f0d043b;

	public static final int on = 0x7f0d043a;

	public static final int open = 0x7f0d0238;

	public static final int other_authorizations = 0x7f0d03c0;

	public static final int other_button = 0x7f0d0436;

	public static final int others_settings = 0x7f0d0213;

	public static final int overlay_view = 0x7f0d0256;

	public static final int package_name = 0x7f0d0357;

	public static final int package_name_value = 0x7f0d0358;

	/**
	 * pairingButton 0x114 through newDeviceTextView 0x122 is one unbroken run of fifteen values.
	 * Each indicator or button sits one away from its partner, for example pairingPowerGButton
	 * 0x116 and pairingPowerGIndicator 0x117.
	 */
	public static final int pairingButton = 0x7f0d0114;

	public static final int pairingIndicator = 0x7f0d0115;

	public static final int pairingModeIndicator = 0x7f0d011a;

	public static final int pairingModeTextView = 0x7f0d011b;

	public static final int pairingPowerGButton = 0x7f0d0116;

	public static final int pairingPowerGIndicator = 0x7f0d0117;

	public static final int pairingStatusPercentageTextView = 0x7f0d011e;

	public static final int pairingStatusPowerGTextView = 0x7f0d0120;

	public static final int pairingStatusTypeIndicator = 0x7f0d011c;

	public static final int pairingStatusTypeTextView = 0x7f0d011d;

	public static final int pairingStatusZwaveTextView = 0x7f0d011f;

	public static final int pairing_progress_bar_horizontal = 0x7f0d0128;

	public static final int pairing_progress_bar_wheel = 0x7f0d0126;

	public static final int panel = 0x7f0d0236;

	public static final int panelContent = 0x7f0d00ca;

	public static final int panelHandle = 0x7f0d00cb;

	/**
	 * Each params_*_data value is its params_*_label value plus 5. one is 0xad to 0xb2, two is
	 * 0xae to 0xb3 and three is 0xaf to 0xb4. name_beacon 0xb0 and distance 0xb1 fill the gap
	 * between the labels and the data.
	 */
	public static final int params_one_data = 0x7f0d00b2;

	public static final int params_one_label = 0x7f0d00ad;

	public static final int params_three_data = 0x7f0d00b4;

	public static final int params_three_label = 0x7f0d00af;

	public static final int params_two_data = 0x7f0d00b3;

	public static final int params_two_label = 0x7f0d00ae;

	public static final int parentPanel = 0x7f0d005f;

	public static final int partitionIndicatorGroup = 0x7f0d02ac;

	public static final int partitionViewPager = 0x7f0d029d;

	public static final int partition_background_part = 0x7f0d02af;

	public static final int partition_mosaic = 0x7f0d0265;

	public static final int partition_name = 0x7f0d0425;

	/**
	 * partition_previous 0x418 and partition_next 0x419 come right after flipper 0x417. widget_top
	 * 0x41a and widget_icon 0x41b follow.
	 */
	public static final int partition_next = 0x7f0d0419;

	public static final int partition_previous = 0x7f0d0418;

	public static final int partition_spinner_btn = 0x7f0d0111;

	public static final int password = 0x7f0d01a2;

	public static final int password_description = 0x7f0d01a0;

	public static final int password_edittext = 0x7f0d0269;

	public static final int password_part = 0x7f0d01a1;

	public static final int password_status = 0x7f0d01a3;

	public static final int pause = 0x7f0d021a;

	public static final int pending_notifications_summary = 0x7f0d01ca;

	/**
	 * personal_details_email 0x276/0x277, personal_details_mobile_number 0x278/0x279 and
	 * personal_details_voice_cmd_pin 0x27a/0x27b are label/edit pairs. Each edit text is its label
	 * plus one.
	 */
	public static final int personal_details_email = 0x7f0d0276;

	public static final int personal_details_email_edit_text = 0x7f0d0277;

	public static final int personal_details_first_name = 0x7f0d0274;

	public static final int personal_details_first_name_edit_text = 0x7f0d0275;

	/**
	 * last_name 0x272/0x273 comes before first_name 0x274/0x275 by value, while the listing puts
	 * first_name first.
	 */
	public static final int personal_details_last_name = 0x7f0d0272;

	public static final int personal_details_last_name_edit_text = 0x7f0d0273;

	public static final int personal_details_layout = 0x7f0d026b;

	public static final int personal_details_mobile_number = 0x7f0d0278;

	public static final int personal_details_mobile_number_edit_text = 0x7f0d0279;

	/**
	 * By value the old password pair is 0x282/0x283, new is 0x284/0x285 and confirm is
	 * 0x286/0x287. The listing places the confirm pair between new and new_edit_text.
	 */
	public static final int personal_details_new_password = 0x7f0d0284;

	public static final int personal_details_new_password_confirm = 0x7f0d0286;

	public static final int personal_details_new_password_confirm_edit_text = 0x7f0d0287;

	public static final int personal_details_new_password_edit_text = 0x7f0d0285;

	public static final int personal_details_old_password = 0x7f0d0282;

	public static final int personal_details_old_password_edit_text = 0x7f0d0283;

	/**
	 * personal_details_registration_pin_code is 0x3c3 and
	 * personal_details_registration_pin_code_text_view is 0x3c5. registration_pin_code_text_view,
	 * declared much later, takes 0x3c4 between them.
	 */
	public static final int personal_details_registration_pin_code = 0x7f0d03c3;

	public static final int personal_details_registration_pin_code_text_view = 0x7f0d03c5;

	public static final int personal_details_security_question_edit_text = 0x7f0d034b;

	public static final int personal_details_security_question_spinner = 0x7f0d034a;

	public static final int personal_details_title = 0x7f0d0270;

	public static final int personal_details_title_spinner = 0x7f0d0271;

	/**
	 * personal_details_user_code 0x26c and its text view 0x26d are adjacent.
	 * personal_details_user_code_spinner is 0x3c1, far from both.
	 */
	public static final int personal_details_user_code = 0x7f0d026c;

	public static final int personal_details_user_code_spinner = 0x7f0d03c1;

	public static final int personal_details_user_code_text_view = 0x7f0d026d;

	public static final int personal_details_user_name = 0x7f0d026e;

	public static final int personal_details_user_name_edit_text = 0x7f0d03c2;

	public static final int personal_details_user_name_text_view = 0x7f0d026f;

	public static final int personal_details_voice_cmd_pin = 0x7f0d027a;

	public static final int personal_details_voice_cmd_pin_edit_text = 0x7f0d027b;

	public static final int photo = 0x7f0d00e7;

	public static final int pieWebView = 0x7f0d016b;

	public static final int pie_energy_webView = 0x7f0d0197;

	public static final int pin_code_edit_text = 0x7f0d0110;

	public static final int pinned_header = 0x7f0d0148;

	public static final int pir_snapshot_count_down_place_holder = 0x7f0d0156;

	public static final int pir_snapshot_count_down_ring = 0x7f0d0157;

	public static final int pir_snapshot_count_down_text = 0x7f0d0158;

	/**
	 * The place_autocomplete_* values run from 0x289 to 0x290. In value order they are search
	 * button, search input, clear button, separator, powered-by, progress, primary text and
	 * secondary text.
	 */
	public static final int place_autocomplete_clear_button = 0x7f0d028b;

	public static final int place_autocomplete_powered_by_google = 0x7f0d028d;

	public static final int place_autocomplete_prediction_primary_text = 0x7f0d028f;

	public static final int place_autocomplete_prediction_secondary_text = 0x7f0d0290;

	public static final int place_autocomplete_progress = 0x7f0d028e;

	public static final int place_autocomplete_search_button = 0x7f0d0289;

	public static final int place_autocomplete_search_input = 0x7f0d028a;

	public static final int place_autocomplete_separator = 0x7f0d028c;

	public static final int place_holder = 0x7f0d0193;

	/**
	 * platform_name 0xa0, edit_name 0xa1, platform_ip 0xa2, edit_ip 0xa3, platform_path 0xa4,
	 * edit_path 0xa5 and platform_secure 0xa6 alternate label and edit. The platform names are
	 * declared far below the edit_* names.
	 */
	public static final int platform_ip = 0x7f0d00a2;

	public static final int platform_name = 0x7f0d00a0;

	public static final int platform_name_text = 0x7f0d0292;

	public static final int platform_path = 0x7f0d00a4;

	public static final int platform_secure = 0x7f0d00a6;

	public static final int platforms = 0x7f0d0387;

	/**
	 * popup_item_imageview 0x298, popup_item_textview 0x299 and popup_item_checkbox 0x29a are
	 * consecutive, in the order image, text, checkbox.
	 */
	public static final int popup_item_checkbox = 0x7f0d029a;

	public static final int popup_item_imageview = 0x7f0d0298;

	public static final int popup_item_textview = 0x7f0d0299;

	public static final int popup_menu_button = 0x7f0d00c6;

	public static final int portrait = 0x7f0d0347;

	public static final int prev = 0x7f0d0218;

	public static final int privacy_mode_message = 0x7f0d00cd;

	public static final int privacy_policy = 0x7f0d03bf;

	/**
	 * profiling_part 0x381, clear_profiling_data_button 0x382, advanced_profiling_part 0x383 and
	 * clear_profiling_data_button2 0x384 are consecutive. send_to_support_btn 0x385,
	 * send_email_btn 0x386, platforms 0x387 and share_icon 0x388 follow.
	 */
	public static final int profiling_part = 0x7f0d0381;

	public static final int progressBar = 0x7f0d014a;

	public static final int progressBarCamera = 0x7f0d00ce;

	public static final int progressBarHistoryList = 0x7f0d01cd;

	public static final int progressBarVideoRecordingList = 0x7f0d0410;

	public static final int progress_bar = 0x7f0d00d9;

	public static final int progress_bar_layout = 0x7f0d01ea;

	public static final int progress_bar_text = 0x7f0d01eb;

	public static final int progress_circular = 0x7f0d000d;

	public static final int progress_horizontal = 0x7f0d000e;

	/**
	 * In value order the protMode trio is protModeOff 0x41c, textBtnProtModeOff 0x41d and
	 * protModeOffArea 0x41e. The Custom trio takes 0x41f to 0x421 and the On trio 0x422 to 0x424,
	 * so the same field of each trio is 3 apart.
	 */
	public static final int protModeCustom = 0x7f0d041f;

	public static final int protModeCustomArea = 0x7f0d0421;

	public static final int protModeOff = 0x7f0d041c;

	public static final int protModeOffArea = 0x7f0d041e;

	public static final int protModeOn = 0x7f0d0422;

	public static final int protModeOnArea = 0x7f0d0424;

	public static final int radio = 0x7f0d006f;

	public static final int reach_me = 0x7f0d0209;

	public static final int record_duration_spinner = 0x7f0d02f8;

	public static final int record_duration_unit_textview = 0x7f0d02f9;

	public static final int record_form_layout = 0x7f0d02f7;

	/**
	 * From record_name 0x3d1 to file_downloaded_date_value 0x3e8 the values are unbroken.
	 * recording_part, recording_label and recording_separator come first. Then there is a run of
	 * *_value fields and label/value pairs, then file_part, file_label and file_separator.
	 */
	public static final int record_name = 0x7f0d03d1;

	public static final int recording_camera_on_alert_check_box = 0x7f0d0105;

	public static final int recording_indicator = 0x7f0d00d3;

	public static final int recording_label = 0x7f0d03d3;

	public static final int recording_part = 0x7f0d03d2;

	public static final int recording_separator = 0x7f0d03d4;

	public static final int recording_type = 0x7f0d03dc;

	public static final int recording_type_value = 0x7f0d03dd;

	/**
	 * refresh_text 0x2b0, last_update_text 0x2b1, refresh_loading 0x2b2, refresh_icon 0x2b3 and
	 * refresh_divider 0x2b4 are consecutive. brand follows at 0x2b5.
	 */
	public static final int refresh_divider = 0x7f0d02b4;

	public static final int refresh_icon = 0x7f0d02b3;

	public static final int refresh_loading = 0x7f0d02b2;

	public static final int refresh_text = 0x7f0d02b0;

	public static final int registration_pin_code_text_view = 0x7f0d03c4;

	public static final int rememberPasswordLayout = 0x7f0d01f3;

	public static final int reset_instant_data_button1 = 0x7f0d017f;

	public static final int reset_instant_data_button1_layout = 0x7f0d017e;

	public static final int reset_instant_data_button2 = 0x7f0d0181;

	public static final int reset_instant_data_button2_layout = 0x7f0d0180;

	public static final int rew = 0x7f0d0219;

	public static final int right = 0x7f0d0018;

	public static final int rightPanel = 0x7f0d014c;

	public static final int rightPanelList = 0x7f0d00de;

	public static final int rightPanel_outside = 0x7f0d014b;

	public static final int right_icon = 0x7f0d024c;

	public static final int right_panel = 0x7f0d00c9;

	public static final int right_place_holder = 0x7f0d0154;

	public static final int right_side = 0x7f0d024a;

	public static final int root = 0x7f0d01fe;

	public static final int safety_alert_layout = 0x7f0d00f3;

	public static final int safety_alert_section = 0x7f0d00f1;

	public static final int satellite = 0x7f0d0052;

	public static final int save_button = 0x7f0d0288;

	/**
	 * scenario_action_setting_dialog_result at 0x2bb is the lowest value of the action dialog
	 * fields. The action type, after, partition, switch, dimmer and message parts then rise to
	 * 0x2ce.
	 */
	public static final int scenario_action_setting_dialog_action_type = 0x7f0d02bc;

	public static final int scenario_action_setting_dialog_after = 0x7f0d02be;

	public static final int scenario_action_setting_dialog_after_part = 0x7f0d02bd;

	public static final int scenario_action_setting_dialog_after_spinner = 0x7f0d02bf;

	public static final int scenario_action_setting_dialog_dimmer_part = 0x7f0d02c4;

	public static final int scenario_action_setting_dialog_dimmer_seekbar = 0x7f0d02c5;

	public static final int scenario_action_setting_dialog_message_content_field = 0x7f0d02ce;

	public static final int scenario_action_setting_dialog_message_part = 0x7f0d02c6;

	public static final int scenario_action_setting_dialog_message_send_push_to_field = 0x7f0d02cb;

	public static final int scenario_action_setting_dialog_message_send_to_field = 0x7f0d02c9;

	public static final int scenario_action_setting_dialog_message_send_to_label = 0x7f0d02c8;

	public static final int scenario_action_setting_dialog_message_send_to_part = 0x7f0d02c7;

	public static final int scenario_action_setting_dialog_message_subject_field = 0x7f0d02cd;

	public static final int scenario_action_setting_dialog_message_subject_part = 0x7f0d02cc;

	public static final int scenario_action_setting_dialog_partition_part = 0x7f0d02c0;

	public static final int scenario_action_setting_dialog_result = 0x7f0d02bb;

	public static final int scenario_action_setting_dialog_select_partition_spinner = 0x7f0d02c1;

	public static final int scenario_action_setting_dialog_switch_part = 0x7f0d02c2;

	public static final int scenario_action_setting_dialog_switch_spinner = 0x7f0d02c3;

	public static final int scenario_action_settings_dialog_thermostat_fan = 0x7f0d02e7;

	public static final int scenario_action_settings_dialog_thermostat_fan_part = 0x7f0d02e6;

	public static final int scenario_action_settings_dialog_thermostat_mode = 0x7f0d02e0;

	public static final int scenario_action_settings_dialog_thermostat_mode_part = 0x7f0d02df;

	public static final int scenario_action_settings_dialog_thermostat_target_temp_cool = 0x7f0d02d8;

	public static final int scenario_action_settings_dialog_thermostat_target_temp_cool_part = 0x7f0d02d7;

	public static final int scenario_action_settings_dialog_thermostat_target_temp_cool_set_to_part = 0x7f0d02d9;

	public static final int scenario_action_settings_dialog_thermostat_target_temp_heat = 0x7f0d02d0;

	public static final int scenario_action_settings_dialog_thermostat_target_temp_heat_part = 0x7f0d02cf;

	public static final int scenario_action_settings_dialog_thermostat_target_temp_heat_set_to_part = 0x7f0d02d1;

	public static final int scenario_details = 0x7f0d02fa;

	public static final int scenario_duration_result = 0x7f0d02f2;

	public static final int scenario_duration_switch_off_after_label = 0x7f0d02f4;

	public static final int scenario_duration_switch_off_after_spinner = 0x7f0d02f6;

	public static final int scenario_duration_switch_off_after_value = 0x7f0d02f5;

	/**
	 * The scenario_event_setting fields run from scenario_event_setting_dialog_result 0x2fc
	 * upward. They are mixed with googlemap_* and value_* fields in the 0x300 to 0x315 range.
	 */
	public static final int scenario_event_setting_beacon_layout = 0x7f0d0317;

	public static final int scenario_event_setting_button_beacon_inout = 0x7f0d0318;

	public static final int scenario_event_setting_dialog_ask_confirmation_checkBox = 0x7f0d0327;

	public static final int scenario_event_setting_dialog_changed_by_part = 0x7f0d031f;

	public static final int scenario_event_setting_dialog_changed_by_spinner = 0x7f0d0320;

	public static final int scenario_event_setting_dialog_event_type = 0x7f0d02fd;

	public static final int scenario_event_setting_dialog_multiple_users = 0x7f0d0325;

	public static final int scenario_event_setting_dialog_multiple_users_part = 0x7f0d0324;

	public static final int scenario_event_setting_dialog_no_event_checkBox = 0x7f0d0328;

	public static final int scenario_event_setting_dialog_partition_part = 0x7f0d031d;

	public static final int scenario_event_setting_dialog_result = 0x7f0d02fc;

	public static final int scenario_event_setting_dialog_select_multiple_users_spinner = 0x7f0d0326;

	public static final int scenario_event_setting_dialog_select_partition_spinner = 0x7f0d031e;

	public static final int scenario_event_setting_dialog_select_user_or_device_spinner = 0x7f0d0323;

	public static final int scenario_event_setting_dialog_time = 0x7f0d031c;

	public static final int scenario_event_setting_dialog_time_part = 0x7f0d031b;

	public static final int scenario_event_setting_dialog_until_time = 0x7f0d032b;

	public static final int scenario_event_setting_dialog_user_or_device = 0x7f0d0322;

	public static final int scenario_event_setting_dialog_user_or_device_part = 0x7f0d0321;

	public static final int scenario_event_setting_dialog_wait_time = 0x7f0d032a;

	public static final int scenario_event_setting_dialog_wait_time_part = 0x7f0d0329;

	public static final int scenario_event_setting_location = 0x7f0d02fe;

	public static final int scenario_event_setting_manually_maps_container = 0x7f0d0300;

	public static final int scenario_event_setting_manually_maps_layout = 0x7f0d02ff;

	public static final int scenario_event_setting_manually_maps_overlay = 0x7f0d0313;

	public static final int scenario_event_setting_scroller = 0x7f0d02fb;

	public static final int scenario_event_setting_seekbar_beacon_distance = 0x7f0d031a;

	public static final int scenario_event_setting_textfield_beacon_distance = 0x7f0d0319;

	public static final int scenario_google_map_message = 0x7f0d0314;

	public static final int scenario_inactive_mask = 0x7f0d02f1;

	public static final int scenario_list = 0x7f0d0344;

	public static final int scenario_name = 0x7f0d0102;

	/**
	 * The scheduling dialog fields run unbroken from scenario_scheduling_dialog_result 0x32e to
	 * scenario_scheduling_dialog_any_dates_to 0x33c. Each *_part is one below its main field, for
	 * example scenario_scheduling_dialog_any_time_part 0x332 and
	 * scenario_scheduling_dialog_any_time 0x333.
	 */
	public static final int scenario_scheduling_dialog_all_time = 0x7f0d032f;

	public static final int scenario_scheduling_dialog_all_week = 0x7f0d0337;

	/**
	 * The seven weekday fields hold the lowest values in the class: monday 0x00, tuesday 0x01,
	 * wednesday 0x02, thursday 0x03, friday 0x04, saturday 0x05 and sunday 0x06. Subtracting the
	 * monday value gives 0 for Monday through 6 for Sunday, for example friday minus monday is 4.
	 * Any difference like that holds only while these literals stay as they are.
	 */
	public static final int scenario_scheduling_dialog_all_week_friday = 0x7f0d0004;

	public static final int scenario_scheduling_dialog_all_week_monday = 0x7f0d0000;

	public static final int scenario_scheduling_dialog_all_week_part = 0x7f0d0336;

	public static final int scenario_scheduling_dialog_all_week_saturday = 0x7f0d0005;

	public static final int scenario_scheduling_dialog_all_week_sunday = 0x7f0d0006;

	public static final int scenario_scheduling_dialog_all_week_thursday = 0x7f0d0003;

	public static final int scenario_scheduling_dialog_all_week_tuesday = 0x7f0d0001;

	public static final int scenario_scheduling_dialog_all_week_wednesday = 0x7f0d0002;

	public static final int scenario_scheduling_dialog_all_week_week_part = 0x7f0d0338;

	public static final int scenario_scheduling_dialog_any_dates = 0x7f0d033a;

	public static final int scenario_scheduling_dialog_any_dates_from = 0x7f0d033b;

	public static final int scenario_scheduling_dialog_any_dates_part = 0x7f0d0339;

	public static final int scenario_scheduling_dialog_any_dates_to = 0x7f0d033c;

	public static final int scenario_scheduling_dialog_any_time = 0x7f0d0333;

	public static final int scenario_scheduling_dialog_any_time_from = 0x7f0d0334;

	public static final int scenario_scheduling_dialog_any_time_part = 0x7f0d0332;

	public static final int scenario_scheduling_dialog_any_time_to = 0x7f0d0335;

	public static final int scenario_scheduling_dialog_at_dates = 0x7f0d0330;

	public static final int scenario_scheduling_dialog_at_dates_part = 0x7f0d0331;

	public static final int scenario_scheduling_dialog_result = 0x7f0d032e;

	public static final int scenario_status = 0x7f0d0340;

	public static final int screen = 0x7f0d0027;

	/**
	 * screen_density 0x370/0x371, screen_size 0x372/0x373 and screen_dimensions 0x374/0x375 are
	 * pairs. The listing order density, dimensions, size differs from the value order density,
	 * size, dimensions.
	 */
	public static final int screen_density = 0x7f0d0370;

	public static final int screen_density_value = 0x7f0d0371;

	public static final int screen_dimensions = 0x7f0d0374;

	public static final int screen_dimensions_value = 0x7f0d0375;

	public static final int screen_mask = 0x7f0d01db;

	public static final int screen_size = 0x7f0d0372;

	public static final int screen_size_value = 0x7f0d0373;

	public static final int scrollIndicatorDown = 0x7f0d0065;

	public static final int scrollIndicatorUp = 0x7f0d0061;

	public static final int scrollView = 0x7f0d0062;

	public static final int scroll_view = 0x7f0d01e2;

	public static final int scroller = 0x7f0d0293;

	public static final int scroller_parent = 0x7f0d0297;

	/**
	 * search_bar 0x79 is the lowest search_* value. From it to search_voice_btn 0x83 the values
	 * are unbroken, in the order bar, badge, button, edit frame, mag icon, plate, src text, close,
	 * submit area, go, voice.
	 */
	public static final int search_badge = 0x7f0d007a;

	public static final int search_bar = 0x7f0d0079;

	public static final int search_button = 0x7f0d007b;

	public static final int search_close_btn = 0x7f0d0080;

	public static final int search_edit_frame = 0x7f0d007c;

	public static final int search_go_btn = 0x7f0d0082;

	public static final int search_history_dropdown = 0x7f0d01ff;

	public static final int search_history_dropdown_background = 0x7f0d01b8;

	public static final int search_history_dropdown_list = 0x7f0d01ba;

	public static final int search_history_dropdown_separator = 0x7f0d01b9;

	public static final int search_mag_icon = 0x7f0d007d;

	public static final int search_plate = 0x7f0d007e;

	public static final int search_src_text = 0x7f0d007f;

	public static final int search_voice_btn = 0x7f0d0083;

	public static final int secure_icon = 0x7f0d0291;

	/**
	 * securityPanelInfoBox 0x2a8, securityPanelInfoBoxCloseBtn 0x2a9, securityPanelInfoTitle 0x2aa
	 * and securityPanelInfoMessage 0x2ab are consecutive. The title comes before the message by
	 * value, though the listing shows the message first.
	 */
	public static final int securityPanelInfoBox = 0x7f0d02a8;

	public static final int securityPanelInfoBoxCloseBtn = 0x7f0d02a9;

	public static final int securityPanelInfoMessage = 0x7f0d02ab;

	public static final int securityPanelInfoTitle = 0x7f0d02aa;

	public static final int security_alarm_layout = 0x7f0d00f0;

	public static final int security_alarm_section = 0x7f0d00ee;

	public static final int security_questions_button = 0x7f0d027e;

	public static final int security_questions_layout = 0x7f0d0280;

	public static final int seek_bar = 0x7f0d00e3;

	public static final int seek_bar_layout = 0x7f0d00e2;

	public static final int select_dialog_listview = 0x7f0d0084;

	public static final int send_email_btn = 0x7f0d0386;

	public static final int send_to_support_btn = 0x7f0d0385;

	public static final int sensor_controls = 0x7f0d0159;

	public static final int sensor_details = 0x7f0d034c;

	public static final int sensor_name = 0x7f0d00e1;

	public static final int sensor_name_value = 0x7f0d03d7;

	public static final int sensor_type = 0x7f0d03da;

	public static final int sensor_type_value = 0x7f0d03db;

	public static final int separator = 0x7f0d01d8;

	public static final int separator1 = 0x7f0d0220;

	public static final int separator2 = 0x7f0d0224;

	public static final int separatorLayout = 0x7f0d014f;

	public static final int separator_child_dot = 0x7f0d0153;

	public static final int separator_child_line = 0x7f0d0152;

	public static final int separator_dot = 0x7f0d0151;

	public static final int server_info_label = 0x7f0d035a;

	public static final int server_info_part = 0x7f0d0359;

	public static final int set_to_part = 0x7f0d03a3;

	public static final int set_to_part_middle = 0x7f0d03b8;

	public static final int settings = 0x7f0d0101;

	public static final int settings_button = 0x7f0d03bc;

	public static final int share_icon = 0x7f0d0388;

	public static final int shortcut = 0x7f0d006e;

	public static final int showCustom = 0x7f0d0021;

	public static final int showHome = 0x7f0d0022;

	public static final int showOthersCheckBox = 0x7f0d016c;

	public static final int showTitle = 0x7f0d0023;

	public static final int show_password_checkbox = 0x7f0d026a;

	public static final int site = 0x7f0d0200;

	public static final int siteReferenceEditTextBackground = 0x7f0d01f1;

	/**
	 * The site_* fields run from site_ref 0x389 to sites 0x39a. Most are label/edit pairs, for
	 * example site_city 0x390/0x391. site_country takes three values, 0x396 to 0x398, and suffix
	 * sits at 0x399.
	 */
	public static final int site_abbr_label = 0x7f0d038b;

	public static final int site_abbr_label_edit_text = 0x7f0d038c;

	public static final int site_address = 0x7f0d038d;

	public static final int site_city = 0x7f0d0390;

	public static final int site_city_edit_text = 0x7f0d0391;

	public static final int site_country = 0x7f0d0396;

	public static final int site_country_button = 0x7f0d0398;

	public static final int site_country_edit_text = 0x7f0d0397;

	public static final int site_first_address_line_edit_text = 0x7f0d038e;

	public static final int site_label = 0x7f0d009e;

	public static final int site_label_edit_text = 0x7f0d038a;

	public static final int site_postcode = 0x7f0d0394;

	public static final int site_postcode_edit_text = 0x7f0d0395;

	public static final int site_ref = 0x7f0d0389;

	public static final int site_second_address_line_edit_text = 0x7f0d038f;

	public static final int site_section_title = 0x7f0d0201;

	public static final int site_state = 0x7f0d0392;

	public static final int site_state_edit_text = 0x7f0d0393;

	public static final int sites = 0x7f0d039a;

	public static final int snapshot_btn = 0x7f0d0155;

	public static final int spacer = 0x7f0d005e;

	public static final int spinner = 0x7f0d010e;

	public static final int split_action_bar = 0x7f0d000f;

	public static final int src_atop = 0x7f0d0028;

	public static final int src_in = 0x7f0d0029;

	public static final int src_over = 0x7f0d002a;

	public static final int ssid_edittext = 0x7f0d0215;

	public static final int standard = 0x7f0d004c;

	public static final int standard_user = 0x7f0d0142;

	public static final int start = 0x7f0d0047;

	public static final int status = 0x7f0d0267;

	public static final int stop_btn = 0x7f0d033f;

	public static final int storage_summary_text_view = 0x7f0d01a9;

	public static final int stroke_mask = 0x7f0d0438;

	public static final int submenuarrow = 0x7f0d0070;

	public static final int submit_area = 0x7f0d0081;

	public static final int suffix = 0x7f0d0399;

	/**
	 * sunblind 0x258, sunblind_rest 0x259, sunblind_control 0x25a and display_name 0x25b are
	 * consecutive. sunblindLayout is 0x266, further up.
	 */
	public static final int sunblind = 0x7f0d0258;

	public static final int sunblindLayout = 0x7f0d0266;

	public static final int sunblind_control = 0x7f0d025a;

	public static final int sunblind_rest = 0x7f0d0259;

	public static final int switch_site = 0x7f0d0202;

	public static final int synchronization_button = 0x7f0d01b7;

	public static final int tabMode = 0x7f0d001d;

	public static final int tag_transition_group = 0x7f0d0013;

	public static final int target_temp = 0x7f0d03a7;

	public static final int target_temp_part = 0x7f0d03a6;

	public static final int target_temp_unit = 0x7f0d03a8;

	public static final int technical_event_layout = 0x7f0d00fc;

	public static final int technical_event_section = 0x7f0d00fa;

	public static final int term_of_use = 0x7f0d03be;

	public static final int term_of_use_title = 0x7f0d039c;

	public static final int term_of_use_webview = 0x7f0d039e;

	public static final int terrain = 0x7f0d0053;

	public static final int text = 0x7f0d0014;

	public static final int text1 = 0x7f0d01bb;

	public static final int text2 = 0x7f0d0015;

	public static final int textBtnProtModeCustom = 0x7f0d0420;

	public static final int textBtnProtModeOff = 0x7f0d041d;

	public static final int textBtnProtModeOn = 0x7f0d0423;

	public static final int textRemember = 0x7f0d01f4;

	public static final int textSpacerNoButtons = 0x7f0d0064;

	public static final int textSpacerNoTitle = 0x7f0d0063;

	public static final int textView = 0x7f0d0245;

	public static final int textView_fingerprint_login = 0x7f0d01fb;

	public static final int textView_forgotPassword = 0x7f0d01f6;

	public static final int text_error = 0x7f0d009f;

	public static final int thermostat_auto_btn = 0x7f0d02ea;

	public static final int thermostat_bottom_bar = 0x7f0d03a1;

	public static final int thermostat_cool_btn = 0x7f0d02e2;

	public static final int thermostat_error_message = 0x7f0d03b7;

	public static final int thermostat_fan_bezier = 0x7f0d03b9;

	public static final int thermostat_fan_long_title = 0x7f0d03b5;

	public static final int thermostat_fan_low_high_btn = 0x7f0d02e8;

	public static final int thermostat_fan_part = 0x7f0d03b4;

	public static final int thermostat_fan_radio_group = 0x7f0d02e9;

	public static final int thermostat_fan_separator = 0x7f0d03b3;

	public static final int thermostat_fan_title = 0x7f0d03b6;

	public static final int thermostat_heat_btn = 0x7f0d02e3;

	/**
	 * In the thermostat screen fields, thermostat_mode_separator 0x3af, thermostat_mode_part
	 * 0x3b0, thermostat_mode_long_title 0x3b1 and thermostat_mode_title 0x3b2 form one group of
	 * four. The fan group repeats that order at 0x3b3 to 0x3b6, so each fan field is its mode
	 * field plus 4.
	 */
	public static final int thermostat_main_layout = 0x7f0d039f;

	public static final int thermostat_manual_btn = 0x7f0d02eb;

	public static final int thermostat_mode_bezier = 0x7f0d03ba;

	public static final int thermostat_mode_long_title = 0x7f0d03b1;

	public static final int thermostat_mode_part = 0x7f0d03b0;

	public static final int thermostat_mode_radio_group = 0x7f0d02e1;

	public static final int thermostat_mode_separator = 0x7f0d03af;

	public static final int thermostat_mode_title = 0x7f0d03b2;

	public static final int thermostat_name = 0x7f0d03a0;

	public static final int thermostat_off_btn = 0x7f0d02e4;

	public static final int thermostat_top_bar = 0x7f0d03bb;

	public static final int time = 0x7f0d021f;

	public static final int time_current = 0x7f0d021d;

	/**
	 * title at 0x07 follows sunday 0x06 directly. The next value, 0x08, is
	 * action_bar_activity_content.
	 */
	public static final int title = 0x7f0d0007;

	public static final int titleDividerNoCustom = 0x7f0d006b;

	public static final int title_bg = 0x7f0d022a;

	public static final int title_divider = 0x7f0d022b;

	public static final int title_separator = 0x7f0d0177;

	public static final int title_template = 0x7f0d0069;

	public static final int to_recordings_button = 0x7f0d01ab;

	public static final int token = 0x7f0d039b;

	public static final int top = 0x7f0d0019;

	public static final int topPanel = 0x7f0d0068;

	public static final int top_separator = 0x7f0d0192;

	public static final int totalTextView = 0x7f0d016a;

	public static final int touchable_layout = 0x7f0d02ad;

	public static final int tracks = 0x7f0d0294;

	public static final int trigger_recording_on_alert_check_box = 0x7f0d010b;

	public static final int trigger_type = 0x7f0d03d8;

	public static final int trigger_type_value = 0x7f0d03d9;

	public static final int type_beacon = 0x7f0d00a9;

	public static final int uniform = 0x7f0d002b;

	public static final int up = 0x7f0d0010;

	public static final int update_popup = 0x7f0d01ce;

	public static final int update_popup_content = 0x7f0d01cf;

	public static final int useLogo = 0x7f0d0024;

	public static final int used_storage_bar_view = 0x7f0d01aa;

	public static final int userAssignButton = 0x7f0d0350;

	public static final int user_assign_layout = 0x7f0d013b;

	public static final int user_assign_spinner = 0x7f0d013c;

	public static final int user_code_edit_text = 0x7f0d010f;

	public static final int user_code_partition_title = 0x7f0d0109;

	public static final int user_code_settings = 0x7f0d0107;

	public static final int user_code_title_layout = 0x7f0d0108;

	/**
	 * The user_details fields come in threes of title, arrow and main field. Permissions take
	 * 0x3c6 to 0x3c8, notification contacts 0x3c9 to 0x3cb and privacy settings 0x3cc to 0x3ce.
	 * invite_button 0x3cf and users 0x3d0 follow.
	 */
	public static final int user_details_add_to_notification_contacts = 0x7f0d03cb;

	public static final int user_details_add_to_notification_contacts_arrow = 0x7f0d03ca;

	public static final int user_details_add_to_notification_contacts_title = 0x7f0d03c9;

	public static final int user_details_privacy_settings = 0x7f0d03ce;

	public static final int user_details_privacy_settings_arrow = 0x7f0d03cd;

	public static final int user_details_privacy_settings_title = 0x7f0d03cc;

	public static final int user_details_user_permissions = 0x7f0d03c8;

	public static final int user_details_user_permissions_arrow = 0x7f0d03c7;

	public static final int user_details_user_permissions_title = 0x7f0d03c6;

	public static final int users = 0x7f0d03d0;

	public static final int validation_btn_layout = 0x7f0d039d;

	public static final int value = 0x7f0d009a;

	/**
	 * value_latitude_lbl 0x30d and value_longitude_lbl 0x30e precede googlemap_content_radius
	 * 0x30f. value_radius_lbl 0x310, value_radius_spinner 0x311 and current_marker_value 0x312
	 * follow.
	 */
	public static final int value_latitude_lbl = 0x7f0d030d;

	public static final int value_longitude_lbl = 0x7f0d030e;

	public static final int value_radius_lbl = 0x7f0d0310;

	public static final int value_radius_spinner = 0x7f0d0311;

	public static final int version = 0x7f0d0086;

	public static final int vertical_divider = 0x7f0d0229;

	public static final int vertical_menu = 0x7f0d0223;

	public static final int videoView = 0x7f0d040c;

	public static final int videoViewLayout = 0x7f0d040b;

	/**
	 * The video fields run from video_part 0x3e9 to video_extension_value 0x3f3. video_label and
	 * video_separator come first, then pairs in the order duration, size, format, extension. The
	 * audio fields continue straight on at 0x3f4.
	 */
	public static final int video_duration = 0x7f0d03ec;

	public static final int video_duration_value = 0x7f0d03ed;

	public static final int video_extension = 0x7f0d03f2;

	public static final int video_extension_value = 0x7f0d03f3;

	public static final int video_format = 0x7f0d03f0;

	public static final int video_format_value = 0x7f0d03f1;

	public static final int video_label = 0x7f0d03ea;

	public static final int video_part = 0x7f0d03e9;

	public static final int video_quality_spinner = 0x7f0d0104;

	public static final int video_recording_list = 0x7f0d040f;

	public static final int video_separator = 0x7f0d03eb;

	public static final int video_size = 0x7f0d03ee;

	public static final int video_size_value = 0x7f0d03ef;

	public static final int video_view_mask = 0x7f0d040d;

	public static final int view_pager = 0x7f0d019d;

	public static final int view_pager_placeholder = 0x7f0d0183;

	public static final int volume = 0x7f0d0415;

	public static final int web_site_d3_part = 0x7f0d0093;

	public static final int web_site_flot_part = 0x7f0d008a;

	public static final int web_site_hessian_part = 0x7f0d008d;

	public static final int web_site_jquery_part = 0x7f0d0090;

	public static final int web_site_nvd3_part = 0x7f0d0096;

	public static final int webview = 0x7f0d01a6;

	public static final int wide = 0x7f0d004d;

	/**
	 * widget_bottom 0x426, widget_status_icon 0x427 and widget_status_message 0x428 follow
	 * partition_name 0x425. widget_top 0x41a and widget_icon 0x41b sit below the protMode trios.
	 */
	public static final int widget_bottom = 0x7f0d0426;

	public static final int widget_icon = 0x7f0d041b;

	public static final int widget_status_icon = 0x7f0d0427;

	public static final int widget_status_message = 0x7f0d0428;

	public static final int widget_top = 0x7f0d041a;

	/**
	 * wifi_name 0x42f, wifi_secure_icon 0x430 and wifi_level_icon 0x431 come right before
	 * wifiListView 0x432. button_bar 0x433, emptyListTextView 0x434, cancel_button 0x435 and
	 * other_button 0x436 follow. The other wifi_* fields sit near 0x15d to 0x15f and 0x37f to
	 * 0x380.
	 */
	public static final int wifiListView = 0x7f0d0432;

	public static final int wifi_decibel_value = 0x7f0d015f;

	public static final int wifi_label_row = 0x7f0d037f;

	public static final int wifi_label_value = 0x7f0d0380;

	public static final int wifi_level = 0x7f0d015d;

	public static final int wifi_level_icon = 0x7f0d0431;

	public static final int wifi_name = 0x7f0d042f;

	public static final int wifi_quality_value = 0x7f0d015e;

	public static final int wifi_secure_icon = 0x7f0d0430;

	public static final int wifi_specific_layout = 0x7f0d01af;

	public static final int window = 0x7f0d01df;

	public static final int withText = 0x7f0d003a;

	public static final int wps_enable_button = 0x7f0d01b4;

	public static final int wps_status_textview = 0x7f0d01b5;

	public static final int wrap_content = 0x7f0d002c;

	/**
	 * zone_type_spinner 0x10d starts an unbroken run through spinner 0x10e, user_code_edit_text
	 * 0x10f, pin_code_edit_text 0x110, partition_spinner_btn 0x111, delete_user_code_btn 0x112 and
	 * clearButton 0x113. It also closes the listing because names sort alphabetically, not by
	 * value.
	 */
	public static final int zone_type_spinner = 0x7f0d010d;
}
