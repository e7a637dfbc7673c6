/*
 * Lists three video session action contexts as bare constants with no fields.
 */
package com.mellano.ch.api.model.enums;

public enum VideoSessionActionContext {
    LOCAL, RTMP, RTP
}
