/*
 * Gives each layout resource a fixed int identifier that Java code can pass to Android APIs such
 * as LayoutInflater.inflate or Activity.setContentView in place of a layout name. The class holds
 * only public static final int fields, with no methods and no state that changes, so nothing has
 * to be called first and no call order applies. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it. A class compiled against an older value keeps
 * that older value until it is recompiled.
 */
package android.support.v7.appcompat;

/**
 * The class is final and has only static members, so its fields are read as R$layout.name without
 * an instance. Each field is a constant variable, so any of them can serve as a case label in a
 * switch, and the compiler rejects a switch with two labels of equal value.
 */
public final class R$layout
{
    /**
     * Values start here at 2130968576 and rise by exactly one per field in declaration order. The
     * fields are declared in alphabetical order of name, so the smallest name gets the smallest
     * value.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_menu_item_layout = 2130968578;
    public static final int abc_action_menu_layout = 2130968579;
    public static final int abc_action_mode_bar = 2130968580;
    public static final int abc_action_mode_close_item_material = 2130968581;
    public static final int abc_activity_chooser_view = 2130968582;
    public static final int abc_activity_chooser_view_list_item = 2130968583;
    public static final int abc_alert_dialog_button_bar_material = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_alert_dialog_title_material = 2130968586;
    public static final int abc_dialog_title_material = 2130968587;
    public static final int abc_expanded_menu_layout = 2130968588;
    public static final int abc_list_menu_item_checkbox = 2130968589;
    public static final int abc_list_menu_item_icon = 2130968590;
    public static final int abc_list_menu_item_layout = 2130968591;
    public static final int abc_list_menu_item_radio = 2130968592;
    public static final int abc_popup_menu_header_item_layout = 2130968593;
    public static final int abc_popup_menu_item_layout = 2130968594;
    public static final int abc_screen_content_include = 2130968595;
    public static final int abc_screen_simple = 2130968596;
    /**
     * abc_screen_simple and abc_screen_simple_overlay_action_mode sit at 2130968596 and
     * 2130968597. A name that is a prefix of a longer one sorts directly before it when no other
     * name falls between them.
     */
    public static final int abc_screen_simple_overlay_action_mode = 2130968597;
    public static final int abc_screen_toolbar = 2130968598;
    public static final int abc_search_dropdown_item_icons_2line = 2130968599;
    public static final int abc_search_view = 2130968600;
    public static final int abc_select_dialog_material = 2130968601;
    /**
     * abc_tooltip closes the run of abc_ names, which hold 2130968576 through 2130968602.
     * 2130968602 minus 2130968576 is 26, and adding one for the first value gives 27 names.
     */
    public static final int abc_tooltip = 2130968602;
    /**
     * about comes after every abc_ name because its third letter, o, sorts after c. It therefore
     * takes the next value, 2130968603, which is the 28th in the file.
     */
    public static final int about = 2130968603;
    public static final int about_server_settings_list_item = 2130968604;
    public static final int action_bar_layout = 2130968605;
    public static final int add_platform = 2130968606;
    public static final int available_remote_devices_dialog = 2130968607;
    public static final int beacon_item = 2130968608;
    public static final int beacon_list_item = 2130968609;
    public static final int beacons_config = 2130968610;
    public static final int camera_installation_dialog = 2130968611;
    public static final int camera_mosaic = 2130968612;
    public static final int camera_mosaic_item = 2130968613;
    public static final int camera_player_configuration = 2130968614;
    public static final int camera_right_panel = 2130968615;
    public static final int camera_right_panel_item = 2130968616;
    public static final int clear_search_history_list = 2130968617;
    public static final int clear_search_history_list_item = 2130968618;
    public static final int contact_avatar = 2130968619;
    public static final int contact_item = 2130968620;
    public static final int custom_search_view = 2130968621;
    public static final int day_of_week_btn = 2130968622;
    public static final int default_background_mosaic_item = 2130968623;
    /**
     * destinationalerts takes 2130968624. It follows default_background_mosaic_item because s
     * comes after f at the third character, and it precedes device_edition because s comes before
     * v.
     */
    public static final int destinationalerts = 2130968624;
    public static final int device_edition = 2130968625;
    public static final int device_edition_item = 2130968626;
    public static final int device_edition_user_code_item = 2130968627;
    public static final int device_info_item = 2130968628;
    public static final int device_pairing = 2130968629;
    public static final int device_pairing_mode = 2130968630;
    public static final int device_pairing_picker = 2130968631;
    public static final int device_pairing_picker_item = 2130968632;
    public static final int device_pairing_result = 2130968633;
    public static final int device_preparation = 2130968634;
    public static final int device_resetting_mode = 2130968635;
    /**
     * devicelist sorts after every device_ name because the underscore (code 95) comes before the
     * letter l (code 108). That places device_resetting_mode at 2130968635 and devicelist at
     * 2130968636.
     */
    public static final int devicelist = 2130968636;
    public static final int devicelistitem = 2130968637;
    /**
     * devices_right_panel follows devicelistitem for the same reason, since l comes before s. It
     * gets 2130968638, right after 2130968637.
     */
    public static final int devices_right_panel = 2130968638;
    public static final int dialog_list = 2130968639;
    /**
     * disk_usage and disk_usage_land are separate constants, 2130968640 and 2130968641. Passing
     * one never yields the other from this class, so any choice between them is made by the
     * caller.
     */
    public static final int disk_usage = 2130968640;
    public static final int disk_usage_land = 2130968641;
    public static final int disk_usage_pie_row = 2130968642;
    public static final int disk_usage_row = 2130968643;
    public static final int dropdown_spinner_scenario = 2130968644;
    public static final int dropdown_spinner_scenario_light = 2130968645;
    public static final int enable_fingerprint_login_dialog = 2130968646;
    public static final int enable_fingerprint_login_settings = 2130968647;
    public static final int energy = 2130968648;
    public static final int energy_bar_consumption_layout = 2130968649;
    public static final int energy_bar_webview_layout = 2130968650;
    public static final int energy_device_list_row = 2130968651;
    public static final int energy_device_list_section_header_row = 2130968652;
    public static final int energy_dot_indicator = 2130968653;
    public static final int energy_gauge_fragment_layout = 2130968654;
    public static final int energy_gauge_webview_layout = 2130968655;
    public static final int energy_pie_consumption_layout = 2130968656;
    public static final int energy_pie_webview_layout = 2130968657;
    public static final int energy_right_panel = 2130968658;
    public static final int energy_view_pager_layout = 2130968659;
    public static final int fake_device_list_group = 2130968660;
    public static final int fingerprint_dialog_backup = 2130968661;
    public static final int fingerprint_dialog_container = 2130968662;
    public static final int fingerprint_dialog_content = 2130968663;
    public static final int forgot_password = 2130968664;
    public static final int fragment_cloud_storage_settings = 2130968665;
    public static final int fragment_gps_location = 2130968666;
    public static final int gateway_settings = 2130968667;
    public static final int google_map_search_dropdown = 2130968668;
    public static final int google_map_search_history_dropdown_item = 2130968669;
    /**
     * googlemap_custom_search_address_view (2130968670) comes after both google_map_ names because
     * at the seventh character the underscore sorts before l.
     */
    public static final int googlemap_custom_search_address_view = 2130968670;
    public static final int history_loading_wheel_list_item = 2130968671;
    public static final int history_right_panel = 2130968672;
    /**
     * historygroupitem gets 2130968673, one above history_right_panel, because the history_ names
     * sort first on the underscore.
     */
    public static final int historygroupitem = 2130968673;
    public static final int historylist = 2130968674;
    public static final int historylistitem = 2130968675;
    public static final int icon_header_item = 2130968676;
    public static final int image_pager_item = 2130968677;
    public static final int imagedisplay = 2130968678;
    /**
     * imagedisplay_tablet holds 2130968679, one above imagedisplay. As far as this class goes they
     * are unrelated ints, and nothing here links one to the other.
     */
    public static final int imagedisplay_tablet = 2130968679;
    public static final int inactive_gateway_box = 2130968680;
    public static final int info_window = 2130968681;
    public static final int login = 2130968682;
    public static final int logout_dialog_layout = 2130968683;
    /**
     * main (2130968684) comes before main_settings and main_settings_menu because it is a prefix
     * of both. The three values rise by one, ending at 2130968686.
     */
    public static final int main = 2130968684;
    public static final int main_settings = 2130968685;
    public static final int main_settings_menu = 2130968686;
    public static final int manual_wifi_def = 2130968687;
    public static final int matching_support_id_dialog = 2130968688;
    public static final int media_controller = 2130968689;
    /**
     * menu_fragment_layout_v3 precedes menu_grid because f sorts before g at the sixth character,
     * so it holds 2130968690.
     */
    public static final int menu_fragment_layout_v3 = 2130968690;
    public static final int menu_grid = 2130968691;
    public static final int menu_grid_item = 2130968692;
    public static final int menu_list_fragment_footer = 2130968693;
    public static final int menu_list_fragment_header = 2130968694;
    public static final int menu_list_fragment_item = 2130968695;
    /**
     * The notification_ group spans 2130968696 through 2130968707, which is twelve values.
     * notification_action and notification_action_tombstone lead it because a sorts before every
     * other letter that follows the prefix.
     */
    public static final int notification_action = 2130968696;
    public static final int notification_action_tombstone = 2130968697;
    public static final int notification_panel = 2130968698;
    public static final int notification_settings_list = 2130968699;
    public static final int notification_settings_list_header = 2130968700;
    public static final int notification_settings_list_item = 2130968701;
    public static final int notification_stack_item = 2130968702;
    public static final int notification_target_item = 2130968703;
    public static final int notification_template_custom_big = 2130968704;
    public static final int notification_template_icon_group = 2130968705;
    public static final int notification_template_part_chronometer = 2130968706;
    public static final int notification_template_part_time = 2130968707;
    public static final int other_authorizations = 2130968708;
    public static final int overlay_view = 2130968709;
    public static final int partition_dot_indicator = 2130968710;
    public static final int partition_layout = 2130968711;
    public static final int partition_mosaic = 2130968712;
    public static final int partition_mosaic_item = 2130968713;
    public static final int partition_view_pager_layout = 2130968714;
    public static final int password_dialog = 2130968715;
    public static final int personal_details_settings = 2130968716;
    public static final int place_autocomplete_fragment = 2130968717;
    public static final int place_autocomplete_item_powered_by_google = 2130968718;
    public static final int place_autocomplete_item_prediction = 2130968719;
    public static final int place_autocomplete_progress = 2130968720;
    public static final int platform_list_item = 2130968721;
    /**
     * The popup_dialog_panel names, 2130968722 to 2130968724, precede every popup_menu_ name
     * because d sorts before m after popup_.
     */
    public static final int popup_dialog_panel = 2130968722;
    public static final int popup_dialog_panel_header = 2130968723;
    public static final int popup_dialog_panel_listview = 2130968724;
    public static final int popup_menu_actions = 2130968725;
    public static final int popup_menu_actions_item = 2130968726;
    public static final int popup_menu_camera = 2130968727;
    public static final int popup_menu_device_fault = 2130968728;
    public static final int popup_menu_device_fault_item = 2130968729;
    public static final int popup_menu_horizontal_item = 2130968730;
    public static final int popup_menu_media_alert = 2130968731;
    public static final int popup_menu_scenario = 2130968732;
    public static final int popup_menu_scenario_light = 2130968733;
    public static final int popup_menu_vertical_item = 2130968734;
    public static final int popup_menu_vertical_separator = 2130968735;
    public static final int privacy_policy = 2130968736;
    public static final int protectionmode = 2130968737;
    public static final int pull_to_refresh = 2130968738;
    public static final int remote_device_dropdown_item = 2130968739;
    public static final int remote_device_popup_menu_item = 2130968740;
    public static final int remote_device_popup_menu_vertical_group = 2130968741;
    public static final int remote_device_popup_menu_vertical_item = 2130968742;
    public static final int remote_device_presentation_dialog = 2130968743;
    public static final int remote_device_spinner_item = 2130968744;
    public static final int resources_mosaic = 2130968745;
    public static final int resources_mosaic_item = 2130968746;
    public static final int scenario_action_settings_dialog_list_item = 2130968747;
    public static final int scenario_action_settings_form = 2130968748;
    public static final int scenario_detail_item = 2130968749;
    public static final int scenario_duration_form = 2130968750;
    public static final int scenario_edition_form = 2130968751;
    public static final int scenario_edition_list_footer = 2130968752;
    public static final int scenario_event_settings_form = 2130968753;
    public static final int scenario_mosaic_item = 2130968754;
    public static final int scenario_name_edition = 2130968755;
    public static final int scenario_scheduling_form = 2130968756;
    public static final int scenario_status_item = 2130968757;
    /**
     * scenarios (2130968758) follows every scenario_ name because the underscore sorts before s.
     */
    public static final int scenarios = 2130968758;
    public static final int screen_orientation_chooser = 2130968759;
    public static final int search_history_dropdown = 2130968760;
    public static final int search_history_dropdown_item = 2130968761;
    public static final int security_question_item = 2130968762;
    public static final int select_dialog_item_material = 2130968763;
    public static final int select_dialog_multichoice_material = 2130968764;
    public static final int select_dialog_singlechoice_material = 2130968765;
    public static final int sensor_details = 2130968766;
    public static final int sensor_details_group = 2130968767;
    public static final int sensor_details_item = 2130968768;
    public static final int sensor_details_spinner_item = 2130968769;
    public static final int server_info = 2130968770;
    public static final int settings = 2130968771;
    public static final int simple_list_item = 2130968772;
    public static final int site_details_settings = 2130968773;
    public static final int site_settings_list_item = 2130968774;
    public static final int sites_list_settings = 2130968775;
    public static final int spinner_dropdown_item = 2130968776;
    public static final int spinner_dropdown_item_multiple_choice = 2130968777;
    public static final int sub_settings_list = 2130968778;
    public static final int sub_settings_list_item = 2130968779;
    public static final int super_user_dialog = 2130968780;
    /**
     * super_user_dialog sorts before support_simple_spinner_dropdown_item because e comes before p
     * at the fourth character, so they hold 2130968780 and 2130968781.
     */
    public static final int support_simple_spinner_dropdown_item = 2130968781;
    public static final int term_of_use = 2130968782;
    public static final int text_bubble = 2130968783;
    public static final int thermostat = 2130968784;
    public static final int thermostat_right_panel = 2130968785;
    /**
     * tv_main takes 2130968786 after thermostat_right_panel because v sorts after h at the second
     * character.
     */
    public static final int tv_main = 2130968786;
    public static final int user_consent_flow = 2130968787;
    public static final int user_details_checked_text_view = 2130968788;
    public static final int user_details_settings = 2130968789;
    public static final int users_list_item = 2130968790;
    public static final int users_list_settings = 2130968791;
    public static final int video_record_edition = 2130968792;
    public static final int video_recording_details = 2130968793;
    public static final int video_recording_group_item = 2130968794;
    public static final int videodisplay = 2130968795;
    public static final int videorecording_right_panel = 2130968796;
    public static final int videorecordinglist = 2130968797;
    public static final int videorecordinglistitem = 2130968798;
    public static final int voice_feedback_settings = 2130968799;
    /**
     * webview (2130968800) sorts before widget_dummy_mosaic_item because e comes before i at the
     * second character.
     */
    public static final int webview = 2130968800;
    public static final int widget_dummy_mosaic_item = 2130968801;
    public static final int widget_layout = 2130968802;
    public static final int widget_partition_layout = 2130968803;
    public static final int widget_partition_mosaic_item = 2130968804;
    public static final int wifi_network_item = 2130968805;
    /**
     * wifi_network_list holds the last and largest value, 2130968806. From 2130968576 up to it
     * there are 231 values, one per declared field, with no gaps or repeats. It still sits
     * 16514841 below Integer.MAX_VALUE.
     */
    public static final int wifi_network_list = 2130968806;
}
