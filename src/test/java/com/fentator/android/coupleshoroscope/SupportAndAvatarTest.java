/*
 * Covers two paths that end outside the app: the error dialog's contact-support button and the
 * avatar upload. The first shows ErrorDialogFragment, presses its negative button and checks the
 * mail chooser: its text begins with the formatted error, contains a fixed app and version line,
 * and ends with the Android release. The second registers a user, stores a local photo path, runs
 * PostUpdateAvatarJob, and waits for a PostUpdateUserEvent on the default EventBus, collected
 * through ApiCallbacksTest.Events. It then reads the avatar back with GetUserJob. Finally it calls
 * RestClient.postUpdateAvatar directly for a missing file, which reports an error event, and for
 * an http URL, which throws.
 */
package com.fentator.android.coupleshoroscope;

import static com.fentator.android.coupleshoroscope.TestSupport.account;
import static com.fentator.android.coupleshoroscope.TestSupport.registerUser;
import static com.fentator.android.coupleshoroscope.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.event.PostUpdateUserEvent;
import com.fentator.android.coupleshoroscope.api.job.GetUserJob;
import com.fentator.android.coupleshoroscope.api.job.PostUpdateAvatarJob;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.ui.fragment.ErrorDialogFragment;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The error dialog's support mail, and the avatar upload job.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportAndAvatarTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void contactSupportOpensAMailChooserWithTheErrorVersionAndDevice() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The tag lets the test find the fragment again; the idle commits the transaction so that
        // its dialog exists.
        ErrorDialogFragment.getInstance("Boom").show(activity.getFragmentManager(), "tag_error");
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ((ErrorDialogFragment) activity.getFragmentManager()
                .findFragmentByTag("tag_error")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The negative button is the one that opens the support mail.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SENDTO mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(activity.getString(R.string.contact_error_template, "Boom")));
        assertTrue(text, text.contains("\nCouples Horoscope - 1.0 (1)\n"));
        // Build.VERSION.RELEASE here is the release of the SDK Robolectric emulates.
        assertTrue(text, text.endsWith("(Android " + Build.VERSION.RELEASE + ")"));
    }

    @Test
    public void avatarJobUploadsALocalPhotoAndReportsAMissingOne() throws Exception {
        registerUser(account("5001", "Lu", "03/03/1993", null));
        PersistenceManager persist = PersistenceManager.getInstance();
        // GetUserJob follows registration and stores the server's user, so waiting first keeps it
        // from overwriting the avatar path saved below.
        waitFor("the stored user", () -> persist.getUserId() != null);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A few bytes are written so that the photo file exists and is not empty.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        }
        User user = new User();
        user.avatar = photo.getPath();
        persist.saveUser(user);

        ApiCallbacksTest.Events events = new ApiCallbacksTest.Events();
        EventBus.getDefault().register(events);
        CouplesHoroscopeApp.getInstance().getJobManager().addJob(new PostUpdateAvatarJob());
        // Events from before the upload may already be recorded, so the wait also checks that the
        // latest event's state is 1.
        waitFor("the upload", () -> events.last(PostUpdateUserEvent.class) != null
                && events.last(PostUpdateUserEvent.class).state == 1);
        CouplesHoroscopeApp.getInstance().getJobManager().addJob(new GetUserJob());
        // After the upload, the server's user carries an avatar URL containing /avatars/.
        waitFor("the uploaded avatar from /user", () -> persist.getUserAvatar().contains("/avatars/"));

        user.avatar = new File(photo.getParent(), "gone.jpg").getPath();
        persist.saveUser(user);
        // Called on the test thread; the error event is checked right away with no wait, so it has
        // already been posted when the call returns.
        RestClient.getInstance().postUpdateAvatar();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_use_photo),
                events.last(PostUpdateUserEvent.class).error);

        // A remote avatar can't be uploaded.
        user.avatar = "http://127.0.0.1/avatar.jpg";
        persist.saveUser(user);
        // A non-local avatar is rejected with an exception instead of an error event.
        assertThrows(IllegalArgumentException.class, () -> RestClient.getInstance().postUpdateAvatar());
    }
}
