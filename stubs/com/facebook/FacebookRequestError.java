// Stand-in for the Facebook SDK (not served here): the error a GraphRequest answers
// with instead of a server error.
package com.facebook;

public class FacebookRequestError {

    private final String errorMessage;

    /**
     * Carries only a message; the SDK's error also has a code and type.
     */
    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "FacebookRequestError: " + errorMessage;
    }
}
