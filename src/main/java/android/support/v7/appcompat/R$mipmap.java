/*
 * Holds three consecutive mipmap resource identifiers, 2130903040 through 2130903042.
 */
package android.support.v7.appcompat;

public final class R$mipmap
{
    public static final int app_icon_demo = 2130903040;
    public static final int app_icon_demo_round = 2130903041;
    public static final int ic_launcher_foreground_demo = 2130903042;
}
