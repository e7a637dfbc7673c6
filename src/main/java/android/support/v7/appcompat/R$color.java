/*
 * Maps color resource names to fixed int identifiers, so code can name a color by a Java field
 * instead of a raw number. The class holds only static final int fields, with no methods and no
 * instance state. Most fields get their value in the declaration and are compile-time constants.
 * Fourteen are blank finals that get their value in the static initializer at the end of the
 * class. The two kinds read the same in source but differ in inlining, switch-label use and when
 * the value is fixed, as the comments below explain.
 */
package android.support.v7.appcompat;

/**
 * Final, with only static members, so an instance would carry nothing. Members are reached through
 * the class name. The dollar sign is a legal identifier character, and references must spell it as
 * R$color.
 */
public final class R$color
{
    /**
     * Blank final, assigned in the static block below. A field with no constant initializer is not
     * a constant variable. It cannot be a switch case label or annotation value. Each read from
     * another class is a real field access, and the first such access runs this class's
     * initialization.
     */
    public static final int abc_background_cache_hint_selector_material_dark;
    public static final int abc_background_cache_hint_selector_material_light;
    public static final int abc_btn_colored_borderless_text_material;
    public static final int abc_btn_colored_text_material;
    public static final int abc_color_highlight_material;
    public static final int abc_hint_foreground_material_dark;
    public static final int abc_hint_foreground_material_light;
    /**
     * Constant variable: the literal is copied into every class that reads this field when that
     * class is compiled. If the number here changes, those classes keep the old number until they
     * are recompiled. It is legal in switch case labels.
     */
    public static final int abc_input_method_navigation_guard = 2131362028;
    public static final int abc_primary_text_disable_only_material_dark;
    public static final int abc_primary_text_disable_only_material_light;
    public static final int abc_primary_text_material_dark;
    public static final int abc_primary_text_material_light;
    /**
     * Assigned 2131362113 in the static block. Its suffixed siblings just below hold 2131362029,
     * 2131362030 and 2131362031, so one of these values cannot be worked out from another by
     * arithmetic.
     */
    public static final int abc_search_url_text;
    public static final int abc_search_url_text_normal = 2131362029;
    public static final int abc_search_url_text_pressed = 2131362030;
    public static final int abc_search_url_text_selected = 2131362031;
    public static final int abc_secondary_text_material_dark;
    public static final int abc_secondary_text_material_light;
    /**
     * The abc_tint_ run covers 2131362116 to 2131362121 in declaration order, but the next field,
     * accent_material_dark, drops back to 2131362032. Fields are ordered by name, not by value, so
     * an ID next to another in the file is not its numeric neighbour.
     */
    public static final int abc_tint_btn_checkable = 2131362116;
    public static final int abc_tint_default = 2131362117;
    public static final int abc_tint_edittext = 2131362118;
    public static final int abc_tint_seek_thumb = 2131362119;
    public static final int abc_tint_spinner = 2131362120;
    public static final int abc_tint_switch_track = 2131362121;
    /**
     * Here the dark and light variants differ by one (2131362032, 2131362033). Nothing in the
     * class ties the pair together, so pick the variant by field name rather than by adding one.
     */
    public static final int accent_material_dark = 2131362032;
    public static final int accent_material_light = 2131362033;
    public static final int accessories_green = 2131361837;
    public static final int accessory_edit_text_stroke = 2131361990;
    public static final int accessory_item_bg_selected = 2131361880;
    public static final int action_bar_item_selected_bg = 2131361975;
    public static final int action_button_bg = 2131361905;
    public static final int action_button_bg_80percent = 2131361907;
    public static final int action_button_bg_focused = 2131361906;
    public static final int action_mode_item_color_filter = 2131361966;
    public static final int actionbar_item_color_filter = 2131361965;
    public static final int alert_add_btn_bg = 2131361918;
    public static final int alert_add_btn_bg_pressed = 2131361920;
    public static final int alert_add_btn_stroke = 2131361919;
    public static final int alert_add_btn_stroke_pressed = 2131361921;
    public static final int alert_delete_btn_bg = 2131361916;
    public static final int alert_delete_btn_bg_pressed = 2131361917;
    public static final int alert_edit_text_stroke = 2131361928;
    public static final int alert_hint_text = 2131361926;
    public static final int alert_media_btn_bg = 2131361929;
    public static final int alert_media_btn_bg_pressed = 2131361930;
    public static final int alert_popup_menu_bg = 2131361931;
    public static final int alert_popup_menu_stroke = 2131361932;
    public static final int alert_save_btn_bg = 2131361922;
    public static final int alert_save_btn_bg_disabled = 2131361924;
    public static final int alert_save_btn_bg_pressed = 2131361923;
    public static final int alert_save_btn_stroke = 2131361925;
    public static final int alert_sms_email_label = 2131361927;
    /**
     * The base color and its percent variants are not adjacent: alerts_orange is 2131361828, while
     * the 20, 40 and 60 percent fields are 2131361853, 2131361852 and 2131361851. The suffix
     * number rises as the value falls, and the percentage exists only in the name.
     */
    public static final int alerts_orange = 2131361828;
    public static final int alerts_orange_20percent = 2131361853;
    public static final int alerts_orange_40percent = 2131361852;
    public static final int alerts_orange_60percent = 2131361851;
    /**
     * Unlike the alerts_orange family, the 50 percent variant follows its base directly
     * (2131361805 then 2131361806). The direction between base and variant is not consistent
     * across families.
     */
    public static final int application_background = 2131361805;
    public static final int application_background_50percent = 2131361806;
    public static final int arming_mode_badge_bg = 2131361980;
    public static final int background_floating_material_dark = 2131362034;
    public static final int background_floating_material_light = 2131362035;
    public static final int background_material_dark = 2131362036;
    public static final int background_material_light = 2131362037;
    /**
     * These three ascend with their suffix (15, 20, 30 percent map to 2131361987, 2131361988,
     * 2131361989). The white_ percent fields near the end descend.
     */
    public static final int black_15percent = 2131361987;
    public static final int black_20percent = 2131361988;
    public static final int black_30percent = 2131361989;
    public static final int bottom_menu_selected = 2131361870;
    public static final int bottom_menu_text = 2131361868;
    public static final int bottom_menu_text_selected = 2131361869;
    public static final int bottom_menu_transparent_bg = 2131361872;
    public static final int bright_foreground_disabled_material_dark = 2131362038;
    public static final int bright_foreground_disabled_material_light = 2131362039;
    public static final int bright_foreground_inverse_material_dark = 2131362040;
    public static final int bright_foreground_inverse_material_light = 2131362041;
    public static final int bright_foreground_material_dark = 2131362042;
    public static final int bright_foreground_material_light = 2131362043;
    public static final int button_checked_bg = 2131361818;
    public static final int button_checked_text = 2131361820;
    public static final int button_disabled = 2131361867;
    public static final int button_material_dark = 2131362044;
    public static final int button_material_light = 2131362045;
    public static final int button_unchecked_bg = 2131361819;
    public static final int button_unchecked_text = 2131361821;
    public static final int bypass_mask_red = 2131361967;
    public static final int camera_grid_button = 2131361910;
    public static final int camera_grid_button_focused = 2131361911;
    public static final int camera_grid_button_pressed = 2131361912;
    public static final int cameras_purple = 2131361831;
    public static final int chkbox_blue = 2131362000;
    public static final int chkbox_blue_20percent = 2131362001;
    /**
     * The sign-in text entries without a state suffix (2131362122 dark, 2131362123 light) and the
     * tint (2131362124) sit well above their _default, _disabled, _focused and _pressed entries,
     * which run 2131362088 to 2131362095 in the order declared.
     */
    public static final int common_google_signin_btn_text_dark = 2131362122;
    public static final int common_google_signin_btn_text_dark_default = 2131362088;
    public static final int common_google_signin_btn_text_dark_disabled = 2131362089;
    public static final int common_google_signin_btn_text_dark_focused = 2131362090;
    public static final int common_google_signin_btn_text_dark_pressed = 2131362091;
    public static final int common_google_signin_btn_text_light = 2131362123;
    public static final int common_google_signin_btn_text_light_default = 2131362092;
    public static final int common_google_signin_btn_text_light_disabled = 2131362093;
    public static final int common_google_signin_btn_text_light_focused = 2131362094;
    public static final int common_google_signin_btn_text_light_pressed = 2131362095;
    public static final int common_google_signin_btn_tint = 2131362124;
    public static final int contact_photo_initial_bg = 2131362008;
    public static final int custo_login_background_color = 2131361997;
    public static final int custo_theme_color = 2131361996;
    public static final int custom_font_color = 2131361792;
    public static final int default_blue = 2131362007;
    public static final int default_blue_20percent = 2131362006;
    public static final int default_blue_40percent = 2131362005;
    public static final int default_blue_60percent = 2131362004;
    public static final int device_fault_popup_stroke = 2131361968;
    public static final int dialog_panel_bg = 2131361940;
    /**
     * The stroke family runs backwards against its suffix: 20 percent is 2131361947 and each step
     * of the suffix lowers the value by one, down to 70 percent at 2131361941. It sits directly
     * after dialog_panel_bg at 2131361940.
     */
    public static final int dialog_panel_stroke_20percent = 2131361947;
    public static final int dialog_panel_stroke_25percent = 2131361946;
    public static final int dialog_panel_stroke_30percent = 2131361945;
    public static final int dialog_panel_stroke_40percent = 2131361944;
    public static final int dialog_panel_stroke_50percent = 2131361943;
    public static final int dialog_panel_stroke_60percent = 2131361942;
    public static final int dialog_panel_stroke_70percent = 2131361941;
    public static final int dim_foreground_disabled_material_dark = 2131362046;
    public static final int dim_foreground_disabled_material_light = 2131362047;
    public static final int dim_foreground_material_dark = 2131362048;
    public static final int dim_foreground_material_light = 2131362049;
    public static final int energy_blue = 2131361834;
    public static final int energy_date_arrow_bg = 2131361887;
    public static final int energy_date_arrow_bg_focused = 2131361888;
    public static final int energy_date_arrow_bg_pressed = 2131361889;
    public static final int energy_date_arrow_stroke = 2131361890;
    public static final int energy_device_list_base_color = 2131361897;
    public static final int energy_dot_selected = 2131361896;
    public static final int energy_dot_unselected = 2131361895;
    public static final int energy_grey = 2131361891;
    public static final int energy_grey_20percent = 2131361894;
    public static final int energy_grey_40percent = 2131361893;
    public static final int energy_grey_60percent = 2131361892;
    public static final int error_color_material = 2131362050;
    public static final int exclamation_mark_home_tag = 2131362013;
    public static final int expand_grey = 2131361850;
    public static final int expendablelist_group_bg = 2131361875;
    public static final int expendablelist_group_bg_focused = 2131361876;
    public static final int expendablelist_group_text = 2131361877;
    public static final int foreground_material_dark = 2131362051;
    public static final int foreground_material_light = 2131362052;
    public static final int fragment_divider = 2131361817;
    public static final int full_screen_button_focused = 2131361913;
    public static final int full_screen_button_pressed = 2131361914;
    public static final int grid_item_bg_focused = 2131361882;
    public static final int grid_item_bg_selected = 2131361883;
    public static final int highlighted_text_material_dark = 2131362053;
    public static final int highlighted_text_material_light = 2131362054;
    public static final int hint_color = 2131362025;
    public static final int history_yellow = 2131361822;
    public static final int horizontal_progress_bar_bg = 2131362014;
    public static final int ic_launcher_background = 2131362023;
    public static final int icon_inactive = 2131361866;
    public static final int inactive_btn_color_filter = 2131361964;
    public static final int info_home_tag = 2131362011;
    public static final int item_menu_pressed_tint = 2131362019;
    public static final int item_menu_tint = 2131362018;
    public static final int item_stroke_dark = 2131361803;
    public static final int item_stroke_light = 2131361804;
    public static final int level_value = 2131361979;
    public static final int list_divider = 2131361874;
    public static final int list_item_bg = 2131361878;
    public static final int list_item_bg_focused = 2131361879;
    public static final int list_item_icon_bg_selected = 2131361974;
    public static final int list_item_verticalseparator_black = 2131361873;
    public static final int loading_wheel_color = 2131361816;
    public static final int login_background = 2131361809;
    public static final int login_button_color = 2131361815;
    public static final int login_buttontext_disabled = 2131361813;
    public static final int login_buttontext_enabled = 2131361814;
    public static final int login_defaulttext = 2131361808;
    public static final int login_edittext = 2131361811;
    public static final int login_edittext_bg = 2131361810;
    public static final int login_edittext_hint = 2131361812;
    public static final int login_separator_color = 2131362009;
    public static final int logout_btn_bg = 2131361962;
    public static final int logout_btn_bg_pressed = 2131361963;
    public static final int logout_red = 2131362022;
    /**
     * Names sort as text, not as numbers. material_grey_50 (2131362062) comes after
     * material_grey_300 (2131362061) because "50" sorts after "300", while "850" falls between
     * "800" and "900".
     */
    public static final int material_blue_grey_800 = 2131362055;
    public static final int material_blue_grey_900 = 2131362056;
    public static final int material_blue_grey_950 = 2131362057;
    public static final int material_deep_teal_200 = 2131362058;
    public static final int material_deep_teal_500 = 2131362059;
    public static final int material_grey_100 = 2131362060;
    public static final int material_grey_300 = 2131362061;
    public static final int material_grey_50 = 2131362062;
    public static final int material_grey_600 = 2131362063;
    public static final int material_grey_800 = 2131362064;
    public static final int material_grey_850 = 2131362065;
    public static final int material_grey_900 = 2131362066;
    public static final int notification_action_color_filter = 2131362027;
    public static final int notification_badge_bg = 2131361994;
    public static final int notification_badge_text_color = 2131361995;
    public static final int notification_icon_bg_color = 2131362087;
    public static final int notification_stack_view_bg = 2131361993;
    public static final int ok_mark_home_tag = 2131362012;
    public static final int panel_bg = 2131361885;
    public static final int panel_bg_transparent = 2131361886;
    public static final int panel_text = 2131361884;
    public static final int partition_dot_group_bg = 2131361972;
    public static final int partition_dot_selected = 2131361970;
    public static final int partition_dot_unselected = 2131361971;
    public static final int pir_snapshot_count_down_text = 2131361991;
    /**
     * The six place_autocomplete_ fields run 2131362096 to 2131362101 in the same order as they
     * are declared, directly below the abc_background_cache_hint pair assigned in the static
     * block.
     */
    public static final int place_autocomplete_prediction_primary_text = 2131362096;
    public static final int place_autocomplete_prediction_primary_text_highlight = 2131362097;
    public static final int place_autocomplete_prediction_secondary_text = 2131362098;
    public static final int place_autocomplete_search_hint = 2131362099;
    public static final int place_autocomplete_search_text = 2131362100;
    public static final int place_autocomplete_separator = 2131362101;
    public static final int popup_dialog_list_divider = 2131361948;
    public static final int popup_menu_btn_bg = 2131361898;
    public static final int popup_menu_btn_bg_focused = 2131361899;
    public static final int popup_menu_btn_stroke = 2131361900;
    public static final int popup_menu_btn_text_color = 2131361901;
    public static final int popup_menu_item_bg_focused = 2131361902;
    public static final int primary_dark_material_dark = 2131362067;
    public static final int primary_dark_material_light = 2131362068;
    public static final int primary_material_dark = 2131362069;
    public static final int primary_material_light = 2131362070;
    public static final int primary_text_default_material_dark = 2131362071;
    public static final int primary_text_default_material_light = 2131362072;
    public static final int primary_text_disabled_material_dark = 2131362073;
    public static final int primary_text_disabled_material_light = 2131362074;
    public static final int privacy_mode_text_color = 2131362002;
    public static final int protection_green = 2131361825;
    public static final int protection_mode_bg_color = 2131361969;
    public static final int pull_to_refresh_font = 2131361793;
    public static final int push_marketing_indicator = 2131362021;
    public static final int record_button_bg = 2131361903;
    public static final int record_button_bg_focused = 2131361904;
    public static final int record_button_start = 2131361908;
    public static final int record_button_stop = 2131361909;
    public static final int recordings_pink = 2131361843;
    public static final int ripple_material_dark = 2131362075;
    public static final int ripple_material_light = 2131362076;
    public static final int scenario_brown = 2131361846;
    public static final int scenario_brown_20percent = 2131361856;
    public static final int scenario_brown_40percent = 2131361855;
    public static final int scenario_brown_60percent = 2131361854;
    public static final int scenario_brown_pressed = 2131361992;
    public static final int scenario_button_stop_bg = 2131361983;
    public static final int scenario_datail_icon_color_filter = 2131361982;
    public static final int scenario_day_of_week_btn_unchecked = 2131361998;
    public static final int scenario_inactive_mask = 2131361981;
    public static final int scenario_selected_action_bg = 2131361999;
    public static final int screen_mask = 2131361915;
    public static final int scrollbar_color = 2131361801;
    public static final int secondary_text_default_material_dark = 2131362077;
    public static final int secondary_text_default_material_light = 2131362078;
    public static final int secondary_text_disabled_material_dark = 2131362079;
    public static final int secondary_text_disabled_material_light = 2131362080;
    public static final int selected_item = 2131361802;
    /**
     * Each of the nine section menu fields forms a run of three consecutive values with its
     * section's base color and its unselected field. For example, accessories_green,
     * selected_menu_item_accessories and unselected_menu_item_accessories are 2131361837,
     * 2131361838 and 2131361839. Likewise history_yellow starts a run at 2131361822.
     */
    public static final int selected_menu_item_accessories = 2131361838;
    public static final int selected_menu_item_alerts = 2131361829;
    public static final int selected_menu_item_cameras = 2131361832;
    public static final int selected_menu_item_energy = 2131361835;
    public static final int selected_menu_item_history = 2131361823;
    public static final int selected_menu_item_protection = 2131361826;
    public static final int selected_menu_item_recordings = 2131361844;
    public static final int selected_menu_item_scenario = 2131361847;
    public static final int selected_menu_item_thermostat = 2131361841;
    public static final int sensor_checkbox_btn = 2131361937;
    public static final int sensor_checkbox_btn_stroke = 2131361938;
    public static final int sensor_checkbox_door_locked_bg = 2131361935;
    public static final int sensor_checkbox_off_bg = 2131361936;
    public static final int sensor_checkbox_off_circle = 2131361939;
    public static final int sensor_checkbox_on_bg = 2131361934;
    public static final int sensor_icon_ring = 2131361933;
    public static final int settings_grey = 2131361849;
    public static final int settings_section_title_background = 2131362020;
    public static final int side_menu_item_focused = 2131361871;
    public static final int splash_login_defaulttext = 2131361807;
    public static final int success_color = 2131362026;
    public static final int switch_thumb_disabled_material_dark = 2131362081;
    public static final int switch_thumb_disabled_material_light = 2131362082;
    /**
     * The two thumb fields without a state word (2131362125, 2131362126) are the highest values in
     * the class's closing run. The _disabled_ and _normal_ thumb fields beside them hold
     * 2131362081 to 2131362084.
     */
    public static final int switch_thumb_material_dark = 2131362125;
    public static final int switch_thumb_material_light = 2131362126;
    public static final int switch_thumb_normal_material_dark = 2131362083;
    public static final int switch_thumb_normal_material_light = 2131362084;
    public static final int text_color_camera_mode_btn = 2131361797;
    public static final int text_color_camera_mode_btn_pressed = 2131361798;
    public static final int text_color_protection_chkbox = 2131361799;
    public static final int text_color_protection_chkbox_disable = 2131361800;
    public static final int text_color_std_btn = 2131361795;
    public static final int text_color_std_btn_pressed = 2131361796;
    /**
     * The eight heading text colors are consecutive and follow their digit. text_h1 is 2131361857,
     * and text_hN is 2131361856 plus N up to text_h8 at 2131361864. This holds only inside this
     * run; text_inactive is 2131361865 and follows it.
     */
    public static final int text_h1 = 2131361857;
    public static final int text_h2 = 2131361858;
    public static final int text_h3 = 2131361859;
    public static final int text_h4 = 2131361860;
    public static final int text_h5 = 2131361861;
    public static final int text_h6 = 2131361862;
    public static final int text_h7 = 2131361863;
    public static final int text_h8 = 2131361864;
    public static final int text_inactive = 2131361865;
    /**
     * A shared name prefix does not group values. thermostat_red is 2131361840, next to the
     * section menu triples, while the other thermostat_ fields sit from 2131361949 to 2131361961.
     */
    public static final int thermostat_blue = 2131361955;
    public static final int thermostat_blue_focused = 2131361956;
    public static final int thermostat_btn_stroke = 2131361950;
    public static final int thermostat_degree_btn_bg = 2131361949;
    public static final int thermostat_degree_btn_bg_focused = 2131361951;
    public static final int thermostat_degree_btn_bg_pressed = 2131361952;
    public static final int thermostat_green = 2131361957;
    public static final int thermostat_green_focused = 2131361958;
    public static final int thermostat_orange = 2131361953;
    public static final int thermostat_orange_focused = 2131361954;
    public static final int thermostat_red = 2131361840;
    public static final int thermostat_rounded_btn_focused = 2131361960;
    public static final int thermostat_rounded_btn_stroke = 2131361959;
    public static final int thermostat_text_color_btn = 2131361961;
    public static final int tooltip_background_dark = 2131362085;
    public static final int tooltip_background_light = 2131362086;
    public static final int transparent = 2131361794;
    public static final int transparent_black = 2131361976;
    public static final int transparent_grey = 2131361977;
    public static final int unselected_menu_item_accessories = 2131361839;
    public static final int unselected_menu_item_alerts = 2131361830;
    public static final int unselected_menu_item_cameras = 2131361833;
    public static final int unselected_menu_item_energy = 2131361836;
    public static final int unselected_menu_item_history = 2131361824;
    public static final int unselected_menu_item_protection = 2131361827;
    public static final int unselected_menu_item_recordings = 2131361845;
    public static final int unselected_menu_item_scenario = 2131361848;
    public static final int unselected_menu_item_thermostat = 2131361842;
    public static final int video_controls_overlay = 2131362015;
    public static final int video_record_item_bg_selected = 2131361881;
    public static final int warning_color = 2131362024;
    public static final int warning_red = 2131362010;
    /**
     * Here the percent fields descend as the suffix rises (50, 70, 80 percent map to 2131361986,
     * 2131361985, 2131361984). This is the opposite of black_15percent through black_30percent
     * above.
     */
    public static final int white_50percent = 2131361986;
    public static final int white_70percent = 2131361985;
    public static final int white_80percent = 2131361984;
    public static final int widget_top_bg = 2131361973;
    public static final int widget_transparent_black = 2131361978;
    /**
     * The good and poor Wi-Fi level colors are adjacent, 2131362016 and 2131362017, after
     * video_controls_overlay at 2131362015.
     */
    public static final int wifi_level_good = 2131362016;
    public static final int wifi_level_poor = 2131362017;
    public static final int wrong_format_text_color = 2131362003;
    
