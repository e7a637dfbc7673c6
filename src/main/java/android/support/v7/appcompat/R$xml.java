/*
 * Holds five consecutive XML resource identifiers, 2131099648 to 2131099652, which can be read
 * through Resources.getXml.
 */
package android.support.v7.appcompat;

public final class R$xml
{
    public static final int authenticator = 2131099648;
    public static final int nfc_filter = 2131099649;
    public static final int provider_paths = 2131099650;
    public static final int syncadapter = 2131099651;
    public static final int widget_provider = 2131099652;
}
