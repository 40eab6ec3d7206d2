/*
 * Response body carrying one Connection; toString opens the bracket and RestResponse's toString
 * closes it.
 */
package com.fentator.android.coupleshoroscope.api.response;

import com.fentator.android.coupleshoroscope.api.model.Connection;

public class GetConnectionResponse extends RestResponse {
	public Connection connection;

	@Override
	public String toString() {
		return "GetConnectionResponse [connection=" + connection
				+ super.toString();
	}

}
