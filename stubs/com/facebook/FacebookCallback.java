// Stand-in for the Facebook SDK (not served here): the callback a sign-in result is
// delivered to.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
