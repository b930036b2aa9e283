package com.zaltabex.cad.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Maps a file extension (without the dot) to a MIME type through the platform's table; null when
 * the extension is unknown.
 */
public class MimeUtils {

    public static String guessMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }
}
