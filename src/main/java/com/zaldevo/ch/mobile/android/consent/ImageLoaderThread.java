/*
 * Polls the image of one device about once a second until it is interrupted. Each pass refreshes
 * the image session through the MediaSessionManager. It then downloads the session's image URL
 * with the box's basic authorization header, or decodes a resource id in mock mode, and posts the
 * bitmap to the UI thread through ShowBitmapRunnable. Errors inside the download step are logged
 * and the loop goes on. An exception that escapes it, such as an interruption while sleeping, is
 * logged and ends the thread.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.util.ErrorLogger;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ImageSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageLoaderThread extends CancellableThread {

	private MediaSessionManager manager;

	private Activity activity = null;

	private Long sessionId = null;

	private ImageSession imageSession = null;

	/**
	 * Read on the UI thread by ShowBitmapRunnable.
	 */
	ImageLoadListener listener = null;

	/**
	 * ShowBitmapRunnable clears this flag after the first bitmap, so onReady fires only once per
	 * thread.
	 */
	boolean active = true;

	ImageLoaderThread(MediaSessionManager aManager, Activity aActivity, Long aSessionId, ImageLoadListener aListener) {

		super();

		manager = aManager;
		activity = aActivity;
		sessionId = aSessionId;
		listener = aListener;
	}

	@Override
	public void run() {

		try {

			// With a null session id the thread ends at once without any request.
			if (sessionId != null) {

				while (!isInterrupted()) {

					long theStartTime = System.currentTimeMillis();

					throwIfInterrupted();

					// The session is built only when none is held. After that, each refresh result
					// replaces it and is sent with the next refresh.
					if (imageSession == null) {

						imageSession = new ImageSession();
						imageSession.setDeviceId(new Id(sessionId));
					}

					imageSession = manager.refreshImageSession(imageSession);

					throwIfInterrupted();

					// A null refresh result skips the download for this pass. imageSession is then
					// null, so the next pass builds a fresh session from the id.
					if (imageSession != null) {

						InputStream theInputStream = null;

						try {

							Bitmap theBitmap = null;
							String theImageUrl = imageSession.getImageUrl();

							if (theImageUrl != null && theImageUrl.contains("://")) {

								// When M2MBox.mIsSecureMode is false, an https URL is rewritten to
								// http before the connection is opened.
								if (!M2MBox.mIsSecureMode) {

									theImageUrl = theImageUrl.replace("https://", "http://");
								}

								URL theUrl = new URL(theImageUrl);
								HttpURLConnection theConnection = (HttpURLConnection)theUrl.openConnection();
								String theAuthorization = manager.box.getBasicAuth();
								theConnection.setRequestProperty("Authorization", theAuthorization);
								theConnection.connect();
								theInputStream = theConnection.getInputStream();
								theBitmap = BitmapFactory.decodeStream(theInputStream);

							} else if (M2MBox.mIsMockData) {

								// mock data carries a drawable resource id instead of an URL
								int theId = Integer.parseInt(theImageUrl);
								theBitmap = BitmapFactory.decodeResource(activity.getResources(), theId);
							}

							// Checked again right before posting, so a cancel that arrived during
							// the download delivers no late bitmap.
							if (theBitmap != null && !isInterrupted()) {

								throwIfInterrupted();
								activity.runOnUiThread(new ShowBitmapRunnable(this, theBitmap));
							}

						} catch (Throwable theTh) {

							ErrorLogger.logStackTrace(theTh, ErrorLogger.stackTraceEnabled);

						} finally {

							// The stream is closed whether decoding succeeded or not; an error
							// while closing is only logged.
							if (theInputStream != null) {

								try {

									theInputStream.close();

								} catch (Throwable theTh) {

									ErrorLogger.logStackTrace(theTh, ErrorLogger.stackTraceEnabled);
								}
							}
						}
					}

					// Each pass is topped up to 1000 ms: a pass of 300 ms sleeps 700 ms, while a
					// pass of 1200 ms sleeps 0 ms.
					long theElapsedTime = System.currentTimeMillis() - theStartTime;
					long thePauseTime = theElapsedTime < 1000L ?
							1000L - theElapsedTime: 0L;
					sleep(thePauseTime);
				}
			}

		} catch (Throwable theTh) {

			ErrorLogger.logStackTrace(theTh, ErrorLogger.stackTraceEnabled);
		}
	}
}
