/*
 * Handles the reply to a device registration by clearing the stored GCM registration id whenever
 * the reply is not a success, so no event is posted in either case.
 */
package com.fentator.android.coupleshoroscope.api.callback;

import com.fentator.android.coupleshoroscope.api.Api;
import com.fentator.android.coupleshoroscope.api.response.RestResponse;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

import retrofit.client.Response;

public class PostRegisterDeviceCallback extends RestCallback<RestResponse> {
  private static final String TAG = PostRegisterDeviceCallback.class.getSimpleName();

  @Override
  public void onSuccess(RestResponse response) {
    // RestCallback routes here after a case-insensitive status match, but this check is
    // case-sensitive, so a status that differs only in letter case still clears the id.
    boolean success = Api.STATUS_SUCCESS.equals(response.status);
    if(!success) {
      PersistenceManager.getInstance().clearGcmRegistrationId();
    }
  }

  /**
   * A refused registration clears the stored GCM id too, so the next start registers again.
   */
  @Override
  public void onFailure(RestResponse restResponse, Response response) {
    PersistenceManager.getInstance().clearGcmRegistrationId();
  }
}
