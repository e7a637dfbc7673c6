package com.zaldevo.ch.mobile.android.consent;

/**
 * The media of the recordings for the current session: the video and image stream managers, which
 * hold the session they were built with, and the recording downloads.
 */
public final class PlaybackState {
	private static PlaybackState instance = null;

	public static synchronized PlaybackState getInstance() {
		if (instance == null) {
			instance = new PlaybackState();
		}
		return instance;
	}

	/**
	 * For a new session: the stream managers are built again on their next use.
	 */
	public static void init() {
		RecordingManager.reset();
		MediaSessionManager.reset();
	}

	/**
	 * Stops the recording downloads left from before.
	 */
	public static void refresh() {
		RecordingDownloadManager.getInstance().cancelAll();
	}

	/**
	 * Stops the downloads and drops the stream managers.
	 */
	public static void reset() {
		refresh();
		init();
	}

	/**
	 * Makes sure the download manager of the session exists.
	 */
	public static void start() {
		RecordingDownloadManager.getInstance();
	}
}
