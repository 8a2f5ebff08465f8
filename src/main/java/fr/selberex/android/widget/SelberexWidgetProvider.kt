/*
 * Draws the widget and routes its broadcasts. Pressing refresh sends REFRESH_WIDGET, which shows
 * the progress bar and starts SelberexWidgetFetchService. That service answers with DATA_FETCHED
 * or ERROR, and the widget is redrawn with the progress bar hidden and either the refresh label or
 * the error label. List rows come from SelberexRemoteViewsService through a remote adapter, and
 * row or empty-view taps open the splash screen. Each entry point stores its Context in a field
 * before the lazy view model is first read, because the view model is built from that field.
 */
package fr.selberex.android.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import fr.selberex.android.R
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.extension.applyVisibility
import fr.selberex.android.repository.favorite.FavoriteDataSource
import fr.selberex.android.repository.favorite.FavoriteRepository
import fr.selberex.android.repository.localisation.LocalisationRepository
import fr.selberex.android.repository.preferences.PreferencesRepository
import fr.selberex.android.repository.resources.ResourcesRepository
import fr.selberex.android.repository.stop_schedule.NextDeparturesNetworkDataSource
import fr.selberex.android.repository.stop_schedule.StopScheduleRepository

/**
 *  Implementation of method in Android App Widget Class
 */
