/*
 * Gives each menu resource a fixed int identifier for calls such as MenuInflater.inflate. The 11
 * constants run consecutively from 2131820544 to 2131820554 in alphabetical order of name.
 */
package android.support.v7.appcompat;

public final class R$menu
{
    public static final int login_menu = 2131820544;
    public static final int login_sub_menu = 2131820545;
    public static final int main_menu = 2131820546;
    public static final int record_menu = 2131820547;
    public static final int scenario_edit_menu = 2131820548;
    public static final int scenarios_menu = 2131820549;
    public static final int search_menu = 2131820550;
    public static final int sensors_menu = 2131820551;
    public static final int settings_menu = 2131820552;
    public static final int user_edit_menu = 2131820553;
    public static final int user_list_menu = 2131820554;
}
