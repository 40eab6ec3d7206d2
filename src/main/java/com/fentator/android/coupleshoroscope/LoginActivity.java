/*
 * Runs the Facebook sign-in screen. On create it first sends users who are already set up (auth
 * key stored, or a profile saved) to a later screen; otherwise it shows a three-page welcome
 * slideshow that advances every five seconds until the user touches it. Tapping the button shows a
 * loading overlay and starts Facebook login; on success, unless email was declined, it requests
 * the "me" profile, saves the raw response and a User built from it, and queues a
 * PostRegisterFbJob in the background. Sticky EventBus onEvent methods receive progress and
 * results, then update the overlay text, move on to EditProfileActivity or replace the overlay
 * with an error dialog. The overlay is a LoadingFragment found by TAG, which the show, detach and
 * progress-text helpers share.
 */
package com.fentator.android.coupleshoroscope;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.SlowViewPager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.flurry.android.FlurryAgent;
import com.fentator.android.coupleshoroscope.api.Api;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.GetFbMeProfileEvent;
import com.fentator.android.coupleshoroscope.api.event.PostFbLoginEvent;
import com.fentator.android.coupleshoroscope.api.event.PostRegisterFbEvent;
import com.fentator.android.coupleshoroscope.api.job.PostRegisterFbJob;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.ui.fragment.ErrorDialogFragment;
import com.fentator.android.coupleshoroscope.util.AnimatorUtils;
import com.fentator.android.coupleshoroscope.util.FacebookUtils;
import com.fentator.android.coupleshoroscope.util.SystemBarTintUtils;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

public class LoginActivity extends Activity {