class SelberexWidgetProvider : AppWidgetProvider() {
    /**
     * Reads the lateinit context field when first touched, so onReceive, onUpdate and startRequest
     * all assign context before any use of viewModel.
     */
    private val viewModel by lazy {
        WidgetViewModel(
            PreferencesRepository(context),
            ResourcesRepository(context),
            FavoriteRepository(FavoriteDataSource(context)),
            StopScheduleRepository(NextDeparturesNetworkDataSource()),
            LocalisationRepository(context)
        )
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Start splashscreen activity on widget interaction
     */
    private fun startSplashActivity(context: Context?, shouldOpenFavorites: Boolean) {
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.run {
            // NEW_TASK is needed to start an activity from a receiver's Context, and with
            // CLEAR_TASK any existing task is cleared so the splash screen becomes its root.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Is true for a tapped favourite row and false for the empty-list view, as chosen in
        // onReceive.
        intent.putExtra("shouldOpenFavorites", shouldOpenFavorites)
        context?.startActivity(intent)
    }

    /**
     * Starts the fetch service for the given widget
     */
    private fun startRequest(context: Context, widgetID: Int) {
        Log.d("WidgetDebug", "|-> SelberexWidgetProvider -> startRequest widgetID ${widgetID}")
        this.context = context
        val stopDetailsIntent = Intent(context, SelberexWidgetFetchService::class.java)
        stopDetailsIntent.putExtra("appWidgetId", widgetID)
        // From API 26 a background app cannot use startService, and the fetch service satisfies
        // startForegroundService by calling startForeground in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(stopDetailsIntent)
        } else {
            context.startService(stopDetailsIntent)
        }
    }


    /**
     * Widget UI update
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun updateWidget(
        context: Context,
        widgetID: Int,
        requestInProgress: Boolean,
        refreshActionSuccess: Boolean = true
    ) {
        Log.d("WidgetDebug", "|-> SelberexWidgetProvider -> updateWidget widgetID ${widgetID}")

        val rv = RemoteViews(context.packageName, R.layout.widget_layout)
        val svcIntent = Intent(context, SelberexRemoteViewsService::class.java)
        svcIntent.putExtra("appWidgetId", widgetID)
        // Intent.filterEquals ignores extras, so the id is written into the data URI as well. This
        // makes the adapter intent for widget 5 differ from widget 7, and the system binds a
        // separate factory for each.
        svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))

        val listClickIntent = Intent(context, SelberexWidgetProvider::class.java)
        listClickIntent.putExtra("appWidgetId", widgetID)
        listClickIntent.action = "fr.selberex.android.LIST_CLICK"
        // All three PendingIntents use request code 0, so this per-widget data is what keeps
        // widget 5's click PendingIntent from being reused and overwritten by widget 7's under
        // FLAG_UPDATE_CURRENT.
        listClickIntent.data = Uri.parse(listClickIntent.toUri(Intent.URI_INTENT_SCHEME))

        val emptyClickIntent = Intent(context, SelberexWidgetProvider::class.java)
        emptyClickIntent.putExtra("appWidgetId", widgetID)
        emptyClickIntent.action = "fr.selberex.android.EMPTY_LIST_CLICK"
        // the data is taken from listClickIntent
        emptyClickIntent.data = Uri.parse(listClickIntent.toUri(Intent.URI_INTENT_SCHEME))

        val refreshWidgetIntent = Intent(context, SelberexWidgetProvider::class.java)
        refreshWidgetIntent.action = "fr.selberex.android.REFRESH_WIDGET"
        refreshWidgetIntent.putExtra("appWidgetId", widgetID)
        // FLAG_IMMUTABLE exists only from API 23.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

        val listClickIntentTemplate = PendingIntent.getBroadcast(context, 0, listClickIntent, flag)
        val emptyListIntentTemplate = PendingIntent.getBroadcast(context, 0, emptyClickIntent, flag)
        val refreshButtonIntentTemplate =
            PendingIntent.getBroadcast(context, 0, refreshWidgetIntent, flag)

        // Only the ERROR branch passes false; every other caller uses the default, which shows the
        // refresh label.
        if (refreshActionSuccess) {
            rv.setTextViewText(R.id.refreshLabel, viewModel!!.getRefreshLabel())
        } else {
            rv.setTextViewText(R.id.refreshLabel, viewModel!!.getErrorLabel())
        }
        rv.setViewVisibility(R.id.distance_label, viewModel!!.distanceVisibility)
        rv.setViewVisibility(
            R.id.refreshLabel,
            viewModel!!.getRefreshLabelVisibility()
        )
        // While a request runs, the progress bar replaces both the refresh button and the refresh
        // label.
        rv.applyVisibility(R.id.progressBar, requestInProgress)
        rv.applyVisibility(R.id.refreshButton, !requestInProgress)
        rv.applyVisibility(R.id.refreshLabel, !requestInProgress, false)

        // Pushes the label and visibility state at once; the same rv is pushed again below, after
        // the list adapter and click handlers have been added.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetID, rv)

        rv.setTextViewText(
            R.id.favoriteLabel,
            context.getString(R.string.widget_favorite)
        )
        rv.setTextViewText(
            R.id.empty_view,
            context.getString(R.string.favorite_widget_info)
        )
        // The empty view is shown whenever the adapter reports no rows.
        rv.setEmptyView(R.id.widgetListView, R.id.empty_view)
        rv.setRemoteAdapter(R.id.widgetListView, svcIntent)
        // Each row's fill-in intent is merged into this LIST_CLICK template when it is tapped.
        rv.setPendingIntentTemplate(R.id.widgetListView, listClickIntentTemplate)
        rv.setOnClickPendingIntent(R.id.empty_view, emptyListIntentTemplate)
        rv.setOnClickPendingIntent(R.id.refreshButton, refreshButtonIntentTemplate)


        AppWidgetManager.getInstance(context).run {
            // Makes the adapter's factory reload its data, so the rows are rebuilt after each
            // fetch.
            notifyAppWidgetViewDataChanged(
                widgetID,
                R.id.widgetListView
            )
            updateAppWidget(widgetID, rv)
        }
    }

    /**
     *  Triggered by different actions from the widget
     *  - LIST_CLICK, EMPTY_LIST_CLICK
     *  - REFRESH_WIDGET
     *  - DATA_FETCHED
     *  - ERROR
     */
    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("WidgetDebug", "|-> SelberexWidgetProvider -> onReceive")
        // Standard widget broadcasts such as APPWIDGET_UPDATE are dispatched to onUpdate here;
        // they match no branch of the when below.
        super.onReceive(context, intent)
        this.context = context

        // An intent that is null or has no action is ignored before any state is touched.
        val requestedAction = intent?.action ?: return
        // Falls back to -123 when the intent carries no Int extra under this key.
        val widgetID = intent.getIntExtra("appWidgetId", -123)

        when (requestedAction) {
            "fr.selberex.android.LIST_CLICK", "fr.selberex.android.EMPTY_LIST_CLICK" -> {
                // A favourite opens the favourites; the empty list ("add favourites in the app") opens the app.
                startSplashActivity(context, requestedAction == "fr.selberex.android.LIST_CLICK")
            }
            "fr.selberex.android.REFRESH_WIDGET" -> {
                Log.d(
                    "WidgetDebug",
                    "|-> SelberexWidgetProvider -> onReceive ACTION_REFRESH_WIDGET widgetID ${widgetID}"
                )
                // Draws the spinner first, so the user sees the refresh in progress before the
                // service replies.
                updateWidget(context, widgetID, true)
                startRequest(context, widgetID)
            }
            "fr.selberex.android.DATA_FETCHED" -> {
                Log.d(
                    "WidgetDebug",
                    "|-> SelberexWidgetProvider -> onReceive DATA_FETCHED widgetID ${widgetID}"
                )
                updateWidget(context, widgetID, false)
            }
            "fr.selberex.android.ERROR" -> {
                Log.d(
                    "WidgetDebug",
                    "|-> SelberexWidgetProvider -> onReceive ERROR widgetID ${widgetID}"
                )
                // Same redraw as DATA_FETCHED, but with the error label in place of the refresh
                // label.
                updateWidget(context, widgetID, false, false)
            }
        }
    }

    /**
     * Triggered when the widgets need an update
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        Log.d("WidgetDebug", "|-> SelberexWidgetProvider -> onUpdate widgetID ${appWidgetIds?.first()}")

        super.onUpdate(context, appWidgetManager, appWidgetIds)
        this.context = context
        // Only the first id is kept on the view model; for ids [4, 9], widgetID becomes 4 while
        // both widgets are redrawn below.
        appWidgetIds?.first()?.let { viewModel!!.widgetID = it }

        // Perform this loop procedure for each App Widget that belongs to this provider
        appWidgetIds?.forEach { appWidgetId ->
            updateWidget(context, appWidgetId, false)
        }
    }
}
