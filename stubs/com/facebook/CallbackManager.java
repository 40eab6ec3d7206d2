// Stand-in for the Facebook SDK (not served here): routes the activity result of the
// "Facebook app" sign-in (see LoginManager) to the registered login callback.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns true when requestCode was the login request and the result was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