    static {
        // Runs once, during class initialization, before another class can read any blank final
        // above. Java's definite-assignment rules require each of the fourteen blank finals to be
        // assigned exactly once here, so a missing or repeated line does not compile. The
        // statement order differs from the declaration order, which is harmless because each
        // right-hand side is a literal and no statement reads another field.
        abc_btn_colored_text_material = 2131362105;
        abc_color_highlight_material = 2131362106;
        abc_hint_foreground_material_light = 2131362108;
        // Light is assigned before dark here, yet dark holds the lower value (2131362107 against
        // 2131362108). The order of statements has no bearing on the values.
        abc_hint_foreground_material_dark = 2131362107;
        abc_primary_text_material_light = 2131362112;
        abc_primary_text_material_dark = 2131362111;
        // The value 2131362113 falls between the primary text values (2131362111, 2131362112) and
        // the secondary text values (2131362114, 2131362115), not next to
        // abc_search_url_text_normal.
        abc_search_url_text = 2131362113;
        abc_secondary_text_material_light = 2131362115;
        abc_secondary_text_material_dark = 2131362114;
        abc_primary_text_disable_only_material_light = 2131362110;
        abc_primary_text_disable_only_material_dark = 2131362109;
        abc_btn_colored_borderless_text_material = 2131362104;
        // The fourteen values in this block together fill 2131362102 through 2131362115 with no
        // gap and no repeat. The abc_tint_ constants continue straight on from 2131362116. Any new
        // blank final added here must be declared above and assigned exactly once in this block.
        abc_background_cache_hint_selector_material_dark = 2131362102;
        abc_background_cache_hint_selector_material_light = 2131362103;
    }
}
