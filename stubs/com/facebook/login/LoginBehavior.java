// Stand-in for the Facebook SDK (not served here): how LoginManager signs in. The
// stand-in always hands sign-in to the Facebook app, whichever value is set.
package com.facebook.login;

/**
 * Only SSO_ONLY exists in this stub; the SDK's LoginBehavior has further values.
 */
public enum LoginBehavior {
    SSO_ONLY
}
