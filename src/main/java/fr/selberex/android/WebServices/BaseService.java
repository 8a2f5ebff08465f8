package fr.selberex.android.WebServices;

import android.net.Uri;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import fr.selberex.android.application.MainApplication;
import fr.selberex.android.utils.Constants;

import org.json.JSONObject;

public abstract class BaseService {

    protected String tag;
    public RequestQueue requestQueue;

    {
        // Instance initializers run before the subclass constructor body, so tag holds the
        // concrete subclass name, such as "class
        // fr.selberex.android.WebServices.InfoTrafficService".
        tag = getClass().toString();
        requestQueue = createRequestQueue();
    }

    private RequestQueue createRequestQueue() {
        RequestQueue requestQueue;
        try {
            // Before the application exists the queue is null; construction does not fail.
            requestQueue = MainApplication.Companion.getmRequestQueue();
        } catch (NullPointerException e) {
            requestQueue = null;
        }
        return requestQueue;
    }

    public void fetchJsonWithKey(String version, String path, String language, String key, int socketTimeout, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The first parameter starts the query with "?" unless the path already carries one.
        // The result looks like "v1/path?key=K&lang=fr".
        String urlWithParams = version + "/" + path;

        String separator = urlWithParams.contains("?") ? "&" : "?";

        // Add API key
        urlWithParams += separator + "key=" + key;

        // Add language
        urlWithParams += "&lang=" + language;

        addJsonRequest(urlWithParams, socketTimeout, listener, errorListener);
    }

    public void addJsonRequest(String url, int socketTimeout, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Log the URL without the API key value
        Log.d(tag, "URL " + url.replaceAll("([?&]key=)[^&]*", "$1***"));

        // The key value is masked in the log: "a?key=abc&lang=fr" logs as "a?key=***&lang=fr".
        JsonCompressedObjectRequest jsObjRequest = new JsonCompressedObjectRequest(Constants.url(url), null, listener, errorListener);

        jsObjRequest.setShouldCache(false);
        // Zero retries and a zero backoff multiplier mean one attempt, which times out after
        // socketTimeout ms.
        jsObjRequest.setRetryPolicy(
                new DefaultRetryPolicy(socketTimeout, 0, 0)
        );
        try {

            RequestQueue mRequestQueue = MainApplication.Companion.getmRequestQueue();

            // A null queue or any exception drops the request, and neither listener is ever
            // called.
            if (mRequestQueue != null) {
                // Access the RequestQueue through your singleton class.
                mRequestQueue.add(jsObjRequest);
            }

        } catch (Exception e) {
            // Do nothing
        }
    }

    public void fetchJsonForPath(String baseUrl, String version, String path, String language, String key, int socketTimeout, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String urlWithParams = baseUrl + "/" + version + "/" + path;


        // The path may already carry a query, as MESSAGES_PATH does, so the key is joined with "&"
        // in that case. Language always follows with "&" because a "?" is present by then.
        if (urlWithParams.contains("?")) {
            // Add API key
            urlWithParams += "&key=" + Uri.encode(key);
        } else {

            // Add API key
            urlWithParams += "?key=" + Uri.encode(key);
        }

        // Add language
        urlWithParams += "&lang=" + language;

        addJsonRequest(urlWithParams, socketTimeout, listener, errorListener);
    }

}
