/*
 * Decodes bitmaps from app resources, content URIs and HTTP URLs at a size that suits either the
 * screen or a requested width, while keeping memory use down. Each public decoder first runs a
 * bounds-only decode to learn the source size. It then derives a power-of-two sample from
 * calculateSampleSize and, for the screen-filling variants, a density ratio, and decodes for real.
 * The screen variants then rotate and centre-crop the result to ScreenInfo's content size,
 * recycling each intermediate bitmap that was replaced. On OutOfMemoryError a decoder retries once
 * with a coarser sample; other throwables are caught, so callers get no exception and must handle
 * a null result.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoader {
    private static final String TAG = BitmapLoader.class.getSimpleName();

    /**
     * Fills the screen content area with a drawable. When densityScale is above 1 only
     * power-of-two subsampling is applied; otherwise density scaling fits one axis to the screen
     * and the other axis overflows. The result is then centre-cropped to at most the screen size.
     */
    public static Bitmap decodeResourceScaled(final Context context, final int resource, final float densityScale) {
        Bitmap unscaledBitmap = null;
        Bitmap scaledBitmap = null;
        final Point screenSize = ScreenInfo.getInstance(context).getContentSize();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        int requiredDeviceWidth = screenSize.x;
        int requiredDeviceHeight = screenSize.y;
        int minScale = 1;
        UiUtils.isTablet(context);
        try {
            // Bounds-only pass: nothing is allocated, only outWidth and outHeight are filled in,
            // which the real decode below relies on.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resource, options);
            final int oWidth = options.outWidth;
            final int oHeight = options.outHeight;
            options.inJustDecodeBounds = false;
            applyMemoryOptions(options);
            options.inMutable = true;
            // The target width is the screen width divided by densityScale. For example, a
            // 4000-wide source on a 1080-wide screen with scale 2 gets a target of 540 and a
            // sample of 8.
            minScale = calculateSampleSize(oWidth, (int) (requiredDeviceWidth / densityScale));
            if (densityScale > 1.0f) {
                // This branch sets no density fields, so the decoded bitmap can still be wider or
                // taller than the screen and is trimmed by cropCenter.
                options.inSampleSize = minScale;
            } else {
                // Scales the axis whose ratio is tighter, so the image covers the screen. For
                // example, a 1000x2000 image (0.5) on a 1080x1920 screen (0.5625) scales by width
                // with 1000 to 1080, decodes to 1080x2160 and is cropped from y=120.
                final boolean useWidth = ((float) oWidth / (float) oHeight) < ((float) requiredDeviceWidth / (float) requiredDeviceHeight);
                options.inDensity = useWidth ? oWidth : oHeight;
                options.inTargetDensity = useWidth ? requiredDeviceWidth : requiredDeviceHeight;
            }
            unscaledBitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
            if (unscaledBitmap != null) {
                scaledBitmap = cropCenter(unscaledBitmap, requiredDeviceWidth, requiredDeviceHeight);
                // cropCenter returns its input when no crop was needed, so the source is recycled
                // only when a separate cropped bitmap exists.
                if (!unscaledBitmap.equals(scaledBitmap)) {
                    unscaledBitmap.recycle();
                }
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Ran out of memory when decoding image. Resampling");
            try {
                // Retry doubles the sample. Options still carry any inDensity and inTargetDensity
                // set above.
                options.inSampleSize = minScale * 2;
                unscaledBitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
                if (unscaledBitmap != null) {
                    scaledBitmap = cropCenter(unscaledBitmap, requiredDeviceWidth, requiredDeviceHeight);
                    if (!unscaledBitmap.equals(scaledBitmap)) {
                        unscaledBitmap.recycle();
                    }
                }
            } catch (Throwable t) {
            }
        } catch (Throwable e) {
        } finally {
            // Requests a collection after every attempt, successful or not, to release the
            // recycled intermediates.
            System.gc();
        }
        return scaledBitmap;
    }

    /**
     * Like decodeResourceScaled but for a content URI. It also applies the orientation stored in
     * MediaStore, so sizing and cropping work on the image as displayed.
     */
    public static Bitmap decodeUriScaled(final Context context, final Uri uri) {
        Bitmap unscaled = null, scaled = null;
        final Point screenSize = ScreenInfo.getInstance(context).getContentSize();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        final int requiredDeviceWidth = screenSize.x;
        final int requiredDeviceHeight = screenSize.y;
        UiUtils.isTablet(context);
        int sample = 1;
        int rotation = 0;
        final float densityScale = 1.0f;
        InputStream stream = null;
        try {
            // The first stream is consumed by the bounds pass and closed, so a fresh one is opened
            // for the real decode.
            stream = context.getContentResolver().openInputStream(uri);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            if (stream != null) {
                stream.close();
            }
            // The orientation is read only when the query yields exactly one row.
            final Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                rotation = cursor.getInt(0);
            } else {
                // -1 means no rotation, because rotateBitmap acts only on positive angles.
                rotation = -1;
            }
            if (cursor != null) {
                cursor.close();
            }

            // A quarter turn swaps the stored width and height
            int width, height;
            if (rotation == 90 || rotation == 270) {
                width = options.outHeight;
                height = options.outWidth;
            } else {
                width = options.outWidth;
                height = options.outHeight;
            }
            stream = context.getContentResolver().openInputStream(uri);
            options.inJustDecodeBounds = false;
            applyMemoryOptions(options);
            options.inMutable = true;
            // Sample is taken from the shorter side. It is not put into options here and is
            // applied only by the out-of-memory retry.
            sample = width >= height ? calculateSampleSize(height, (int) (requiredDeviceHeight / densityScale)) : calculateSampleSize(width, (int) (requiredDeviceWidth / densityScale));
            final boolean useWidth = ((float) width / (float) height) < ((float) requiredDeviceWidth / (float) requiredDeviceHeight);
            options.inDensity = useWidth ? width : height;
            options.inTargetDensity = useWidth ? requiredDeviceWidth : requiredDeviceHeight;
            // Decodes with density scaling only, so a very large source decodes near full size
            // before cropping.
            unscaled = BitmapFactory.decodeStream(stream, null, options);
            // The pre-rotation bitmap is recycled only when rotation produced a new one.
            final Bitmap rotated = rotateBitmap(unscaled, rotation);
            if (unscaled != null && !unscaled.equals(rotated)) {
                unscaled.recycle();
            }
            unscaled = rotated;
            scaled = cropCenter(unscaled, requiredDeviceWidth, requiredDeviceHeight);
            if (unscaled != null && !unscaled.equals(scaled)) {
                unscaled.recycle();
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Ran out of memory when decoding image. Resampling");
            e.printStackTrace();
            try {
                // Retry is much coarser, eight times the computed sample, and needs a new stream
                // because the failed decode may have consumed the old one.
                options.inSampleSize = sample * 8;
                if (stream != null) {
                    stream.close();
                }
                stream = context.getContentResolver().openInputStream(uri);
                unscaled = BitmapFactory.decodeStream(stream, null, options);
                final Bitmap rotated = rotateBitmap(unscaled, rotation);
                if (unscaled != null && !unscaled.equals(rotated)) {
                    unscaled.recycle();
                }
                unscaled = rotated;
                scaled = cropCenter(unscaled, requiredDeviceWidth, requiredDeviceHeight);
                if (unscaled != null && !unscaled.equals(scaled)) {
                    unscaled.recycle();
                }
            } catch (Throwable t) {
            }
        } catch (Throwable t) {
        } finally {
            // Closes whichever stream is still open, whether from the main path or the retry.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            System.gc();
        }
        return scaled;
    }

    /**
     * Subsamples a drawable so its width lands near requiredWidth. It does not crop, and the
     * result keeps the source aspect ratio.
     */
    public static Bitmap decodeResourceSampled(final Context context, final int resource, final int requiredWidth) {
        Bitmap unscaledBitmap = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        int minScale = 1;
        try {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resource, options);
            final int originalWidth = options.outWidth;
            options.inJustDecodeBounds = false;
            applyMemoryOptions(options);
            minScale = calculateSampleSize(originalWidth, requiredWidth);
            options.inSampleSize = minScale;
            unscaledBitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
        } catch (OutOfMemoryError e) {
            try {
                // A single retry at twice the sample. If that also fails, null is returned.
                options.inSampleSize = minScale * 2;
                unscaledBitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
            } catch (Throwable t) {
            }
        } catch (Throwable t) {
        } finally {
            System.gc();
        }
        return unscaledBitmap;
    }

    /**
     * auth is sent as the Authorization header on every request.
     */
    public static Bitmap decodeUrl(URL url, final int requiredWidth, final String auth) {
        // Downloads twice: once to read the width and once to decode, since a consumed HTTP stream
        // cannot be rewound.
        Bitmap unscaledBitmap = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        int minScale = 1;
        InputStream stream = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", auth);
            connection.connect();
            stream = connection.getInputStream();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            final int originalWidth = options.outWidth;
            // The bounds pass has drained the stream. Reconnecting to connection.getURL() sends
            // the same Authorization header again.
            connection.disconnect();
            connection = (HttpURLConnection) connection.getURL().openConnection();
            connection.setRequestProperty("Authorization", auth);
            connection.connect();
            stream = connection.getInputStream();
            options.inJustDecodeBounds = false;
            applyMemoryOptions(options);
            minScale = calculateSampleSize(originalWidth, requiredWidth);
            options.inSampleSize = minScale;
            unscaledBitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (OutOfMemoryError e) {
            try {
                // The out-of-memory retry opens a third connection and doubles the sample.
                options.inSampleSize = minScale * 2;
                stream.close();
                connection.disconnect();
                connection = (HttpURLConnection) connection.getURL().openConnection();
                connection.setRequestProperty("Authorization", auth);
                connection.connect();
                stream = connection.getInputStream();
                unscaledBitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (Throwable t) {
            }
        } catch (Throwable t) {
        } finally {
            // Releases the last stream and connection on every path.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            System.gc();
        }
        return unscaledBitmap;
    }

    /**
     * Phones below 480 dpi return 2 and denser phones return 4; tablets always return 2. For
     * example, density 3.0 gives 480 dpi and thus 4.
     */
    public static float getDensityScale(final Context context) {
        final float max;
        final boolean isTablet = UiUtils.isTablet(context);

        if (!isTablet) {
            // Display density is relative to 160 dpi, so multiplying by 160 gives the dots per
            // inch.
            final int dpi = (int) (context.getResources().getDisplayMetrics().density * 160.0f);
            max = dpi < 480 ? 2.0f : 4.0f;
        } else {
            max = 2.0f;
        }
        return max;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Mirrored orientations count only their
     * rotation part, so the flip is ignored. A missing tag or an unreadable file gives 0.
     */
    public static int readExifRotation(final String imagePath) {
        int rotate = 0;

        try {
            final ExifInterface exif = new ExifInterface(imagePath);
            final int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (exifRotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                default:
                    rotate = 0;
                    break;
            }
        } catch (IOException e) {
        }

        return rotate;
    }

    /**
     * Returns a power of two that is 1 when the source already fits. Otherwise the decoded size
     * lands roughly between 0.9 and 1.8 times maxDimension. For example, 4000 against 1000 goes
     * 2000>900, then 1000>900, then 500, giving 4 and a decoded size of 1000.
     */
    private static int calculateSampleSize(final int originalDimension, final int maxDimension) {
        int minScale = 1;
        if (originalDimension > maxDimension) {
            final int halfOriginal = originalDimension / 2;
            while (halfOriginal / minScale > maxDimension * 0.9) {
                minScale *= 2;
            }
        }
        return minScale;
    }

    /**
     * Angles of zero or below return the same instance, which callers test with equals to decide
     * whether to recycle.
     */
    private static Bitmap rotateBitmap(final Bitmap unrotatedBitmap, final int deg) {
        Bitmap rotatedBitmap = unrotatedBitmap;
        if (deg > 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(deg);
            rotatedBitmap = Bitmap.createBitmap(unrotatedBitmap, 0, 0, unrotatedBitmap.getWidth(), unrotatedBitmap.getHeight(), matrix, true);
        }
        return rotatedBitmap;
    }

    /**
     * Returns null for null and the same instance when the bitmap fits both bounds. Otherwise it
     * keeps a centred window, trimming only the axes that exceed the bounds and keeping the other
     * axis whole.
     */
    private static Bitmap cropCenter(final Bitmap initialBitmap, final int requiredDeviceWidth, final int requiredDeviceHeight) {
        Bitmap newBitmap = null;
        if (initialBitmap != null) {
            if (initialBitmap.getWidth() > requiredDeviceWidth || initialBitmap.getHeight() > requiredDeviceHeight) {
                int xImage = 0, yImage = 0;
                int imageWidth = requiredDeviceWidth, imageHeight = requiredDeviceHeight;
                if (initialBitmap.getWidth() >= requiredDeviceWidth) {
                    xImage = initialBitmap.getWidth() / 2 - requiredDeviceWidth / 2;
                } else {
                    imageWidth = initialBitmap.getWidth();
                }

                if (initialBitmap.getHeight() >= requiredDeviceHeight) {
                    yImage = initialBitmap.getHeight() / 2 - requiredDeviceHeight / 2;
                } else {
                    imageHeight = initialBitmap.getHeight();

                }
                newBitmap = Bitmap.createBitmap(initialBitmap, xImage, yImage, imageWidth, imageHeight);
            } else {
                newBitmap = initialBitmap;
            }
        }
        return newBitmap;
    }

    private static void applyMemoryOptions(final BitmapFactory.Options options) {
        // These purge and share flags take effect only before API 21, so they are set only there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            options.inPurgeable = true;
            options.inInputShareable = true;
        }
    }
}
