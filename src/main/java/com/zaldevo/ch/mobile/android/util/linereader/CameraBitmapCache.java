package com.zaldevo.ch.mobile.android.util.linereader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Disk cache of the last camera images, one file per key in a folder of the app cache, up to 5 MB;
 * the least recently used images go first. A journal of "CLEAN key size" and "REMOVE key" lines
 * keeps the entries and their order from one opening to the next. Once closed, it reads nothing
 * and keeps nothing.
 */
public final class CameraBitmapCache {
    private static final long MAX_SIZE = 5L * 1024 * 1024;

    private final File directory;
    private final Bitmap.CompressFormat format;
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<String, Long>(16, 0.75f, true);
    private long size = 0;
    private Writer journal = null;

    public CameraBitmapCache(Context context, String name, Bitmap.CompressFormat format) {
        this.directory = new File(context.getCacheDir(), name);
        this.format = format;
        try {
            if (!directory.isDirectory() && !directory.mkdirs()) {
                return;
            }
            File journalFile = new File(directory, "journal");
            if (journalFile.exists()) {
                readJournal(journalFile);
            }
            rewriteJournal(journalFile);
        } catch (IOException e) {
            journal = null;
        }
    }

    private void readJournal(File journalFile) throws IOException {
        LineReader reader = new LineReader(new FileInputStream(journalFile), Encodings.SUPPORTED_CHARSET);
        try {
            while (true) {
                String[] parts = reader.readLine().split(" ");
                if (parts.length == 3 && "CLEAN".equals(parts[0])) {
                    entries.put(parts[1], Long.valueOf(parts[2]));
                } else if (parts.length == 2 && "REMOVE".equals(parts[0])) {
                    entries.remove(parts[1]);
                }
            }
        } catch (EOFException e) {
            // end of the journal
        } catch (NumberFormatException e) {
            // a damaged line ends the reading
        } finally {
            reader.close();
        }
        for (Iterator<Map.Entry<String, Long>> i = entries.entrySet().iterator(); i.hasNext();) {
            Map.Entry<String, Long> entry = i.next();
            if (new File(directory, entry.getKey()).isFile()) {
                size += entry.getValue();
            } else {
                i.remove();
            }
        }
    }

    /**
     * Writes the journal again with one line per entry, oldest first, and keeps it open.
     */
    private void rewriteJournal(File journalFile) throws IOException {
        File tempFile = new File(directory, "journal.tmp");
        Writer writer = new OutputStreamWriter(new FileOutputStream(tempFile), Encodings.SUPPORTED_CHARSET);
        try {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        } finally {
            writer.close();
        }
        if (!tempFile.renameTo(journalFile)) {
            throw new IOException("Cannot replace " + journalFile);
        }
        journal = new OutputStreamWriter(new FileOutputStream(journalFile, true), Encodings.SUPPORTED_CHARSET);
    }

    public final synchronized void put(String key, Bitmap bitmap) {
        if (journal == null || bitmap == null) {
            return;
        }
        try {
            File tempFile = new File(directory, key + ".tmp");
            OutputStream out = new FileOutputStream(tempFile);
            try {
                bitmap.compress(format, 90, out);
            } finally {
                out.close();
            }
            File file = new File(directory, key);
            if (!tempFile.renameTo(file)) {
                tempFile.delete();
                return;
            }
            Long previous = entries.put(key, file.length());
            size += file.length() - (previous != null ? previous : 0);
            journal.write("CLEAN " + key + " " + file.length() + "\n");
            while (size > MAX_SIZE && entries.size() > 1) {
                String eldest = entries.keySet().iterator().next();
                size -= entries.remove(eldest);
                new File(directory, eldest).delete();
                journal.write("REMOVE " + eldest + "\n");
            }
            journal.flush();
        } catch (IOException e) {
            // the image is simply not kept
        }
    }

    /**
     * The image kept under the key, null when there is none or the cache is closed.
     */
    public final synchronized Bitmap get(String key) {
        if (journal == null || entries.get(key) == null) {
            return null;
        }
        try {
            journal.write("CLEAN " + key + " " + entries.get(key) + "\n");
            journal.flush();
        } catch (IOException e) {
            // the order of this read is simply not kept
        }
        return BitmapFactory.decodeFile(new File(directory, key).getPath());
    }

    public final synchronized void close() {
        if (journal != null) {
            try {
                journal.close();
            } catch (IOException e) {
                // nothing left to write
            }
            journal = null;
        }
    }
}
