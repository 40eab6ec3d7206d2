// Stand-in for the Facebook SDK (not served here): the CallbackManager that
// CallbackManager.Factory creates. It turns the login activity result (the account
// JSON in LoginManager.EXTRA_ACCOUNT) into an AccessToken and the callback calls.
// Public only because LoginManager, in another package, registers the callback here.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackManagerImpl implements CallbackManager {

    private FacebookCallback<LoginResult> loginCallback;

    CallbackManagerImpl() {
    }

    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        this.loginCallback = callback;
    }

    /** Reports a login that could not be started (e.g. no Facebook app). */
    public void deliverError(FacebookException error) {
        if (loginCallback != null) {
            loginCallback.onError(error);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (loginCallback != null) {
                loginCallback.onCancel();
            }
            return true;
        }
        String json = data != null ? data.getStringExtra(LoginManager.EXTRA_ACCOUNT) : null;
        if (json == null) {
            deliverError(new FacebookException("Login result has no account"));
            return true;
        }
        AccessToken token;
        try {
            token = new AccessToken(new JSONObject(json));
        } catch (JSONException e) {
            deliverError(new FacebookException("Unparseable account: " + e.getMessage()));
            return true;
        }
        AccessToken.setCurrentAccessToken(token);
        if (loginCallback != null) {
            loginCallback.onSuccess(new LoginResult(token));
        }
        return true;
    }
}
