/*
 * Holds named int handles for dimension resources, one public static final constant per name.
 * Layout and drawing code can pass a name such as R$dimen.menu_icon_size to a Resources getter
 * instead of a raw number. A handle carries no size of its own. The length behind it is looked up
 * at run time from the resource table for the current configuration, so one handle can yield
 * different pixels on different screens. Nothing here holds state or runs code, and no call order
 * applies.
 */
package android.support.v7.appcompat;

/**
 * The class is top-level and its name contains a dollar sign, so callers must write R$dimen.name.
 * Java does not treat it as the nested class R.dimen, so that spelling will not resolve here. It
 * is final and every member is static, so no code needs an instance.
 */
public final class R$dimen {
    /**
     * Each initializer is a literal, so every field is a compile-time constant. javac copies the
     * number into any class that reads it, and a caller compiled against an older value keeps that
     * old number until it is rebuilt. The same property lets these names serve as case labels in a
     * switch over a resource id.
     */
    public static final int abc_action_bar_content_inset_material = 2131427441;
    public static final int abc_action_bar_content_inset_with_nav = 2131427442;
    /**
     * Fields are ordered by name, not by value. This one is 2131427430, while the two entries
     * above it are 2131427441 and 2131427442. Code must never derive one handle from another by
     * adding or subtracting.
     */
    public static final int abc_action_bar_default_height_material = 2131427430;
    public static final int abc_action_bar_default_padding_end_material = 2131427443;
    public static final int abc_action_bar_default_padding_start_material = 2131427444;
    public static final int abc_action_bar_elevation_material = 2131427450;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131427451;
    public static final int abc_action_bar_overflow_padding_end_material = 2131427452;
    public static final int abc_action_bar_overflow_padding_start_material = 2131427453;
    /**
     * The value 2131427431 is one above abc_action_bar_default_height_material's 2131427430,
     * though several names lie between them. Nearness in value says nothing about how two entries
     * relate.
     */
    public static final int abc_action_bar_progress_bar_size = 2131427431;
    public static final int abc_action_bar_stacked_max_height = 2131427454;
    public static final int abc_action_bar_stacked_tab_max_width = 2131427455;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131427456;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131427457;
    public static final int abc_action_button_min_height_material = 2131427458;
    public static final int abc_action_button_min_width_material = 2131427459;
    public static final int abc_action_button_min_width_overflow_material = 2131427460;
    /**
     * This is the lowest abc_ value, 2131427429, yet it is listed in the middle of the group. Name
     * order and value order differ throughout, so a loop over one does not visit the other in
     * sequence.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131427429;
    public static final int abc_alert_dialog_button_dimen = 2131427461;
    public static final int abc_button_inset_horizontal_material = 2131427462;
    public static final int abc_button_inset_vertical_material = 2131427463;
    public static final int abc_button_padding_horizontal_material = 2131427464;
    public static final int abc_button_padding_vertical_material = 2131427465;
    public static final int abc_cascading_menus_min_smallest_width = 2131427466;
    /**
     * The mixed-case part of this name is kept as written. Java field names are case-sensitive, so
     * abc_config_prefdialogwidth would not compile.
     */
    public static final int abc_config_prefDialogWidth = 2131427434;
    public static final int abc_control_corner_material = 2131427467;
    public static final int abc_control_inset_material = 2131427468;
    public static final int abc_control_padding_material = 2131427469;
    public static final int abc_dialog_fixed_height_major = 2131427435;
    public static final int abc_dialog_fixed_height_minor = 2131427436;
    public static final int abc_dialog_fixed_width_major = 2131427437;
    public static final int abc_dialog_fixed_width_minor = 2131427438;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131427470;
    public static final int abc_dialog_list_padding_top_no_title = 2131427471;
    public static final int abc_dialog_min_width_major = 2131427439;
    public static final int abc_dialog_min_width_minor = 2131427440;
    public static final int abc_dialog_padding_material = 2131427472;
    public static final int abc_dialog_padding_top_material = 2131427473;
    public static final int abc_dialog_title_divider_material = 2131427474;
    /**
     * A handle says nothing about the unit or size of the value behind it; the getter chosen
     * decides the result. For a stored 0.4px, getDimensionPixelSize rounds but keeps any nonzero
     * value at least one pixel and returns 1. getDimensionPixelOffset truncates and returns 0.
     * getDimension returns 0.4f.
     */
    public static final int abc_disabled_alpha_material_dark = 2131427475;
    public static final int abc_disabled_alpha_material_light = 2131427476;
    public static final int abc_dropdownitem_icon_width = 2131427477;
    public static final int abc_dropdownitem_text_padding_left = 2131427478;
    public static final int abc_dropdownitem_text_padding_right = 2131427479;
    public static final int abc_edit_text_inset_bottom_material = 2131427480;
    public static final int abc_edit_text_inset_horizontal_material = 2131427481;
    public static final int abc_edit_text_inset_top_material = 2131427482;
    public static final int abc_floating_window_z = 2131427483;
    public static final int abc_list_item_padding_horizontal_material = 2131427484;
    public static final int abc_panel_menu_list_width = 2131427485;
    public static final int abc_progress_bar_height_material = 2131427486;
    public static final int abc_search_view_preferred_height = 2131427487;
    public static final int abc_search_view_preferred_width = 2131427488;
    public static final int abc_seekbar_track_background_height_material = 2131427489;
    public static final int abc_seekbar_track_progress_height_material = 2131427490;
    public static final int abc_select_dialog_padding_start_material = 2131427491;
    public static final int abc_switch_padding = 2131427446;
    /**
     * The abc_text_size_ handles from body_1 to title_material run from 2131427492 to 2131427507
     * in name order. The two _toolbar variants sit apart at 2131427432 and 2131427433.
     */
    public static final int abc_text_size_body_1_material = 2131427492;
    public static final int abc_text_size_body_2_material = 2131427493;
    public static final int abc_text_size_button_material = 2131427494;
    public static final int abc_text_size_caption_material = 2131427495;
    public static final int abc_text_size_display_1_material = 2131427496;
    public static final int abc_text_size_display_2_material = 2131427497;
    public static final int abc_text_size_display_3_material = 2131427498;
    public static final int abc_text_size_display_4_material = 2131427499;
    public static final int abc_text_size_headline_material = 2131427500;
    public static final int abc_text_size_large_material = 2131427501;
    public static final int abc_text_size_medium_material = 2131427502;
    public static final int abc_text_size_menu_header_material = 2131427503;
    public static final int abc_text_size_menu_material = 2131427504;
    public static final int abc_text_size_small_material = 2131427505;
    public static final int abc_text_size_subhead_material = 2131427506;
    public static final int abc_text_size_subtitle_material_toolbar = 2131427432;
    public static final int abc_text_size_title_material = 2131427507;
    public static final int abc_text_size_title_material_toolbar = 2131427433;
    public static final int alert_add_btn_margin_right = 2131427339;
    /**
     * The four alert_ offsets fall in value as their names go down the list: 2131427338,
     * 2131427337, 2131427336 and 2131427335.
     */
    public static final int alert_minus_horizontal_offset = 2131427338;
    public static final int alert_minus_vertical_offset = 2131427337;
    public static final int alert_plus_horizontal_offset = 2131427336;
    public static final int alert_plus_vertical_offset = 2131427335;
    public static final int application_bg_radius = 2131427378;
    public static final int appwidget_bottom_bar_height = 2131427331;
    public static final int appwidget_cell_height = 2131427330;
    /**
     * At 2131427328 this is the lowest value in the class, and place_autocomplete_separator_start
     * at 2131427550 is the highest. Every handle is a positive int well below Integer.MAX_VALUE,
     * and none is 0, which Android treats as no resource.
     */
    public static final int appwidget_min_height = 2131427328;
    public static final int appwidget_min_width = 2131427329;
    /**
     * This handle, 2131427426, lies far from the first four appwidget_ handles, which take
     * 2131427328 to 2131427331. A shared prefix groups names for readers only and implies no value
     * range.
     */
    public static final int appwidget_mosaic_cell_height = 2131427426;
    public static final int appwidget_partition_badge_margin_left = 2131427371;
    public static final int appwidget_partition_badge_margin_top = 2131427370;
    public static final int appwidget_top_bar_height = 2131427392;
    public static final int arming_mode_group_margin_top = 2131427368;
    public static final int arrow_group_indicator_padding = 2131427416;
    public static final int bottom_menu_height = 2131427367;
    public static final int camera_mosaic_button_size = 2131427391;
    public static final int camera_mosaic_item_padding = 2131427379;
    public static final int child_separator_circle_width = 2131427374;
    public static final int circle_icon_bg_size = 2131427366;
    public static final int ckbox_protection_text_size = 2131427346;
    /**
     * The compat_ button and corner names repeat abc_ names after the prefix, yet hold distinct
     * numbers. For example, abc_button_inset_horizontal_material is 2131427462 and
     * compat_button_inset_horizontal_material is 2131427525, so each resolves to its own resource.
     */
    public static final int compat_button_inset_horizontal_material = 2131427525;
    public static final int compat_button_inset_vertical_material = 2131427526;
    public static final int compat_button_padding_horizontal_material = 2131427527;
    public static final int compat_button_padding_vertical_material = 2131427528;
    public static final int compat_control_corner_material = 2131427529;
    public static final int contact_avatar_size = 2131427385;
    public static final int dashboard_horizontalspacing = 2131427333;
    public static final int dashboard_margintop = 2131427393;
    public static final int dashboard_verticalspacing = 2131427334;
    public static final int device_list_item_height = 2131427341;
    public static final int dimmer_seekbar_padding = 2131427348;
    /**
     * Likewise disabled_alpha_material_dark is 2131427508, apart from
     * abc_disabled_alpha_material_dark at 2131427475.
     */
    public static final int disabled_alpha_material_dark = 2131427508;
    public static final int disabled_alpha_material_light = 2131427509;
    public static final int energy_dot_size = 2131427345;
    /**
     * The name is spelled expendable_list_group_height, and references must use that spelling
     * exactly.
     */
    public static final int expendable_list_group_height = 2131427361;
    public static final int footer_mask_offset = 2131427347;
    public static final int group_indicator_line_width = 2131427373;
    public static final int group_indicator_width = 2131427372;
    public static final int highlight_alpha_material_colored = 2131427510;
    public static final int highlight_alpha_material_dark = 2131427511;
    public static final int highlight_alpha_material_light = 2131427512;
    public static final int hint_alpha_material_dark = 2131427513;
    public static final int hint_alpha_material_light = 2131427514;
    public static final int hint_pressed_alpha_material_dark = 2131427515;
    public static final int hint_pressed_alpha_material_light = 2131427516;
    public static final int history_group_item_margin_left = 2131427417;
    public static final int history_list_item_height = 2131427342;
    public static final int list_item_divider_height = 2131427375;
    public static final int list_item_icon_area_width = 2131427418;
    public static final int login_checkbox_margin_bottom = 2131427395;
    public static final int login_checkbox_margin_top = 2131427394;
    public static final int login_form_padding_top = 2131427351;
    public static final int login_separator_height = 2131427386;
    public static final int menu_icon_height_margin = 2131427396;
    public static final int menu_icon_size = 2131427352;
    /**
     * These three mosaic_partition_ handles take 2131427421, 2131427420 and 2131427419, falling in
     * value as the names go down the list.
     */
    public static final int mosaic_partition_delay_mode_size = 2131427421;
    public static final int mosaic_partition_delay_size = 2131427420;
    public static final int mosaic_partition_name_size = 2131427419;
    public static final int notification_action_icon_size = 2131427530;
    public static final int notification_action_text_size = 2131427531;
    public static final int notification_big_circle_margin = 2131427532;
    /**
     * Three notification_ handles sit at 2131427447 to 2131427449, and
     * notification_right_side_padding_top sits at 2131427445. The rest of the group starts at
     * 2131427530.
     */
    public static final int notification_content_margin_start = 2131427447;
    public static final int notification_large_icon_height = 2131427533;
    public static final int notification_large_icon_width = 2131427534;
    public static final int notification_main_column_padding_top = 2131427448;
    public static final int notification_media_narrow_margin = 2131427449;
    public static final int notification_right_icon_size = 2131427535;
    public static final int notification_right_side_padding_top = 2131427445;
    public static final int notification_small_icon_background_padding = 2131427536;
    public static final int notification_small_icon_size_as_large = 2131427537;
    public static final int notification_subtext_size = 2131427538;
    public static final int notification_top_pad = 2131427539;
    public static final int notification_top_pad_large_text = 2131427540;
    /**
     * The four panel_ radius handles happen to be consecutive, 2131427357 to 2131427360, in name
     * order. Callers should still name each one rather than offset from the first.
     */
    public static final int panel_left_bottom_left_radius = 2131427357;
    public static final int panel_left_bottom_right_radius = 2131427358;
    public static final int panel_right_bottom_left_radius = 2131427359;
    public static final int panel_right_bottom_right_radius = 2131427360;
    /**
     * The partition_badge_ margins do not follow name order: custom is 2131427424, top 2131427422,
     * off 2131427423 and on 2131427425.
     */
    public static final int partition_badge_custom_margin_left = 2131427424;
    public static final int partition_badge_margin_top = 2131427422;
    public static final int partition_badge_off_margin_left = 2131427423;
    public static final int partition_badge_on_margin_left = 2131427425;
    public static final int partition_dot_size = 2131427369;
    public static final int partition_indicator_margin_top = 2131427411;
    public static final int partition_mosaic_top_margin = 2131427380;
    /**
     * The ten place_autocomplete_ handles run without a gap from 2131427541 to 2131427550.
     */
    public static final int place_autocomplete_button_padding = 2131427541;
    public static final int place_autocomplete_powered_by_google_height = 2131427542;
    public static final int place_autocomplete_powered_by_google_start = 2131427543;
    public static final int place_autocomplete_prediction_height = 2131427544;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131427545;
    public static final int place_autocomplete_prediction_primary_text = 2131427546;
    public static final int place_autocomplete_prediction_secondary_text = 2131427547;
    public static final int place_autocomplete_progress_horizontal_margin = 2131427548;
    public static final int place_autocomplete_progress_size = 2131427549;
    public static final int place_autocomplete_separator_start = 2131427550;
    public static final int popup_menu_device_fault_arrow_offset = 2131427363;
    /**
     * The trailing _420 is part of this field's name. It is a separate handle from
     * popup_menu_device_fault_arrow_offset at 2131427363, so choosing between the two falls to the
     * caller, not to configuration-based resource selection.
     */
    public static final int popup_menu_device_fault_arrow_offset_420 = 2131427427;
    public static final int popup_menu_device_fault_arrow_stroke = 2131427364;
    public static final int popup_menu_device_fault_stroke = 2131427365;
    public static final int protection_mode_top_height = 2131427410;
    public static final int right_panel_padding = 2131427383;
    public static final int right_panel_width = 2131427428;
    public static final int scenario_edit_text_min_height = 2131427384;
    public static final int scenario_mosaic_item_padding = 2131427376;
    public static final int screen_mask_radius = 2131427377;
    public static final int sensor_checkbox_left_offset = 2131427412;
    public static final int sensor_checkbox_right_offset = 2131427413;
    public static final int sensor_door_lock_checkbox_left_offset = 2131427414;
    public static final int sensor_door_lock_checkbox_right_offset = 2131427415;
    public static final int separator_height = 2131427382;
    public static final int settings_list_item_height = 2131427340;
    public static final int settings_screen_padding = 2131427390;
    public static final int splash_loading_margin_top = 2131427350;
    public static final int splash_logo_margin_top = 2131427349;
    public static final int std_ckbox_size = 2131427362;
    /**
     * If a handle read with getDimension is passed to TextView.setTextSize, it needs
     * TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels, and the default sp unit
     * would scale the value a second time.
     */
    public static final int text_h2 = 2131427387;
    public static final int text_settings_menu_item = 2131427388;
    public static final int text_settings_menu_section_title = 2131427389;
    public static final int thermostat_current_temp_size = 2131427408;
    public static final int thermostat_current_temp_size_unit = 2131427409;
    public static final int thermostat_main_layout_margin = 2131427381;
    public static final int thermostat_minus_horizontal_offset = 2131427402;
    public static final int thermostat_minus_vertical_offset = 2131427401;
    /**
     * The four thermostat_mode_ radius handles are consecutive, 2131427353 to 2131427356, while
     * the other thermostat_ handles run from 2131427381 to 2131427409.
     */
    public static final int thermostat_mode_cool_btn_bottom_left_radius = 2131427353;
    public static final int thermostat_mode_cool_btn_bottom_right_radius = 2131427354;
    public static final int thermostat_mode_off_btn_bottom_left_radius = 2131427355;
    public static final int thermostat_mode_off_btn_bottom_right_radius = 2131427356;
    public static final int thermostat_name_size = 2131427397;
    public static final int thermostat_plus_horizontal_offset = 2131427400;
    public static final int thermostat_plus_minus_btn_size = 2131427398;
    public static final int thermostat_plus_vertical_offset = 2131427399;
    public static final int thermostat_set_to_part_width = 2131427405;
    public static final int thermostat_target_temp_size = 2131427406;
    public static final int thermostat_target_temp_size_unit = 2131427407;
    public static final int thermostat_temp_bg_height = 2131427404;
    public static final int thermostat_temp_bg_width = 2131427403;
    /**
     * The eight tooltip_ handles are consecutive, 2131427517 to 2131427524.
     */
    public static final int tooltip_corner_radius = 2131427517;
    public static final int tooltip_horizontal_padding = 2131427518;
    public static final int tooltip_margin = 2131427519;
    public static final int tooltip_precise_anchor_extra_offset = 2131427520;
    public static final int tooltip_precise_anchor_threshold = 2131427521;
    public static final int tooltip_vertical_padding = 2131427522;
    public static final int tooltip_y_offset_non_touch = 2131427523;
    public static final int tooltip_y_offset_touch = 2131427524;
    public static final int video_recording_group_item_margin_left = 2131427344;
    public static final int video_recording_list_item_height = 2131427343;
    /**
     * This entry is last by name but not by value. Two fields holding the same number would
     * resolve to the same resource, so no value here may repeat another in the class.
     */
    public static final int widget_layout_margin = 2131427332;
}
