/*
 * Response body with only a message string, printed ahead of the inherited status and error
 * fields.
 */
package com.fentator.android.coupleshoroscope.api.response;

public class PostUpdateUserResponse extends RestResponse {
	public String message;

	@Override
	public String toString() {
		return "PostUpdateUserResponse [message=" + message + super.toString();
	}
}
