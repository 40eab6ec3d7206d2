/*
 * Tests LoginActivity's Facebook sign-in, its registration against the replacement server, and the
 * routing of returning users. signIn builds the activity, clicks the sign-in button and idles the
 * main looper so the Facebook login is requested. It then answers that request through
 * TestSupport.answerLogin with account JSON built by TestSupport.account. Registration and
 * GetUserJob finish asynchronously, so results are awaited with waitFor, which idles the main
 * looper between polls. Every test starts from TestSupport.reset so that singletons and EventBus
 * subscribers from earlier tests cannot leak in.
 */
package com.fentator.android.coupleshoroscope;

import static com.fentator.android.coupleshoroscope.TestSupport.account;
import static com.fentator.android.coupleshoroscope.TestSupport.answerLogin;
import static com.fentator.android.coupleshoroscope.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Sign-in, registration against the API replacement, and returning-user routing.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Set by signIn or by the test itself; waitForStartedActivity reads this activity's shadow.
     */
    private LoginActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void signIn(String account) {
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mActivity.findViewById(R.id.button).performClick();
        // The click's work runs on the main looper; without this idle answerLogin would find no
        // pending sign-in.
        shadowOf(Looper.getMainLooper()).idle();
        answerLogin(mActivity, account);
    }

    private Intent waitForStartedActivity() {
        // A one-element array lets the lambda hand out what it polled: getNextStartedActivity
        // removes the intent it returns, so a second call would not give it again.
        final Intent[] started = new Intent[1];
        waitFor("a started activity", () -> (started[0] = shadowOf(mActivity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void fullProfileRegistersAndOpensTheAddFriendForm() {
        // A birthday plus a significant_other makes a full profile, which registers at once and
        // goes on to the add-friend form.
        signIn(account("1001", "Ann Lee", "03/05/1990", "\"significant_other\":{\"id\":\"300\",\"name\":\"Sig\"}"));

        Intent next = waitForStartedActivity();
        assertEquals(EditProfileActivity.ACTION_ADD_FRIEND, next.getAction());
        assertTrue(mActivity.isFinishing());
        TextView progress = mActivity.findViewById(R.id.progress_text);
        assertEquals("All done!", progress.getText().toString());

        PersistenceManager persist = PersistenceManager.getInstance();
        String authKey = persist.getAuthKey();
        assertNotNull(authKey);
        // The server keeps the Facebook id under fbId in this user's state.
        assertTrue(TestSupport.server().userState(authKey).contains("\"fbId\":\"1001\""));
        // GetUserJob stores the server's user: its id, the birthday rewritten to MM/dd/yyyy, and
        // the alert settings.
        waitFor("the user from /user", () -> persist.getUserId() != null);
        User user = persist.getUser();
        // The account's "03/05/1990" comes back unchanged, and its gender "female" is stored as
        // "F".
        assertEquals("03/05/1990", user.birthday);
        assertEquals("F", user.gender);
        assertEquals(1, persist.getUserAlertEmail());
        // The friend's Facebook id comes from the account's significant_other id, "300".
        assertEquals("300", persist.getFriendFbId());
    }

    @Test
    public void profileWithoutBirthdayOpensTheAddUserForm() {
        // Without a birthday nothing is registered, so no auth key is stored, but the name is kept
        // locally for the add-user form.
        signIn(account("1002", "Bo Park", null, null));

        Intent next = waitForStartedActivity();
        assertEquals(EditProfileActivity.ACTION_ADD_USER, next.getAction());
        assertNull(PersistenceManager.getInstance().getAuthKey());
        assertEquals("Bo Park", PersistenceManager.getInstance().getUser().name);
    }

    @Test
    public void declinedEmailAsksAgainOrCloses() {
        // Listing email under declined_permissions makes the token's declined set contain "email",
        // which triggers the request for it.
        String declined = account("1003", "Cy", "01/02/1991", "\"declined_permissions\":[\"email\"]");
        signIn(declined);
        shadowOf(Looper.getMainLooper()).idle();
        // The overlay fragment tagged LoginActivity.TAG is gone once the dialog is up.
        assertNull(mActivity.getFragmentManager().findFragmentByTag(LoginActivity.TAG));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(mActivity.getString(R.string.we_need_your_email),
                shadowOf(dialog).getMessage().toString());
        // The positive button starts a new Facebook sign-in, which is answered below with the same
        // declined account.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // OK signs in again.
        answerLogin(mActivity, declined);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // The negative button closes without starting anything, so no activity follows and no
        // overlay is left.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertNull(mActivity.getFragmentManager().findFragmentByTag(LoginActivity.TAG));
    }

    @Test
    public void cancelledSignInRemovesTheOverlay() {
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mActivity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While the sign-in is pending, the overlay fragment is shown.
        assertNotNull(mActivity.getFragmentManager().findFragmentByTag(LoginActivity.TAG));

        // A null account is answered as RESULT_CANCELED, which goes to the login callback's
        // onCancel.
        answerLogin(mActivity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(mActivity.getFragmentManager().findFragmentByTag(LoginActivity.TAG));
    }

    @Test
    public void returningUsersAreRouted() {
        // Routing depends only on stored state: a user alone leads to the add-user form, an auth
        // key as well leads to the add-friend form, and a friend id too opens MainActivity with no
        // action.
        PersistenceManager persist = PersistenceManager.getInstance();
        User user = new User();
        user.name = "Di";
        persist.saveUser(user);
        assertRoute(EditProfileActivity.ACTION_ADD_USER, EditProfileActivity.class);

        persist.saveAuthKey("key");
        assertRoute(EditProfileActivity.ACTION_ADD_FRIEND, EditProfileActivity.class);

        persist.saveFriendId("7");
        assertRoute(null, MainActivity.class);
    }

    private void assertRoute(String action, Class<?> screen) {
        // setup runs create, start and resume, and the routing decision is made during these
        // calls.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(action, next.getAction());
        assertTrue(activity.isFinishing());
        // The finished screen gets no more events.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
