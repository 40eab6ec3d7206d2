/*
 * Base for the API response bodies, holding status and error; its toString yields only the
 * trailing fields and closing bracket that subclasses append.
 */
package com.fentator.android.coupleshoroscope.api.response;

import java.io.Serializable;

public class RestResponse implements Serializable {
	
	/*
	 * status code
	 */
	public String status;
	/*
	 * error message if available
	 */
	public String error;
	@Override
	public String toString() {
		return ", status=" + status + ", error=" + error + "]";
	}
}
