package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves, loads and deletes a PNG image in a private folder of the app.
 */
public final class ImageSaver {
    private Context context;
    private String  fileName      = "image.png";
    private String  directoryName = "images";

    public ImageSaver(Context context) {
        this.context = context;
    }

    public final ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public final ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    private File getFile() {
        return new File(context.getDir(directoryName, Context.MODE_PRIVATE), fileName);
    }

    /**
     * Returns false when the image could not be written.
     */
    public final boolean save(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getFile());
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing left to write
                }
            }
        }
    }

    /**
     * The saved image, null when there is none.
     */
    public final Bitmap load() {
        return BitmapFactory.decodeFile(getFile().getPath());
    }

    public final boolean delete() {
        return getFile().delete();
    }
}
