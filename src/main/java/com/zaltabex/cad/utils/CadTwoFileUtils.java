package com.zaltabex.cad.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the file chooser's Uri into a file path: file:// Uris, the external-storage, downloads
 * and media document providers, and any other provider that answers a _data column.
 */
public class CadTwoFileUtils {

    /**
     * Returns the path, or null when the Uri can't be turned into one.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        try {
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:CAD/a.dwg" is CAD/a.dwg on the primary storage; other volumes are not known.
                String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
                return "primary".equalsIgnoreCase(split[0]) && split.length == 2
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Ids are "raw:<path>", "msf:<media id>" or a download id.
                String id = DocumentsContract.getDocumentId(uri);
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                if (id.startsWith("msf:")) {
                    return getDataColumn(context, MediaStore.Files.getContentUri("external"), id.substring(4));
                }
                return getDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Ids are "<type>:<media id>".
                String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
                Uri base;
                if ("image".equals(split[0])) {
                    base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    base = MediaStore.Files.getContentUri("external");
                }
                return getDataColumn(context, base, split[1]);
            }
            return getDataColumn(context, uri, null);
        } catch (RuntimeException e) {
            // Not a document Uri, a malformed id, or a provider that refuses the query.
            return null;
        }
    }

    /**
     * The _data column of the row with the given _id (or of the Uri's only row when id is null).
     */
    private static String getDataColumn(Context context, Uri uri, String id) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                id == null ? null : MediaStore.MediaColumns._ID + "=?",
                id == null ? null : new String[]{id}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        }
        return null;
    }
}
