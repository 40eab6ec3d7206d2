/*
 * Registers the device with Google Cloud Messaging, saves the returned id through
 * PersistenceManager, then queues a PostRegisterDeviceJob on the app's job manager.
 */
package com.fentator.android.coupleshoroscope.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.api.job.PostRegisterDeviceJob;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

public class GcmUtils {

    protected static final String TAG = "GcmUtils";

    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Registers the application with GCM servers asynchronously.
     * <p>
     * Stores the registration ID in the persistence
     */
    public static void registerInBackground() {

        // register does blocking network work, so the whole sequence runs in an AsyncTask and the
        // method returns at once.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {

                    CouplesHoroscopeApp app = CouplesHoroscopeApp.getInstance();
                    final Context context = app.getApplicationContext();
                    GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
                    String regid = gcm.register(SENDER_ID);
                    // Saving precedes queuing, so the job is added only after an id has been
                    // stored.
                    PersistenceManager.getInstance().saveGcmRegistrationId(regid);
                    app.getJobManager().addJob(new PostRegisterDeviceJob());
                } catch (Exception ex) {
                    // Any exception from register, save or queue lands here and clears the stored
                    // id; nothing is retried.
                    PersistenceManager.getInstance().clearGcmRegistrationId();
                }
                return null;
            }
        }.execute();
    }
}
