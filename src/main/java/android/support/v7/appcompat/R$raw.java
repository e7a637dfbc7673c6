/*
 * Gives each raw resource a fixed int identifier that code can pass to Resources.openRawResource
 * to read the file's bytes as an InputStream. The 61 constants rise by one from 2131165184 to
 * 2131165244 in alphabetical order of name, with no gaps or repeats.
 */
package android.support.v7.appcompat;

public final class R$raw
{
    public static final int ballon_gx_prefix = 2131165184;
    public static final int basic_folder = 2131165185;
    public static final int basic_placemark = 2131165186;
    public static final int cdata = 2131165187;
    public static final int connection = 2131165188;
    /**
     * The count_down_10 names come before the count_down_1 names because the digit 0 (code 48)
     * sorts before the underscore (code 95). The same rule puts count_down_15 ahead of
     * count_down_1 and count_down_25 ahead of count_down_2, so numeric order is not value order.
     */
    public static final int count_down_10_vp_f = 2131165189;
    public static final int count_down_10_vp_m = 2131165190;
    public static final int count_down_15_vp_f = 2131165191;
    public static final int count_down_15_vp_m = 2131165192;
    /**
     * count_down_1_vp_f is 2131165193, nine above the first value. It follows five earlier names
     * and the four count_down_10 and count_down_15 entries.
     */
    public static final int count_down_1_vp_f = 2131165193;
    public static final int count_down_1_vp_m = 2131165194;
    public static final int count_down_25_vp_f = 2131165195;
    public static final int count_down_25_vp_m = 2131165196;
    public static final int count_down_2_vp_f = 2131165197;
    public static final int count_down_2_vp_m = 2131165198;
    public static final int count_down_3_vp_f = 2131165199;
    public static final int count_down_3_vp_m = 2131165200;
    public static final int count_down_4_vp_f = 2131165201;
    public static final int count_down_4_vp_m = 2131165202;
    public static final int count_down_5_vp_f = 2131165203;
    public static final int count_down_5_vp_m = 2131165204;
    public static final int default_balloon = 2131165205;
    public static final int document_nest = 2131165206;
    public static final int draw_order_ground_overlay = 2131165207;
    public static final int extended_data = 2131165208;
    public static final int ground_overlay = 2131165209;
    public static final int ground_overlay_color = 2131165210;
    public static final int inline_style = 2131165211;
    public static final int kitchen_live_m4v_opt = 2131165212;
    public static final int kitchen_rec_m4v_opt = 2131165213;
    public static final int living_live_m4v_opt = 2131165214;
    public static final int living_rec_m4v_opt = 2131165215;
    public static final int multigeometry_placemarks = 2131165216;
    public static final int multiple_placemarks = 2131165217;
    public static final int nested_folders = 2131165218;
    public static final int nested_multigeometry = 2131165219;
    public static final int outdoorcam_live_m4v_opt = 2131165220;
    public static final int outdoorcam_rec_m4v_opt = 2131165221;
    /**
     * Each _vp_f name sits one below its _vp_m partner because f sorts before m. For example,
     * partition_not_ready_to_arm_vp_f is 2131165222 and its _vp_m partner is 2131165223.
     */
    public static final int partition_not_ready_to_arm_vp_f = 2131165222;
    public static final int partition_not_ready_to_arm_vp_m = 2131165223;
    public static final int snapshot_01 = 2131165224;
    public static final int snapshot_02 = 2131165225;
    public static final int snapshot_03 = 2131165226;
    public static final int snapshot_04 = 2131165227;
    public static final int snapshot_05 = 2131165228;
    public static final int snapshot_06 = 2131165229;
    public static final int system_has_been_armed_vp_f = 2131165230;
    public static final int system_has_been_armed_vp_m = 2131165231;
    public static final int system_has_been_disarmed_vp_f = 2131165232;
    public static final int system_has_been_disarmed_vp_m = 2131165233;
    public static final int system_will_be_armed_vp_f = 2131165234;
    public static final int system_will_be_armed_vp_m = 2131165235;
    public static final int system_will_be_disarmed_vp_f = 2131165236;
    public static final int system_will_be_disarmed_vp_m = 2131165237;
    public static final int unable_to_arm_the_system_vp_f = 2131165238;
    public static final int unable_to_arm_the_system_vp_m = 2131165239;
    public static final int unable_to_disarm_the_system_vp_f = 2131165240;
    public static final int unable_to_disarm_the_system_vp_m = 2131165241;
    public static final int unknwown_folder = 2131165242;
    public static final int unsupported = 2131165243;
    /**
     * visibility_ground_overlay holds the last value, 2131165244, which is 60 above the first and
     * matches the 61 declared fields.
     */
    public static final int visibility_ground_overlay = 2131165244;
}
