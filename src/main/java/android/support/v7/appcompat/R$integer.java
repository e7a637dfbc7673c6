/*
 * Maps names to int handles for integer resources, read at run time through Resources.getInteger.
 * Like the dimension table, it holds only constants, ordered by name rather than by value.
 */
package android.support.v7.appcompat;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131623945;
    public static final int abc_config_activityShortDur = 2131623946;
    public static final int cancel_button_image_alpha = 2131623947;
    public static final int config_tooltipAnimTime = 2131623948;
    public static final int google_play_services_version = 2131623950;
    /**
     * main_content_height and main_menu_height are 2131623937 and 2131623936, one apart but listed
     * in reverse order.
     */
    public static final int main_content_height = 2131623937;
    public static final int main_menu_height = 2131623936;
    public static final int panel_weight = 2131623943;
    public static final int screen_mask_add = 2131623938;
    public static final int screen_mask_sub = 2131623939;
    public static final int settings_screen_center_weight = 2131623941;
    public static final int settings_screen_side_weight = 2131623940;
    public static final int shadow_radius = 2131623944;
    public static final int status_bar_notification_info_maxnum = 2131623949;
    public static final int thermostat_set_to_visibility = 2131623942;
}
