// Stand-in for Google Play services GCM (not served here): registration makes a
// local id (package + ":" + random UUID), kept per sender list for the process, and
// the message type is read from the intent's "message_type" extra.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static GoogleCloudMessaging instance;

    /** Registration ids by package + sender list, for the life of the process. */
    private static final Map<String, String> registrations = new HashMap<>();

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GoogleCloudMessaging(app != null ? app : context);
        }
        return instance;
    }

    /** The intent's "message_type" extra, else MESSAGE_TYPE_MESSAGE. */
    public String getMessageType(Intent intent) {
        String type = intent != null ? intent.getStringExtra("message_type") : null;
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }

    public String register(String... senderIds) throws IOException {
        // Only a missing sender fails here; Play services' register also throws IOException when
        // the call to its servers fails, for instance when the service is not available.
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("MISSING_SENDER");
        }
        for (String senderId : senderIds) {
            if (senderId == null || senderId.isEmpty()) {
                throw new IOException("MISSING_SENDER");
            }
        }
        String packageName = context.getPackageName();
        String key = packageName + "|" + String.join(",", senderIds);
        synchronized (registrations) {
            String id = registrations.get(key);
            if (id == null) {
                id = packageName + ":" + UUID.randomUUID();
                registrations.put(key, id);
            }
            return id;
        }
    }
}
