/*
 * Stand-in for the watch's SLPT library, which is on the device only: it keeps what the face
 * gives it so a caller can see it; the watch's co-processor does the showing.
 */
package com.ingenic.iwds.slpt.view.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files for SLPT views
 */
public class SimpleFile {

    /**
     * Reads a whole asset
     *
     * @return the asset's bytes, or null when it can't be read
     */
    public static byte[] readFileFromAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
