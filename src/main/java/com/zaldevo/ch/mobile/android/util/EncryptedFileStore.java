package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldevo.ch.mobile.android.AppHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The downloaded recordings, kept AES-encrypted in the app's private storage, one folder per
 * record id, and read back by file name. Plain copies are made for the player (temporary files in
 * the cache, named "tmp_" + the file name) and for sharing (exported files, remembered so they can
 * be removed again).
 */
public final class EncryptedFileStore {
    private static final String TAG = EncryptedFileStore.class.getSimpleName();
    private static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";
    private static final String TEMP_PREFIX = "tmp_";
    private static final String EXPORTS_KEY = "EXPORTED_FILES";

    private static File getRecordsDir(Context context) {
        return new File(context.getFilesDir(), "records");
    }

    private static File getTempDir(Context context) {
        return new File(context.getCacheDir(), "decrypted");
    }

    /**
     * The folder in the app's own storage for the plain copies to be shared, which the file
     * provider names (res/xml/provider_paths.xml).
     */
    public static File getShareDir(Context context) {
        return new File(context.getCacheDir(), "shared");
    }

    /**
     * The stored file of that name in any record's folder, null if there is none. A dot and an
     * underscore match each other: the screens name "clip.mp4" also "clip_mp4".
     */
    private static File find(Context context, String name) {
        File[] recordDirs = getRecordsDir(context).listFiles();
        if (recordDirs != null && name != null) {
            for (File recordDir : recordDirs) {
                File[] files = recordDir.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    if (files[i].isFile() && files[i].getName().replace('.', '_').equals(name.replace('.', '_'))) {
                        return files[i];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Encrypts the data into the file of that name for the record, replacing any earlier one.
     */
    public static void save(Context context, long recordId, String name, byte[] data) throws IOException {
        File recordDir = new File(getRecordsDir(context), String.valueOf(recordId));
        if (!recordDir.isDirectory() && !recordDir.mkdirs()) {
            throw new IOException("Cannot create " + recordDir);
        }
        byte[] encrypted;
        try {
            encrypted = AppHelper.encryptAes(KEY.getBytes(), data);
        } catch (Exception e) {
            throw new IOException("Cannot encrypt " + name, e);
        }
        writeFile(new File(recordDir, name), encrypted);
    }

    public static boolean exists(Context context, String name) {
        return find(context, name) != null;
    }

    /**
     * The decrypted content of the file, null when it is missing or cannot be read.
     */
    public static byte[] readAllBytes(Context context, String name) {
        File file = find(context, name);
        if (file == null) {
            return null;
        }
        try {
            return AppHelper.decryptAes(KEY.getBytes(), readFile(file));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A stream of the decrypted content, null when the file is missing or cannot be read.
     */
    public static InputStream openInput(Context context, String name) {
        byte[] data = readAllBytes(context, name);
        return data != null ? new ByteArrayInputStream(data) : null;
    }

    /**
     * Writes the decrypted content to out and returns its length in bytes.
     */
    public static int readDecrypted(Context context, String name, OutputStream out) throws IOException {
        byte[] data = readAllBytes(context, name);
        if (data == null) {
            throw new FileNotFoundException(name);
        }
        out.write(data);
        out.flush();
        return data.length;
    }

    /**
     * Decrypts the file into a temporary file for the player, null when it cannot be read.
     */
    public static File decryptToTempFile(Context context, String name) {
        byte[] data = readAllBytes(context, name);
        File tempDir = getTempDir(context);
        if (data == null || (!tempDir.isDirectory() && !tempDir.mkdirs())) {
            return null;
        }
        File file = new File(tempDir, TEMP_PREFIX + name);
        try {
            writeFile(file, data);
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    /**
     * Decrypts the file into a plain copy of the same name in the given folder, to be shared, and
     * remembers it for clearExternalStorage; null when it cannot be made.
     */
    public static File exportToFile(Context context, File directory, String name) {
        byte[] data = readAllBytes(context, name);
        if (data == null || (!directory.isDirectory() && !directory.mkdirs())) {
            return null;
        }
        File file = new File(directory, name);
        try {
            writeFile(file, data);
        } catch (IOException e) {
            file.delete();
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        Set<String> exported = new HashSet<String>(preferences.getStringSet(EXPORTS_KEY, new HashSet<String>()));
        exported.add(file.getAbsolutePath());
        preferences.edit().putStringSet(EXPORTS_KEY, exported).apply();
        return file;
    }

    /**
     * Deletes the plain copies made by exportToFile.
     */
    public static void clearExternalStorage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        for (String path : preferences.getStringSet(EXPORTS_KEY, new HashSet<String>())) {
            new File(path).delete();
        }
        preferences.edit().remove(EXPORTS_KEY).apply();
    }

    /**
     * Deletes the temporary or the stored file of that name.
     */
    public static void delete(Context context, String name) {
        if (name == null) {
            return;
        }
        new File(getTempDir(context), name).delete();
        File file = find(context, name);
        while (file != null) {
            File recordDir = file.getParentFile();
            file.delete();
            String[] left = recordDir.list();
            if (left != null && left.length == 0) {
                recordDir.delete();
            }
            file = find(context, name);
        }
    }

    /**
     * Deletes the stored files of every record whose id is not in the list.
     */
    public static void deleteFilesExcept(Context context, List ids) {
        File[] recordDirs = getRecordsDir(context).listFiles();
        if (recordDirs == null) {
            return;
        }
        for (File recordDir : recordDirs) {
            Long id;
            try {
                id = Long.valueOf(recordDir.getName());
            } catch (NumberFormatException e) {
                id = null;
            }
            if (id == null || !ids.contains(id)) {
                deleteRecursively(recordDir);
            }
        }
    }

    /**
     * Deletes the temporary files made for the player.
     */
    public static void deleteTempFiles(Context context) {
        deleteRecursively(getTempDir(context));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static byte[] readFile(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) {
                    throw new IOException("Truncated " + file);
                }
                offset += read;
            }
        } finally {
            in.close();
        }
        return data;
    }

    private static void writeFile(File file, byte[] data) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
