package com.fentator.android.coupleshoroscope.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.net.URLConnection;

/**
 * File helpers for picked photos and uploaded avatars.
 */
public class FileUtils {

    /**
     * The file path behind a picked Uri: a file Uri's path, or the data column of a media content
     * Uri. Null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * True for a plain file path; false for null and for anything with a scheme, such as a URL.
     */
    public static boolean isLocal(String path) {
        return !TextUtils.isEmpty(path) && Uri.parse(path).getScheme() == null;
    }

    public static String getMimeType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }
}
