/*
 * Holds a media server's private address, public address and port as strings, plus a last
 * validation time, with accessors and a readable toString.
 */
package com.mellano.ch.api.media;

public class WowzaData {

    private String privateAddress;
    private String port;
    private String publicAddress;

    /**
     * Stays 0 until setIsAliveLastValidationTime records a time, so 0 means no time has been
     * stored yet.
     */
    private long isAliveLastValidationTime = 0;

    public WowzaData() {
    }

    /**
     * Leaves port null, so toString omits the port entry for objects built this way.
     */
    public WowzaData(String privateIP, String publicIP) {
        this.privateAddress = privateIP;
        this.publicAddress = publicIP;
    }
    public WowzaData(String privateIP, String publicIP, String port) {
        this.privateAddress = privateIP;
        this.publicAddress = publicIP;
        this.port = port;
    }

    public String getPrivateAddress() {
        return privateAddress;
    }

    public void setPrivateAddress(String privateIP) {
        this.privateAddress = privateIP;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPublicAddress() {
        return publicAddress;
    }

    public void setPublicAddress(String publicIP) {
        this.publicAddress = publicIP;
    }

    public long getIsAliveLastValidationTime() {
        return isAliveLastValidationTime;
    }

    public void setIsAliveLastValidationTime(long isAliveLastValidationTime) {
        this.isAliveLastValidationTime = isAliveLastValidationTime;
    }

    @Override
    public String toString() {
        // Appends each address and the port only when non-null, each followed by a comma and
        // space, and always ends with the validation time; with only publicAddress x and time 0 it
        // yields WowzaIP [publicIP=x, isAliveLastValidationTime=0]. The labels say IP although the
        // fields hold addresses.
        StringBuilder builder = new StringBuilder();
        builder.append("WowzaIP [");
        if (privateAddress != null) {
            builder.append("privateIP=");
            builder.append(privateAddress);
            builder.append(", ");
        }
        if (publicAddress != null) {
            builder.append("publicIP=");
            builder.append(publicAddress);
            builder.append(", ");
        }
        if (port != null) {
            builder.append("port=");
            builder.append(port);
            builder.append(", ");
        }
        builder.append("isAliveLastValidationTime=");
        builder.append(isAliveLastValidationTime);
        builder.append("]");
        return builder.toString();
    }

}
