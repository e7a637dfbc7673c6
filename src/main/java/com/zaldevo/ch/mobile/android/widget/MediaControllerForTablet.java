/*
 * Draws an on-screen playback bar for a VideoView, with play/pause, rewind, fast-forward, optional
 * next/previous buttons, a progress bar and elapsed/total times. Controls are bound either from
 * the widget's own XML children (onFinishInflate) or from a layout inflated in setAnchorView.
 * setMediaPlayer must supply the VideoView before show or key handling, since those use it without
 * a null check. showWithTimeout adds the widget to the anchor RelativeLayout once and posts
 * refresh and delayed-hide messages to uiHandler. hide detaches it and drops pending refreshes,
 * with attachedToAnchor keeping the two in step.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

import java.util.Formatter;

public class MediaControllerForTablet extends FrameLayout {

	private Context context;
	private ImageButton pauseButton;
	private ImageButton ffwdButton;
	private ImageButton rewButton;
	private ImageButton nextButton;
	private ImageButton prevButton;

	/**
	 * Set by setMediaPlayer; most playback methods dereference it without a null check, so they
	 * must not run before it is set.
	 */
	VideoView videoView;
	
	private View anchorView;
	/**
	 * Applied only to rewind and fast-forward when the controller was built in code; both
	 * constructors set it to true and nothing here changes it.
	 */
	private boolean showSeekButtons;
	/**
	 * Once true, bindViews stops hiding next/previous, so listeners set before the layout is bound
	 * still leave those buttons visible.
	 */
	private boolean hasPrevNextListeners;
	
	private SeekBar progressBar;
	private TextView totalTimeView;
	TextView currentTimeView;

	private View.OnClickListener nextListener;
	private View.OnClickListener prevListener;
	
	private StringBuilder formatBuilder;
	private Formatter formatter;

	/**
	 * True while this view is a child of the anchor; it prevents a second addView and lets hide
	 * skip removal when already detached.
	 */
	boolean attachedToAnchor;
	/**
	 * True for the XML constructor, in which case button visibility declared in the layout is left
	 * as is.
	 */
	private boolean fromAttributes;

	/**
	 * Holds the bound view tree: this for the XML constructor, the inflated layout after
	 * setAnchorView, null before either; updatePlayButton and setPrevNextListeners do nothing
	 * while it is null.
	 */
	private View rootView;

	/**
	 * While true, updateProgress leaves the bar and times untouched and returns 0.
	 */
	boolean seeking;
	/**
	 * Set by showWithTimeout when the video is already playing or a start is already pending;
	 * while it is true, no delayed message 3 is posted.
	 */
	private boolean startPending=false;
	
	/**
	 * Shared with the parent of the video view's parent, so a touch there hides the controller.
	 */
	private View.OnTouchListener parentTouchListener = new HideControllerTouchListener(this);
	
	
	/**
	 * Code-built instance: rootView stays null until setAnchorView inflates the layout, and the
	 * view takes focus so it can receive key events.
	 */
	public MediaControllerForTablet(Context context) {
		super(context);
		this.context=context;
		
		showSeekButtons = true;

		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}
	
	/**
	 * XML-inflated instance: the controller's own children form the layout, so rootView is this
	 * and binding waits for onFinishInflate.
	 */
	public MediaControllerForTablet(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.rootView = this;
		this.context=context;
		
		showSeekButtons = true;
		fromAttributes = true;
	}
	
	/**
	 * Children declared in XML exist only after inflation finishes, so binding happens here rather
	 * than in the constructor.
	 */
	public void onFinishInflate() {
		if (rootView != null) {
			bindViews(rootView);
		}
	}
	
	/**
	 * The VideoView's grandparent must be a RelativeLayout or the cast throws ClassCastException;
	 * the video and that grandparent each get their own touch listener.
	 */
	public void setMediaPlayer(VideoView player) {
		this.videoView = player;
		updatePlayButton();
		videoView.setOnTouchListener(new ToggleControllerTouchListener(this));
		((RelativeLayout)videoView.getParent().getParent()).setOnTouchListener(parentTouchListener);
	}
	
	public void setAnchorView(View view) {
		this.anchorView = view;

		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT
		);

		// Clears any previously inflated layout, so repeated calls do not stack copies of the
		// controls.
		removeAllViews();
		rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.media_controller,null);
		bindViews(rootView);
		addView(rootView, frameParams);
	}

	/**
	 * Looks up each control by id, skipping any the layout lacks, and wires its listener; the
	 * listener fields are set during construction, so they are non-null here.
	 */
	private void bindViews(View v) {
		pauseButton = (ImageButton) v.findViewById(R.id.pause);
		if (pauseButton != null) {
			pauseButton.requestFocus();
			pauseButton.setOnClickListener(pauseClickListener);
		}

		ffwdButton = (ImageButton) v.findViewById(R.id.ffwd);
		if (ffwdButton != null) {
			ffwdButton.setOnClickListener(ffwdClickListener);
			if (!fromAttributes) {
				ffwdButton.setVisibility(showSeekButtons ? View.VISIBLE : View.GONE);
			}
		}

		rewButton = (ImageButton) v.findViewById(R.id.rew);
		if (rewButton != null) {
			rewButton.setOnClickListener(rewClickListener);
			if (!fromAttributes) {
				rewButton.setVisibility(showSeekButtons ? View.VISIBLE : View.GONE);
			}
		}

		nextButton = (ImageButton) v.findViewById(R.id.next);
		if (nextButton != null && !fromAttributes && !hasPrevNextListeners) {
			nextButton.setVisibility(View.GONE);
		}

		prevButton = (ImageButton) v.findViewById(R.id.prev);
		if (prevButton != null && !fromAttributes && !hasPrevNextListeners) {
			prevButton.setVisibility(View.GONE);
		}

		progressBar = (SeekBar) v.findViewById(R.id.mediacontroller_progress);
		if (progressBar != null) {
			progressBar.setOnSeekBarChangeListener(seekBarListener);
			// The bar works in thousandths; updateProgress scales position and buffer to this
			// range.
			progressBar.setMax(1000);
		}

		totalTimeView = (TextView)v.findViewById(R.id.time);
		currentTimeView = (TextView)v.findViewById(R.id.time_current);
		formatBuilder = new StringBuilder();
		// formatTime reuses this formatter, which writes into formatBuilder.
		formatter = new Formatter(formatBuilder, M2MBox.mLocale);

		updateNavButtons();
	}

	/**
	 * Uses the same 15-second timeout as the touch and key handlers.
	 */
	public final void show() {
		showWithTimeout(15000);
	}

	/**
	 * Show the controller on screen. It will go away
	 * automatically after 'timeout' milliseconds of inactivity.
	 * @param timeout The timeout in milliseconds. Use 0 to show
	 * the controller until hide() is called.
	 */
	public final void showWithTimeout(int timeout) {
		if (!videoView.isPlaying() && !startPending) {
			showHandler.sendEmptyMessageDelayed(3, 100);
		} else {
			startPending = true;
		}

		// Attach only once, since adding a view that already has a parent throws
		// IllegalStateException; progress is filled in first so the times are current when it
		// appears.
		if (!attachedToAnchor && anchorView != null) {
			updateProgress();
			if (pauseButton != null) pauseButton.requestFocus();
			
			RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			// The anchor layout must contain a view with id videoView; the bar lines up with its
			// bottom edge.
			tlp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.videoView);			
			((RelativeLayout)anchorView).addView(this, tlp);
						
			attachedToAnchor = true;
		}

		updatePlayButton();
		
		// message 2 refreshes the progress, message 1 is the delayed hide
		uiHandler.sendEmptyMessage(2);

		Message msg = uiHandler.obtainMessage(1);
		// A nonzero timeout first cancels any pending hide, so each call restarts the countdown: a
		// touch 10 s after showing with 15000 moves the hide from 15 s to 25 s.
		if (timeout != 0) {
			uiHandler.removeMessages(1);
			uiHandler.sendMessageDelayed(msg, timeout);
		}
	}

	public final void hide() {
		if (anchorView == null) {
			return;
		}
		// Pending refreshes are dropped before removal; if the anchor no longer holds this view,
		// the exception is logged, and the flag is cleared either way so the next show
		// re-attaches.
		if (attachedToAnchor) {
			try {
				uiHandler.removeMessages(2);
				((RelativeLayout)anchorView).removeView(this);
			} catch (IllegalArgumentException ex) {
				Log.w("MediaController", "already removed");
			}
			attachedToAnchor = false;
		}
	}

	/**
	 * Splits milliseconds into h:mm:ss, dropping the hour field when it is zero: 3725000 ms gives
	 * 1:02:05 and 65000 ms gives 01:05, with sub-second remainders truncated.
	 */
	final String formatTime(int timeMs) {
		int totalSeconds = timeMs/1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds/60) % 60;
		int hours   = totalSeconds / 3600;
		
		// Formatter appends to formatBuilder, so the builder is emptied first or results would
		// accumulate.
		formatBuilder.setLength(0);		
		return hours > 0 ?
			formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
			formatter.format("%02d:%02d", minutes, seconds).toString();
	}

	/**
	 * Returns the current position in ms, or 0 when there is no video or the user is seeking.
	 */
	final int updateProgress() {
		int position = 0;
		if (videoView != null && !seeking) {
			position = videoView.getCurrentPosition();
			int duration = videoView.getDuration();

			if (progressBar != null) {
				if (duration > 0) {
					// Long arithmetic avoids int overflow past about 35 minutes; 30000 of 120000
					// ms gives 250. A duration of 0 or less leaves the bar where it was.
					long pos = 1000L * position / duration;
					progressBar.setProgress((int) pos);
				}
				int percent = videoView.getBufferPercentage();
				// Buffer percent is scaled to the same thousandths range, so 40 becomes 400.
				progressBar.setSecondaryProgress(percent * 10);
			}

			if (totalTimeView != null)
				totalTimeView.setText(formatTime(duration));
			if (currentTimeView != null)
				currentTimeView.setText(formatTime(position));

		}
		return position;
	}

	/**
	 * Consumes every touch on the controller and keeps it visible.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		showWithTimeout(15000);
		return true;
	}

	/**
	 * Resets the timeout but leaves the trackball event unconsumed.
	 */
	public boolean onTrackballEvent(MotionEvent ev) {
		showWithTimeout(15000);
		return false;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// Only the first down of a press counts, so holding or releasing the key does not toggle
		// again.
		boolean uniqueDown = event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN;
		if (uniqueDown
				&& (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
						|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
			togglePlayback();
			showWithTimeout(15000);
			if (pauseButton != null)
				pauseButton.requestFocus();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
			if (videoView.isPlaying()) {
				videoView.pause();
				updatePlayButton();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// don't show the controls for volume adjustment
			return super.dispatchKeyEvent(event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			hide();
			return true;
		}

		// Any other key keeps the controller visible and is passed on.
		showWithTimeout(15000);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Shows the icon for the next action, pause while playing and play otherwise; this needs
	 * videoView set once the pause button is bound.
	 */
	final void updatePlayButton() {
		if ((rootView != null) && (pauseButton != null)) {
			if (videoView.isPlaying()) {
				pauseButton.setImageResource(android.R.drawable.ic_media_pause);
			} else {
				pauseButton.setImageResource(android.R.drawable.ic_media_play);
			}
		}
	}

	final void togglePlayback() {
		if (videoView.isPlaying()) {
			videoView.pause();
		} else {
			videoView.start();
		}
		updatePlayButton();
	}

	private Handler showHandler = new ShowControllerHandler(this);
	
	private View.OnClickListener pauseClickListener = new ResetTimeoutClickListener(this);

	
	
	/**
	 * Next and previous stay disabled without a listener, even when enabling.
	 */
	public void setEnabled(boolean enabled) {
		if (pauseButton != null) pauseButton.setEnabled(enabled);
		if (ffwdButton != null) ffwdButton.setEnabled(enabled);
		if (rewButton != null) rewButton.setEnabled(enabled);
		if (nextButton != null) nextButton.setEnabled(enabled && nextListener != null);
		if (prevButton != null) prevButton.setEnabled(enabled && prevListener != null);
		if (progressBar != null) progressBar.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	private SeekBar.OnSeekBarChangeListener seekBarListener = new ProgressSeekBarListener(this);  

	private View.OnClickListener rewClickListener = new RewindClickListener(this);

	private View.OnClickListener ffwdClickListener = new FastForwardClickListener(this);

	/**
	 * A null listener both clears the click handler and disables the button.
	 */
	private void updateNavButtons() {
		if (nextButton != null) {
			nextButton.setOnClickListener(nextListener);
			nextButton.setEnabled(nextListener != null);
		}

		if (prevButton != null) {
			prevButton.setOnClickListener(prevListener);
			prevButton.setEnabled(prevListener != null);
		}
	}

	/**
	 * Works before or after the layout is bound; if called before, bindViews applies the listeners
	 * later. Only code-built controllers are forced visible here.
	 */
	public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev) {
		nextListener = next;
		prevListener = prev;
		hasPrevNextListeners = true;

		if (rootView != null) {
			updateNavButtons();
			if (nextButton != null && !fromAttributes) {
				nextButton.setVisibility(View.VISIBLE);
			}
			if (prevButton != null && !fromAttributes) {
				prevButton.setVisibility(View.VISIBLE);
			}
		}
	}

	Handler uiHandler = new ProgressUpdateHandler(this);
}
