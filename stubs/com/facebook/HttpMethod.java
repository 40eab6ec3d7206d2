// Stand-in for the Facebook SDK (not served here): the request methods GraphRequest
// understands.
package com.facebook;

/**
 * Unlike the Facebook SDK's HttpMethod, this stub has no DELETE.
 */
public enum HttpMethod {
    GET,
    POST
}
