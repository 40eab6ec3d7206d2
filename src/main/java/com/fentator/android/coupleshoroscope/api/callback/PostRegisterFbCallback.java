/*
 * Stores the auth key returned after registering with Facebook and, once it is saved, queues a
 * GetUserJob to fetch the profile. The outcome is posted as a PostRegisterFbEvent; a failure
 * status forwards the server's error text.
 */
package com.fentator.android.coupleshoroscope.api.callback;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.PostRegisterFbEvent;
import com.fentator.android.coupleshoroscope.api.job.GetUserJob;
import com.fentator.android.coupleshoroscope.api.response.PostRegisterFbResponse;

import de.greenrobot.event.EventBus;

import retrofit.client.Response;

public class PostRegisterFbCallback extends RestCallback<PostRegisterFbResponse> {
  private static final String TAG = PostRegisterFbCallback.class.getSimpleName();

  @Override
  public void onSuccess(PostRegisterFbResponse response) {
    PostRegisterFbEvent registerEvent = new PostRegisterFbEvent();
    // The key is saved before the user job is queued, since fetching the user comes after a stored
    // key exists.
    boolean isSaved = persist.saveAuthKey(response.authKey);
    if(isSaved){
      registerEvent.state = Event.STATE_SUCCESS;
      // The job is queued before the success event is posted, so subscribers may see the event
      // while the fetch is still pending.
      CouplesHoroscopeApp.getInstance().getJobManager().addJob(new GetUserJob());
    } else {
      registerEvent.state = Event.STATE_ERROR;
      // A failed key save gives the app's own message and no user fetch is started.
      registerEvent.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_fb_register);
    }
    EventBus.getDefault().post(registerEvent);
  }

  @Override
  public void onFailure(PostRegisterFbResponse restResponse, Response response) {
    PostRegisterFbEvent registerEvent = new PostRegisterFbEvent();
    registerEvent.state = Event.STATE_ERROR;
    registerEvent.error = restResponse.error;
    EventBus.getDefault().post(registerEvent);
  }
}
