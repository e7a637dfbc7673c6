package com.mellano.ch.api.model.enums;

/**
 * Enum holding all the protocol names.
 */
public enum ProtocolName {
    /**
     * Lookup upper-cases the input before comparing, so "zwave" returns ZWAVE; null or unknown
     * text returns null.
     */
    UnUsed,
    ZWAVE,
    ZIGBEE,
    UPNP,
    BLUETOOTH,
    SIMULATOR;

    /**
     * Get the protocol name.
     *
     * @param protocolName the protocol name
     * @return the protocol name
     */
    public static ProtocolName getProtocolName(final String protocolName) {
        if (protocolName != null) {
            String protocol = protocolName.toUpperCase();
            for (ProtocolName name : ProtocolName.values()) {
                if (protocol.equals(name.name())) {
                    return name;
                }
            }
        }
        return null;
    }
}
