/*
 * Tests MainActivity against the local HoroscopeApiServer returned by TestSupport.reset(). It
 * covers the shown reading with its meter and sign images, the error dialog, a pushed connection,
 * the friend edit round trip, the share menu with its Facebook post, and the Facebook alert
 * setting. Each test first registers a couple through TestSupport and only then builds the
 * activity, so the activity starts from the stored pair. Expected values are fetched straight from
 * the server with serverConnection(), so the assertions follow whatever the server computes.
 * Network work runs off the test thread, so screen checks go through TestSupport.waitFor.
 */
package com.fentator.android.coupleshoroscope;

import static com.fentator.android.coupleshoroscope.TestSupport.account;
import static com.fentator.android.coupleshoroscope.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.SwitchPreference;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuItemImpl;
import com.fentator.android.coupleshoroscope.api.model.Connection;
import com.fentator.android.coupleshoroscope.api.response.GetConnectionResponse;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.ui.CircleBtnTransformation;
import com.fentator.android.coupleshoroscope.ui.fragment.SettingsFragment;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;


import horoscopeapi.HoroscopeApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The couple's reading on the main screen, sharing it, and the settings, against the API
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The server from reset(). It is queried directly for connections and for the stored user
     * state.
     */
    private HoroscopeApiServer mServer;
    /**
     * The auth key of the registered couple, needed to ask the server for that user's data.
     */
    private String mAuthKey;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        mServer = TestSupport.reset();
    }

    /** Ann (Pisces) and Bo, born on friendBirthday, on the main screen. */
    private void start(String friendBirthday) {
        // registerCouple returns the auth key, and afterwards PersistenceManager holds the friend
        // id. The activity is built after this so that it loads that pair.
        mAuthKey = TestSupport.registerCouple(friendBirthday);
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The connection the replacement computes for the stored pair. */
    private Connection serverConnection() throws IOException {
        // Requests over HTTP the connection for the stored friend id and the couple's auth key,
        // which is the same data the screen loads. Gson then keeps only the connection part of the
        // response.
        URL url = new URL(mServer.url() + "/connection/" + PersistenceManager.getInstance().getFriendId()
                + "?authKey=" + mAuthKey);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, GetConnectionResponse.class).connection;
        }
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private void waitForReading(String reading) {
        // Polls until the reading view shows exactly this text; a reading that was on screen
        // earlier does not count.
        waitFor("the reading", () -> reading.equals(text(R.id.reading)));
    }

    private int meterLevel() {
        // The score is carried in the meter background's drawable level; for example, a pushed
        // score of 9 gives level 9.
        return mActivity.findViewById(R.id.meter).getBackground().getLevel();
    }

    private int signRes(int id) {
        // Returns the resource id the sign image was created from, so it can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) mActivity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheReadingWithItsScoreAndBothSigns() throws IOException {
        start("08/10/1991");
        Connection expected = serverConnection();
        waitForReading(expected.text);

        // The server sends the score as a string. The number sets the meter level and also chooses
        // the string resource looked up by the name score_<n>, for example score_9 for 9.
        int score = Integer.parseInt(expected.score);
        assertEquals(score, meterLevel());
        int words = mActivity.getResources().getIdentifier("score_" + score, "string", mActivity.getPackageName());
        assertEquals(mActivity.getString(words), text(R.id.score));
        assertEquals(expected.theme, text(R.id.title));
        // The friend's 08/10/1991 is read month first, as August 10, which makes Leo; the stored
        // user is a Pisces.
        assertEquals(R.drawable.ic_sign_pisces, signRes(R.id.avatar_me_sign));
        assertEquals(R.drawable.ic_sign_leo, signRes(R.id.avatar_friend_sign));
    }

    @Test
    public void unknownFriendShowsTheErrorDialog() {
        TestSupport.registerCouple("08/10/1991");
        // Swaps in a friend id the server does not know, so the connection request fails with the
        // server's message.
        PersistenceManager.getInstance().saveFriendId("999");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The failure must appear as an AlertDialog that carries the server's text word for word.
        waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Unknown friend", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anAvatarWithTheChangeButtonIsNotReusedWithoutIt() {
        // The main screen shows the user's avatar without the button and the friend's with it.
        Context context = RuntimeEnvironment.getApplication();
        ImageView friend = new ImageView(context);
        ImageView me = new ImageView(context);
        // Picasso's memory cache keys include the transformation's key. The two flag values must
        // therefore give different keys, or the second load would reuse this bitmap.
        Picasso.with(context).load(R.drawable.ic_sign_leo).transform(new CircleBtnTransformation(context, true)).into(friend);
        waitFor("the friend's avatar", () -> loaded(friend));

        // Not in the memory cache yet, so nothing is shown at once.
        Picasso.with(context).load(R.drawable.ic_sign_leo).transform(new CircleBtnTransformation(context, false)).into(me);
        assertNull(me.getDrawable());
        waitFor("the user's avatar", () -> loaded(me));
        // Different bitmap objects show that each load ran its own transformation.
        assertNotSame(((BitmapDrawable) friend.getDrawable()).getBitmap(), ((BitmapDrawable) me.getDrawable()).getBitmap());
    }

    /** Picasso hands results over in batches after a delay, so the clock moves on while waiting. */
    private static boolean loaded(ImageView view) {
        // Each poll moves the clock 250 ms, so repeated polls from waitFor let the batch delay
        // pass. A drawable on the view means the result has been delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return view.getDrawable() != null;
    }

    @Test
    public void aPushedConnectionRefreshesTheScreen() throws Exception {
        start("08/10/1991");
        Connection pushed = serverConnection();
        waitForReading(pushed.text);

        // Changes both the text and the score, so any change on screen can only have come from the
        // push.
        pushed.text = "Pushed reading";
        pushed.score = "9";
        // GcmIntentService handles the push on its own worker thread.
        Intent intent = new Intent().putExtra("connection", new Gson().toJson(pushed));
        // Only create() is run. onHandleIntent is then called by hand and the thread is joined, so
        // the push has been handled before the screen is checked.
        GcmIntentService service = Robolectric.buildIntentService(GcmIntentService.class, intent).create().get();
        Thread push = new Thread(() -> service.onHandleIntent(intent));
        push.start();
        push.join();
        waitForReading("Pushed reading");
        // The pushed score must reach the meter as well as the text.
        assertEquals(9, meterLevel());
    }

    @Test
    public void friendAvatarOpensTheEditFormWhoseResultFetchesANewReading() throws IOException {
        start("08/10/1991");
        waitForReading(serverConnection().text);

        View avatar = mActivity.findViewById(R.id.avatar_friend);
        avatar.performClick();
        // The avatar click must start EditProfileActivity for a result, and the test takes that
        // intent here.
        Intent edit = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(EditProfileActivity.ACTION_EDIT_FRIEND, edit.getAction());
        assertTrue(edit.getBooleanExtra(EditProfileActivity.EXTRA_FROM_MAIN, false));
        // The extras must carry the avatar's on-screen position, its size and the current
        // orientation. The -1 defaults make a missing extra fail the comparison.
        int[] location = new int[2];
        avatar.getLocationOnScreen(location);
        assertEquals(location[0], edit.getIntExtra("extra_left", -1));
        assertEquals(location[1], edit.getIntExtra("extra_top", -1));
        assertEquals(avatar.getWidth(), edit.getIntExtra("extra_width", -1));
        assertEquals(avatar.getHeight(), edit.getIntExtra("extra_height", -1));
        assertEquals(mActivity.getResources().getConfiguration().orientation,
                edit.getIntExtra("extra_orientation", -1));

        // The form saves the friend's new birthday, then answers RESULT_OK.
        TestSupport.postFriend("03/10/1992");
        // Only RESULT_OK is delivered, with no data, so the screen must fetch the new connection
        // on its own.
        shadowOf(mActivity).receiveResult(edit, Activity.RESULT_OK, null);
        waitForReading(serverConnection().text);
        // The new birthday, 03/10/1992, is March 10, so the friend's sign changes to Pisces. This
        // proves the new birthday was used.
        assertEquals(R.drawable.ic_sign_pisces, signRes(R.id.avatar_friend_sign));
    }

    @Test
    public void shareMenuOffersTargetsAndFacebookPostsAndNotifies() throws Exception {
        // Registers an extra activity that handles text/plain ACTION_SEND, so the share provider
        // lists it next to Facebook and offers two targets.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(mail, filter);
        start("08/10/1991");
        String reading = serverConnection().text;
        waitForReading(reading);

        Menu menu = shadowOf(mActivity).getOptionsMenu();
        SubMenu targets = menu.addSubMenu("targets");
        // onPrepareSubMenu fills the scratch submenu with the provider's targets. The test does
        // not rely on their order and finds Facebook by title.
        menu.findItem(R.id.action_share).getActionProvider().onPrepareSubMenu(targets);
        assertEquals(2, targets.size());
        MenuItem facebook = targets.getItem("Facebook".contentEquals(targets.getItem(0).getTitle()) ? 0 : 1);
        assertEquals("Facebook", facebook.getTitle().toString());
        ((MenuItemImpl) facebook).invoke();
        Intent share = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // Not signed in to Facebook yet: the share screen signs in first, then posts.
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // The share screen shows the reading wrapped in the share_template string.
        assertEquals(mActivity.getString(R.string.share_template, reading),
                ((TextView) shareActivity.findViewById(R.id.reading)).getText().toString());
        // answerLogin completes the Facebook sign-in for the share screen, which then posts and
        // finishes itself.
        TestSupport.answerLogin(shareActivity, account("2001", "Ann", "03/05/1990", null));
        waitFor("the post", shareActivity::isFinishing);
        // A successful post is reported by a toast and by a notification whose content intent
        // carries the posted photo's data string.
        assertEquals(mActivity.getString(R.string.posted_on_facebook), ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("fb://photo/2001_1", shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getDataString());
    }

    @Test
    public void facebookAlertSwitchSendsTheSettingToTheServer() {
        start("08/10/1991");
        // Registration leaves the Facebook alert switched on in the server's stored state.
        assertTrue(mServer.userState(mAuthKey).contains("\"alertFacebook\":1"));

        // The settings item must be handled. Idling the looper lets the fragment transaction run
        // before the container and the fragment are checked.
        assertTrue(shadowOf(mActivity).clickMenuItem(R.id.action_settings));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.container).getVisibility());
        SettingsFragment settings = (SettingsFragment) mActivity.getFragmentManager().findFragmentByTag("tag_settings");
        // The friend preference must open the edit form in edit-friend mode.
        assertEquals(EditProfileActivity.ACTION_EDIT_FRIEND, settings.findPreference("friend_key").getIntent().getAction());

        ((SwitchPreference) settings.findPreference("facebook_key")).setChecked(false);
        // Turning the switch off must reach the server as 0. The update is sent asynchronously,
        // hence the wait.
        waitFor("alert_facebook 0 on the server", () -> mServer.userState(mAuthKey).contains("\"alertFacebook\":0"));
    }
}
