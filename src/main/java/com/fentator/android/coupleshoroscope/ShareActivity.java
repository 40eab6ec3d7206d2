package com.fentator.android.coupleshoroscope;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.flurry.android.FlurryAgent;
import com.fentator.android.coupleshoroscope.api.event.FacebookShareEvent;
import com.fentator.android.coupleshoroscope.util.FacebookUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

/**
 * Posts a shared reading to the signed-in user's Facebook feed.
 */
public class ShareActivity extends Activity {

    protected static final String TAG = "ShareActivity";

    private CallbackManager mFacebookCallbackManager;
    private String mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // The same intent the other share targets get: the text, and a stream when there is one.
        mText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        ((TextView) findViewById(R.id.reading)).setText(mText);
        Uri stream = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (stream != null) {
            ImageView imageView = (ImageView) findViewById(R.id.image);
            imageView.setImageURI(stream);
            imageView.setVisibility(View.VISIBLE);
        }

        mFacebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        post();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        showError();
                    }
                });

        // A recreated screen has already posted, or is still signing in.
        if (savedInstanceState == null) {
            if (AccessToken.getCurrentAccessToken() == null) {
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(FacebookUtils.PERMISSIONS));
            } else {
                post();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, getString(R.string.flurry_id));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the Facebook login callbacks above are invoked.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Success is announced with the new post's id as a FacebookShareEvent.
     */
    private void post() {
        Bundle params = new Bundle();
        params.putString("message", mText);
        new GraphRequest(AccessToken.getCurrentAccessToken(), "me/feed", params, HttpMethod.POST,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        if (response.getError() != null) {
                            showError();
                            return;
                        }
                        String id = response.getJSONObject().optString("id");
                        EventBus.getDefault().post(new FacebookShareEvent(id));
                        Toast.makeText(ShareActivity.this, R.string.posted_on_facebook, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }).executeAsync();
    }

    private void showError() {
        Toast.makeText(this, R.string.error_post_facebook, Toast.LENGTH_LONG).show();
        finish();
    }
}
