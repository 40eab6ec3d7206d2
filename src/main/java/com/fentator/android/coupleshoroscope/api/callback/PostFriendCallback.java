/*
 * Stores the user id and friend id returned after a friend is posted, then reports the result as a
 * PostFriendEvent. Missing data or a failed save gives the app's own error message, and a failure
 * status forwards the server's error text.
 */
package com.fentator.android.coupleshoroscope.api.callback;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.PostFriendEvent;
import com.fentator.android.coupleshoroscope.api.response.PostFriendResponse;

import de.greenrobot.event.EventBus;

import retrofit.client.Response;

public class PostFriendCallback extends RestCallback<PostFriendResponse> {
  private static final String TAG = PostFriendCallback.class.getSimpleName();
  @Override
  public void onSuccess(PostFriendResponse response) {
    boolean isSetIdsSuccess = false;
    // Without data neither id is saved and the flag stays false, so an error is posted.
    if(response.data != null) {
      boolean isUserIdSaved = persist.saveUserId(response.data.userId);
      boolean isPartnerIdSaved = persist.saveFriendId(response.data.friendId);
      // Both saves run before this check, so one id can be stored even though the event reports an
      // error.
      if(isUserIdSaved && isPartnerIdSaved) {
        isSetIdsSuccess = true;
      } else {
        isSetIdsSuccess = false;
      }
    }
    PostFriendEvent postFriendEvent = new PostFriendEvent();
    if(isSetIdsSuccess) {
      postFriendEvent.state = Event.STATE_SUCCESS;
    } else {
      postFriendEvent.state = Event.STATE_ERROR;
      postFriendEvent.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_post_friend);
    }
    EventBus.getDefault().post(postFriendEvent);
  }

  @Override
  public void onFailure(PostFriendResponse restResponse, Response response) {
    PostFriendEvent postFriendEvent = new PostFriendEvent();
    postFriendEvent.state = Event.STATE_ERROR;
    postFriendEvent.error = restResponse.error;
    EventBus.getDefault().post(postFriendEvent);
  }
}
