/*
 * Reads a transport mode's id, article and name from a JSON object through optString, which gives
 * an empty string for a missing key, and passes each to its setter.
 */
package fr.selberex.android.rest;

import org.json.JSONObject;

public class TransportMode {
    public TransportMode(JSONObject transportModeJson) {
        setId(transportModeJson.optString("id"));
        setArticle(transportModeJson.optString("article"));
        setName(transportModeJson.optString("name"));
    }

    public void setArticle(String article) {
    }

    public void setId(String id) {
    }

    public void setName(String name) {
    }
}
