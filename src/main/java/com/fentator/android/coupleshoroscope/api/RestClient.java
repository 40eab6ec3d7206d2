/*
 * Routes the app's server calls through a lazily built singleton that wraps the Retrofit Api proxy
 * and reads the values each operation needs from PersistenceManager at call time. When an
 * operation's preconditions hold, it starts an asynchronous request whose callback object handles
 * the reply. When they fail, it posts an error-state event of that operation's type to the default
 * EventBus instead. Callers therefore invoke a method and learn the outcome by subscribing to the
 * matching event type. Every authenticated operation except device registration requires both a
 * stored auth key and an active or connecting network, and checks this through isReady.
 */
package com.fentator.android.coupleshoroscope.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.callback.GetConnectionCallback;
import com.fentator.android.coupleshoroscope.api.callback.GetUserCallback;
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
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.util.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.mime.TypedFile;

public class RestClient {

    private static final String TAG = "RestClient";

    /**
     * System property naming the API base; without it the adapter uses Api.BASE_SECURE_URL.
     */
    public static final String ENDPOINT_PROPERTY = "coupleshoroscope.api.endpoint";

    /**
     * Created on the first getInstance call and reused afterwards, so the adapter and its proxy
     * are built only once.
     */
    private static RestClient sInstance = null;
    /**
     * Values are fetched from here on every call rather than cached in this class, so updated
     * settings take effect on the next request.
     */
    private PersistenceManager mPersist;

    private Api mApi;

