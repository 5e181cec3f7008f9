/*
 * Copies a whole asset into memory in 4096-byte chunks.
 */
package com.example.quick_lib.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileReader {
    /**
     * Returns the UTF-8 text of the named asset file.
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all chunks are joined keeps a UTF-8 character that straddles two
            // reads whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset or a read failure reaches the caller unchecked, wrapping the
            // IOException.
            throw new RuntimeException(e);
        }
    }
}
