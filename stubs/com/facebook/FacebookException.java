// Stand-in for the Facebook SDK (not served here): the plain exception type the
// sign-in and graph stand-ins report failures with.
package com.facebook;

public class FacebookException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Only the message constructor exists; the SDK also accepts causes.
     */
    public FacebookException(String message) {
        super(message);
    }
}
