/*
 * Holds Facebook constants (app id, namespace, login permissions and profile photo URL templates),
 * and builds the comma-separated profile field list and formatted photo URLs.
 */
package com.fentator.android.coupleshoroscope.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Facebook related utils.
 */
public class FacebookUtils {

    private static final String TAG = "FacebookUtils";

    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

    public static final String NAMESPACE = "couples-horoscope";

    public static final String PHOTO_URL_FORMAT = "http://graph.facebook.com/%1$s/picture?type=large";
    public static final String PHOTO_URL_FORMAT_SMALL = "http://graph.facebook.com/%1$s/picture";

    public static final String[] PERMISSIONS = new String[] {
            "public_profile",
            "email",
            "user_birthday"
    };

    public static String buildProfileProperties() {

        String[] properties = new String[] {
                "id",
                "name",
                "birthday",
                "email",
                "gender",
                "timezone",
                "locale",
                "significant_other",
                "relationship_status",
        };

        // Yields "id,name,birthday,...,relationship_status"; the trailing comma in the array
        // literal adds no empty element.
        return TextUtils.join(",", properties);
    }

    public static String getProfilePhotoUrl(String id, String format) {

        // format is meant to be one of the PHOTO_URL_FORMAT constants, whose %1$s takes the id, so
        // id 42 gives a path ending /42/picture.
        return String.format(Locale.US, format, id);
    }
}
