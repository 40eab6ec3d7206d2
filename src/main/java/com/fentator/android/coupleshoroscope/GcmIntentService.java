/*
 * Handles incoming cloud push intents on a worker thread. For ordinary messages it reads a
 * "connection" JSON extra and parses it with Gson into a Connection, then shows a notification
 * built from it and posts a GetConnectionEvent on the default EventBus. When that extra is missing
 * or empty, or does not parse to a Connection, it shows a notification from the "title" and
 * "message" extras instead, with string-resource defaults. Send-error and deleted notices, other
 * message types and an empty extras bundle produce nothing.
 */
package com.fentator.android.coupleshoroscope;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fentator.android.coupleshoroscope.api.event.GetConnectionEvent;
import com.fentator.android.coupleshoroscope.api.model.Connection;
import com.fentator.android.coupleshoroscope.util.NotificationUtils;

import de.greenrobot.event.EventBus;

public class GcmIntentService extends IntentService {
    private static final String TAG = "GcmIntentService";

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {
            // Only MESSAGE_TYPE_MESSAGE does any work; the send-error and deleted branches are
            // empty, and any other type matches no branch.
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                String json = extras.getString("connection");
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    Connection connection;
                    try {
                        connection = gson.fromJson(json, Connection.class);
                    } catch (JsonParseException e) {
                        connection = null;
                    }
                    // Gson returns null for the JSON literal null, and text that is not a
                    // Connection is taken as null too; both fall back to the generic notice.
                    if (connection != null) {
                        NotificationUtils.showNotification(this, connection);
                        EventBus.getDefault().post(new GetConnectionEvent(connection));
                    } else {
                        postGenericNotification(extras);
                    }
                } else {
                    postGenericNotification(extras);
                }
            }
        }
    }

    private void postGenericNotification(Bundle extras) {
        // Each missing extra falls back to its string resource, so a message with neither extra
        // still shows a default title and text.
        String title = extras.getString("title", getString(R.string.new_message));
        String message = extras.getString("message", getString(R.string.horoscope_changed));
        NotificationUtils.showNotification(this, title, message);
    }

}
