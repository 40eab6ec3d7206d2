package com.fentator.android.coupleshoroscope;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Receives GCM pushes and hands them to GcmIntentService.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName service = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());
        context.startService(intent.setComponent(service));
        setResultCode(Activity.RESULT_OK);
    }
}
