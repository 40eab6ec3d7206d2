/*
 * Declares an empty class that has no state and no methods.
 */
package com.fentator.android.coupleshoroscope.api;

public class FacebookClient {
}
