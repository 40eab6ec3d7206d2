// Stand-in for the Facebook SDK (not served here): the answer of a GraphRequest,
// computed locally from the signed-in account instead of fetched from the Graph API.
package com.facebook;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;
    private final JSONArray jsonArray;
    private final FacebookRequestError error;

    GraphResponse(JSONObject jsonObject, JSONArray jsonArray, FacebookRequestError error) {
        this.jsonObject = jsonObject;
        this.jsonArray = jsonArray;
        this.error = error;
    }

    static GraphResponse error(String message) {
        return new GraphResponse(null, null, new FacebookRequestError(message));
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    public JSONArray getJSONArray() {
        return jsonArray;
    }

    /** Null on success. */
    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        if (error != null) {
            return "GraphResponse{error=" + error.getErrorMessage() + "}";
        }
        return "GraphResponse{" + (jsonObject != null ? jsonObject : jsonArray) + "}";
    }
}
