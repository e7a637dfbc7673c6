/*
 * Lays out camera tiles in a two-column grid, keyed by device id, and lets one tile at a time be
 * enlarged to show a live stream. setDevices sorts the devices by name and places tile n at column
 * n % 2 and row n / 2; setCellDimensions must run first, because every grid position is built from
 * cellWidth and cellHeight. expandItem enlarges a tile to the bounds from computeItemBounds,
 * starts its stream and hides the other tiles; collapseSelection puts every tile back into the
 * grid. selectedDeviceId is shared by most methods and decides which tiles are hidden, which keep
 * their layout and whether settings buttons show. Snapshots, recording state and a per-device
 * popup menu of actions are fed in through setSnapshot, setRecordingState and buildPopupMenu.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.consent.MediaSessionManager;
import com.zaldevo.ch.mobile.android.consent.RecordingManager;
import com.zaldevo.ch.mobile.android.fragment.CameraPanel;
import com.zaldevo.ch.mobile.android.fragment.HideScheduler;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.video.BasePlayer;
import com.zaldevo.ch.mobile.android.video.PlayerFactory;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

import java.util.ArrayList;
import java.util.List;

public class CameraMosaicGridLayout extends RelativeLayout
{
    static final String TAG = CameraMosaicGridLayout.class.getSimpleName();

    /**
     * Size of the area the enlarged tile must fit in when not in full screen; computeItemBounds
     * subtracts topOffset and bottomOffset from containerHeight.
     */
    public int containerWidth;
    public int containerHeight;
    public int topOffset;
    public int bottomOffset;

    CHBaseActivity activity;

    CameraPanel cameraMosaicListener;

    private int cellWidth;
    private int cellHeight;
    MediaSessionManager streamManager = null;
    RecordingManager recordingManager = null;

    private int itemPaddingTop = 0;
    private int itemPadding = 0;
    private int itemPaddingHalf = 0;

    /**
     * Reference video size that collapseSelection unboxes to scale each texture view, so it must
     * be set before a selection is collapsed; setDevices adds a PreDrawSizeListener to new tiles
     * only while both this and videoHeight are null.
     */
    public Integer videoWidth = null;

    public Integer videoHeight = null;

    private Integer windowHeight = null;

    /**
     * Protocol passed to both the streaming and recording managers.
     */
    VideoStreamProtocol streamProtocol = VideoStreamProtocol.HLS;

    /**
     * Id of the enlarged tile, or null while the grid is shown. expandItem only acts while this is
     * null, so a second tile can't be enlarged on top of the first.
     */
    private Long selectedDeviceId = null;
    ListPopupMenu popupMenu = null;

    /**
     * Devices in the order last passed to setDevices. A device's index here matches its position
     * in itemPositions and its child index in this layout, which removeDevice relies on.
     */
    private final List<CustomerDevice> devices = new ArrayList<CustomerDevice>();

    /**
     * Ids whose streams were started by startStreaming, oldest first; access in startStreaming is
     * synchronized on this list.
     */
    final List<Long> streamingIds = new ArrayList<Long>(4);
    /**
     * One player per streaming device, created in startStreaming and released and removed in
     * stopStreaming.
     */
    private final LongSparseArray<BasePlayer> players = new LongSparseArray<BasePlayer>();
    final LongSparseArray<View> itemViews = new LongSparseArray<View>();
    /**
     * Grid index of each tile; an even index means the left column.
     */
    private final LongSparseArray<Integer> itemPositions = new LongSparseArray<Integer>();

    /**
     * Devices with a start or stop recording request in flight; while a device is marked here,
     * setRecordingState leaves its indicator and recording id alone.
     */
    final LongSparseArray<Boolean> pendingRecordings = new LongSparseArray<Boolean>();
    final LongSparseArray<Bitmap> snapshots = new LongSparseArray<Bitmap>();
    /**
     * Mute wish per device for the enlarged tile; a missing entry reads as not muted in
     * hideOtherItems.
     */
    final LongSparseArray<Boolean> mutedStates = new LongSparseArray<Boolean>();

    // Sizes the texture view to the item image and scales it to keep the video aspect ratio
    static void fitTextureView(BasePlayer player, View item, int sourceWidth, int sourceHeight)
    {
        // Exceptions are swallowed, so a tile whose views are not yet measured or laid out just
        // keeps its previous texture size and scale.
        try
        {
            ImageView itemImage = (ImageView) item.findViewById(R.id.camera_mosaic_item_image);
            int imageWidth = itemImage.getMeasuredWidth();
            int imageHeight = itemImage.getMeasuredHeight();
            TextureView textureView = (TextureView) item.findViewById(R.id.camera_mosaic_item_texture_view);
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
            videoParams.width = imageWidth;
            videoParams.height = imageHeight;

            // Scales the texture so the video covers the image area like a center crop. Example: a
            // 400x300 image and 1920x1080 video give ratio 1.78; 300 * 1.78 = 533 > 400, so scaleX
            // = 1.33 and scaleY = 1, cropping the sides equally around the center pivot.
            float ratio = (float) sourceWidth / sourceHeight;
            int px = imageWidth / 2;
            int py = imageHeight / 2;
            float scaleX;
            float scaleY;
            if (imageHeight * ratio > imageWidth)
            {
                scaleX = imageHeight * ratio / imageWidth;
                scaleY = 1f;
            }
            else
            {
                scaleY = imageWidth / ratio / imageHeight;
                scaleX = 1f;
            }

            textureView.setScaleX(scaleX);
            textureView.setScaleY(scaleY);
            textureView.setPivotX(px);
            textureView.setPivotY(py);
            player.applyLayout(textureView, videoParams);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Points the player at the stream URL and binds it to the tile's texture view, then makes the
     * texture view visible.
     */
    static void startPlayback(CameraMosaicGridLayout layout, BasePlayer player, String url, TextureView textureView)
    {
        player.setDataSource(layout.activity, Uri.parse(url));
        textureView.setSurfaceTextureListener(new SurfaceTextureListenerImpl(player));
        // A listener set after the surface texture already exists gets no availability callback
        // for it, so in that case the player is prepared right away with the existing texture.
        if (textureView.isAvailable())
            player.prepareWithTexture(textureView.getSurfaceTexture());
        textureView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the menu for the device with no hide scheduler, so the dismiss adapter is created
     * with null.
     */
    static void refreshPopupMenu(CameraMosaicGridLayout layout, Long deviceId)
    {
        layout.buildPopupMenu(deviceId, null);
    }

    /**
     * Shows and blinks the recording indicator at once, before the recording manager answers, and
     * marks the device pending so state updates that arrive in between can't hide the indicator.
     */
    static void startRecording(CameraMosaicGridLayout layout, long deviceId)
    {
        View item = layout.itemViews.get(deviceId);
        item.findViewById(R.id.recording_indicator).setVisibility(View.VISIBLE);
        Animation blinkAnimation = AnimationUtils.loadAnimation(layout.activity, R.anim.blink);
        item.findViewById(R.id.recording_indicator).startAnimation(blinkAnimation);
        layout.pendingRecordings.put(deviceId, true);
        layout.recordingManager.startRecording(deviceId, new RecordingStartCallback(layout, item), layout.streamProtocol);
    }

    /**
     * Hides the indicator at once and marks the device pending, so setRecordingState won't show it
     * again while the stop request runs.
     */
    static void stopRecording(CameraMosaicGridLayout layout, long deviceId)
    {
        View item = layout.itemViews.get(deviceId);
        item.findViewById(R.id.recording_indicator).setVisibility(View.GONE);
        layout.pendingRecordings.put(deviceId, true);
        layout.recordingManager.stopRecording(deviceId, new SupportIdDialogHelper(layout, item));
    }

    public CameraMosaicGridLayout(Context context)
    {
        super(context);
        init(context);
    }

    public CameraMosaicGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public CameraMosaicGridLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        // The context must be a CHBaseActivity; any other context makes this cast throw while the
        // view is built.
        activity = (CHBaseActivity) context;

        streamManager = MediaSessionManager.getInstance(getContext());
        recordingManager = RecordingManager.getInstance(getContext());

        // The top padding and the side padding come from the same dimension; itemPaddingHalf is
        // used on the inner side of each column so the gap between the two columns equals one full
        // padding.
        itemPaddingTop = (int) context.getResources().getDimension(R.dimen.camera_mosaic_item_padding);
        itemPadding = (int) context.getResources().getDimension(R.dimen.camera_mosaic_item_padding);
        itemPaddingHalf = itemPadding / 2;

        Rect visibleFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // The height of the visible window frame plus CHBaseActivity.rootViewTop.
        // computeItemBounds uses it as an alternative width limit for phones in landscape.
        windowHeight = visibleFrame.height() + CHBaseActivity.rootViewTop;
    }

    public void setCellDimensions(int cellWidth, int cellHeight)
    {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public void setCameraMosaicListener(CameraPanel cameraMosaicListener)
    {
        this.cameraMosaicListener = cameraMosaicListener;
    }

    /**
     * Clears the selection and, when a snapshot is cached for the device, calls expandItem without
     * animation, which selects the same device again and lays it out enlarged at once. With no
     * cached snapshot the selection simply stays cleared.
     */
    public final void deselectItem(long deviceId)
    {
        selectedDeviceId = null;
        Bitmap snapshot = snapshots.get(deviceId);
        if (snapshot != null)
            expandItem(deviceId, false);
    }

    public final Long getSelectedDeviceId()
    {
        return selectedDeviceId;
    }

    /**
     * Half alpha marks a tile as unavailable; image, video and name are all dimmed together.
     */
    private static void setItemDimmed(View item, boolean dimmed)
    {
        ((ImageView) item.findViewById(R.id.camera_mosaic_item_image)).setAlpha(dimmed ? 0.5f : 1f);
        ((TextureView) item.findViewById(R.id.camera_mosaic_item_texture_view)).setAlpha(dimmed ? 0.5f : 1f);
        ((TextView) item.findViewById(R.id.camera_mosaic_item_text)).setAlpha(dimmed ? 0.5f : 1f);
    }

    /**
     * Starts the stream, then sizes the tile, its media frame and its texture view to the bounds
     * from computeItemBounds. With loadImage the tile animates from its grid cell and
     * AnimationEndListener receives the final margins; without it, the other tiles are hidden and
     * the margins are applied at once.
     */
    public final void expandItem(long deviceId, boolean loadImage)
    {
        if (selectedDeviceId == null)
        {
            selectedDeviceId = deviceId;

            startStreaming(deviceId);
            View item = itemViews.get(deviceId);

            TextView itemText = (TextView) item.findViewById(R.id.camera_mosaic_item_text);
            RoundedRelativeLayout itemMedia = (RoundedRelativeLayout) item.findViewById(R.id.camera_mosaic_item_media);
            TextureView textureView = (TextureView) item.findViewById(R.id.camera_mosaic_item_texture_view);
            RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
            LinearLayout.LayoutParams mediaParams = (LinearLayout.LayoutParams) itemMedia.getLayoutParams();
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) textureView.getLayoutParams();

            itemMedia.setRadius(getContext(), 0);
            itemText.setVisibility(INVISIBLE);

            Bitmap image = snapshots.get(deviceId);
            // The cell's own ratio is the fallback when no snapshot is cached; a cached snapshot's
            // ratio wins so the enlarged tile matches the picture.
            float imageRatio = (float) cellWidth / (float) cellHeight;
            if (image != null)
                imageRatio = (float) image.getWidth() / (float) image.getHeight();

            // Unboxes the stored grid index, so the device must already have been placed by
            // setDevices.
            boolean isLeftColumn = itemPositions.get(deviceId) % 2 == 0;

            final Configuration config = getResources().getConfiguration();

            int[] bounds = computeItemBounds(imageRatio, config.orientation);
            int targetWidth = bounds[0];
            int targetHeight = bounds[1];
            int targetTopMargin = bounds[2];
            int targetLeftMargin = bounds[3];
            // With no support action bar, nothing is subtracted for it.
            int actionBarHeight = activity.getSupportActionBar() != null ? activity.getSupportActionBar().getHeight() : 0;
            int locationPx[] = new int[2];
            itemMedia.getLocationOnScreen(locationPx);
            // Screen Y is converted to layout coordinates by subtracting
            // CHBaseActivity.rootViewTop and the action bar height, so the animation starts where
            // the tile was drawn.
            int startY = locationPx[1] - CHBaseActivity.rootViewTop - actionBarHeight;
            // The horizontal start offset is one padding to the right for a left-column tile and
            // one padding to the left for a right-column tile.
            int startX = isLeftColumn ? itemPadding : -itemPadding;
            int endY = startY - targetTopMargin;

            mediaParams.width = targetWidth;
            mediaParams.height = targetHeight;
            // A weight of 100 on top of the explicit size, instead of the 80 used in the grid,
            // gives the media frame the whole tile while the name label is hidden.
            mediaParams.weight = 100;

            itemParams.width = targetWidth;
            itemParams.height = targetHeight;
            itemParams.leftMargin = targetLeftMargin;
            itemParams.topMargin = targetTopMargin;

            // Padding is removed so the media fills the enlarged bounds exactly; collapseSelection
            // restores it.
            item.setPadding(0, 0, 0, 0);

            videoParams.width = targetWidth;
            videoParams.height = targetHeight;
            textureView.setLayoutParams(videoParams);
            // The texture now has the enlarged size itself, so the crop scale set by
            // fitTextureView is reset.
            textureView.setScaleX(1f);
            textureView.setScaleY(1f);

            if (loadImage)
            {
                // Make sure the container doesn't displace while adjusting its
                // children
                setMinimumHeight(containerHeight);

                AnimationSet anim = new AnimationSet(false);
                anim.setFillAfter(false);

                // Starts at the tile's current size as a fraction of the target and grows to full
                // size. The horizontal pivot is the left edge for the left column and the right
                // edge for the right column, so the tile grows away from the grid edge it sits on.
                ScaleAnimation scaleAnim = new ScaleAnimation((float) itemMedia.getWidth() / (float) targetWidth, 1f, (float) itemMedia.getHeight() / (float) targetHeight, 1f, Animation.RELATIVE_TO_SELF, isLeftColumn ? 0 : 1, Animation.RELATIVE_TO_SELF, 0);

                scaleAnim.setFillAfter(false);
                scaleAnim.setDuration(50);

                anim.addAnimation(scaleAnim);

                // Moves from the tile's old on-screen offset to the new margins; both animations
                // last 50 ms and don't keep their end state, so the final layout comes from the
                // layout params.
                Animation translateAnim = new TranslateAnimation(startX, 0, endY, 0);
                translateAnim.setFillAfter(false);
                translateAnim.setDuration(50);

                anim.addAnimation(translateAnim);

                anim.setAnimationListener(new AnimationEndListener(this, deviceId, item, itemParams, targetLeftMargin, targetTopMargin));

                item.startAnimation(anim);
            }
            else
            {
                hideOtherItems(deviceId);
                item.findViewById(R.id.more_actions_button).setVisibility(GONE);
                itemParams.leftMargin = targetLeftMargin;
                itemParams.topMargin = targetTopMargin;
                item.setLayoutParams(itemParams);

                // Without animation the camera views are shown and updated here at once.
                cameraMosaicListener.showCameras(deviceId);
                cameraMosaicListener.updateCameras(deviceId);
            }
        }
    }

    /**
     * Returns true only when a tile was enlarged. Every device in devices gets back its grid cell,
     * padding, rounded corners, name label and crop scale, and is dimmed unless it is active or
     * unknown.
     */
    public final boolean collapseSelection()
    {
        boolean result = false;
        if (selectedDeviceId != null)
        {
            // Phones are locked to portrait when leaving the enlarged view; tablets keep their
            // orientation.
            if (!UiUtils.isTablet(getContext()))
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Collapse
            for (int idx = 0; idx < devices.size(); idx++)
            {
                boolean isLeft = idx % 2 == 0;

                long deviceId = devices.get(idx).getDeviceId().getLongId();
                int width = cellWidth;
                int height = cellHeight;
                Bitmap bitmap = snapshots.get(deviceId);
                float ratio = (float) width / (float) height;
                if (bitmap != null)
                    ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();

                View item = itemViews.get(deviceId);
                item.setVisibility(View.VISIBLE);

                TextView itemText = (TextView) item.findViewById(R.id.camera_mosaic_item_text);
                RoundedRelativeLayout itemMedia = (RoundedRelativeLayout) item.findViewById(R.id.camera_mosaic_item_media);
                TextureView textureView = (TextureView) item.findViewById(R.id.camera_mosaic_item_texture_view);
                RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
                LinearLayout.LayoutParams mediaParams = (LinearLayout.LayoutParams) itemMedia.getLayoutParams();
                RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) textureView.getLayoutParams();

                itemMedia.setRadius(getContext(), 5);
                itemText.setVisibility(View.VISIBLE);
                // Removes any touch listener set on the media frame while it was enlarged.
                itemMedia.setOnTouchListener(null);

                // Height 0 with weight 80 lets the vertical LinearLayout share the tile between
                // media and label by weight again.
                mediaParams.width = LayoutParams.MATCH_PARENT;
                mediaParams.height = 0;
                mediaParams.weight = 80;

                itemParams.width = width;
                itemParams.height = height;
                // Same cell formula as setDevices: index 5 gives the right column (leftMargin =
                // cellWidth) and topMargin = 2 * cellHeight.
                itemParams.leftMargin = isLeft ? 0 : cellWidth;
                itemParams.topMargin = (idx / 2) * cellHeight;

                videoParams.width = LayoutParams.MATCH_PARENT;
                videoParams.height = LayoutParams.MATCH_PARENT;
                textureView.setLayoutParams(videoParams);

                if (isLeft)
                {
                    item.setPadding(itemPadding, itemPaddingTop, itemPaddingHalf, 0);
                }
                else
                {
                    item.setPadding(itemPaddingHalf, itemPaddingTop, itemPadding, 0);
                }
                item.setLayoutParams(itemParams);

                // Uses the stored video size as the reference box, with the same center-crop rule
                // as fitTextureView.
                int w = videoWidth;
                int h = videoHeight;

                float scaleX = 1f;
                float scaleY = 1f;

                int px = w / 2;
                int py = h / 2;
                if (h * ratio > w)
                    scaleX = (((float) h * ratio) / (float) w);
                else
                    scaleY = ((float) w / ratio) / (float) h;

                textureView.setScaleX(scaleX);
                textureView.setScaleY(scaleY);

                textureView.setPivotX(px);
                textureView.setPivotY(py);

                item.clearAnimation();

                CustomerDevice cd = GatewaySnapshot.getInstance(getContext()).getDeviceById(deviceId);

                // A device the gateway snapshot doesn't know is treated as active, so it is not
                // dimmed and keeps its settings button.
                if (cd == null || cd.isActive())
                {
                    setItemDimmed(item, false);
                    item.findViewById(R.id.more_actions_button).setVisibility(View.VISIBLE);
                }
                else
                {
                    setItemDimmed(item, true);
                    item.findViewById(R.id.more_actions_button).setVisibility(View.GONE);
                }

                item.setVisibility(View.VISIBLE);
            }

            cameraMosaicListener.hideCameraViews();
            selectedDeviceId = null;
            result = true;
        }
        return result;
    }

    /**
     * Every tile but the given one is made invisible and muted so only the enlarged stream plays
     * sound; the enlarged one gets back its stored mute state.
     */
    final void hideOtherItems(long deviceId)
    {
        for (int idx = 0; idx < itemViews.size(); idx++)
        {
            long key = itemViews.keyAt(idx);
            View item = itemViews.get(key);
            BasePlayer p = players.get(key);
            if (deviceId != key)
            {
                item.setVisibility(INVISIBLE);
                if (p != null)
                    p.setMuted(true);
            }
            else
            {
                item.setVisibility(View.VISIBLE);

                if (p != null)
                    p.setMuted(mutedStates.get(key, false));
            }
        }
    }

    /**
     * Returns width, height, top margin and left margin for the enlarged tile, fitting the given
     * width/height ratio into the available area and centring it. Example in the container case:
     * containerHeight 1000 with both offsets 100 gives height 800; at ratio 1.78 the width would
     * be 1422, which exceeds a 720 container, so width 720, height 405, top margin (800 - 405) / 2
     * + 100 = 297, left margin 0.
     */
    private int[] computeItemBounds(float ratio, int orientation)
    {
        boolean isTablet = UiUtils.isTablet(getContext());

        int targetWidth;
        int targetHeight;
        int targetTopMargin;
        int targetLeftMargin;
        {
            int[] result = new int[4];
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();

            // The full-screen branch is used for a phone in landscape, or for a tablet while
            // activity.isFullScreen() is true.
            boolean landscapePhone = !isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE;
            boolean landscapeTablet = isTablet && activity.isFullScreen();
            if (landscapePhone | landscapeTablet)
            {
                // Full-screen case: fit to the display height first, then clamp to maxWidth. A
                // 1920x1080 display with ratio 4:3 gives 1440x1080, top margin 0 and left margin
                // (1920 - 1440) / 2 = 240.
                display.getMetrics(displayMetrics);

                int maxWidth = displayMetrics.widthPixels;
                // On phones the window height (visible frame plus rootViewTop) can replace the
                // display width as the width limit when it is larger.
                if (!isTablet && windowHeight != null && windowHeight > maxWidth)
                    maxWidth = windowHeight;

                result[0] = (int) (displayMetrics.heightPixels * ratio);
                result[1] = displayMetrics.heightPixels;
                if (result[0] > maxWidth)
                {
                    result[0] = maxWidth;
                    result[1] = (int) (((float) maxWidth / ratio));
                }

                result[2] = (displayMetrics.heightPixels - result[1]) / 2;
                result[3] = (maxWidth - result[0]) / 2;
            }
            else
            {
                int height = containerHeight - topOffset - bottomOffset;
                result[1] = height;
                result[0] = (int) (height * ratio);
                if (result[0] > containerWidth)
                {
                    result[0] = containerWidth;
                    result[1] = (int) ((float) containerWidth / ratio);
                }

                result[2] = (height - result[1]) / 2 + topOffset;
                result[3] = (containerWidth - result[0]) / 2;
            }
            targetWidth = result[0];
            targetHeight = result[1];
            targetTopMargin = result[2];
            targetLeftMargin = result[3];
        }

        return new int[]{targetWidth, targetHeight, targetTopMargin, targetLeftMargin};
    }

    /**
     * Starts a stream for a device that isn't already listed. When four ids are already listed,
     * the oldest one (head of streamingIds) is stopped first with a snapshot shown.
     */
    final void startStreaming(long deviceId)
    {
        synchronized (streamingIds)
        {
            if (!streamingIds.contains(deviceId))
            {
                if (streamingIds.size() == 4)
                {
                    Long dev = streamingIds.get(0);
                    stopStreaming(dev, true, true);
                }
                streamingIds.add(deviceId);

                View item = itemViews.get(deviceId);
                // The frame-by-frame indicator starts blinking as soon as the stream is requested.
                Animation blinkAnimation = AnimationUtils.loadAnimation(activity, R.anim.blink);
                item.findViewById(R.id.frame_by_frame_indicator).startAnimation(blinkAnimation);

                Long streamDeviceId = deviceId;
                PlayerFactory.initialize();
                final BasePlayer player = PlayerFactory.createPlayer();
                // The player is created before the session request so VideoSessionCallback can
                // receive it; its listener is attached and it is registered in players right after
                // the request is sent.
                streamManager.startVideoStreaming(streamDeviceId.longValue(), new VideoSessionCallback(this, streamDeviceId, player), streamProtocol);
                player.setCallback(new MediaPlayerListener(this, streamDeviceId, player));

                players.put(deviceId, player);
            }
        }
    }

    /**
     * Releases and forgets the device's player and mute state if one exists, then asks the stream
     * manager to stop the session. The flag passed on is true only when both isChangingSelection
     * and showSnapshot are set, and MosaicItemLoadCallback gets showSnapshot.
     */
    final void stopStreaming(final Long deviceId, final boolean isChangingSelection, boolean showSnapshot)
    {
        // Release player
        BasePlayer player = players.get(deviceId);
        if (player != null)
        {
            player.release();
            players.remove(deviceId);
            mutedStates.remove(deviceId);
        }

        // A pending image load is cancelled only when a snapshot is to be shown after the stop.
        if (showSnapshot)
            streamManager.cancelImageLoad(deviceId);

        streamManager.stopVideoStreaming(deviceId, isChangingSelection && showSnapshot, new MosaicItemLoadCallback(this, showSnapshot, deviceId));
    }

    public final void stopStreamingAllCameras(boolean isChangingSelection)
    {
        // Iterates every camera the gateway snapshot knows, not only the tiles in this grid, and
        // shows a snapshot for each.
        List<CustomerDevice> devices = GatewaySnapshot.getInstance(getContext()).getDevicesByProductGroup(ProductGroup.Cameras);
        for (CustomerDevice d : devices)
        {
            long deviceId = d.getDeviceId().getLongId();
            stopStreaming(deviceId, isChangingSelection, true);
        }
    }

    /**
     * Sorts newList in place by name, then creates or repositions only the tiles that are new,
     * have moved, or are listed in updatedItems with an existing view; unchanged tiles are left as
     * they are. Any exception is printed and the rest of the update is skipped, devices included.
     */
    public final void setDevices(List<CustomerDevice> newList, List<Long> updatedItems)
    {
        try
        {
            synchronized (devices)
            {
                UiUtils.sortListByName(newList);

                LayoutInflater layoutInflater = LayoutInflater.from(activity);

                for (int idx = 0; idx < newList.size(); idx++)
                {
                    CustomerDevice d = newList.get(idx);
                    long deviceId = d.getDeviceId().getLongId();

                    boolean isLeft = idx % 2 == 0;

                    int previousIndex = indexOfDevice(deviceId);
                    // A new device has no stored position, so previousIndex is -1 and
                    // isIndexChanged is also true for it.
                    boolean isNewItem = !containsDevice(deviceId);
                    boolean isIndexChanged = previousIndex != idx;
                    boolean forceNewView = updatedItems.size() > 0 && updatedItems.contains(deviceId) && itemViews.get(deviceId) != null;

                    // An updated device that is currently enlarged keeps its enlarged layout and
                    // padding; only its listeners, image and name are refreshed.
                    boolean skipLayoutItem = selectedDeviceId != null && updatedItems.size() > 0 && updatedItems.contains(deviceId) && selectedDeviceId == deviceId;

                    if (isNewItem || isIndexChanged || forceNewView)
                    {
                        View item;
                        if (isNewItem)
                            item = layoutInflater.inflate(R.layout.camera_mosaic_item, this, false);
                        else
                            item = itemViews.get(deviceId);

                        // A moved tile is detached first so the addView below can insert it again
                        // at its new child index.
                        if (isIndexChanged)
                            removeView(item);

                        UiUtils.applyFontRecursive(activity, item, 0, "sans-serif");
                        RoundedRelativeLayout itemMedia = (RoundedRelativeLayout) item.findViewById(R.id.camera_mosaic_item_media);
                        TextView itemText = (TextView) item.findViewById(R.id.camera_mosaic_item_text);
                        ImageView itemImage = (ImageView) item.findViewById(R.id.camera_mosaic_item_image);
                        final View settingsBtn = item.findViewById(R.id.more_actions_button);

                        if (!skipLayoutItem)
                        {
                            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                            itemParams.leftMargin = isLeft ? 0 : cellWidth;
                            itemParams.topMargin = (idx / 2) * cellHeight;
                            item.setLayoutParams(itemParams);
                        }

                        itemViews.put(deviceId, item);
                        itemPositions.put(deviceId, idx);

                        itemMedia.setOnClickListener(new MosaicItemClickListener(this, deviceId));
                        settingsBtn.setOnClickListener(new PopupMenuClickListener(this, deviceId));

                        // The cached snapshot is shown, or the image is cleared when none is
                        // cached.
                        itemImage.setImageBitmap(snapshots.get(deviceId));
                        itemText.setText(d.getName());

                        if (!skipLayoutItem)
                        {
                            if (isLeft)
                            {
                                item.setPadding(itemPadding, itemPaddingTop, itemPaddingHalf, 0);
                            }
                            else
                            {
                                item.setPadding(itemPaddingHalf, itemPaddingTop, itemPadding, 0);
                            }
                        }

                        // Child order follows grid index, which lets removeDevice remove a child
                        // by its grid index.
                        if (isNewItem || isIndexChanged)
                            addView(item, idx);

                        if (videoWidth == null && videoHeight == null)
                        {
                            itemImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizeListener(this, itemImage));
                        }

                        // While a tile is enlarged, tiles placed by this pass are hidden so they
                        // don't show around it.
                        if (selectedDeviceId != null && !skipLayoutItem)
                            item.setVisibility(INVISIBLE);
                    }
                }
                this.devices.clear();
                this.devices.addAll(newList);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * regenerateAll decides whether the bitmap is cached in snapshots; without it the bitmap is
     * only drawn. The bitmap is drawn only while the image view is visible, so a tile in video
     * mode keeps its stream on screen. Returns early if the device has no tile yet.
     */
    public final void setSnapshot(Bitmap bitmap, Long deviceId, boolean cropCenter, boolean regenerateAll)
    {
        if (deviceId != null)
        {
            if (regenerateAll)
                snapshots.put(deviceId, bitmap);

            View item = itemViews.get(deviceId);
            if (item == null)
                return;
            ImageView imageView = (ImageView) item.findViewById(R.id.camera_mosaic_item_image);
            imageView.setScaleType(cropCenter ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);

            if (imageView.getVisibility() == VISIBLE)
            {
                imageView.setImageBitmap(bitmap);
            }

            CustomerDevice cd = GatewaySnapshot.getInstance(getContext()).getDeviceById(deviceId);
            if (item != null && cd != null)
            {
                RoundedRelativeLayout itemMediaSelector = (RoundedRelativeLayout) item.findViewById(R.id.camera_mosaic_item_media);
                TextureView textureView = (TextureView) item.findViewById(R.id.camera_mosaic_item_texture_view);
                final View settingsBtn = item.findViewById(R.id.more_actions_button);

                // A tile is usable only when the device is active and the box is connected;
                // otherwise it can't be clicked, its video is hidden and its indicators and
                // settings button go away.
                if (cd.isActive() && M2MBox.isBoxConnected())
                {
                    itemMediaSelector.setClickable(true);
                    setItemDimmed(item, false);

                    if (item.findViewById(R.id.camera_mosaic_item_image).getVisibility() == View.VISIBLE)
                        item.findViewById(R.id.frame_by_frame_indicator).setVisibility(View.VISIBLE);

                    // The settings button stays hidden while any tile is enlarged.
                    if (selectedDeviceId == null)
                        settingsBtn.setVisibility(View.VISIBLE);
                }
                else
                {
                    itemMediaSelector.setClickable(false);
                    textureView.setVisibility(INVISIBLE);
                    ImageView itemImageSelector = (ImageView) item.findViewById(R.id.camera_mosaic_item_image);
                    Drawable drawable = itemImageSelector.getDrawable();
                    // The drawable is cast to BitmapDrawable; the tile is dimmed only when it
                    // currently shows a bitmap.
                    Bitmap bmp = drawable != null ? ((BitmapDrawable) drawable).getBitmap() : null;
                    setItemDimmed(item, bmp != null);

                    item.findViewById(R.id.frame_by_frame_indicator).setVisibility(View.GONE);
                    settingsBtn.setVisibility(GONE);
                }
            }

            // A device that isn't streaming has nothing more to load, so its progress bar is
            // hidden.
            if (!streamingIds.contains(deviceId))
                item.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        }
    }

    /**
     * The device must have a tile, as the result of itemViews.get is used directly.
     */
    public final void showProgress(Long deviceId)
    {
        if (deviceId != null)
            itemViews.get(deviceId).findViewById(R.id.progress_bar).setVisibility(VISIBLE);
    }

    /**
     * A non-null recordingId shows the blinking indicator and stores the id in the recording
     * manager; null hides it, stops the blink and removes the id. Both are skipped while a request
     * for the device is pending.
     */
    public final void setRecordingState(Long deviceId, String recordingId)
    {
        if (deviceId != null)
        {
            if (!pendingRecordings.get(deviceId, false))
            {
                itemViews.get(deviceId).findViewById(R.id.recording_indicator).setVisibility(recordingId != null ? View.VISIBLE : View.GONE);
                if (recordingId != null)
                {
                    // The blink is started only if none is running, so repeated updates don't
                    // restart it.
                    if (itemViews.get(deviceId).findViewById(R.id.recording_indicator).getAnimation() == null)
                    {
                        Animation blinkAnimation = AnimationUtils.loadAnimation(activity, R.anim.blink);
                        itemViews.get(deviceId).findViewById(R.id.recording_indicator).startAnimation(blinkAnimation);
                    }
                    RecordingManager.getInstance(getContext()).putRecordingId(deviceId, recordingId);
                }
                else
                {
                    itemViews.get(deviceId).findViewById(R.id.recording_indicator).clearAnimation();
                    RecordingManager.getInstance(getContext()).removeRecordingId(deviceId);
                }
            }

            // If the open menu is anchored on this device (showPopupMenu tags the anchor with the
            // id), it is rebuilt so its recording label matches the new state.
            if (popupMenu != null && popupMenu.getAnchorView() != null && deviceId.equals(popupMenu.getAnchorView().getTag()))
                buildPopupMenu(deviceId, null);
        }
    }

    public final Bitmap getSnapshot(long deviceId)
    {
        return snapshots.get(deviceId);
    }

    /**
     * Linear scan of the list from the last setDevices call.
     */
    public final boolean containsDevice(long deviceId)
    {
        boolean result = false;
        for (CustomerDevice device : devices)
        {
            if (device.getDeviceId().getLongId() == deviceId)
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns -1 for a device that has no stored grid position.
     */
    private int indexOfDevice(long deviceId)
    {
        Integer position = itemPositions.get(deviceId);
        return position != null ? position : -1;
    }

    /**
     * Uses the device's grid index as both the child index and the list index, so both must still
     * line up with itemPositions.
     */
    public final void removeDevice(long deviceId)
    {
        int idx = indexOfDevice(deviceId);

        removeViewAt(idx);
        devices.remove(idx);
        // The later tiles move up one cell and are laid out there as setDevices does, since it
        // no longer sees their index change; an expanded tile keeps its size and place.
        for (int i = idx; i < devices.size(); i++)
        {
            long id = devices.get(i).getDeviceId().getLongId();
            itemPositions.put(id, i);
            if (selectedDeviceId == null || selectedDeviceId != id)
            {
                View item = itemViews.get(id);
                RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                itemParams.leftMargin = i % 2 == 0 ? 0 : cellWidth;
                itemParams.topMargin = (i / 2) * cellHeight;
                item.setLayoutParams(itemParams);
                if (i % 2 == 0)
                    item.setPadding(itemPadding, itemPaddingTop, itemPaddingHalf, 0);
                else
                    item.setPadding(itemPaddingHalf, itemPaddingTop, itemPadding, 0);
            }
        }
        // The removed device's view and position are forgotten only after the later tiles are
        // reindexed. Its snapshot, player and stream are left as they are.
        itemViews.remove(deviceId);
        itemPositions.remove(deviceId);

        // Removing the enlarged device returns the rest to the grid.
        if (selectedDeviceId != null && selectedDeviceId == deviceId)
        {
            collapseSelection();
        }
    }

    /**
     * Recomputes the enlarged tile's bounds for a new orientation and applies them to the tile,
     * media frame and texture view at once, without animation; does nothing when no tile is
     * enlarged.
     */
    public final void relayoutSelected(int orientation)
    {
        if (selectedDeviceId != null)
        {
            // Resize item
            View item = itemViews.get(selectedDeviceId);
            TextureView textureView = (TextureView) item.findViewById(R.id.camera_mosaic_item_texture_view);
            RoundedRelativeLayout itemMedia = (RoundedRelativeLayout) item.findViewById(R.id.camera_mosaic_item_media);
            RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
            LinearLayout.LayoutParams mediaParams = (LinearLayout.LayoutParams) itemMedia.getLayoutParams();

            Bitmap image = snapshots.get(selectedDeviceId);
            float imageRatio = (float) cellWidth / (float) cellHeight;
            if (image != null)
                imageRatio = (float) image.getWidth() / (float) image.getHeight();

            int[] bounds = computeItemBounds(imageRatio, orientation);
            int targetWidth = bounds[0];
            int targetHeight = bounds[1];
            int targetTopMargin = bounds[2];
            int targetLeftMargin = bounds[3];

            videoParams.width = targetWidth;
            videoParams.height = targetHeight;
            textureView.setLayoutParams(videoParams);

            mediaParams.width = targetWidth;
            mediaParams.height = targetHeight;
            itemMedia.setLayoutParams(mediaParams);

            itemParams.width = targetWidth;
            itemParams.height = targetHeight;
            itemParams.topMargin = targetTopMargin;
            itemParams.leftMargin = targetLeftMargin;

            item.setLayoutParams(itemParams);
        }
    }

    /**
     * Builds the menu for the enlarged device and tags the anchor with its id so setRecordingState
     * can refresh the open menu; the pending hide is cancelled while the menu shows.
     */
    public final void showPopupMenu(View anchorView, HideScheduler hideScheduler)
    {
        buildPopupMenu(selectedDeviceId, hideScheduler);
        anchorView.setTag(selectedDeviceId);
        popupMenu.showAtAnchor(anchorView);
        hideScheduler.cancelHide();
    }

    /**
     * Creates the menu once and refills it on each call. Item ids: 0 toggles streaming (always
     * present), 1 toggles recording (needs DEVICE_OPERATE and VIDEO), 2 saves a snapshot (needs
     * DEVICE_OPERATE), 3 switches between image and video (only while the device's player is
     * playing).
     */
    private void buildPopupMenu(final Long deviceId, final HideScheduler hideScheduler)
    {
        if (popupMenu == null)
        {
            popupMenu = new ListPopupMenu(activity, 1, R.layout.popup_menu_actions, R.layout.popup_menu_actions_item, 0, true, 5, 1);
            popupMenu.setItemSpacing();
            popupMenu.useDefaultMaxWidth();
        }

        String recordingId = recordingManager.getRecordingId(deviceId);

        popupMenu.clearItems();
        popupMenu.addItem(new PopupItem(0, activity.getString(streamingIds.contains(deviceId) ? R.string.stop_streaming_label : R.string.start_streaming_label), ContextCompat.getDrawable(getContext(), streamingIds.contains(deviceId) ? R.drawable.selector_camera_stop_streaming_btn : R.drawable.selector_camera_start_streaming_btn)));

        boolean hasOperationPermission = GatewaySnapshot.getInstance(getContext()).isUserPermissionsContains(CustomerPermissions.DEVICE_OPERATE);
        if (hasOperationPermission && GatewaySnapshot.getInstance(getContext()).isUserPermissionsContains(CustomerPermissions.VIDEO))
        {
            popupMenu.addItem(new PopupItem(1, activity.getString(recordingId == null ? R.string.start_recording_label : R.string.stop_recording_label), AppHelper.getDrawableCompat(getResources(), recordingId == null ? R.drawable.selector_camera_start_record_btn : R.drawable.selector_camera_stop_record_btn)));
        }

        if (hasOperationPermission)
            popupMenu.addItem(new PopupItem(2, activity.getString(R.string.save_image_snapshot_label), AppHelper.getDrawableCompat(getResources(), R.drawable.selector_camera_snapshot_btn)));

        final BasePlayer player = players.get(deviceId);
        if (player != null && player.isPlaying())
        {
            final ImageView itemImageSelector = (ImageView) itemViews.get(deviceId).findViewById(R.id.camera_mosaic_item_image);
            // The label depends on what the tile shows: a visible image offers video mode,
            // otherwise image mode.
            popupMenu.addItem(new PopupItem(3, activity.getString(itemImageSelector.getVisibility() == VISIBLE ? R.string.switch_to_video_mode_label : R.string.switch_to_image_mode_label), AppHelper.getDrawableCompat(getResources(), itemImageSelector.getVisibility() == VISIBLE ? R.drawable.selector_image_to_video_btn : R.drawable.selector_video_to_image_btn)));
        }

        // Both listeners are replaced on each build, so they always carry this device, its
        // recording id and its player.
        popupMenu.setOnMenuDismissListener(new FragmentActionAdapter(hideScheduler));
        popupMenu.setItemSelectedListener(new ItemActionListener(this, deviceId, recordingId, player));
    }

    public final void hidePopupMenu()
    {
        if (popupMenu != null)
            popupMenu.dismiss();
    }
}
