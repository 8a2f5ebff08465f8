/*
 * Describes a transit line. It is filled either through setters after the no-argument constructor
 * or from a JSON object whose keys are read one by one; only the short name is kept and read back
 * through a getter.
 */
package fr.selberex.android.rest;

import fr.selberex.android.model.Message;

import org.json.JSONObject;

public class Line {
    private String shortName;

    public Line() {
    }

    public String getShortName() {
        return this.shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Line(JSONObject lineJSon) {
        setBgColor(lineJSon.optString("bgXmlColor"));
        setFgColor(lineJSon.optString("fgXmlColor"));
        setId(lineJSon.optString("id"));
        setName(lineJSon.optString("name"));
        setShortName(lineJSon.optString("shortName"));
        setNetwork(lineJSon.optString("network"));

        // isNull is true for a missing key as well as an explicit JSON null, so TransportMode and
        // Message are built only for present objects. The message comes from the first element of
        // the "message" array.
        if (!lineJSon.isNull("transportMode")) {
            TransportMode transportMode = new TransportMode(lineJSon.optJSONObject("transportMode"));
        }
        if (!lineJSon.isNull("message")) {
            Message message = new Message(lineJSon.optJSONArray("message").optJSONObject(0));
        }
        // Falls back to "0" when the key is missing.
        String specificPricing = lineJSon.optString("specificPricing", "0");
    }

    public void setBgColor(String bgXmlColor) {
    }

    public void setFgColor(String fgColor) {
    }

    public void setId(String id) {
    }

    public void setName(String name) {
    }

    public void setNetwork(String network) {
    }
}
