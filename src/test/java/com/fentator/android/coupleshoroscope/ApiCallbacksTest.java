/*
 * Starts API requests through RestClient, or calls the API callbacks' success() directly, and
 * checks what arrives at an EventBus subscriber. Each test begins with TestSupport.reset(),
 * registers the Events recorder on the default bus, and uses the PersistenceManager singleton to
 * store the auth key, user, friend id or device id that the calls read. Results of real requests
 * come back on other threads, so they are awaited with TestSupport.waitFor polling the recorder.
 * The direct callback calls are asserted straight away, because EventBus delivers onEvent on the
 * posting thread.
 */
package com.fentator.android.coupleshoroscope;

import static com.fentator.android.coupleshoroscope.TestSupport.account;
import static com.fentator.android.coupleshoroscope.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.callback.GetConnectionCallback;
import com.fentator.android.coupleshoroscope.api.callback.PostFriendCallback;
import com.fentator.android.coupleshoroscope.api.callback.PostRegisterDeviceCallback;
import com.fentator.android.coupleshoroscope.api.callback.PostRegisterFbCallback;
import com.fentator.android.coupleshoroscope.api.callback.PostUpdateUserCallback;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.GetConnectionEvent;
import com.fentator.android.coupleshoroscope.api.event.GetUserEvent;
import com.fentator.android.coupleshoroscope.api.event.PostFriendEvent;
import com.fentator.android.coupleshoroscope.api.event.PostRegisterFbEvent;
import com.fentator.android.coupleshoroscope.api.event.PostUpdateUserEvent;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.api.response.GetConnectionResponse;
import com.fentator.android.coupleshoroscope.api.response.PostFriendResponse;
import com.fentator.android.coupleshoroscope.api.response.PostRegisterFbResponse;
import com.fentator.android.coupleshoroscope.api.response.PostUpdateUserResponse;
import com.fentator.android.coupleshoroscope.api.response.RestResponse;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;

