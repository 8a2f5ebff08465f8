/*
 * Turns one JSON object describing an elevator alert into an ElevatorWarning. The constructor
 * reads text fields, the id, start and end dates, a type code, a list of line names and a per-line
 * rank map. Missing keys come back from optString and optInt as empty strings and zero, not
 * exceptions. Dates are parsed with the device locale taken from the application context, so
 * MainApplication must have its context ready before construction.
 */
package fr.selberex.android.rest;

import android.content.res.Configuration;
import android.os.Build;

import fr.selberex.android.application.MainApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ElevatorWarning {
    private String stopAreaId;
    /**
     * Keyed by line name from "lines"; filled only when a "rank" object is present.
     */
    private Map<String, Integer> ranksByLine;
    private ArrayList<String> metroLines;

    public ElevatorWarning(JSONObject elevatorObject) {
        setAlternativeTo(elevatorObject.optString("alternative_to"));
        setAlternativeFrom(elevatorObject.optString("alternative_from"));
        setCause(elevatorObject.optString("cause"));
        setDirection(elevatorObject.optString("direction"));
        setLocation(elevatorObject.optString("location"));
        setStopAreaID(elevatorObject.optString("stop_area_id"));
        setIdent(elevatorObject.optInt("id"));

        try {
            final String endDate = elevatorObject.optString("end_date");

            // The pattern expects year-month-day with no time part.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", resolveLocale());

            // End date is parsed before start date; if either parse fails, end date is set to null
            // and start date is never set.
            setEndDate(df.parse(endDate));
            setStartDate(df.parse(elevatorObject.optString("start_date")));
        } catch (ParseException e) {
            setEndDate(null);
        }

        String type = elevatorObject.optString("type");
        // "EM" maps to 2 and "ASC" to 1; any other value, including a missing one (optString gives
        // ""), maps to 0.
        if (type.equals("EM")) {
            setType(2);
        } else if (type.equals("ASC")) {
            setType(1);
        } else {
            setType(0);
        }

        // A missing "lines" array makes optJSONArray return null; it is then treated as an empty
        // array.
        JSONArray linesJson = elevatorObject.optJSONArray("lines");
        if (linesJson == null) {
            linesJson = new JSONArray();
        }

        metroLines = new ArrayList<>();
        for (int i = 0; i < linesJson.length(); i++) {
            metroLines.add(linesJson.optString(i));
        }

        JSONObject rank = elevatorObject.optJSONObject("rank");

        ranksByLine = new HashMap<>();
        if (rank != null) {
            // Walks the lines array rather than the rank object's keys, so ranks for lines not
            // listed in "lines" are ignored.
            for (int i = 0; i < linesJson.length(); i++) {
                final String lineNumber = linesJson.optString(i);
                ranksByLine.put(lineNumber, Integer.parseInt(rank.optString(lineNumber)));
            }
        }
    }

    private Locale resolveLocale() {
        final Configuration configuration = MainApplication.Companion.getAppContext().getResources().getConfiguration();

        // Configuration.getLocales exists from API 24 (N); older versions fall back to the single
        // locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? configuration.getLocales().get(0)
            : configuration.locale;
    }

    public ArrayList<String> getMetroLines() {
        return metroLines;
    }

    public String getStopAreaID() {
        return this.stopAreaId;
    }

    public void setStopAreaID(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }

    public void setAlternativeTo(String alternativeTo) {
    }

    public void setAlternativeFrom(String alternativeFrom) {
    }

    public void setCause(String cause) {
    }

    public void setDirection(String direction) {
    }

    public void setEndDate(Date endDate) {
    }

    public void setLocation(String location) {
    }

    public void setIdent(int id) {
    }

    public void setType(int type) {

    }

    public void setStartDate(Date startDate) {
    }
}