    /**
     * Fades and slides the parts of a page only at positions of 0 and up, so a page leaving to the
     * left is left as it is. On a page of height 400 at position 0.5, the page alpha becomes 0.5,
     * the first child moves to -200, the second child's alpha becomes 0.5 and the third child
     * moves down by 200.
     */
    public static class AlphaTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            if (position >= 0) {
                int h = page.getHeight();
                page.setAlpha(1 - position);
                // Each page layout must have a ViewGroup as its first child, with at least three
                // children of its own, or these casts and lookups fail.
                ViewGroup vg = (ViewGroup) ((ViewGroup) page).getChildAt(0);
                vg.getChildAt(0).setTranslationY(h * (1 - position) - h);
                vg.getChildAt(1).setAlpha(1 - position);
                vg.getChildAt(2).setTranslationY(h * position);
            }
        }
    }

    /**
     * Overlay shown while login runs. It is added and found under TAG, and the event handlers
     * change its label through setProgressText.
     */
    public static class LoadingFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_loading, container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The heart animation starts here because the fragment's view exists by
            // onActivityCreated.
            View progress = getView().findViewById(R.id.progress);
            ObjectAnimator anim = AnimatorUtils.getHeartAnimator(progress);
            anim.start();
        }

        public void setProgressText(String text) {
            // getView is used without a check, so the fragment's view must already exist. A null
            // text keeps the current label.
            TextView textView = (TextView) getView().findViewById(R.id.progress_text);
            if (textView != null) {
                if (text != null) {
                    textView.setText(text);
                }
            }
        }
    }

    protected static final String TAG = "LoginActivity";

    /**
     * Advances the pager one page for each message and sends itself the next message. One message
     * therefore keeps the slideshow looping until removeMessages(0) runs in onStop or on a touch.
     * The activity is held through a WeakReference, and once it is gone nothing is sent again, so
     * the loop ends.
     */
    private static class SlideshowHandler extends Handler {

        private final WeakReference<LoginActivity> mActivity;
        int next;

        public SlideshowHandler(LoginActivity activity) {
            mActivity = new WeakReference<LoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = mActivity.get();
            if (activity != null) {
                next = activity.mPager.getCurrentItem() + 1;
                // Wraps past the last page: with 3 pages, index 2 gives next 3, which equals the
                // count, so it resets to 0.
                if (next == activity.mPager.getAdapter().getCount()) {
                    next = 0;
                }

                activity.mPager.setCurrentItem(next, true);
                sendEmptyMessageDelayed(0, SLIDESHOW_DELAY_MILLIS);
            }

        }
    }

    /**
     * Supplies three static welcome pages, inflated on demand. Each page is keyed by its own view,
     * so isViewFromObject is an identity check and destroyItem removes that same view.
     */
    private static class PageAdapter extends PagerAdapter {
        private Context mContext;

        public PageAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            // Relies on the page layout ids being consecutive from welcome_1 (welcome_1,
            // welcome_2, welcome_3).
            View layout = inflater.inflate(R.layout.welcome_1 + position,
                    container, false);
            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            // Must match the number of consecutive welcome layouts that instantiateItem inflates.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Used both for the first scheduling in onStart and for each reschedule in the handler.
     */
    private static final long SLIDESHOW_DELAY_MILLIS = 5 * 1000;

    private CallbackManager mFacebookCallbackManager;
    private PersistenceManager mPersist;
    private View mButtonView;
    private SlowViewPager mPager;
    private CirclePageIndicator mIndicator;

    private static final String ERROR_TAG = "tag_error";
    /**
     * %1$s is filled with the id from the Facebook profile response, giving a 200 by 200 picture
     * address.
     */
    private String avatarUrlFormat = "https://graph.facebook.com/%1$s/picture?width=200&height=200";

    /**
     * All slideshow scheduling and cancelling uses message code 0 on this handler.
     */
    private final SlideshowHandler mHandler = new SlideshowHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPersist = PersistenceManager.getInstance();

        // With sticky registration, the last posted event of each subscribed type is delivered at
        // once, so a RetrofitError posted before this activity existed still reaches it.
        EventBus.getDefault().registerSticky(this);

        // This runs before initViews. When it redirects it calls finish, yet onCreate still builds
        // the views and registers the Facebook callback.
        recoverSetup();

        initViews();

        mFacebookCallbackManager = CallbackManager.Factory.create();
        // SSO_ONLY limits login to single sign-on through the installed Facebook app.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.SSO_ONLY);

        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // If email was declined, the overlay is removed and a dialog asks again.
                        // OK calls login, which shows the overlay and requests the permissions
                        // again; Cancel only closes the dialog.
                        if (loginResult.getAccessToken().getDeclinedPermissions()
                                .contains("email")) {
                            detachLoadingFragment();
                            new AlertDialog.Builder(LoginActivity.this)
                                    .setTitle(R.string.need_email)
                                    .setMessage(R.string.we_need_your_email)
                                    .setPositiveButton(R.string.ok,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    login();
                                                }
                                            })
                                    .setNegativeButton(R.string.cancel,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                    .show();
                        } else {
                            Bundle params = new Bundle();
                            // The fields parameter limits the me request to the profile properties
                            // that FacebookUtils builds.
                            params.putString("fields",
                                    FacebookUtils.buildProfileProperties());
                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {

                                        @Override
                                        public void onCompleted(JSONObject me,
                                                                GraphResponse response) {
                                            // The raw profile JSON is stored first, and then
                                            // registration is queued as a background job with the
                                            // full response body.
                                            mPersist.saveFbResponse(me.toString());

                                            Log.d("FbResponse", "response: " + me.toString());
                                            CouplesHoroscopeApp.getInstance().getJobManager().addJobInBackground(
                                                    new PostRegisterFbJob(response.getJSONObject().toString()));

                                            // Fields are filled one by one. A JSONException, such
                                            // as a missing name, stops at the failing field, but
                                            // the partly filled user is still saved below.
                                            User user = new User();

                                            try {
                                                user.name = me.getString("name");
                                                if (me.has("gender")) {
                                                    user.gender = me.getString("gender");
                                                }
                                                // Gender becomes an initial. Exactly Api.FIELD_MALE
                                                // gives the male initial and any other value gives
                                                // the female one; an absent gender stays null.
                                                if (user.gender != null) {
                                                    if (user.gender.equals(Api.FIELD_MALE)) {
                                                        user.gender = Api.FIELD_MALE_INITIAL;
                                                    } else {
                                                        user.gender = Api.FIELD_FEMALE_INITIAL;
                                                    }
                                                }
                                                if (me.has("birthday")) {
                                                    user.birthday = me.getString("birthday");
                                                }
                                                // The add-friend form starts from this friend.
                                                if (me.has("significant_other")) {
                                                    mPersist.saveFriendFbId(me.getJSONObject(
                                                            "significant_other").getString("id"));
                                                }
                                                // Default to FB Profile picture
                                                user.avatar = String.format(avatarUrlFormat, me.getString("id"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            mPersist.saveUser(user);
                                        }

                                    }
                            );
                            request.setParameters(params);
                            request.executeAsync();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled login only removes the overlay.
                        detachLoadingFragment();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // Errors are only printed, so the loading overlay stays until Back removes
                        // it.
                        error.printStackTrace();
                    }
                }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, getString(R.string.flurry_id));
        // Starts the slideshow loop each time the activity becomes visible. onStop removes the
        // pending message, so loops do not pile up across restarts.
        mHandler.sendEmptyMessageDelayed(0, SLIDESHOW_DELAY_MILLIS);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        mHandler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerSticky in onCreate, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the Facebook login result to the callback manager, which routes it to the
        // callback registered in onCreate.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the loading overlay first if it is showing, so a stalled login can be
        // dropped without leaving the screen.
        if (getLoadingFragment() != null) {
            detachLoadingFragment();
        } else {
            super.onBackPressed();
        }
    }

    private void initViews() {
        SystemBarTintUtils tintManager = new SystemBarTintUtils(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_login);

        mPager = (SlowViewPager) findViewById(R.id.pager);

        PageAdapter pageAdapter = new PageAdapter(this);

        // true makes the pager draw pages from last to first, so the page coming in from the right
        // sits beneath the current page.
        mPager.setPageTransformer(true, new AlphaTransformer());
        mPager.setAdapter(pageAdapter);
        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Remove the automatic slideshow
                mHandler.removeMessages(0);
                // Returning false leaves the touch to the pager, so swiping still works.
                return false;
            }
        });

        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);

        mButtonView = findViewById(R.id.button);

        mButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * Sends returning users past login. An auth key with a friend goes to MainActivity as a new
     * task, and an auth key without a friend goes to the add-friend form. With no auth key, a
     * saved profile that is not empty goes to the add-user form. In any other case the login
     * screen stays.
     */
    private void recoverSetup() {
        if (!TextUtils.isEmpty(mPersist.getAuthKey())) {
            if (mPersist.getFriendId() != null) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, EditProfileActivity.class);
                intent.setAction(EditProfileActivity.ACTION_ADD_FRIEND);
                startActivity(intent);
                finish();
            }
        } else if (!PersistenceManager.isProfileEmpty(mPersist.getUser())) {
            Intent intent = new Intent(this, EditProfileActivity.class);
            intent.setAction(EditProfileActivity.ACTION_ADD_USER);
            startActivity(intent);
            finish();
        }
    }

    private void login() {
        // The overlay is shown first, so it is already present when the Facebook callbacks later
        // remove it.
        showLoadingFragment();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(FacebookUtils.PERMISSIONS));
    }

    /**
     * Working updates the progress text and success moves on to the add-friend form. On error, a
     * user whose saved profile is incomplete is sent to the add-user form to finish it by hand,
     * and a user with a complete profile gets the error dialog instead.
     */
    public void onEvent(PostRegisterFbEvent event) {
        switch (event.state) {
            case Event.STATE_WORKING:
                setProgressText("Logging into Fentator");
                break;
            case Event.STATE_SUCCESS:
                setProgressText("All done!");
                Intent intent = new Intent(this, EditProfileActivity.class);
                intent.setAction(EditProfileActivity.ACTION_ADD_FRIEND);
                startActivity(intent);
                finish();
                // Called right after finish, so the new screen slides up over this one.
                overridePendingTransition(R.anim.slide_in_up, R.anim.fake_fade);
                break;
            case Event.STATE_ERROR:
                User user = mPersist.getUser();
                if (!PersistenceManager.isProfileComplete(user)) {
                    Intent editIntent = new Intent(this, EditProfileActivity.class);
                    editIntent.setAction(EditProfileActivity.ACTION_ADD_USER);
                    startActivity(editIntent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_up, R.anim.fake_fade);
                } else {
                    detachLoadingFragment();
                    showErrorFragment(event.error);
                }
                break;
        }
    }

    public void onEvent(PostFbLoginEvent event) {
        switch (event.state) {
            case Event.STATE_WORKING:
                setProgressText("Logging into Facebook");
                break;
            case Event.STATE_ERROR:
                detachLoadingFragment();
                showErrorFragment(event.error);
                break;
        }
        // This runs for every state, success included, since it sits outside the switch.
        mButtonView.setEnabled(true);
    }

    public void onEvent(GetFbMeProfileEvent event) {
        switch (event.state) {
            case Event.STATE_WORKING:
                setProgressText("Getting your Facebook profile");
                break;
            case Event.STATE_ERROR:
                detachLoadingFragment();
                showErrorFragment(event.error);
                break;
        }
    }

    public void onEvent(RetrofitError event) {
        // The error is shown once and then removed as a sticky event, so a later sticky
        // registration does not show it again.
        showErrorFragment(event.getMessage());
        EventBus.getDefault().removeStickyEvent(RetrofitError.class);
    }

    /**
     * Moves to the UI thread because EventBus calls onEvent on the thread that posted. The
     * fragment is looked up only when the runnable runs, so text that arrives after the overlay is
     * removed is dropped.
     */
    private void setProgressText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingFragment fragment = getLoadingFragment();
                if (fragment != null) {
                    fragment.setProgressText(text);
                }
            }
        });
    }

    private void showLoadingFragment() {
        // commitAllowingStateLoss lets the overlay be added or removed even after the activity
        // state was saved, but that change is lost if the activity is later restored.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .add(R.id.content, new LoadingFragment(), TAG)
                .commitAllowingStateLoss();
    }

    private LoadingFragment getLoadingFragment() {
        return (LoadingFragment) getFragmentManager().findFragmentByTag(TAG);
    }

    private void detachLoadingFragment() {
        LoadingFragment f = getLoadingFragment();
        if (f != null) {
            getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }

    private void showErrorFragment(String error) {
        // Each error opens a new dialog under ERROR_TAG.
        ErrorDialogFragment f = ErrorDialogFragment.getInstance(error);
        f.show(getFragmentManager(), ERROR_TAG);
    }

}
