/*
 * Response body carrying a single User in data, printed ahead of the status and error appended by
 * RestResponse.
 */
package com.fentator.android.coupleshoroscope.api.response;

import com.fentator.android.coupleshoroscope.api.model.User;

public class GetUserResponse extends RestResponse {
	/*
	 * User
	 */
	public User data;

	@Override
	public String toString() {
		return "GetUserResponse [data=" + data + super.toString();
	}

}
