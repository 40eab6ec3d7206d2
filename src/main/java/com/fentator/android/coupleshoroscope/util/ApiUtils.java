/*
 * Converts API values for display: a zodiac sign name to a drawable resource id, and a birthday
 * string to display text while loading its date into a caller's Calendar.
 */
package com.fentator.android.coupleshoroscope.util;

import android.content.Context;

import com.fentator.android.coupleshoroscope.api.Api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Api methods related utils.
 */
public class ApiUtils {

    public static int getSignIconRes(Context context, String sign) {
        // For "Leo" this looks up ic_sign_leo; getIdentifier returns 0 when no such drawable
        // exists.
        return context.getResources().getIdentifier("ic_sign_" + sign.toLowerCase(), "drawable", context.getPackageName());
    }

    public static String formatBirthday(Calendar cal, String birthday) {

        SimpleDateFormat sdf = new SimpleDateFormat(Api.DATE_PATTERN_OUT);
        Date date;

        try {
            date = sdf.parse(birthday);
            if (date != null) {
                cal.setTime(date);
                sdf.applyPattern(Api.DATE_PATTERN_DISPLAY);
                birthday = sdf.format(date);
            }
        } catch (ParseException exc) {

            // Fallback pattern, whose output uses the matching display pattern. If this parse also
            // fails, cal and the returned string stay unchanged.
            sdf.applyPattern(Api.DATE_PATTERN_OUT_INC);
            try {
                date = sdf.parse(birthday);
                if (date != null) {
                    cal.setTime(date);
                    sdf.applyPattern(Api.DATE_PATTERN_DISPLAY_INC);
                    birthday = sdf.format(date);
                }
            } catch (ParseException exc1) {
            }
        }
        return birthday;
    }
}
