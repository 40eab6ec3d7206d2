package com.fentator.android.coupleshoroscope.api.response;

public class PostRegisterFbResponse extends RestResponse {
	public String authKey;

	@Override
	public String toString() {
		// RestResponse.toString adds status and error and closes the bracket opened here.
		return "PostRegisterFbResponse [authKey=" + authKey + super.toString();
	}
}
