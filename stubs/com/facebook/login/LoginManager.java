// Stand-in for the Facebook SDK (not served here): sign-in is handed to "the Facebook
// app" as an activity for result (ACTION_LOGIN, package com.facebook.katana,
// REQUEST_CODE). Whoever plays the Facebook app answers RESULT_OK with the account
// JSON in the string extra EXTRA_ACCOUNT, or RESULT_CANCELED; the CallbackManager
// then calls the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** Request code of the started login activity. */
    public static final int REQUEST_CODE = 0xface;

    /** Action of the started login activity. */
    public static final String ACTION_LOGIN = "com.facebook.katana.ProxyAuth";

    /** Package of the started login activity. */
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /** String-array-list extra of the login intent: the requested read permissions. */
    public static final String EXTRA_PERMISSIONS = "permissions";

    /** String extra of the result intent: the signed-in account as JSON. */
    public static final String EXTRA_ACCOUNT = "account";

    private static LoginManager instance;

    private CallbackManagerImpl callbackManager;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Sign-in always goes to the Facebook app, as with SSO_ONLY. */
    public void setLoginBehavior(LoginBehavior loginBehavior) {
    }

    /** Stores the callback in that manager; its onActivityResult calls it. */
    public void registerCallback(CallbackManager callbackManager,
                                 FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager: " + callbackManager);
        }
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.setLoginCallback(callback);
    }

    /**
     * Unlike the SDK, which can fall back to its own web login and rejects publish permissions
     * here, this stub always starts the fixed ACTION_LOGIN intent and passes any permissions on.
     * If no activity answers, the error reaches a callback only if one was already registered, and
     * is dropped otherwise.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(FACEBOOK_PACKAGE);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS,
                permissions != null ? new ArrayList<>(permissions) : new ArrayList<String>());
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            if (callbackManager != null) {
                callbackManager.deliverError(new FacebookException("Facebook app not installed"));
            }
        }
    }
}
