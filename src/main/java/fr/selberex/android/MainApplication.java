/*
 * Application subclass that keeps process-wide state in static fields: the Volley queue, cached
 * journeys and widget data, search criteria, user profile and id, API URL, a pending departure
 * request, map objects and the analytics tracker. onCreate stores the instance first and then sets
 * up crash reporting, the speech check, the request queue, the tracker, the database and AppUtils.
 * getAppContext and getTracker read that instance, so they need onCreate to have run. Of all the
 * static accessors, only getTracker is synchronized.
 */
package fr.selberex.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import fr.selberex.android.activity.DepartureContext;
import fr.selberex.android.data.DepartureSelection;
import fr.selberex.android.data.DeparturesResponse;
import fr.selberex.android.data.Journey;
import fr.selberex.android.database.DatabaseHelper;
import fr.selberex.android.map.MapManager;
import fr.selberex.android.map.MapView;
import fr.selberex.android.model.LineInfo2;
import fr.selberex.android.model.TransitItem;
import fr.selberex.android.search.JourneyCriteria;
import fr.selberex.android.utils.AppUtils;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class MainApplication extends MultiDexApplication {

    private static RequestQueue requestQueue;
    private static List<Journey> lineList;
    /**
     * WidgetProvider resets widgetDataAlt to an empty response before each widget update, and to
     * null when there is no network.
     */
    private static DeparturesResponse widgetData, widgetDataAlt;
    private static JourneyCriteria listCache;
    private static TransitItem userProfile;
    private static Map<String, String> extraParams;
    private static Class activityClass;
    private static MapManager mapFragment;
    private static MapView mapView;
    private static DepartureContext pendingRequest;
    private static String userId;
    private static String apiUrl;
    /**
     * Set back to false on every onCreate through resetFlag.
     */
    private static boolean flag = false;
    private static Tracker tracker;
    /**
     * Set at the start of onCreate and read by getTracker and getAppContext.
     */
    private static MainApplication instance;
    /**
     * Computed once in onCreate, so a recognizer installed later is not seen until the next
     * process start.
     */
    private boolean speechAvailable;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first, because getTracker further down uses this instance.
        instance = this;

        Fabric.with(new Fabric.Builder(this).kits(new Kit[]{new Crashlytics()}).debuggable(true).build());

        checkSpeechRecognition();

        try {
            // Loading AsyncTask here sets up its class on the main thread; any failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }

        // Created eagerly; getRequestQueue builds a new one only if the queue has been set to
        // null.
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        // tracker is still null on a fresh process, so getTracker builds it here.
        tracker = getTracker();

        // init must come before getInstance; a failed database creation is only logged, and
        // start-up continues.
        DatabaseHelper.init(this);
        try {
            DatabaseHelper repository = DatabaseHelper.getInstance();
            repository.createDatabase();
        } catch (IOException e) {
            Log.e(MainApplication.class.toString(), "Unable to create database");
        }

        AppUtils.init(getApplicationContext());

        resetFlag();
    }

    public boolean isSpeechAvailable() {
        return speechAvailable;
    }

    private void checkSpeechRecognition() {
        // Check to see if a recognition activity is present
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // No activity that can handle the recognize-speech intent means speech input is reported
        // as unavailable.
        if (activities.size() == 0) {
            speechAvailable = false;
        } else {
            speechAvailable = true;
        }
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            // Uses getAppContext, so it needs onCreate to have set the instance.
            requestQueue = Volley.newRequestQueue(getAppContext());
            setRequestQueue(requestQueue);
            return requestQueue;

        }
    }

    public static void setRequestQueue(RequestQueue q) {
        requestQueue = q;
    }

    public static List<Journey> getLineList() {
        return lineList;
    }

    public static void setLineList(List<Journey> lineList) {
        MainApplication.lineList = lineList;
    }

    public static DeparturesResponse getWidgetData() {
        return widgetData;
    }

    public static void setWidgetData(DeparturesResponse widgetData) {
        MainApplication.widgetData = widgetData;
    }

    public static DeparturesResponse getWidgetDataAlt() {
        return widgetDataAlt;
    }

    public static void setWidgetDataAlt(DeparturesResponse widgetDataAlt) {
        MainApplication.widgetDataAlt = widgetDataAlt;
    }

    public static JourneyCriteria getListCache() {
        return listCache;
    }

    public static void setListCache(JourneyCriteria listCache) {
        MainApplication.listCache = listCache;
    }

    public static Class getActivityClass() {
        return activityClass;
    }

    public static void setActivityClass(Class activityClass) {
        MainApplication.activityClass = activityClass;
    }

    public static void resetFlag() {
        flag = false;
    }

    public static void setFlag(boolean f) {
        flag = f;
    }

    public static Boolean getFlag() {
        return flag;
    }


    /**
     * Each call builds a new DepartureContext and replaces the previous one; nothing is merged.
     */
    public static void setPendingRequest(String originPlace, String arrivalPlace, String datePathOption, Boolean isDepartureSelection, DepartureSelection departureSelection, LineInfo2 lineInfo) {
        DepartureContext dc = new DepartureContext();
        dc.originPlace = originPlace;
        dc.arrivalPlace = arrivalPlace;
        dc.datePathOption = datePathOption;
        dc.isDepartureSelection = isDepartureSelection;
        dc.departureSelection = departureSelection;
        dc.lineInfo = lineInfo;
        pendingRequest = dc;
    }

    public static DepartureContext getPendingRequest() {
        return pendingRequest;
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static void setApiUrl(String url) {
        apiUrl = url;
    }

    public static void setUserProfile(TransitItem profile) {
        userProfile = profile;
    }

    public static TransitItem getUserProfile() {
        return userProfile;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * Two separate caches: embedded returns the MapView and otherwise the MapManager. Each is
     * built with the context of its first caller and then reused; hasNearbyStop, for example, asks
     * for the embedded one.
     */
    public static MapManager getMapFragment(Context context, boolean embedded) {
        if (embedded) {
            if (mapView == null) {
                mapView = new MapView(context);
            }
            return mapView;
        } else {
            if (mapFragment == null) {
                mapFragment = new MapManager(context);
            }
            return mapFragment;
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one tracker.
     */
    synchronized public static Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(instance);
            analytics.enableAutoActivityReports(instance);
            tracker = analytics.newTracker(R.xml.analytics);
        }
        return tracker;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has set the instance.
        return instance.getApplicationContext();
    }

    public static void setExtraParams(Map<String, String> p) {
        extraParams = p;
    }
}
