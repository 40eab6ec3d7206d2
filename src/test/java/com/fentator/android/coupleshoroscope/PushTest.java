/*
 * Exercises push handling and device registration under Robolectric against the replacement API
 * server. push() sends a GCM receive broadcast to the app's own package and idles the main looper
 * so the manifest receiver runs. It then takes the service the receiver started, checks that it is
 * GcmIntentService, and calls onHandleIntent directly on a built instance, so the notification is
 * posted before push() returns. The tests read that notification by id from the shadow
 * NotificationManager. setUp must run TestSupport.reset first, which also hands back the server
 * the registration test inspects.
 */
package com.fentator.android.coupleshoroscope;

import static com.fentator.android.coupleshoroscope.TestSupport.account;
import static com.fentator.android.coupleshoroscope.TestSupport.registerUser;
import static com.fentator.android.coupleshoroscope.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.util.GcmUtils;

import horoscopeapi.HoroscopeApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push reaches GcmIntentService through the manifest's receiver and becomes a
 * notification; device registration stores the id and posts it to the replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The server returned by TestSupport.reset; the registration test reads a user's stored state
     * from it to see the posted device id.
     */
    private HoroscopeApiServer mServer;
    private Application mApp;
    private NotificationManager mNotifications;

    @Before
    public void setUp() {
        mServer = TestSupport.reset();
        mApp = RuntimeEnvironment.getApplication();
        // Under Robolectric this manager's shadow records posted notifications, so shown() and
        // size() can inspect them.
        mNotifications = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a push as GCM does and runs the service the receiver starts. */
    private void push(Bundle extras) {
        // The category carries the app's package, as GCM deliveries do, so the receiver's filter
        // matches this broadcast.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(mApp.getPackageName()).putExtras(extras);
        mApp.sendBroadcast(push);
        // Broadcasts are delivered on the main looper; without this idle no service would have
        // been started yet and started would be null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // Calling onHandleIntent on the test thread makes the handling synchronous, so the
        // assertions that follow see its notification at once.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().get().onHandleIntent(started);
    }

    /**
     * Arguments are read as key, value, key, value; for example ("title","Hi","message","Look")
     * puts title=Hi and message=Look, and an odd count fails on pairs[i + 1].
     */
    private static Bundle extras(String... pairs) {
        Bundle extras = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            extras.putString(pairs[i], pairs[i + 1]);
        }
        return extras;
    }

    private Notification shown() {
        // Every push that shows something here uses id 11224, so later pushes replace the same
        // entry.
        return shadowOf(mNotifications).getNotification(11224);
    }

    @Test
    public void connectionPushShowsTheReadingNotification() {
        // The score is a string and dateForTitle feeds the title: "December 15" becomes "Horoscope
        // for December 15", and theme and text join as "Sparks: A fine day.".
        push(extras("connection", "{\"theme\":\"Sparks\",\"text\":\"A fine day.\","
                + "\"score\":\"8\",\"dateForTitle\":\"December 15\"}"));

        Notification notification = shown();
        assertEquals("Horoscope for December 15", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sparks: A fine day.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void otherPushesShowTheGenericNoticeOrNothing() {
        // A send_error message type and an empty bundle must both post nothing, so the count is
        // still 0 after the two pushes.
        push(extras("message_type", "send_error", "title", "T"));
        push(new Bundle());
        assertEquals(0, shadowOf(mNotifications).size());

        // A plain title and message pass through unchanged.
        push(extras("title", "Hi", "message", "Look"));
        assertEquals("Hi", shown().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Look", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A connection that is JSON null, or not a Connection at all, gets the generic notice too.
        for (String connection : new String[] {"null", "{\"score\":[8]}"}) {
            // Without cancelling, shown() would still find the previous loop's notification under
            // the same id even if this push posted none.
            mNotifications.cancelAll();
            push(extras("connection", connection));
            assertEquals(mApp.getString(R.string.new_message), shown().extras.getString(Notification.EXTRA_TITLE));
            assertEquals(mApp.getString(R.string.horoscope_changed),
                    shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    @Test
    public void registrationPostsTheDeviceIdAndARefusalClearsIt() {
        // The returned auth key is used to look up this user's state on the server.
        String authKey = registerUser(account("4001", "Kim", "02/02/1992", null));
        PersistenceManager persist = PersistenceManager.getInstance();
        // Registration runs off the main thread, so the check polls with waitFor rather than
        // asserting at once.
        GcmUtils.registerInBackground();
        waitFor("the device token on the server", () -> {
            String id = persist.getGcmRegistrationId();
            // The stored id is an empty string until registration succeeds, and it must also
            // appear in the server's state for this user.
            return !id.isEmpty() && mServer.userState(authKey).contains(id);
        });

        // A key the server does not know makes it refuse the id post, and the app then empties the
        // stored registration id.
        persist.saveAuthKey("not-a-key");
        GcmUtils.registerInBackground();
        waitFor("the refused id to be cleared", () -> persist.getGcmRegistrationId().isEmpty());
    }
}