    /**
     * Built once, on the app's shared OkHttpClient, against the endpoint setting (by default the
     * HTTPS base).
     */
    private RestClient() {

        mPersist = PersistenceManager.getInstance();

        final OkClient httpClient = new OkClient(CouplesHoroscopeApp.getInstance().getOkHttpClient());

        // System.getProperty falls back to the HTTPS base when the property is unset.
        // LogLevel.NONE keeps requests out of the log, including the auth key carried in query
        // strings.
        final RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty(ENDPOINT_PROPERTY, Api.BASE_SECURE_URL))
                .setClient(httpClient)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        // Retrofit builds a proxy implementing Api, turning each annotated method into an HTTP
        // request.
        mApi = adapter.create(Api.class);
    }

    public static RestClient getInstance() {

        // The first call builds the instance, which reads PersistenceManager and the app's
        // OkHttpClient, so CouplesHoroscopeApp must already be available.
        if (sInstance == null) sInstance = new RestClient();

        return sInstance;
    }

    public static boolean hasConnection() {

        final ConnectivityManager cm = (ConnectivityManager) CouplesHoroscopeApp
                .getInstance()
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active. isConnectedOrConnecting
        // also accepts a network that is still coming up, so true does not guarantee that a
        // request will succeed.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    public static String getConnectionErrorString() {

        return CouplesHoroscopeApp.getInstance().getString(R.string.error_connection);
    }

    /**
     * An empty or null auth key fails this check exactly as a missing network does, and callers
     * report the connection error string in both cases.
     */
    private boolean isReady() {

        final String authKey = mPersist.getAuthKey();
        return (!TextUtils.isEmpty(authKey) && hasConnection());
    }

    public void postRegisterFb(final String fbResponse) {

        // Registration takes no auth key, so only connectivity is checked.
        if (hasConnection()) {

            mApi.postRegisterFb(fbResponse, new PostRegisterFbCallback());

        } else {

            // Failure is posted as an error-state event on the default EventBus instead of making
            // a server round trip, so subscribers see it through the same event type as a reply.
            final PostRegisterFbEvent event = new PostRegisterFbEvent();
            event.state = Event.STATE_ERROR;
            event.error = RestClient.getConnectionErrorString();
            EventBus.getDefault().post(event);

        }

    }

    public void getUser() {

        if (isReady()) {

            mApi.getUser(mPersist.getAuthKey(), new GetUserCallback());

        } else {

            final GetUserEvent event = new GetUserEvent();
            event.state = Event.STATE_ERROR;
            event.error = RestClient.getConnectionErrorString();
            EventBus.getDefault().post(event);

        }

    }

    public void postUpdateUser() {

        final User user = mPersist.getUser();

        // A missing stored user also takes the else branch and is reported with the connection
        // error message.
        if (isReady() && user != null) {

            // The alert flags come from separate stored settings, not from the User object.
            final int alert_email = mPersist.getUserAlertEmail();
            final int alert_facebook = mPersist.getUserAlertFacebook();

            mApi.postUpdateUser(mPersist.getAuthKey(),
                    user.name,
                    user.gender,
                    user.birthday,
                    alert_email,
                    alert_facebook,
                    new PostUpdateUserCallback());

        } else {

            final PostUpdateUserEvent event = new PostUpdateUserEvent();
            event.state = Event.STATE_ERROR;
            event.error = RestClient.getConnectionErrorString();
            EventBus.getDefault().post(event);

        }

    }

    public void postUpdateAvatar() {

        final User user = mPersist.getUser();

        if (isReady() && user != null) {

            // Check if we have a local image resource
            if (!FileUtils.isLocal(user.avatar)) {
                // A non-local avatar throws to the caller instead of posting an event, so this
                // should only be called after a local image path has been stored.
                throw new IllegalArgumentException("Cannot use a remote resource.");
            }

            final File file = new File(user.avatar);
            if (file.exists()) {
                final String mimeType = FileUtils.getMimeType(file);
                final TypedFile typedFile = new TypedFile(mimeType, file);
                mApi.postUpdateAvatar(mPersist.getAuthKey(), typedFile, new PostUpdateUserCallback());
            } else {
                // A local path whose file no longer exists yields the photo error message rather
                // than the connection one.
                final PostUpdateUserEvent event = new PostUpdateUserEvent();
                event.state = Event.STATE_ERROR;
                event.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_use_photo);
                EventBus.getDefault().post(event);

            }


        } else {

            final PostUpdateUserEvent event = new PostUpdateUserEvent();
            event.state = Event.STATE_ERROR;
            event.error = RestClient.getConnectionErrorString();
            EventBus.getDefault().post(event);

        }

    }

    public void getConnection() {

        if (isReady()) {

            mApi.getConnection(mPersist.getAuthKey(), mPersist.getFriendId(), new GetConnectionCallback());

        } else {

            final GetConnectionEvent event = new GetConnectionEvent();
            event.state = Event.STATE_ERROR;
            event.error = RestClient.getConnectionErrorString();
            // postSticky keeps this event in the bus, so a subscriber that registers later still
            // receives it until it is removed or replaced by another sticky GetConnectionEvent.
            EventBus.getDefault().postSticky(event);

        }

    }

    public void postFriend() {

        final Friend friend = mPersist.getFriend();

        if (isReady() && friend != null) {

            /*
             * We have to handle 4 possible scenarios:
             *
             * 1) We have an FBID AND avatar
             * 2) We have a FBID NO avatar
             * 3) We have a NO FBID AND avatar
             * 4) We have a NO FBID NO avatar
             */

            final PostFriendCallback postFriendCallback = new PostFriendCallback();

            // Only a local avatar is uploaded; a non-local one falls to the else branch and is
            // sent without an image part, which covers scenarios 2 and 4.
            if (FileUtils.isLocal(friend.avatar)) {

                final File file = new File(friend.avatar);
                if (file.exists()) {
                    final String mimeType = FileUtils.getMimeType(file);
                    final TypedFile typedFile = new TypedFile(mimeType, file);
                    // fbId is stored as text. Long.valueOf turns e.g. "1234567890" into
                    // 1234567890L and throws NumberFormatException for non-numeric text.
                    if (!TextUtils.isEmpty(friend.fbId)) {
                        mApi.postFriend(mPersist.getAuthKey(),
                                Long.valueOf(friend.fbId),
                                friend.name,
                                typedFile,
                                friend.gender,
                                friend.birthday,
                                postFriendCallback);
                    } else {
                        mApi.postFriend(mPersist.getAuthKey(),
                                friend.name,
                                typedFile,
                                friend.gender,
                                friend.birthday,
                                postFriendCallback);
                    }
                } else {
                    // Unlike postUpdateAvatar, a missing local file throws here instead of posting
                    // an error event.
                    throw new IllegalArgumentException("No file found at " + friend.avatar);
                }

            } else {

                if (!TextUtils.isEmpty(friend.fbId)) {
                    mApi.postFriend(mPersist.getAuthKey(),
                            Long.valueOf(friend.fbId),
                            friend.name,
                            friend.gender,
                            friend.birthday,
                            postFriendCallback);
                } else {
                    mApi.postFriend(mPersist.getAuthKey(),
                            friend.name,
                            friend.gender,
                            friend.birthday,
                            postFriendCallback);
                }

            }


        } else {

            final PostFriendEvent event = new PostFriendEvent();
            event.state = Event.STATE_ERROR;
            event.error = RestClient.getConnectionErrorString();
            EventBus.getDefault().post(event);

        }

    }

    public void postRegisterDevice() {

        // There is no connectivity or auth-key check here, and an empty token does nothing: no
        // request is sent and no event is posted.
        final String deviceToken = mPersist.getGcmRegistrationId();
        if (!TextUtils.isEmpty(deviceToken)) {
            mApi.postRegisterDevice(mPersist.getAuthKey(), deviceToken, new PostRegisterDeviceCallback());
        }

    }

}
