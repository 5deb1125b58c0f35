/*
 * The scan starts in the constructor, with no MIME type and no completion callback, so the caller
 * never learns when it ends.
 */
package com.telmelix.screenmirror.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Hands a saved file to the media scanner, so that it shows in the gallery.
 */
public class MediaScanner {

    public MediaScanner(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
    }
}
