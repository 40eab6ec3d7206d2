/*
 * Reports the result of a user update as a PostUpdateUserEvent; the reply carries no data to
 * store, so only its status decides the outcome.
 */
package com.fentator.android.coupleshoroscope.api.callback;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.Api;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.PostUpdateUserEvent;
import com.fentator.android.coupleshoroscope.api.response.PostUpdateUserResponse;

import de.greenrobot.event.EventBus;

import retrofit.client.Response;

public class PostUpdateUserCallback extends RestCallback<PostUpdateUserResponse> {
  private static final String TAG = PostUpdateUserCallback.class.getSimpleName();

  @Override
  public void onSuccess(PostUpdateUserResponse response) {
    // This check is case-sensitive while RestCallback's routing is not, so a status that differs
    // only in letter case is reported as an error with the app's own message.
    boolean success = Api.STATUS_SUCCESS.equals(response.status);
    PostUpdateUserEvent postUserEvent = new PostUpdateUserEvent();
    if(success) {
      postUserEvent.state = Event.STATE_SUCCESS;
    } else {
      postUserEvent.state = Event.STATE_ERROR;
      postUserEvent.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_post_user);
    }
    EventBus.getDefault().post(postUserEvent);
  }

  @Override
  public void onFailure(PostUpdateUserResponse restResponse, Response response) {
    PostUpdateUserEvent postUserEvent = new PostUpdateUserEvent();
    postUserEvent.state = Event.STATE_ERROR;
    // On a failure status the server's own error text is passed to subscribers.
    postUserEvent.error = restResponse.error;
    EventBus.getDefault().post(postUserEvent);
  }
}
