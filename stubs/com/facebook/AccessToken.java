// Stand-in for the Facebook SDK (not served here): instead of an OAuth token, it
// carries the signed-in account as JSON (profile fields, "friends",
// "declined_permissions"), which GraphRequest answers from.
package com.facebook;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AccessToken {

    private static volatile AccessToken currentAccessToken;

    private final JSONObject account;

    /**
     * Takes account JSON instead of the SDK's token string, app id and user id.
     */
    public AccessToken(JSONObject account) {
        if (account == null) {
            throw new IllegalArgumentException("account must not be null");
        }
        this.account = account;
    }

    /** The account JSON; GraphRequest reads (and for feed posts, writes) it. */
    JSONObject getAccount() {
        return account;
    }

    public Set<String> getDeclinedPermissions() {
        Set<String> declined = new LinkedHashSet<>();
        JSONArray array = account.optJSONArray("declined_permissions");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String permission = array.optString(i, null);
                if (permission != null) {
                    declined.add(permission);
                }
            }
        }
        return Collections.unmodifiableSet(declined);
    }

    public String getUserId() {
        return account.optString("id", null);
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Null signs out. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        // Only stores the token, where the SDK also caches it and announces the change.
        currentAccessToken = accessToken;
    }

    @Override
    public String toString() {
        return "AccessToken{userId=" + getUserId() + "}";
    }
}
