// Stand-in for the Facebook SDK (not served here): instead of calling the Graph API,
// a request is answered from the account JSON its AccessToken carries (profile,
// "friends", "significant_other"; feed posts are appended to "feed"). Callbacks are
// delivered later on the main looper, like the real SDK's UI-thread callbacks.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** Account keys that are not profile fields. */
    private static final Set<String> NON_PROFILE_KEYS =
            new HashSet<>(Arrays.asList("friends", "declined_permissions", "feed"));

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod method;
    private final Callback callback;
    private final GraphJSONObjectCallback objectCallback;
    private final GraphJSONArrayCallback arrayCallback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod method, Callback callback) {
        this(accessToken, graphPath, parameters, method, callback, null, null);
    }

    private GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                         HttpMethod method, Callback callback,
                         GraphJSONObjectCallback objectCallback,
                         GraphJSONArrayCallback arrayCallback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.method = method != null ? method : HttpMethod.GET;
        this.callback = callback;
        this.objectCallback = objectCallback;
        this.arrayCallback = arrayCallback;
        setParameters(parameters);
    }

    /** Answers the account's profile, limited to the "fields" parameter when given. */
    public static GraphRequest newMeRequest(AccessToken accessToken,
                                            GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, null, callback, null);
    }

    /** Answers the account's "friends", each limited to the "fields" parameter when given. */
    public static GraphRequest newMyFriendsRequest(AccessToken accessToken,
                                                   GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, HttpMethod.GET, null, null,
                callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /** Computes the response now and delivers it on the main looper. */
    public void executeAsync() {
        // The lookup runs on the calling thread and only the callback is posted, whereas the SDK
        // performs the whole request in the background before calling back on the UI thread.
        final GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(response);
            }
        });
    }

    private void deliver(GraphResponse response) {
        if (objectCallback != null) {
            objectCallback.onCompleted(response.getJSONObject(), response);
        } else if (arrayCallback != null) {
            arrayCallback.onCompleted(response.getJSONArray(), response);
        } else if (callback != null) {
            callback.onCompleted(response);
        }
    }

    private GraphResponse execute() {
        if (accessToken == null) {
            return GraphResponse.error("No access token");
        }
        JSONObject account = accessToken.getAccount();
        String fields = parameters.getString("fields");
        try {
            synchronized (account) {
                if (objectCallback != null) {
                    return objectResponse(filter(account, fields, NON_PROFILE_KEYS));
                }
                if (arrayCallback != null) {
                    return arrayResponse(friends(account, fields));
                }
                return answerPath(account, fields);
            }
        } catch (JSONException e) {
            return GraphResponse.error("Bad account JSON: " + e.getMessage());
        }
    }

    private GraphResponse answerPath(JSONObject account, String fields) throws JSONException {
        String path = graphPath == null ? "" : graphPath;
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        // A feed post is only appended to the account JSON, whereas the SDK sends it to Facebook
        // and the server assigns the id. Here the id is the user id, an underscore and the feed's
        // new length, such as 1001_1 for that account's first post.
        if (method == HttpMethod.POST && path.equals("me/feed")) {
            return objectResponse(post(account));
        }
        if (method == HttpMethod.GET && !path.isEmpty()) {
            JSONObject found = findById(account, path);
            if (found != null) {
                return objectResponse(filter(found, fields, null));
            }
            return GraphResponse.error("Unknown object: " + path);
        }
        // Other methods and paths fail here without a network call, whereas the SDK would send
        // them to the Graph API.
        return GraphResponse.error("Unsupported request: " + method + " " + graphPath);
    }

    /** Looks the id up in "friends", then in "significant_other". */
    private static JSONObject findById(JSONObject account, String id) {
        JSONArray friends = account.optJSONArray("friends");
        if (friends != null) {
            for (int i = 0; i < friends.length(); i++) {
                JSONObject friend = friends.optJSONObject(i);
                if (friend != null && id.equals(friend.optString("id", null))) {
                    return friend;
                }
            }
        }
        JSONObject other = account.optJSONObject("significant_other");
        if (other != null && id.equals(other.optString("id", null))) {
            return other;
        }
        return null;
    }

    /** Appends the parameters as a post to the account's "feed"; answers its id. */
    private JSONObject post(JSONObject account) throws JSONException {
        JSONArray feed = account.optJSONArray("feed");
        if (feed == null) {
            feed = new JSONArray();
            account.put("feed", feed);
        }
        String id = accessToken.getUserId() + "_" + (feed.length() + 1);
        JSONObject entry = new JSONObject();
        entry.put("id", id);
        for (String key : parameters.keySet()) {
            String value = parameters.getString(key);
            if (value != null) {
                entry.put(key, value);
            }
        }
        feed.put(entry);
        return new JSONObject().put("id", id);
    }

    private static JSONArray friends(JSONObject account, String fields) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray friends = account.optJSONArray("friends");
        if (friends != null) {
            for (int i = 0; i < friends.length(); i++) {
                JSONObject friend = friends.optJSONObject(i);
                if (friend != null) {
                    result.put(filter(friend, fields, null));
                }
            }
        }
        return result;
    }

    /**
     * A copy of source with only the comma-separated fields that exist (all keys when
     * fields is empty), never the excluded keys.
     */
    private static JSONObject filter(JSONObject source, String fields, Set<String> excluded)
            throws JSONException {
        JSONObject copy = new JSONObject(source.toString());
        JSONObject result = new JSONObject();
        if (fields == null || fields.trim().isEmpty()) {
            for (Iterator<String> keys = copy.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (excluded == null || !excluded.contains(key)) {
                    result.put(key, copy.get(key));
                }
            }
        } else {
            for (String field : fields.split(",")) {
                String key = field.trim();
                if (!key.isEmpty() && copy.has(key)
                        && (excluded == null || !excluded.contains(key))) {
                    result.put(key, copy.get(key));
                }
            }
        }
        return result;
    }

    private static GraphResponse objectResponse(JSONObject object) {
        return new GraphResponse(object, null, null);
    }

    private static GraphResponse arrayResponse(JSONArray array) throws JSONException {
        return new GraphResponse(new JSONObject().put("data", array), array, null);
    }

    @Override
    public String toString() {
        return "GraphRequest{" + method + " " + graphPath + ", " + parameters + "}";
    }
}
