/*
 * Holds plurals resource identifiers for Resources.getQuantityString. Values fall by one per field
 * in declaration order, so the last field, pending_notifications, has the lowest value,
 * 2131689472.
 */
package android.support.v7.appcompat;

public final class R$plurals
{
    public static final int accessibility_partition_postfix = 2131689477;
    public static final int detail_action_mode_after_delay_days = 2131689476;
    public static final int detail_action_mode_after_delay_hours = 2131689475;
    public static final int detail_action_mode_after_delay_minutes = 2131689474;
    public static final int detail_action_mode_after_delay_seconds = 2131689473;
    public static final int pending_notifications = 2131689472;
}
