/*
 * Handles a fetched user profile by rewriting its birthday from the input date pattern to the
 * output pattern, then storing the user and the user's settings through the shared
 * PersistenceManager. The outcome is posted as a GetUserEvent, and server-side failures carry the
 * server's error text.
 */
package com.fentator.android.coupleshoroscope.api.callback;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.Api;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.GetUserEvent;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.api.response.GetUserResponse;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit.client.Response;

public class GetUserCallback extends RestCallback<GetUserResponse> {
  private static final String TAG = GetUserCallback.class.getSimpleName();

  @Override
  public void onSuccess(GetUserResponse response) {
    boolean isSaved = false;
    User user = response.data;
    if(user != null) {
      // One formatter parses with the input pattern and is then switched to the output pattern, so
      // the stored birthday uses the output format.
      SimpleDateFormat inputFormat = new SimpleDateFormat(Api.DATE_PATTERN_IN, Locale.US);
      Date dob = null;
      try {
        if(user.birthday != null) {
          dob = inputFormat.parse(user.birthday);
          inputFormat.applyPattern(Api.DATE_PATTERN_OUT);
          user.birthday = inputFormat.format(dob);
        }
      } catch (ParseException e) {
        //keep birthday as is
      }
      // A missing or unreadable birthday blocks both saves; the profile is stored only when a
      // valid date was parsed.
      if(dob != null) {
        boolean isUserSaved = persist.saveUser(user);
        boolean isUserSettingsSaved = persist.saveUserSettings(user);
        // Success needs both saves, which have already run by this point.
        isSaved = isUserSaved & isUserSettingsSaved;
      }
    }
    GetUserEvent getUserEvent = new GetUserEvent();
    if(isSaved) {
      getUserEvent.state = Event.STATE_SUCCESS;
    } else {
      getUserEvent.state = Event.STATE_ERROR;
      getUserEvent.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_get_user);
    }
    EventBus.getDefault().post(getUserEvent);
  }

  @Override
  public void onFailure(GetUserResponse restResponse, Response response) {
    GetUserEvent getUserEvent = new GetUserEvent();
    getUserEvent.state = Event.STATE_ERROR;
    getUserEvent.error = restResponse.error;
    EventBus.getDefault().post(getUserEvent);
  }
}
