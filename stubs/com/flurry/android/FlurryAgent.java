// Stand-in for the Flurry analytics SDK (not served here): sessions and events are
// only written to the log (tag "FlurryAgent"); nothing goes over the network.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "onStartSession " + (context != null ? context.getClass().getName() : null)
                + " apiKey=" + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "onEndSession " + (context != null ? context.getClass().getName() : null));
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, "logEvent " + eventId);
    }
}
