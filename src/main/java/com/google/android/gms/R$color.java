/*
 * Maps each color resource name to a fixed int identifier that Android resource lookups accept,
 * and holds no logic beyond storing those values. Every identifier shares the 0x7f0a high half, so
 * only the low 16 bits tell entries apart, and those low halves run from 0x0000 up to 0x014e in an
 * order unrelated to the alphabetical order of the names. Most fields are compile-time constants,
 * whose values code that reads them copies in when it is compiled. The three sign-in button fields
 * are blank finals that the static block at the end fills in when the class is first initialized,
 * so readers fetch those at run time instead.
 */
package com.google.android.gms;

/**
 * Declared final with only static fields, so it carries no instance state. Fields are listed
 * alphabetically by name while their identifiers jump around, so neighbouring lines are rarely
 * neighbouring values and nothing here should be found by position.
 */
public final class R$color {
    /**
     * Android resource identifiers split into a package byte, a type byte and a 16-bit entry
     * index, so 0x7f0a0136 here is package 0x7f, type 0x0a and entry 0x0136, which is 310 in
     * decimal; every field in the class shares the first two parts.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0a0136;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0a0137;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0a0138;
    public static final int abc_btn_colored_text_material = 0x7f0a0139;
    public static final int abc_color_highlight_material = 0x7f0a013a;
    public static final int abc_hint_foreground_material_dark = 0x7f0a013b;
    public static final int abc_hint_foreground_material_light = 0x7f0a013c;
    /**
     * Unlike the abc_ entries around it, which sit between 0x0136 and 0x0149, this one is 0x00ec,
     * inside the lower run, so abc_ identifiers are not contiguous and each must be used through
     * its own field.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0a00ec;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0a013d;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0a013e;
    public static final int abc_primary_text_material_dark = 0x7f0a013f;
    public static final int abc_primary_text_material_light = 0x7f0a0140;
    /**
     * The base name is 0x0141 while its _normal, _pressed and _selected variants below are 0x00ed,
     * 0x00ee and 0x00ef, so no variant can be reached from the base by adding an offset.
     */
    public static final int abc_search_url_text = 0x7f0a0141;
    public static final int abc_search_url_text_normal = 0x7f0a00ed;
    public static final int abc_search_url_text_pressed = 0x7f0a00ee;
    public static final int abc_search_url_text_selected = 0x7f0a00ef;
    public static final int abc_secondary_text_material_dark = 0x7f0a0142;
    public static final int abc_secondary_text_material_light = 0x7f0a0143;
    public static final int abc_tint_btn_checkable = 0x7f0a0144;
    public static final int abc_tint_default = 0x7f0a0145;
    public static final int abc_tint_edittext = 0x7f0a0146;
    public static final int abc_tint_seek_thumb = 0x7f0a0147;
    public static final int abc_tint_spinner = 0x7f0a0148;
    public static final int abc_tint_switch_track = 0x7f0a0149;
    public static final int accent_material_dark = 0x7f0a00f0;
    public static final int accent_material_light = 0x7f0a00f1;
    public static final int accessories_green = 0x7f0a002d;
    public static final int accessory_edit_text_stroke = 0x7f0a00c6;
    public static final int accessory_item_bg_selected = 0x7f0a0058;
    public static final int action_bar_item_selected_bg = 0x7f0a00b7;
    public static final int action_button_bg = 0x7f0a0071;
    public static final int action_button_bg_80percent = 0x7f0a0073;
    public static final int action_button_bg_focused = 0x7f0a0072;
    public static final int action_mode_item_color_filter = 0x7f0a00ae;
    public static final int actionbar_item_color_filter = 0x7f0a00ad;
    public static final int alert_add_btn_bg = 0x7f0a007e;
    public static final int alert_add_btn_bg_pressed = 0x7f0a0080;
    public static final int alert_add_btn_stroke = 0x7f0a007f;
    public static final int alert_add_btn_stroke_pressed = 0x7f0a0081;
    public static final int alert_delete_btn_bg = 0x7f0a007c;
    public static final int alert_delete_btn_bg_pressed = 0x7f0a007d;
    public static final int alert_edit_text_stroke = 0x7f0a0088;
    public static final int alert_hint_text = 0x7f0a0086;
    public static final int alert_media_btn_bg = 0x7f0a0089;
    public static final int alert_media_btn_bg_pressed = 0x7f0a008a;
    public static final int alert_popup_menu_bg = 0x7f0a008b;
    public static final int alert_popup_menu_stroke = 0x7f0a008c;
    public static final int alert_save_btn_bg = 0x7f0a0082;
    public static final int alert_save_btn_bg_disabled = 0x7f0a0084;
    public static final int alert_save_btn_bg_pressed = 0x7f0a0083;
    public static final int alert_save_btn_stroke = 0x7f0a0085;
    public static final int alert_sms_email_label = 0x7f0a0087;
    /**
     * alerts_orange at 0x0024 is followed by selected_menu_item_alerts at 0x0025 and
     * unselected_menu_item_alerts at 0x0026; the same base, selected, unselected run of three
     * shows up for other section colors such as cameras_purple at 0x0027 to 0x0029, but nothing in
     * the class enforces it.
     */
    public static final int alerts_orange = 0x7f0a0024;
    /**
     * Among the alerts_orange variants a higher percentage has a lower identifier, 20 percent at
     * 0x003d down to 60 percent at 0x003b, while the base color sits apart at 0x0024.
     */
    public static final int alerts_orange_20percent = 0x7f0a003d;
    public static final int alerts_orange_40percent = 0x7f0a003c;
    public static final int alerts_orange_60percent = 0x7f0a003b;
    public static final int application_background = 0x7f0a000d;
    public static final int application_background_50percent = 0x7f0a000e;
    public static final int arming_mode_badge_bg = 0x7f0a00bc;
    public static final int background_floating_material_dark = 0x7f0a00f2;
    public static final int background_floating_material_light = 0x7f0a00f3;
    public static final int background_material_dark = 0x7f0a00f4;
    public static final int background_material_light = 0x7f0a00f5;
    /**
     * The black_ variants run the other way, 15 percent at 0x00c3 up to 30 percent at 0x00c5, so
     * no single rule ties a percentage to an offset and each variant has to be referenced by name.
     */
    public static final int black_15percent = 0x7f0a00c3;
    public static final int black_20percent = 0x7f0a00c4;
    public static final int black_30percent = 0x7f0a00c5;
    public static final int bottom_menu_selected = 0x7f0a004e;
    public static final int bottom_menu_text = 0x7f0a004c;
    public static final int bottom_menu_text_selected = 0x7f0a004d;
    public static final int bottom_menu_transparent_bg = 0x7f0a0050;
    public static final int bright_foreground_disabled_material_dark = 0x7f0a00f6;
    public static final int bright_foreground_disabled_material_light = 0x7f0a00f7;
    public static final int bright_foreground_inverse_material_dark = 0x7f0a00f8;
    public static final int bright_foreground_inverse_material_light = 0x7f0a00f9;
    public static final int bright_foreground_material_dark = 0x7f0a00fa;
    public static final int bright_foreground_material_light = 0x7f0a00fb;
    /**
     * The four button_ checked and unchecked entries take 0x001a to 0x001d, interleaving
     * background and text as bg, bg, text, text rather than following the alphabetical order shown
     * here.
     */
    public static final int button_checked_bg = 0x7f0a001a;
    public static final int button_checked_text = 0x7f0a001c;
    public static final int button_disabled = 0x7f0a004b;
    public static final int button_material_dark = 0x7f0a00fc;
    public static final int button_material_light = 0x7f0a00fd;
    public static final int button_unchecked_bg = 0x7f0a001b;
    public static final int button_unchecked_text = 0x7f0a001d;
    public static final int bypass_mask_red = 0x7f0a00af;
    public static final int camera_grid_button = 0x7f0a0076;
    public static final int camera_grid_button_focused = 0x7f0a0077;
    public static final int camera_grid_button_pressed = 0x7f0a0078;
    public static final int cameras_purple = 0x7f0a0027;
    public static final int chkbox_blue = 0x7f0a00d0;
    public static final int chkbox_blue_20percent = 0x7f0a00d1;
    /**
     * Declared without an initializer, this is a blank final and not a constant variable; its
     * value 0x7f0a014a only arrives from the static block, so a switch case label or an annotation
     * element, both of which need a constant expression, cannot use it.
     */
    public static final int common_google_signin_btn_text_dark;
    /**
     * The default, disabled, focused and pressed dark text entries take consecutive indexes 0x0128
     * to 0x012b, and the matching light set continues straight on at 0x012c to 0x012f.
     */
    public static final int common_google_signin_btn_text_dark_default = 0x7f0a0128;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0a0129;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0a012a;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0a012b;
    /**
     * Same blank-final form as the dark variant; it receives 0x7f0a014b during class
     * initialization, and reading it from another class triggers that initialization, whereas
     * reading a constant field does not because the value was already copied into the reader.
     */
    public static final int common_google_signin_btn_text_light;
    public static final int common_google_signin_btn_text_light_default = 0x7f0a012c;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0a012d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0a012e;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0a012f;
    /**
     * Third blank final, set to 0x7f0a014c; together with the two above it fills 0x014a to 0x014c,
     * just below the highest entries, the switch_thumb_material pair.
     */
    public static final int common_google_signin_btn_tint;
    public static final int contact_photo_initial_bg = 0x7f0a00d8;
    public static final int custo_login_background_color = 0x7f0a00cd;
    public static final int custo_theme_color = 0x7f0a00cc;
    /**
     * Holds the lowest entry index in the table, 0x0000, yet the full identifier is 0x7f0a0000
     * because the package and type bytes are still present, so it is not zero.
     */
    public static final int custom_font_color = 0x7f0a0000;
    /**
     * default_blue at 0x00d7 sits directly after its 20 percent variant at 0x00d6, while
     * alerts_orange lies far below its variants, so where a base color falls relative to its
     * variants differs from family to family.
     */
    public static final int default_blue = 0x7f0a00d7;
    public static final int default_blue_20percent = 0x7f0a00d6;
    public static final int default_blue_40percent = 0x7f0a00d5;
    public static final int default_blue_60percent = 0x7f0a00d4;
    public static final int device_fault_popup_stroke = 0x7f0a00b0;
    public static final int dialog_panel_bg = 0x7f0a0094;
    /**
     * The seven stroke levels from 20 to 70 percent take 0x009b down to 0x0095 with no gaps, the
     * 20 percent entry highest, matching the downward direction of the alerts_orange variants.
     */
    public static final int dialog_panel_stroke_20percent = 0x7f0a009b;
    public static final int dialog_panel_stroke_25percent = 0x7f0a009a;
    public static final int dialog_panel_stroke_30percent = 0x7f0a0099;
    public static final int dialog_panel_stroke_40percent = 0x7f0a0098;
    public static final int dialog_panel_stroke_50percent = 0x7f0a0097;
    public static final int dialog_panel_stroke_60percent = 0x7f0a0096;
    public static final int dialog_panel_stroke_70percent = 0x7f0a0095;
    public static final int dim_foreground_disabled_material_dark = 0x7f0a00fe;
    public static final int dim_foreground_disabled_material_light = 0x7f0a00ff;
    public static final int dim_foreground_material_dark = 0x7f0a0100;
    public static final int dim_foreground_material_light = 0x7f0a0101;
    public static final int energy_blue = 0x7f0a002a;
    public static final int energy_date_arrow_bg = 0x7f0a005f;
    public static final int energy_date_arrow_bg_focused = 0x7f0a0060;
    public static final int energy_date_arrow_bg_pressed = 0x7f0a0061;
    public static final int energy_date_arrow_stroke = 0x7f0a0062;
    public static final int energy_device_list_base_color = 0x7f0a0069;
    public static final int energy_dot_selected = 0x7f0a0068;
    public static final int energy_dot_unselected = 0x7f0a0067;
    /**
     * energy_grey at 0x0063 is immediately followed by its 60, 40 and 20 percent variants at
     * 0x0064, 0x0065 and 0x0066, so here the base comes first and the percentages then fall as the
     * index rises.
     */
    public static final int energy_grey = 0x7f0a0063;
    public static final int energy_grey_20percent = 0x7f0a0066;
    public static final int energy_grey_40percent = 0x7f0a0065;
    public static final int energy_grey_60percent = 0x7f0a0064;
    public static final int error_color_material = 0x7f0a0102;
    public static final int exclamation_mark_home_tag = 0x7f0a00dd;
    public static final int expand_grey = 0x7f0a003a;
    public static final int expendablelist_group_bg = 0x7f0a0053;
    public static final int expendablelist_group_bg_focused = 0x7f0a0054;
    public static final int expendablelist_group_text = 0x7f0a0055;
    public static final int foreground_material_dark = 0x7f0a0103;
    public static final int foreground_material_light = 0x7f0a0104;
    public static final int fragment_divider = 0x7f0a0019;
    public static final int full_screen_button_focused = 0x7f0a0079;
    public static final int full_screen_button_pressed = 0x7f0a007a;
    public static final int grid_item_bg_focused = 0x7f0a005a;
    public static final int grid_item_bg_selected = 0x7f0a005b;
    public static final int highlighted_text_material_dark = 0x7f0a0105;
    public static final int highlighted_text_material_light = 0x7f0a0106;
    public static final int hint_color = 0x7f0a00e9;
    public static final int history_yellow = 0x7f0a001e;
    public static final int horizontal_progress_bar_bg = 0x7f0a00de;
    public static final int ic_launcher_background = 0x7f0a00e7;
    public static final int icon_inactive = 0x7f0a004a;
    public static final int inactive_btn_color_filter = 0x7f0a00ac;
    public static final int info_home_tag = 0x7f0a00db;
    public static final int item_menu_pressed_tint = 0x7f0a00e3;
    public static final int item_menu_tint = 0x7f0a00e2;
    public static final int item_stroke_dark = 0x7f0a000b;
    public static final int item_stroke_light = 0x7f0a000c;
    public static final int level_value = 0x7f0a00bb;
    public static final int list_divider = 0x7f0a0052;
    public static final int list_item_bg = 0x7f0a0056;
    public static final int list_item_bg_focused = 0x7f0a0057;
    public static final int list_item_icon_bg_selected = 0x7f0a00b6;
    public static final int list_item_verticalseparator_black = 0x7f0a0051;
    public static final int loading_wheel_color = 0x7f0a0018;
    /**
     * The login_ entries from login_defaulttext at 0x0010 to login_button_color at 0x0017 form one
     * unbroken run, preceded by splash_login_defaulttext at 0x000f, while login_separator_color
     * further down breaks away at 0x00d9.
     */
    public static final int login_background = 0x7f0a0011;
    public static final int login_button_color = 0x7f0a0017;
    public static final int login_buttontext_disabled = 0x7f0a0015;
    public static final int login_buttontext_enabled = 0x7f0a0016;
    public static final int login_defaulttext = 0x7f0a0010;
    public static final int login_edittext = 0x7f0a0013;
    public static final int login_edittext_bg = 0x7f0a0012;
    public static final int login_edittext_hint = 0x7f0a0014;
    public static final int login_separator_color = 0x7f0a00d9;
    public static final int logout_btn_bg = 0x7f0a00aa;
    public static final int logout_btn_bg_pressed = 0x7f0a00ab;
    public static final int logout_red = 0x7f0a00e6;
    /**
     * The material_ entries occupy the contiguous block 0x0107 to 0x0112, and within it
     * identifiers rise in the same order as the names listed.
     */
    public static final int material_blue_grey_800 = 0x7f0a0107;
    public static final int material_blue_grey_900 = 0x7f0a0108;
    public static final int material_blue_grey_950 = 0x7f0a0109;
    public static final int material_deep_teal_200 = 0x7f0a010a;
    public static final int material_deep_teal_500 = 0x7f0a010b;
    public static final int material_grey_100 = 0x7f0a010c;
    public static final int material_grey_300 = 0x7f0a010d;
    /**
     * material_grey_50 is listed after material_grey_300 and before material_grey_600 because
     * names compare as text character by character and 5 follows 3; its identifier 0x010e also
     * sits between 0x010d and 0x010f, so the value order follows the textual order, not the
     * numeric one.
     */
    public static final int material_grey_50 = 0x7f0a010e;
    public static final int material_grey_600 = 0x7f0a010f;
    public static final int material_grey_800 = 0x7f0a0110;
    public static final int material_grey_850 = 0x7f0a0111;
    public static final int material_grey_900 = 0x7f0a0112;
    public static final int notification_action_color_filter = 0x7f0a00eb;
    public static final int notification_badge_bg = 0x7f0a00ca;
    public static final int notification_badge_text_color = 0x7f0a00cb;
    public static final int notification_icon_bg_color = 0x7f0a0127;
    public static final int notification_stack_view_bg = 0x7f0a00c9;
    public static final int ok_mark_home_tag = 0x7f0a00dc;
    public static final int panel_bg = 0x7f0a005d;
    public static final int panel_bg_transparent = 0x7f0a005e;
    public static final int panel_text = 0x7f0a005c;
    public static final int partition_dot_group_bg = 0x7f0a00b4;
    public static final int partition_dot_selected = 0x7f0a00b2;
    public static final int partition_dot_unselected = 0x7f0a00b3;
    public static final int pir_snapshot_count_down_text = 0x7f0a00c7;
    /**
     * The six place_autocomplete_ entries take 0x0130 to 0x0135 in the order listed, directly
     * after the sign-in text block that ends at 0x012f.
     */
    public static final int place_autocomplete_prediction_primary_text = 0x7f0a0130;
    public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f0a0131;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0a0132;
    public static final int place_autocomplete_search_hint = 0x7f0a0133;
    public static final int place_autocomplete_search_text = 0x7f0a0134;
    public static final int place_autocomplete_separator = 0x7f0a0135;
    public static final int popup_dialog_list_divider = 0x7f0a009c;
    public static final int popup_menu_btn_bg = 0x7f0a006a;
    public static final int popup_menu_btn_bg_focused = 0x7f0a006b;
    public static final int popup_menu_btn_stroke = 0x7f0a006c;
    public static final int popup_menu_btn_text_color = 0x7f0a006d;
    public static final int popup_menu_item_bg_focused = 0x7f0a006e;
    public static final int primary_dark_material_dark = 0x7f0a0113;
    public static final int primary_dark_material_light = 0x7f0a0114;
    public static final int primary_material_dark = 0x7f0a0115;
    public static final int primary_material_light = 0x7f0a0116;
    public static final int primary_text_default_material_dark = 0x7f0a0117;
    public static final int primary_text_default_material_light = 0x7f0a0118;
    public static final int primary_text_disabled_material_dark = 0x7f0a0119;
    public static final int primary_text_disabled_material_light = 0x7f0a011a;
    public static final int privacy_mode_text_color = 0x7f0a00d2;
    public static final int protection_green = 0x7f0a0021;
    public static final int protection_mode_bg_color = 0x7f0a00b1;
    public static final int pull_to_refresh_font = 0x7f0a0001;
    public static final int push_marketing_indicator = 0x7f0a00e5;
    public static final int record_button_bg = 0x7f0a006f;
    public static final int record_button_bg_focused = 0x7f0a0070;
    public static final int record_button_start = 0x7f0a0074;
    public static final int record_button_stop = 0x7f0a0075;
    public static final int recordings_pink = 0x7f0a0033;
    public static final int ripple_material_dark = 0x7f0a011b;
    public static final int ripple_material_light = 0x7f0a011c;
    /**
     * scenario_brown at 0x0036 is followed by its selected and unselected menu entries at 0x0037
     * and 0x0038, while its percent variants lie at 0x003e to 0x0040 and its pressed variant far
     * away at 0x00c8.
     */
    public static final int scenario_brown = 0x7f0a0036;
    public static final int scenario_brown_20percent = 0x7f0a0040;
    public static final int scenario_brown_40percent = 0x7f0a003f;
    public static final int scenario_brown_60percent = 0x7f0a003e;
    public static final int scenario_brown_pressed = 0x7f0a00c8;
    public static final int scenario_button_stop_bg = 0x7f0a00bf;
    public static final int scenario_datail_icon_color_filter = 0x7f0a00be;
    public static final int scenario_day_of_week_btn_unchecked = 0x7f0a00ce;
    public static final int scenario_inactive_mask = 0x7f0a00bd;
    public static final int scenario_selected_action_bg = 0x7f0a00cf;
    public static final int screen_mask = 0x7f0a007b;
    public static final int scrollbar_color = 0x7f0a0009;
    public static final int secondary_text_default_material_dark = 0x7f0a011d;
    public static final int secondary_text_default_material_light = 0x7f0a011e;
    public static final int secondary_text_disabled_material_dark = 0x7f0a011f;
    public static final int secondary_text_disabled_material_light = 0x7f0a0120;
    public static final int selected_item = 0x7f0a000a;
    /**
     * Each selected_menu_item_ entry is one below its unselected_menu_item_ partner further down,
     * for example accessories at 0x002e and 0x002f and thermostat at 0x0031 and 0x0032, but that
     * offset is only a property of the present values, so code must still name both fields.
     */
    public static final int selected_menu_item_accessories = 0x7f0a002e;
    public static final int selected_menu_item_alerts = 0x7f0a0025;
    public static final int selected_menu_item_cameras = 0x7f0a0028;
    public static final int selected_menu_item_energy = 0x7f0a002b;
    public static final int selected_menu_item_history = 0x7f0a001f;
    public static final int selected_menu_item_protection = 0x7f0a0022;
    public static final int selected_menu_item_recordings = 0x7f0a0034;
    public static final int selected_menu_item_scenario = 0x7f0a0037;
    public static final int selected_menu_item_thermostat = 0x7f0a0031;
    public static final int sensor_checkbox_btn = 0x7f0a0091;
    public static final int sensor_checkbox_btn_stroke = 0x7f0a0092;
    public static final int sensor_checkbox_door_locked_bg = 0x7f0a008f;
    public static final int sensor_checkbox_off_bg = 0x7f0a0090;
    public static final int sensor_checkbox_off_circle = 0x7f0a0093;
    public static final int sensor_checkbox_on_bg = 0x7f0a008e;
    public static final int sensor_icon_ring = 0x7f0a008d;
    public static final int settings_grey = 0x7f0a0039;
    public static final int settings_section_title_background = 0x7f0a00e4;
    public static final int side_menu_item_focused = 0x7f0a004f;
    public static final int splash_login_defaulttext = 0x7f0a000f;
    public static final int success_color = 0x7f0a00ea;
    public static final int switch_thumb_disabled_material_dark = 0x7f0a0121;
    public static final int switch_thumb_disabled_material_light = 0x7f0a0122;
    /**
     * This and the light variant below hold the two highest indexes, 0x014d and 0x014e, while the
     * other switch_thumb entries sit much lower at 0x0121 to 0x0124.
     */
    public static final int switch_thumb_material_dark = 0x7f0a014d;
    public static final int switch_thumb_material_light = 0x7f0a014e;
    public static final int switch_thumb_normal_material_dark = 0x7f0a0123;
    public static final int switch_thumb_normal_material_light = 0x7f0a0124;
    public static final int text_color_camera_mode_btn = 0x7f0a0005;
    public static final int text_color_camera_mode_btn_pressed = 0x7f0a0006;
    public static final int text_color_protection_chkbox = 0x7f0a0007;
    public static final int text_color_protection_chkbox_disable = 0x7f0a0008;
    public static final int text_color_std_btn = 0x7f0a0003;
    public static final int text_color_std_btn_pressed = 0x7f0a0004;
    /**
     * The eight heading levels take consecutive indexes 0x0041 to 0x0048 in the same order as
     * their numbers, directly after the scenario_brown variants that end at 0x0040.
     */
    public static final int text_h1 = 0x7f0a0041;
    public static final int text_h2 = 0x7f0a0042;
    public static final int text_h3 = 0x7f0a0043;
    public static final int text_h4 = 0x7f0a0044;
    public static final int text_h5 = 0x7f0a0045;
    public static final int text_h6 = 0x7f0a0046;
    public static final int text_h7 = 0x7f0a0047;
    public static final int text_h8 = 0x7f0a0048;
    public static final int text_inactive = 0x7f0a0049;
    public static final int thermostat_blue = 0x7f0a00a3;
    public static final int thermostat_blue_focused = 0x7f0a00a4;
    public static final int thermostat_btn_stroke = 0x7f0a009e;
    public static final int thermostat_degree_btn_bg = 0x7f0a009d;
    public static final int thermostat_degree_btn_bg_focused = 0x7f0a009f;
    public static final int thermostat_degree_btn_bg_pressed = 0x7f0a00a0;
    public static final int thermostat_green = 0x7f0a00a5;
    public static final int thermostat_green_focused = 0x7f0a00a6;
    public static final int thermostat_orange = 0x7f0a00a1;
    public static final int thermostat_orange_focused = 0x7f0a00a2;
    public static final int thermostat_red = 0x7f0a0030;
    public static final int thermostat_rounded_btn_focused = 0x7f0a00a8;
    public static final int thermostat_rounded_btn_stroke = 0x7f0a00a7;
    public static final int thermostat_text_color_btn = 0x7f0a00a9;
    public static final int tooltip_background_dark = 0x7f0a0125;
    public static final int tooltip_background_light = 0x7f0a0126;
    public static final int transparent = 0x7f0a0002;
    public static final int transparent_black = 0x7f0a00b8;
    public static final int transparent_grey = 0x7f0a00b9;
    public static final int unselected_menu_item_accessories = 0x7f0a002f;
    public static final int unselected_menu_item_alerts = 0x7f0a0026;
    public static final int unselected_menu_item_cameras = 0x7f0a0029;
    public static final int unselected_menu_item_energy = 0x7f0a002c;
    public static final int unselected_menu_item_history = 0x7f0a0020;
    public static final int unselected_menu_item_protection = 0x7f0a0023;
    public static final int unselected_menu_item_recordings = 0x7f0a0035;
    public static final int unselected_menu_item_scenario = 0x7f0a0038;
    public static final int unselected_menu_item_thermostat = 0x7f0a0032;
    public static final int video_controls_overlay = 0x7f0a00df;
    public static final int video_record_item_bg_selected = 0x7f0a0059;
    public static final int warning_color = 0x7f0a00e8;
    public static final int warning_red = 0x7f0a00da;
    /**
     * The white_ variants count down as the percentage rises, 50 percent at 0x00c2 to 80 percent
     * at 0x00c0, the reverse of the black_ entries listed earlier.
     */
    public static final int white_50percent = 0x7f0a00c2;
    public static final int white_70percent = 0x7f0a00c1;
    public static final int white_80percent = 0x7f0a00c0;
    public static final int widget_top_bg = 0x7f0a00b5;
    public static final int widget_transparent_black = 0x7f0a00ba;
    public static final int wifi_level_good = 0x7f0a00e0;
    public static final int wifi_level_poor = 0x7f0a00e1;
    public static final int wrong_format_text_color = 0x7f0a00d3;

    static {
        // Runs once, when R$color is first initialized, and is the only place the three blank
        // finals get values; the constant fields above are not set here, because constant
        // variables receive their values before any static initializer code runs.
        common_google_signin_btn_text_dark = 0x7f0a014a;
        common_google_signin_btn_text_light = 0x7f0a014b;
        // Each blank final must be assigned exactly once in this block; dropping or repeating one
        // of these three assignments makes compilation fail rather than leaving a default of zero.
        common_google_signin_btn_tint = 0x7f0a014c;
    }
}
