/*
 * Reads an InputStream fully into a String.
 */
package com.soldeno.android.shared.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String readInputStreamToString(InputStream inputStream) throws IOException {
        // The finally closes the stream even when a read throws, and the IOException still reaches
        // the caller.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding happens once at the end, so a multi-byte UTF-8 character split across two
            // 4096-byte reads still decodes whole.
            return out.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }
}
