/*
 * Job priority levels and the Facebook job group name shared across jobs.
 */
package com.fentator.android.coupleshoroscope.util;

public class JobUtils {

    public static int LOW = 0;
    public static int MID = 500;
    public static int HIGH = 1000;

    public static String GROUP_FACEBOOK = "facebook";

}
