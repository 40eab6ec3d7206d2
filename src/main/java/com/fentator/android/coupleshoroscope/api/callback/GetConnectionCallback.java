/*
 * Handles a connection lookup by saving the user's avatar and the friend's name, birthday and
 * avatar as new local records, then reports the result on the EventBus as a GetConnectionEvent.
 * RestCallback calls onSuccess only for a success status; other statuses go to onFailure, which
 * forwards the server's error text.
 */
package com.fentator.android.coupleshoroscope.api.callback;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.GetConnectionEvent;
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.api.response.GetConnectionResponse;

import de.greenrobot.event.EventBus;

import retrofit.client.Response;

public class GetConnectionCallback extends RestCallback<GetConnectionResponse> {
  private static final String TAG = GetConnectionCallback.class.getSimpleName();

  @Override
  public void onSuccess(GetConnectionResponse response) {
    // A success status can still arrive without a connection; that case saves nothing and reports
    // an error with the app's own message.
    if(response.connection != null) {
      User user = new User();
      user.avatar = response.connection.userAvatar;
      boolean isUserSaved = user.save();
      Friend friend = new Friend();
      friend.name = response.connection.friendName;
      friend.birthday = response.connection.friendDob;
      friend.avatar = response.connection.friendAvatar;
      // Both saves run before either result is checked, so a failed user save can still leave the
      // friend record saved.
      boolean isFriendSaved = friend.save();
      GetConnectionEvent connectionEvent = new GetConnectionEvent(response.connection);
      if(isFriendSaved && isUserSaved) {
        connectionEvent.state = Event.STATE_SUCCESS;
      } else {
        connectionEvent.state = Event.STATE_ERROR;
        connectionEvent.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_get_connection);
      }

      // Posted sticky, so a subscriber that registers later still receives this event; the error
      // events here use plain post and reach only current subscribers.
      EventBus.getDefault().postSticky(connectionEvent);
    } else {
      GetConnectionEvent connectionEvent = new GetConnectionEvent();
      connectionEvent.state = Event.STATE_ERROR;
      connectionEvent.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_get_connection);
      EventBus.getDefault().post(connectionEvent);
    }
  }

  @Override
  public void onFailure(GetConnectionResponse restResponse, Response response) {
    GetConnectionEvent connectionEvent = new GetConnectionEvent();
    connectionEvent.state = Event.STATE_ERROR;
    connectionEvent.error = restResponse.error;
    EventBus.getDefault().post(connectionEvent);
  }

}
