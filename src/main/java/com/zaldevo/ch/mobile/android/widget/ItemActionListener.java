/*
 * Carries out one popup menu choice for a single mosaic item, picked by the clicked item's id:
 * toggling the live stream, starting or stopping a recording, saving a snapshot, switching
 * frame-by-frame preview, or toggling mute. It reads and changes the layout's shared per-stream
 * state (streamingIds, itemViews, mutedStates, streamManager), keyed by streamId. Snapshot saving
 * runs asynchronously through M2MBox, with SnapshotCallback doing the call and showing the result.
 * Frame-by-frame loads an image through SnapshotImageListener.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.video.BasePlayer;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

/**
 * Performs corresponding action when a menu item is clicked.
 */
final class ItemActionListener implements PopupItemClickListener {
    final CameraMosaicGridLayout layout;
    /**
     * Boxed key used for the layout's maps; SnapshotCallback and SnapshotImageListener read it
     * back through this field.
     */
    final Long streamId;
    /**
     * Fixed at construction, since it is assigned only in the constructor: null makes case 1 start
     * a recording, any value makes it stop one.
     */
    private String recordingId;
    /**
     * May be null; cases 3 and 4 then do nothing.
     */
    final BasePlayer presenter;

    /**
     * Constructor.
     *
     * @param layout      the parent {@link CameraMosaicGridLayout}.
     * @param streamId    the ID of the selected stream.
     * @param recordingId the ID of the running recording, or null.
     * @param presenter   the {@link BasePlayer} controlling playback.
     */
    ItemActionListener(CameraMosaicGridLayout layout, Long streamId, String recordingId, BasePlayer presenter) {
        this.layout = layout;
        this.streamId = streamId;
        this.recordingId = recordingId;
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(ListPopupMenu menu, int position, int id) {
        // Switches on the menu item id, not the position; ids other than 0 to 4 fall to default
        // and do nothing.
        switch (id) {
            // Toggle live stream
            case 0:
                // Stop live stream
                if (layout.streamingIds.contains(streamId)) {
                    // Whether streamId is in streamingIds decides the direction of the toggle.
                    layout.stopStreaming(streamId, true, true);
                }

                // Start live stream
                else {
                    layout.startStreaming(streamId);
                }
                break;

            // Recording
            case 1:
                // No recording running yet
                if (recordingId == null) {
                    CameraMosaicGridLayout.startRecording(layout, streamId);
                }

                // Stop the running recording
                else {
                    CameraMosaicGridLayout.stopRecording(layout, streamId);
                }
                break;

            // Save snapshot
            case 2:
                M2MBox m2mBox = M2MBoxSingleton.getInstance(layout.activity.getApplicationContext());
                // SnapshotCallback.execute calls saveImageSnapshot for this stream, and
                // onExecutionFinished shows a success or failure toast from response.mSuccess.
                m2mBox.executorAsync(true, new SnapshotCallback(this, m2mBox));
                break;

            // Frame by frame
            case 3:
                // Frame-by-frame only switches while the player is playing.
                if (presenter != null && presenter.isPlaying()) {
                    View itemView = layout.itemViews.get(streamId);
                    ImageView cameraImage = (ImageView) itemView.findViewById(R.id.camera_mosaic_item_image);
                    // remove preview image
                    if (cameraImage.getVisibility() == View.VISIBLE) {
                        itemView.findViewById(R.id.camera_mosaic_item_image).setVisibility(View.GONE);
                        itemView.findViewById(R.id.frame_by_frame_indicator).clearAnimation();
                        itemView.findViewById(R.id.frame_by_frame_indicator).setVisibility(View.GONE);
                        // Cancels the pending image load, then restores the mute state saved in
                        // mutedStates (default false), undoing the forced mute that
                        // SnapshotImageListener.onReady applies.
                        layout.streamManager.cancelImageLoad(streamId);
                        presenter.setMuted(layout.mutedStates.get(streamId, false));
                    } else {
                        // SnapshotImageListener.onReady shows the image and indicator and mutes
                        // the player; onImageLoaded hands the bitmap to setSnapshot.
                        layout.streamManager.loadImage(layout.activity, streamId, new SnapshotImageListener(this, itemView));
                    }
                }
                break;

            // Mute/Unmute video
            case 4:
                if (presenter != null) {
                    View itemView = layout.itemViews.get(streamId);
                    ImageView cameraImage = (ImageView) itemView.findViewById(R.id.camera_mosaic_item_image);
                    // toggleMute returns the new state, which drives both mutedStates and the
                    // indicators.
                    boolean muted = presenter.toggleMute();
                    if (muted) {
                        // Only muted streams are stored, so the default false in case 3's lookup
                        // stands for unmuted.
                        layout.mutedStates.put(streamId, true);
                        // While the preview image is showing, the indicators are left alone;
                        // mutedStates still records the choice, and case 3 reapplies it when
                        // leaving frame-by-frame.
                        if (cameraImage.getVisibility() != View.VISIBLE) {
                            itemView.findViewById(R.id.camera_muted_indicator).setVisibility(View.VISIBLE);
                            itemView.findViewById(R.id.camera_unmuted_indicator).setVisibility(View.GONE);
                        }
                    }
                    else {
                        layout.mutedStates.remove(streamId);
                        if (cameraImage.getVisibility() != View.VISIBLE) {
                            itemView.findViewById(R.id.camera_muted_indicator).setVisibility(View.GONE);
                            itemView.findViewById(R.id.camera_unmuted_indicator).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
