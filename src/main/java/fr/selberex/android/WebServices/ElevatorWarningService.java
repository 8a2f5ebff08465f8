/*
 * Fetches elevator outage data as JSON and turns it into ElevatorWarning objects for a listener.
 * getElevatorWarnings builds the request through BaseService, the success callback hands the JSON
 * to an AsyncTask that parses the outages array off the main thread, and onPostExecute returns the
 * list on the main thread; request failures go straight to the listener's onError.
 */
package fr.selberex.android.WebServices;

import android.os.AsyncTask;

import com.android.volley.Response;

import fr.selberex.android.listener.ElevatorWarningListener;
import fr.selberex.android.rest.ElevatorWarning;
import fr.selberex.android.utils.Constants;
import fr.selberex.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElevatorWarningService extends BaseService {

    final ElevatorWarningListener listener;

    public ElevatorWarningService(final ElevatorWarningListener listener) {
        this.listener = listener;
    }

    protected Response.Listener<JSONObject> createResponseListener() {
        return (response) -> parseWarnings(response);
    }

    /**
     * Wraps the single response in a one-element array because AsyncTask.execute takes varargs;
     * the task only reads params[0].
     */
    private void parseWarnings(final JSONObject response) {
        List<JSONObject> valuesList = new ArrayList<>();

        valuesList.add(response);

        JSONObject[] valuesArray = new JSONObject[valuesList.size()];

        valuesArray = valuesList.toArray(valuesArray);
        new ElevatorWarningService.ElevatorWarningTask().execute(valuesArray);
    }

    private Response.ErrorListener createErrorListener() {
        return listener::onError;
    }

    public void getElevatorWarnings() {
        String path = Utils.buildPath("access_outages.json");
        fetchJsonForPath(Constants.BASE_URL, "v1", path, "fr", Constants.API_KEY, 35000, this.createResponseListener(), this.createErrorListener());
    }

    class ElevatorWarningTask extends AsyncTask<JSONObject, Void, ArrayList<ElevatorWarning>> {

        /**
         * If outages is missing or an entry is not an object, the JSONException stops the loop and
         * the warnings parsed so far, possibly none, are still returned to the listener.
         */
        @Override
        protected ArrayList<ElevatorWarning> doInBackground(JSONObject... params) {
            ArrayList<ElevatorWarning> warnings = new ArrayList<>();

            try {

                JSONArray outages = params[0].getJSONArray("outages");

                for (int i = 0; i < outages.length(); i++) {
                    ElevatorWarning warning = new ElevatorWarning(outages.getJSONObject(i));
                    warnings.add(warning);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return warnings;

        }

        @Override
        protected void onPostExecute(ArrayList<ElevatorWarning> result) {
            // Update listener
            listener.onResponse(result);
        }
    }
}
