/*
 * Saves bytes with EncryptedFileStore under a record id, then reads them back by file name alone.
 * The stored file lies under the files directory at records/<id>/<name> and must differ from the
 * plain bytes. readAllBytes, readDecrypted and decryptToTempFile must all give the plain bytes
 * back. deleteFilesExcept keeps only the files of the record ids it is given.
 */
package com.zaldevo.ch.mobile.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

/**
 * Downloaded recordings are kept encrypted and read back in clear by name, for the player, the
 * gallery copy and sharing.
 */
@RunWith(RobolectricTestRunner.class)

public class EncryptedFileStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final byte[] video = "not really a video, but bytes all the same".getBytes(StandardCharsets.UTF_8);

    /**
     * Reads the whole file into an array sized by its length, so the on-disk bytes can be compared
     * directly.
     */
    private static byte[] read(File file) throws Exception {
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        in.read(data);
        in.close();
        return data;
    }

    @Test
    public void keepsTheFileEncryptedAndGivesItBackInClear() throws Exception {
        EncryptedFileStore.save(context, 5L, "record_5.mp4", video);

        // The path is built by hand, which also pins down the layout of records, then record id,
        // then file name.
        File stored = new File(new File(new File(context.getFilesDir(), "records"), "5"), "record_5.mp4");
        assertFalse(Arrays.equals(video, read(stored)));

        assertTrue(EncryptedFileStore.exists(context, "record_5.mp4"));
        assertArrayEquals(video, EncryptedFileStore.readAllBytes(context, "record_5.mp4"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // readDecrypted returns how many plain bytes it wrote, here the full length of the video.
        assertEquals(video.length, EncryptedFileStore.readDecrypted(context, "record_5.mp4", out));
        assertArrayEquals(video, out.toByteArray());

        File temp = EncryptedFileStore.decryptToTempFile(context, "record_5.mp4");
        assertArrayEquals(video, read(temp));
        // The temporary copy is deleted by its own name, and the stored recording must survive.
        EncryptedFileStore.delete(context, temp.getName());
        assertFalse(temp.exists());
        assertTrue(EncryptedFileStore.exists(context, "record_5.mp4"));
    }

    @Test
    public void dropsTheFilesOfRecordsThatAreGone() throws Exception {
        EncryptedFileStore.save(context, 5L, "record_5.mp4", video);
        EncryptedFileStore.save(context, 6L, "6_0.jpg", video);

        // Only record 6 is kept, so record 5's file is removed.
        EncryptedFileStore.deleteFilesExcept(context, Collections.singletonList(6L));

        assertFalse(EncryptedFileStore.exists(context, "record_5.mp4"));
        // For a file that no longer exists, readAllBytes returns null instead of throwing.
        assertNull(EncryptedFileStore.readAllBytes(context, "record_5.mp4"));
        assertNotNull(EncryptedFileStore.readAllBytes(context, "6_0.jpg"));
    }
}
