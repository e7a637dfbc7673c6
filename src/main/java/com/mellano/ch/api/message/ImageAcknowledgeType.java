/*
 * Image session acknowledgement kinds: a session started or stopped.
 */
package com.mellano.ch.api.message;

public enum ImageAcknowledgeType {
	IMAGE_SESSION_STARTED, IMAGE_SESSION_STOPPED
}