/**
 * The replacement's error answers and the callbacks' error paths, as subscribers receive them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbacksTest {

    /**
     * Records every Event and RetrofitError the bus delivers, in arrival order. EventBus finds
     * these handlers by the onEvent method name, so renaming them would stop delivery.
     */
    public static class Events {
        final List<Object> received = new ArrayList<>();

        public void onEvent(Event event) {
            received.add(event);
        }

        public void onEvent(RetrofitError error) {
            received.add(error);
        }

        <T> T last(Class<T> type) {
            // Scans from the newest entry backwards, so the latest event of the type wins. For
            // example, with an error PostFriendEvent recorded after a working one, the error one
            // is returned. Returns null when nothing matches.
            for (int i = received.size() - 1; i >= 0; i--) {
                if (type.isInstance(received.get(i))) return type.cast(received.get(i));
            }
            return null;
        }
    }

    private final Events mEvents = new Events();
    private PersistenceManager mPersist;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Registered before any request is made, so events posted while a request is still running
        // are not missed.
        EventBus.getDefault().register(mEvents);
        mPersist = PersistenceManager.getInstance();
    }

    private Event waitForError(Class<? extends Event> type) {
        // Waits until the newest event of the type is in the error state. An earlier success or
        // working event of that type does not end the wait.
        waitFor(type.getSimpleName(), () -> mEvents.last(type) != null && mEvents.last(type).state == Event.STATE_ERROR);
        return mEvents.last(type);
    }

    @Test
    public void serverErrorsReachSubscribersWithTheServerMessage() {
        // This registration JSON has no birthday, so the test server refuses it, and its message
        // must become the event's error text unchanged.
        RestClient.getInstance().postRegisterFb("{\"id\":\"5\",\"name\":\"Ed\",\"gender\":\"male\"}");
        assertEquals("Missing birthday", waitForError(PostRegisterFbEvent.class).error);

        // The server does not know this key, so both the user update and the connection request
        // come back with the server's auth-key message.
        mPersist.saveAuthKey("not-a-key");
        User user = new User();
        user.name = "Ed";
        mPersist.saveUser(user);
        RestClient.getInstance().postUpdateUser();
        assertEquals("Invalid auth key", waitForError(PostUpdateUserEvent.class).error);

        // A friend id is stored so that getConnection has a connection to ask for. The bad auth
        // key is still in force.
        mPersist.saveFriendId("1");
        RestClient.getInstance().getConnection();
        assertEquals("Invalid auth key", waitForError(GetConnectionEvent.class).error);
    }

    @Test
    public void aFriendPostedWithoutAnAuthKeyFailsAsAFriendEvent() {
        // No auth key is stored after reset. The call therefore fails at once with the client's
        // connection error string, which is asserted without waiting.
        RestClient.getInstance().postFriend();
        assertEquals(RestClient.getConnectionErrorString(), mEvents.last(PostFriendEvent.class).error);
        // The failure must be reported only as a PostFriendEvent, never on the Facebook
        // registration event.
        assertNull(mEvents.last(PostRegisterFbEvent.class));
    }

    @Test
    public void theUserFromTheServerIsStoredAndReportedInAnyLocale() {
        // The default locale is shared by the whole process, so it is saved here and restored in
        // the finally block.
        Locale locale = Locale.getDefault();
        // The server's "5 Oct 1990" has an English month, which German calls "Okt.".
        Locale.setDefault(Locale.GERMANY);
        try {
            TestSupport.registerUser(account("5001", "Uli", "10/05/1990", null));
            // Waits until the user event leaves the working state, so success and error both end
            // the wait; the next line tells them apart.
            waitFor("the user's event", () -> mEvents.last(GetUserEvent.class) != null
                    && mEvents.last(GetUserEvent.class).state != Event.STATE_WORKING);
            assertEquals(Event.STATE_SUCCESS, mEvents.last(GetUserEvent.class).state);
            // The birthday must be stored as 10/05/1990 even though the server's answer was parsed
            // while the German default was in force.
            assertEquals("10/05/1990", mPersist.getUser().birthday);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void transportFailuresArePostedStickyAsRetrofitErrors() {
        // Points the client at an address where nothing answers, so the request fails in transport
        // rather than with a server status.
        System.setProperty(RestClient.ENDPOINT_PROPERTY, "http://127.0.0.1:1/api");
        RestClient.getInstance().postRegisterFb("{}");
        // The error is read with getStickyEvent, so it must be posted sticky; a plain post would
        // never satisfy this wait.
        waitFor("a RetrofitError", () -> EventBus.getDefault().getStickyEvent(RetrofitError.class) != null);
    }

    @Test
    public void successfulAnswersThatCannotBeUsedBecomeErrors() {
        PostRegisterFbResponse noKey = new PostRegisterFbResponse();
        noKey.status = "success";
        // Only the status is set and everything else is left at its default, and the Retrofit
        // Response is null. The callback must still report its own error string on its event type.
        new PostRegisterFbCallback().success(noKey, null);
        assertEquals(app().getString(R.string.error_fb_register), mEvents.last(PostRegisterFbEvent.class).error);

        PostFriendResponse noData = new PostFriendResponse();
        noData.status = "success";
        new PostFriendCallback().success(noData, null);
        assertEquals(app().getString(R.string.error_post_friend), mEvents.last(PostFriendEvent.class).error);

        GetConnectionResponse noConnection = new GetConnectionResponse();
        noConnection.status = "success";
        new GetConnectionCallback().success(noConnection, null);
        assertEquals(app().getString(R.string.error_get_connection), mEvents.last(GetConnectionEvent.class).error);

        // The base class accepts any casing of "success", the user and device callbacks do not.
        PostUpdateUserResponse upper = new PostUpdateUserResponse();
        upper.status = "SUCCESS";
        new PostUpdateUserCallback().success(upper, null);
        assertEquals(app().getString(R.string.error_post_user), mEvents.last(PostUpdateUserEvent.class).error);

        // A device id is stored first so that the next lines can show the device callback clearing
        // it.
        mPersist.saveGcmRegistrationId("device");
        RestResponse device = new RestResponse();
        device.status = "Success";
        new PostRegisterDeviceCallback().success(device, null);
        // The mixed-case "Success" is not accepted by the device callback, and the stored
        // registration id ends up cleared.
        assertEquals("", mPersist.getGcmRegistrationId());
    }

    /**
     * Gives access to the application's resources, which hold the error strings the callbacks
     * report.
     */
    private static CouplesHoroscopeApp app() {
        return CouplesHoroscopeApp.getInstance();
    }
}
