/*
 * Shared helpers for the Robolectric tests. server() starts one replacement HoroscopeApiServer on
 * first use and keeps it for the whole test JVM. reset() points RestClient at that server through
 * a system property, nulls the singleton fields of PersistenceManager, RestClient and EventBus by
 * reflection, and signs out of the Facebook stub, so the next getInstance calls build fresh
 * objects. The other helpers register users and friends through the app's own RestClient and jobs,
 * poll for the asynchronous results with waitFor, and answer a pending Facebook sign-in for a
 * given activity.
 */
package com.fentator.android.coupleshoroscope;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.job.PostFriendJob;
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

import de.greenrobot.event.EventBus;

import horoscopeapi.HoroscopeApiServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Points the app at the API replacement, clears the app's process-wide singletons between tests,
 * and plays the Facebook app's part in sign-in.
 */
public final class TestSupport {

    /**
     * Started lazily by server() and reused by every later test; reset() returns it after server()
     * has set it.
     */
    private static HoroscopeApiServer sServer;

    public static HoroscopeApiServer server() {
        if (sServer == null) {
            try {
                sServer = HoroscopeApiServer.start(0);
            } catch (IOException e) {
                // A failed start becomes an AssertionError, so callers need no throws clause.
                throw new AssertionError(e);
            }
        }
        return sServer;
    }

    /** Call first in each test: a fresh app state against the replacement server. */
    public static HoroscopeApiServer reset() {
        // The property must be in place before the next RestClient.getInstance; nulling sInstance
        // just below makes that call build a client that reads it.
        System.setProperty(RestClient.ENDPOINT_PROPERTY, server().url());
        setStatic(PersistenceManager.class, "sInstance");
        setStatic(RestClient.class, "sInstance");
        // Dropping the default bus discards subscribers that earlier tests' activities and event
        // collectors registered.
        setStatic(EventBus.class, "defaultInstance");
        AccessToken.setCurrentAccessToken(null);
        return sServer;
    }

    private static void setStatic(Class<?> type, String name) {
        try {
            // The field name must match the declared static exactly; a rename there surfaces as an
            // AssertionError here.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user with the replacement through the app's own RestClient; returns the key. */
    public static String registerUser(String fbResponse) {
        RestClient.getInstance().postRegisterFb(fbResponse);
        waitFor("an auth key", () -> PersistenceManager.getInstance().getAuthKey() != null);
        return PersistenceManager.getInstance().getAuthKey();
    }

    /** Runs the main looper until the condition holds, for up to 10 s of real time. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time because jobs and network calls run on real threads that
        // idle() does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each pass first runs any tasks queued on the main looper, such as posted callbacks,
            // and only then checks the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives background threads time to progress; a condition met on
                // the third pass returns after about 40 ms of sleeping.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /**
     * Registers Ann (born 03/05/1990, Pisces) and her friend Bo on the replacement through the
     * app's own client and jobs, as sign-in and the add-friend form do; returns the auth key.
     */
    public static String registerCouple(String friendBirthday) {
        PersistenceManager persist = PersistenceManager.getInstance();
        registerUser(account("2001", "Ann", "03/05/1990", null));
        // GetUserJob follows the registration; it stores the name and the alert switches.
        waitFor("the user from /user", () -> persist.getUser().name != null);
        postFriend(friendBirthday);
        return persist.getAuthKey();
    }

    /** Posts Bo with this birthday (MM/dd/yyyy) through PostFriendJob. */
    public static void postFriend(String birthday) {
        Friend friend = new Friend();
        friend.name = "Bo";
        friend.gender = "M";
        friend.birthday = birthday;
        CouplesHoroscopeApp.getInstance().getJobManager().addJob(new PostFriendJob(friend));
        String authKey = PersistenceManager.getInstance().getAuthKey();
        // Both checks are needed: the friend id saved locally, and the server's state holding the
        // exact dob string, for example "06/01/1991" as "dob":"06/01/1991".
        waitFor("the friend on the server", () -> PersistenceManager.getInstance().getFriendId() != null
                && sServer.userState(authKey).contains("\"dob\":\"" + birthday + "\""));
    }

    /** An account as the Facebook app answers it. */
    public static String account(String id, String name, String birthday, String extra) {
        // Values are spliced into the JSON as given and the email is built from the id; a null
        // birthday leaves that key out, and extra is raw JSON members appended after a comma.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"email\":\"" + id + "@mail.example\","
                + "\"gender\":\"female\"" + (birthday == null ? "" : ",\"birthday\":\"" + birthday + "\"")
                + (extra == null ? "" : "," + extra) + "}";
    }

    /** Answers the pending Facebook sign-in the activity started with this account (null: cancel). */
    public static void answerLogin(Activity activity, String account) {
        // The same start is queued among both result requests and started activities; popping it
        // from both keeps later getNextStartedActivity checks from seeing it.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        if (!LoginManager.ACTION_LOGIN.equals(login.getAction())) {
            throw new AssertionError("No Facebook sign-in was started: " + login);
        }
        Intent answer = new Intent().putExtra(LoginManager.EXTRA_ACCOUNT, account);
        // receiveResult hands this to the activity's onActivityResult, where the callback manager
        // turns OK into a signed-in token and anything else into a cancel.
        shadowOf(activity).receiveResult(login, account == null ? Activity.RESULT_CANCELED
                : Activity.RESULT_OK, answer);
    }
}
