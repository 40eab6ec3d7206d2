/*
 * Response body whose data holds a user id and friend id pair; toString nests Data's own bracketed
 * text before the inherited status and error.
 */
package com.fentator.android.coupleshoroscope.api.response;

public class PostFriendResponse extends RestResponse {
	public Data data;

	@Override
	public String toString() {
		return "PostFriendResponse [data=" + data + super.toString();
	}

	public class Data {
		public String userId;
		public String friendId;

		@Override
		public String toString() {
			return "Data [userId=" + userId + ", friendId=" + friendId + "]";
		}

	}
}
