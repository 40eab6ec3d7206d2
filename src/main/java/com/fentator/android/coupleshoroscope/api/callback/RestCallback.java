/*
 * Base for the app's Retrofit callbacks: it gives each one the shared PersistenceManager and
 * routes a parsed reply to onSuccess or onFailure by its status field. Transport errors skip both
 * methods and are posted on the EventBus as the RetrofitError itself.
 */
package com.fentator.android.coupleshoroscope.api.callback;

import com.fentator.android.coupleshoroscope.api.Api;
import com.fentator.android.coupleshoroscope.api.response.RestResponse;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class RestCallback<T extends RestResponse>  implements Callback<T> {
  private static final String TAG = RestCallback.class.getSimpleName();
  protected PersistenceManager persist = PersistenceManager.getInstance();

  @Override
  public void success(T restResponse, Response response) {
    // A reply with no parsed body calls neither method, so no event is posted for it.
    if(restResponse != null) {
      // The status match ignores letter case.
      boolean success = Api.STATUS_SUCCESS.equalsIgnoreCase(restResponse.status);
      if(success) {
        onSuccess(restResponse);
      } else {
        onFailure(restResponse, response);
      }
    }
  }

  @Override
  public void failure(RetrofitError error) {
    // Posted sticky so a screen that registers after the error still receives it.
    EventBus.getDefault().postSticky(error);
  }

  public abstract void onSuccess(T restResponse);
  public abstract void onFailure(T restResponse, Response response);

}
