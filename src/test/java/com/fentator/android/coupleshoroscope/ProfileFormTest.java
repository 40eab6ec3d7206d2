/*
 * Runs EditProfileActivity in its add-user, add-friend, edit-user and edit-friend actions, and
 * runs PickFriendsActivity, against the local HoroscopeApiServer from TestSupport.reset(). Each
 * test stores data in PersistenceManager or registers a user, opens the form through open(), and
 * fills it as a person would, using the views and the date picker. It then presses the green
 * button and checks both the screen and the user state the server has stored. Main-looper tasks
 * are run with idle() after each step, and server-side effects are awaited with waitFor.
 */
package com.fentator.android.coupleshoroscope;

import static com.fentator.android.coupleshoroscope.TestSupport.account;
import static com.fentator.android.coupleshoroscope.TestSupport.registerUser;
import static com.fentator.android.coupleshoroscope.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.ui.fragment.ErrorDialogFragment;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import horoscopeapi.HoroscopeApiServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * The profile form in its four actions, and the Facebook friend picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    /**
     * The friends list put into the access token's JSON. The first friend has no birthday and the
     * second has a month/day/year birthday and Facebook id 302; the tests pick the second, at
     * index 1.
     */
    private static final String FRIENDS = "\"friends\":[{\"id\":\"301\",\"name\":\"Fay Doe\",\"gender\":\"female\"},"
            + "{\"id\":\"302\",\"name\":\"Gus Roe\",\"birthday\":\"07/30/1988\",\"gender\":\"male\"}]";

    private HoroscopeApiServer mServer;
    private PersistenceManager mPersist;

    @Before
    public void setUp() {
        mServer = TestSupport.reset();
        mPersist = PersistenceManager.getInstance();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving the clock, so delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditProfileActivity open(String action, Intent extras) {
        // Names the component explicitly, so the action only chooses the form's mode. Any given
        // extras are copied in before the activity is built.
        Intent intent = new Intent(action).setClassName("com.fentator.android.coupleshoroscope",
                EditProfileActivity.class.getName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent)
                .setup().get();
        // setup() brings the activity to resumed, and idle() then runs what it posted while
        // starting.
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the birthday as a person does: the picker opens, a day is chosen, Done. */
    private static void pickBirthday(EditProfileActivity activity, int year, int month, int day) {
        // The click shows the picker dialog fragment under tag_datepicker. Idling lets that
        // transaction run before the lookup.
        activity.findViewById(R.id.birthday).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("tag_datepicker");
        // The month is a zero-based Calendar constant, so Calendar.MARCH is 2. Pressing Done is
        // what commits the chosen day to the form.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
        idle();
    }

    private static void fill(EditProfileActivity activity, String name, int year) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        // Always March 5, so the year alone decides whether the birthday is accepted; the
        // invalid-entries test passes the current year.
        pickBirthday(activity, year, Calendar.MARCH, 5);
    }

    @Test
    public void addUserFinishesTheProfileAndRegistersThenAsksForTheFriend() {
        // A saved Facebook response without a birthday and a stored user with a name and gender
        // give the add-user form a filled name. The birthday is left for the test to pick.
        mPersist.saveFbResponse(account("2001", "Ann Lee", null, null));
        User user = new User();
        user.name = "Ann Lee";
        user.gender = "F";
        mPersist.saveUser(user);

        EditProfileActivity activity = open(EditProfileActivity.ACTION_ADD_USER, null);
        assertEquals(activity.getString(R.string.enter_missing_info), text(activity, R.id.header));
        assertEquals("Ann Lee", text(activity, R.id.name));
        pickBirthday(activity, 1990, Calendar.MARCH, 5);
        // The field shows the long date, while the server receives month/day/year: March 5, 1990
        // becomes 03/05/1990.
        assertEquals("March 5, 1990", text(activity, R.id.birthday));
        activity.findViewById(R.id.btn_green).performClick();

        // After registering, the same activity switches its own intent to add-friend instead of
        // starting a new screen, and clears the name field.
        waitFor("the add-friend form", () -> EditProfileActivity.ACTION_ADD_FRIEND.equals(activity.getIntent().getAction()));
        String state = mServer.userState(mPersist.getAuthKey());
        assertTrue(state, state.contains("\"birthday\":\"03/05/1990\""));
        assertEquals(activity.getString(R.string.enter_sig_info), text(activity, R.id.header));
        assertEquals("", text(activity, R.id.name));
    }

    @Test
    public void addFriendByHandUploadsThePhotoAndOpensTheMainScreen() throws Exception {
        // registerUser returns the auth key that is used below to read the server's state.
        String authKey = registerUser(account("2002", "Bo", "01/02/1985", null));
        File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes a short file that begins with the PNG signature, to be picked as the photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }

        EditProfileActivity activity = open(EditProfileActivity.ACTION_ADD_FRIEND, null);
        activity.findViewById(R.id.avatar).performClick();
        // Tapping the avatar opens a chooser for a result. Answering it with the file's URI is how
        // the photo gets picked.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        fill(activity, "Cy Park", 1987);
        activity.findViewById(R.id.btn_green).performClick();

        // The flow must end by starting MainActivity. peek leaves the intent in the queue.
        waitFor("the main screen", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The server must hold the friend with an avatar path under /avatars/, which shows the
        // photo was uploaded. The friend id it assigned must also be stored locally.
        JSONObject friend = new JSONObject(mServer.userState(authKey)).optJSONObject("friend");
        assertEquals("Cy Park", friend.optString("name"));
        assertTrue(friend.optString("avatar").contains("/avatars/"));
        assertEquals(friend.optString("id"), mPersist.getFriendId());
        assertNotNull(mPersist.getUserId());
    }

    @Test
    public void friendPickedFromFacebookIsConfirmedAndPostedWithItsFacebookId() throws Exception {
        String authKey = registerUser(account("2003", "Di", "01/02/1985", null));
        // The current access token carries the friends list, which makes the picker menu item
        // visible and gives the picker its rows.
        AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject(account("2003", "Di", null, FRIENDS))));

        EditProfileActivity activity = open(EditProfileActivity.ACTION_ADD_FRIEND, null);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_fb_picker).isVisible());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_fb_picker));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();

        PickFriendsActivity picker = Robolectric.buildActivity(PickFriendsActivity.class, pick.intent).setup().get();
        idle();
        ListView list = picker.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second friend. Its Facebook id, 302, must come back in the result
        // intent as a Friend parcelable.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("302", ((Friend) result.getParcelableExtra(PickFriendsActivity.EXTRA_SELECTED_FRIEND)).fbId);

        // Feeding the picker's result back fills the form for confirmation with the picked
        // friend's name.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(activity.getString(R.string.confirm_friend), text(activity, R.id.header));
        assertEquals("Gus Roe", text(activity, R.id.name));
        pickBirthday(activity, 1988, Calendar.JULY, 30);
        activity.findViewById(R.id.btn_green).performClick();

        waitFor("the friend id", () -> mPersist.getFriendId() != null);
        // The friend must be posted with its Facebook id as the number in fbUid.
        assertTrue(mServer.userState(authKey).contains("\"fbUid\":302"));
    }

    @Test
    public void pickerWithoutFacebookFriendsSaysSo() {
        // With no friends to load, the list must be empty and the error_load_friends text must be
        // shown; isShown also requires every ancestor to be visible.
        PickFriendsActivity picker = Robolectric.buildActivity(PickFriendsActivity.class).setup().get();
        idle();
        ListView list = picker.findViewById(android.R.id.list);
        assertEquals(0, list.getAdapter().getCount());
        ArrayList<View> shown = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(shown,
                picker.getString(R.string.error_load_friends), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.get(0).isShown());
    }

    @Test
    public void significantOtherOpensTheFormOnTheirFacebookProfile() throws Exception {
        registerUser(account("2004", "Eve", "01/02/1985", null));
        // A stored friend Facebook id makes the add-friend form look that friend up in the token's
        // friends list.
        mPersist.saveFriendFbId("302");

        EditProfileActivity withoutToken = open(EditProfileActivity.ACTION_ADD_FRIEND, null);
        ErrorDialogFragment error = (ErrorDialogFragment) withoutToken.getFragmentManager().findFragmentByTag("tag_error");
        // Without an access token the lookup cannot be done, and the form must show
        // ErrorDialogFragment with error_fb_friend.
        assertEquals(withoutToken.getString(R.string.error_fb_friend), error.getArguments().getString("arg_error"));

        AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject(account("2004", "Eve", null, FRIENDS))));
        EditProfileActivity activity = open(EditProfileActivity.ACTION_ADD_FRIEND, null);
        assertEquals(activity.getString(R.string.confirm_friend), text(activity, R.id.header));
        assertEquals("Gus Roe", text(activity, R.id.name));
        // The friend's 07/30/1988 must be shown as July 30, 1988, and the gender male must be
        // stored as M.
        assertEquals("July 30, 1988", text(activity, R.id.birthday));
        assertEquals("M", mPersist.getFriend().gender);
    }

    @Test
    public void editUserSavesAndFinishes() {
        String authKey = registerUser(account("2005", "Flo", "01/02/1985", null));
        // Waits until registration has stored the user id, because the edit form shows the stored
        // user's details.
        waitFor("the stored user", () -> mPersist.getUserId() != null);

        EditProfileActivity activity = open(EditProfileActivity.ACTION_EDIT_USER, null);
        assertEquals("January 2, 1985", text(activity, R.id.birthday));
        ((EditText) activity.findViewById(R.id.name)).setText("Flora");
        activity.findViewById(R.id.btn_green).performClick();

        // Saving must finish the activity, and after that the server holds the new name.
        waitFor("the form to close", activity::isFinishing);
        assertTrue(mServer.userState(authKey).contains("\"name\":\"Flora\""));
    }

    @Test
    public void aRecreatedFormLeavesTheEventBus() {
        User user = new User();
        user.name = "Kay";
        user.gender = "F";
        user.birthday = "01/02/1985";
        mPersist.saveUser(user);
        Intent intent = new Intent(EditProfileActivity.ACTION_EDIT_USER);
        // The controller keeps access to the activity across recreate(), so both the old and the
        // new instance can be checked.
        ActivityController<EditProfileActivity> form = Robolectric.buildActivity(EditProfileActivity.class, intent).setup();
        EditProfileActivity first = form.get();

        form.recreate();
        // The destroyed instance must be unregistered, or it would go on receiving bus events; the
        // new instance must be registered.
        assertFalse(EventBus.getDefault().isRegistered(first));
        assertTrue(EventBus.getDefault().isRegistered(form.get()));
    }

    @Test
    public void editFriendFromMainReturnsOk() {
        String authKey = registerUser(account("2006", "Gil", "01/02/1985", null));
        Friend friend = new Friend();
        friend.name = "Hal";
        friend.birthday = "04/04/1984";
        // Without a photo the gender spinner's first selection must not hold up the enter animation.
        friend.gender = "M";
        mPersist.saveFriend(friend);

        // These extras describe the avatar bounds and orientation that the main screen sends: a 50
        // by 50 box at 10,10, in portrait.
        Intent extras = new Intent().putExtra(EditProfileActivity.EXTRA_FROM_MAIN, true)
                .putExtra("extra_top", 10).putExtra("extra_left", 10).putExtra("extra_width", 50)
                .putExtra("extra_height", 50).putExtra("extra_orientation", Configuration.ORIENTATION_PORTRAIT);
        EditProfileActivity activity = open(EditProfileActivity.ACTION_EDIT_FRIEND, extras);
        // One second on the clock lets the enter animation run before the form is used.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.edit_sig_info), text(activity, R.id.header));
        pickBirthday(activity, 1984, Calendar.AUGUST, 8);
        activity.findViewById(R.id.btn_green).performClick();

        waitFor("the result", () -> {
            // Each poll moves the clock 400 ms, so delayed steps before finishing can run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            return activity.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The friend's birthday goes to the server as dob in month/day/year: August 8, 1984
        // becomes 08/08/1984.
        assertTrue(mServer.userState(authKey).contains("\"dob\":\"08/08/1984\""));
    }

    @Test
    public void invalidEntriesAreMarkedAndNothingIsPosted() {
        String authKey = registerUser(account("2007", "Ian", "01/02/1985", null));
        EditProfileActivity activity = open(EditProfileActivity.ACTION_ADD_FRIEND, null);

        // Pressing the button on an empty form must mark both fields.
        activity.findViewById(R.id.btn_green).performClick();
        assertMarked(activity, R.id.name);
        assertMarked(activity, R.id.birthday);

        // March 5 of the current year is rejected as a birthday, so after this only the birthday
        // stays marked.
        fill(activity, "Jo", Calendar.getInstance().get(Calendar.YEAR));
        // The name's earlier animation is cleared, so its absence after the next click shows the
        // name was not marked again.
        activity.findViewById(R.id.name).clearAnimation();
        activity.findViewById(R.id.btn_green).performClick();
        assertMarked(activity, R.id.birthday);
        assertNull(activity.findViewById(R.id.name).getAnimation());

        idle();
        // No friend may have reached the server, and the progress overlay must be hidden again.
        assertTrue(mServer.userState(authKey).contains("\"friend\":null"));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.progress_overlay).getVisibility());
    }

    private static void assertMarked(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A marked field shows ic_edit_error as its right compound drawable, which is index 2 of
        // left, top, right and bottom, and has an animation set.
        assertEquals(R.drawable.ic_edit_error, shadowOf(view.getCompoundDrawables()[2]).getCreatedFromResId());
        assertNotNull(view.getAnimation());
    }
}
