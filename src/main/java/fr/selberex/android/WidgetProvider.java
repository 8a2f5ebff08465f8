package fr.selberex.android;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import fr.selberex.android.WebServices.WidgetRemoteFetchService;
import fr.selberex.android.activity.SplashScreenActivity;
import fr.selberex.android.data.DeparturesResponse;
import fr.selberex.android.database.ItemRepository;
import fr.selberex.android.map.MapManager;
import fr.selberex.android.model.TransitItem;
import fr.selberex.android.services.WidgetJobService;
import fr.selberex.android.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Home-screen widget listing departures. Each widget is refreshed and fetched by its own id, and
 * results come back through the DATA_FETCHED broadcast.
 */
public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            updateWidget(context, appWidgetManager, appWidgetIds[i]);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Empties the alternate data before the rebuild, so the list shows no stale items while a
        // fetch runs.
        DeparturesResponse departuresResponse = new DeparturesResponse();
        departuresResponse.setItems(new ArrayList<>());
        MainApplication.setWidgetDataAlt(departuresResponse);

        RemoteViews rv = buildRemoteViews(context, appWidgetId);

        // Refresh button triggers a new update of this widget
        Intent refreshIntent = new Intent(context, WidgetProvider.class);
        refreshIntent.setAction("fr.selberex.android.REFRESH_WIDGET");
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The widget id is used as the request code, giving each widget its own refresh
        // PendingIntent.
        rv.setOnClickPendingIntent(R.id.refreshButton, PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widgetListView);
        appWidgetManager.updateAppWidget(appWidgetId, rv);

        // Check network state before start fetching data
        // startService() can throw an exception if the app is in the background

        fetchData(context, appWidgetId);
    }

    private void fetchData(Context context, int appWidgetId) {
        if (AppUtils.isNetworkAvailable(context)) {
            Intent intent = new Intent(context, WidgetRemoteFetchService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            try {
                // From Android O a background startService can throw, so the fetch is scheduled as
                // a job instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Create a bundle to pass the widget ID
                    PersistableBundle persistableBundle = new PersistableBundle();
                    // Stored as a long; the job service has to read it with getLong.
                    persistableBundle.putLong(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

                    // Set the class that will be called by the job
                    ComponentName jobService = new ComponentName(context, WidgetJobService.class);

                    // Pass the job id & component name to the job info builder
                    JobInfo.Builder builder = new JobInfo.Builder(appWidgetId, jobService);

                    // Set the minimum & maximum latencies.
                    builder.setMinimumLatency(1000);
                    builder.setOverrideDeadline(30000);

                    // Set extra properties
                    builder.setRequiresDeviceIdle(false);
                    builder.setRequiresCharging(false);

                    // Set the bundle that we created earlier.
                    builder.setExtras(persistableBundle);

                    // Start the job, which will be done through the system's JobScheduler service.
                    JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
                    jobScheduler.schedule(builder.build());
                } else {
                    context.startService(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { //if no connection, clear the data and report a failed fetch
            // Without a network the failure is recorded and the same DATA_FETCHED broadcast is
            // sent that a fetch would send, so the widget redraws.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("widgetLastUpdateSucceed", false).apply();
            MainApplication.setWidgetDataAlt(null);

            Intent refreshIntent = new Intent();
            refreshIntent.setAction("fr.selberex.android.DATA_FETCHED");
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            refreshIntent.putExtra("fr.selberex.android.DATA_FETCHED_SUCCESS", false);
            context.sendBroadcast(refreshIntent);
        }
    }

    private RemoteViews buildRemoteViews(Context context, int appWidgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        if (hasNearbyStop(context)) {
            rv.setViewVisibility(R.id.widgetDistanceHeader, View.VISIBLE);
        } else {
            rv.setViewVisibility(R.id.widgetDistanceHeader, View.GONE);
        }

        rv.setTextViewText(R.id.refreshLabel, getLastUpdateText(context));

        // Set up the intent that starts the WidgetService, which will
        // provide the views for this collection.
        Intent intent = new Intent(context, WidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // When intents are compared, the extras are ignored, so we need to embed the extras
        // into the data so that the extras will not be ignored.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        rv.setRemoteAdapter(R.id.widgetListView, intent);

        // The empty view is displayed when the collection has no items.
        // It should be in the same layout used to instantiate the RemoteViews object above.
        rv.setEmptyView(R.id.widgetListView, R.id.empty_view);

        // This section makes it possible for items to have individualized behavior.
        // It does this by setting up a pending intent template. Individuals items may
        // fill in pieces of this template to customize their click behavior.
        Intent clickIntent = new Intent(context, WidgetProvider.class);
        clickIntent.setAction("fr.selberex.android.LIST_CLICK");
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        // The request code is 0 for every widget, but the embedded data URI differs per widget and
        // action, so the PendingIntents stay distinct.
        PendingIntent clickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
        rv.setPendingIntentTemplate(R.id.widgetListView, clickPendingIntentTemplate);

        // Create an intent to open the app - to be triggered when an user touch the empty text view
        new Intent(context, WidgetProvider.class);
        // clickIntent is reused after the template was built. The changed action and data produce
        // a separate PendingIntent.
        clickIntent.setAction("fr.selberex.android.EMPTY_LIST_CLICK");
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent emptyClickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
        rv.setOnClickPendingIntent(R.id.empty_view, emptyClickPendingIntentTemplate);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, rv);

        return rv;
    }

    private void openSplash(Context context, boolean openListView) {
        Intent splash = new Intent(context, SplashScreenActivity.class);
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (openListView) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("shouldOpenFavorites", true).apply();
        }
        context.startActivity(splash);
    }

    private String getLastUpdateText(Context context) {
        boolean multiday = false;
        String lastUpdateLabel = context.getString(R.string.widgetLastUpdate);
        // -1 marks a widget that has never been updated; only the bare label is shown then.
        long millis = PreferenceManager.getDefaultSharedPreferences(context).getLong("widgetLastUpdate", -1);

        if (millis == -1) {
            return lastUpdateLabel;
        }

        Calendar newCalendar = new GregorianCalendar();
        Calendar oldCal = new GregorianCalendar();
        oldCal.setTimeInMillis(millis);

        // Only the day of the year is compared, so the same calendar day in different years counts
        // as today.
        if (oldCal.get(Calendar.DAY_OF_YEAR) != newCalendar.get(Calendar.DAY_OF_YEAR)) {
            multiday = true;
        }

        SimpleDateFormat sdf;
        if (multiday) {
            sdf = new SimpleDateFormat("dd/MM HH:mm", Locale.FRENCH);
        } else {
            sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        }

        lastUpdateLabel = lastUpdateLabel.concat(" ").concat(sdf.format(new Date(millis)));
        return lastUpdateLabel;
    }

    private boolean hasNearbyStop(Context context) {
        boolean justLocations = true;
        // at least two items are required
        ItemRepository ir = new ItemRepository();
        List<TransitItem> pois = ir.getItems();
        // With fewer than two stored items, the distance header is hidden without checking
        // location.
        if (pois != null && pois.size() >= 2) {

            // Location must be usable
            if (!AppUtils.isLocationEnabled(context) || !AppUtils.hasLocationPermission(context)) {
                return false;
            }

            // Uses the embedded map singleton only to read the last location, with user following
            // and tracking turned off.
            MapManager mapManager = MainApplication.getMapFragment(context, true);
            Location myLocation = null;
            if (mapManager != null) {

                if (justLocations) {
                    mapManager.setFollowUser(false);
                }

                myLocation = mapManager.getLastLocation();
                mapManager.setLocationTracking(false);
            }

            if (myLocation != null) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();

        // Broadcasts without an action are ignored after the base class has handled them.
        if (action == null) return;

        if (action.equals("fr.selberex.android.REFRESH_WIDGET")) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            // A missing extra yields INVALID_APPWIDGET_ID, which is then refreshed as is.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            updateWidget(context, widgetManager, appWidgetId);
        } else if (action.equals("fr.selberex.android.DATA_FETCHED")) {
            boolean success = intent.getBooleanExtra("fr.selberex.android.DATA_FETCHED_SUCCESS", false);
            if (success) {
                // The time is stored only on success, so a failed fetch keeps showing the last
                // good update time.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("widgetLastUpdate", (new Date()).getTime()).apply();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("widgetLastUpdateSucceed", true).apply();
            } else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("widgetLastUpdateSucceed", false).apply();
            }

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            RemoteViews rv = buildRemoteViews(context, appWidgetId);

            widgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widgetListView);
            widgetManager.updateAppWidget(appWidgetId, rv);
        } else if (action.equals("fr.selberex.android.LIST_CLICK")) {
            openSplash(context, true);
        } else if (action.equals("fr.selberex.android.EMPTY_LIST_CLICK")) {
            openSplash(context, false);
        }
    }
}
