package com.fentator.android.coupleshoroscope;

import android.app.Activity;

/**
 * Posts a shared reading to the signed-in user's Facebook feed.
 */
public class ShareActivity extends Activity {
}
