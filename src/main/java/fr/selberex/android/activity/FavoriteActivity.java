/*
 * Shows the saved favorite stops as a list and keeps their departure times current by querying a
 * departures service. onCreate builds the list from the repository with placeholder rows. onResume
 * then either sends a request or, while a delete dialog or refresh is pending, only arms the
 * refresh timer. Every response or error clears the requesting flag and calls scheduleRefresh,
 * which arms a one-shot Timer for refreshDelay unless the activity is paused, so requests chain:
 * 20 s after a success, 2 s after an error. The flags requesting, startupFetch, initialLoad,
 * dialogPending and paused are shared by lifecycle callbacks, listener objects and timer tasks,
 * and they decide which path each event takes.
 */
package fr.selberex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.WebServices.StopDeparturesRequest;
import fr.selberex.android.adapter.DepartureAdapter;
import fr.selberex.android.adapter.FavoriteListener;
import fr.selberex.android.dao.ItemRepository;
import fr.selberex.android.item.FavoriteRow;
import fr.selberex.android.listener.ResponseListener;
import fr.selberex.android.model.LineInfo;
import fr.selberex.android.model.LineInfo2;
import fr.selberex.android.model.TransitItem;
import fr.selberex.android.ui.DeleteDialogFragment;
import fr.selberex.android.ui.DeleteDialogListener;
import fr.selberex.android.ui.DialogHelper;
import fr.selberex.android.ui.InfoMessageView;
import fr.selberex.android.utils.AppUtils;
import fr.selberex.android.utils.FavoriteUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Bookmarks Activity
 *
 */
public class FavoriteActivity extends BaseActivity
        implements FavoriteListener, ResponseListener, DeleteDialogListener {

    private ListView favoriteListView;
    private SwipeRefreshLayout swipeRefresh;
    private View footer;
    private View distanceHeader;
    DepartureAdapter favoriteAdapter;

    /**
     * Loaded by populateList. requestDepartures builds its parameter from this list and both row
     * builders read it, so it must be set before any request.
     */
    private List<TransitItem> favorites;

    /**
     * Favorite and row picked for deletion; onDeleteConfirmed removes something only when both are
     * non-null, and then clears them.
     */
    TransitItem pendingItem;
    FavoriteRow pendingRow;

    /**
     * Set on every resume and cleared by the first response or error. On a response it shows the
     * footer and starts FavoriteDelayedTask; on an error after the initial load it selects
     * showErrorState instead of showNetworkError.
     */
    boolean startupFetch;
    /**
     * When set, an error replaces the rows with error rows from buildRowsOnError rather than only
     * showing a message. It is set in onCreate and onResume and cleared by any response or error.
     */
    private boolean initialLoad;
    /**
     * While true, onResume only arms the refresh timer instead of requesting at once, so the list
     * is not reloaded behind an open delete dialog or an ongoing refresh.
     */
    boolean dialogPending;
    /**
     * Guards requestDepartures against overlapping calls; it is set before sending and cleared in
     * onResponse, onError and onResume.
     */
    boolean requesting;
    /**
     * Set in onPause and checked by scheduleRefresh, because a response can arrive after the pause
     * and must not re-arm the cancelled timer.
     */
    private boolean paused;
    private boolean waitingTimeMode;

    /**
     * Milliseconds before the next automatic request: 20000 after a success and 2000 after an
     * error, so failures are retried sooner.
     */
    private int refreshDelay; // 20s
    /**
     * A java.util.Timer cannot schedule again once cancel() has run, so every arming creates a
     * fresh one. onPause and requestDepartures cancel it.
     */
    private Timer refreshTimer; // auto refresh departures
    /**
     * Created with no Looper argument, so it runs its runnables on the thread that built the
     * activity rather than on Timer threads.
     */
    private final Handler uiHandler = new Handler(); // main-thread helper
    final Runnable refreshRunnable = new FavoriteRefreshTask(this); // pour refresh
    /**
     * True between onStart and onStop; showDeleteDialog shows nothing outside that window.
     */
    boolean started = false;
    /**
     * Item handed over through MainApplication when its flag is set. The adapter receives it to
     * find selectedPosition, and populateList clears it after scrolling to it once.
     */
    private TransitItem savedItem;

    /*** LIFE CYCLE ***/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        footer = findViewById(R.id.footer);
        distanceHeader = findViewById(R.id.favoriteDistanceHeader);
        refreshTimer = new Timer();
        initialLoad = true;
        dialogPending = false;

        savedItem = null;
        refreshDelay = 20 * 1000;
        loadingFlag = false;

         // Réinitialise le flag après avoir récupéré l'objet
        if (MainApplication.getFlag()) {
            // The stored item is read only when the application flag signals one.
            savedItem = MainApplication.getUserProfile();
        }
        initViews();
        // Reset after initViews so that populateList has already used savedItem; the reset happens
        // whether or not an item was read.
        MainApplication.resetFlag();
    }

    protected void onResume() {
        super.onResume();

        // réinitialisation des valeurs
        requesting = false;
        // Every resume counts as a start-up fetch, so the first response shows the footer again.
        startupFetch = true;
        paused = false;
        initialLoad = true;
        refreshFlag = false;

        // if favorite is deleted in the next departures activity we delete the correspondent FavoriteRow
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A positive counter means a favorite was deleted on another screen. The message is shown
        // once and the counter is set back to 0 so it does not repeat.
        if (prefs.getInt("FavoriteUtils.favorite.deleted", 0) > 0) {
            showDeletedMessage();
            prefs.edit().putInt("FavoriteUtils.favorite.deleted", 0).apply();
        }

        NextDeparturesActivity.resetLastParameter();
        // onPause cancelled the previous timer, so a new one is needed before anything can be
        // scheduled.
        refreshTimer = new Timer();

        // cancel refresh between the refresh of the activity and the selection of an item in the delete dialog
        if (dialogPending) {
            scheduleRefresh();
        } else if (isNetworkAvailable()) {
            requestDepartures();
        } else {
            // With no network, the load is deferred by 500 ms to FavoriteDelayedLoader on the
            // handler thread.
            uiHandler.postDelayed(new FavoriteDelayedLoader(this), 500L);
        }
    }

    @Override
    public void onStart() {
        started = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        started = false;
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Set before the timer is cancelled so any late callback sees it in scheduleRefresh; the
        // cancel drops a pending automatic refresh.
        paused=true;
        super.onPause();
        refreshTimer.cancel();
    }

    /*** UI INITIALISATION ***/

    private void initViews() {
        favoriteListView = (ListView) findViewById(R.id.favoriteListView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        populateList();

        //Gestion du long clique sur un item de la liste

        favoriteListView.setOnItemLongClickListener(new FavoriteLongClickListener(this));

        // Gestion du clique sur un item de la liste
        favoriteListView.setOnItemClickListener(new FavoriteItemClickListener(this));

        // Gestion du refresh
        swipeRefresh.setOnRefreshListener(new FavoriteRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.blue_selberex);

    }

    /**
     * Reloads favorites from a new ItemRepository and builds a new adapter from scratch. It is
     * both the first build and the rebuild after a deletion. Rows start with empty text fields
     * until a response fills them.
     */
    private void populateList() {
        ItemRepository repo = new ItemRepository();
        favorites = repo.getFavorites();

        // Afficher l'en-tête des distances si GPS activé et permission accordée
        if (AppUtils.isGpsEnabled(context)
                && AppUtils.hasLocationPermission(context)
                && FavoriteUtils.updateDistances(context, favorites, false))
        {
            // The distance header needs GPS, permission, a successful distance update and at least
            // two favorites. For example, a single favorite with GPS on still hides it.
            if (favorites.size() > 1) {
                distanceHeader.setVisibility(View.VISIBLE);
            }
            else {
                distanceHeader.setVisibility(View.GONE);
            }
        }
        else {
            distanceHeader.setVisibility(View.GONE);
        }

        List<FavoriteRow> items = new ArrayList<>();
        for (TransitItem item : favorites) {
            items.add(new FavoriteRow(item, "", "", "", "", true, true));
        }

        // The adapter works out selectedPosition from savedItem; -1 means no row matched.
        favoriteAdapter = new DepartureAdapter(context, items, favoriteListView, findViewById(R.id.greyOverlay), true, savedItem);
        favoriteAdapter.setListener(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Waiting-time display mode is read from the default preferences (default true).
        // toggleWaitingTime only flips the in-memory copy.
        waitingTimeMode = preferences.getBoolean("parameters.nextDepartures.waitingTime", true);
        favoriteAdapter.setWaitingTimeMode(waitingTimeMode);

        favoriteListView.setAdapter(favoriteAdapter);

        if (savedItem != null && favoriteAdapter.selectedPosition != -1) {
            favoriteListView.setSelection(favoriteAdapter.selectedPosition);
        }
        // Cleared so that later rebuilds, such as after a deletion, do not jump back to this item.
        savedItem = null;

        // With no favorites, the list is hidden and the empty-state view is shown instead.
        if (favoriteAdapter.getCount()==0) {
            favoriteListView.setVisibility(View.GONE);
            findViewById(R.id.noFavorite).setVisibility(View.VISIBLE);
        }

    }

    /*
     * Requesting and update data
     */
    final void requestDepartures() {
        if (!requesting) {
            requesting = true;
            // Any pending automatic refresh is cancelled so it cannot fire during this request;
            // onResponse and onError arm the next one.
            refreshTimer.cancel();

            if (!isNetworkAvailable()) {
                // With no network, the retry is posted to the handler instead of sending a
                // request.
                uiHandler.post(new FavoriteNetworkRetry(this));
            } else {
                // Favorites are written as key|category|code joined by commas. For two favorites
                // this gives "k1|c1|x1,k2|c2|x2"; the first has no leading comma because param is
                // still empty.
                String param = "";
                for (TransitItem item : favorites) {
                    param += (
                                    (param.isEmpty() ? "" : ",")
                                            + item.getKey() + "|"
                                            + item.getCategory() + "|"
                                            + item.getCode()
                            );
                }
                if (!param.isEmpty()) {
                    // With no favorites, no request is sent and no listener callback follows.
                    new StopDeparturesRequest(this).execute(param);
                }
            }
        }
    }

    /*
     * Show and dismiss the delete dialog
     */
    public void showDeleteDialog() {
        if (started) {
            DialogFragment dialog = new DeleteDialogFragment();
            // Set before showing the dialog, so a resume while it is open only arms the timer.
            dialogPending = true;

            dialog.show(getSupportFragmentManager(), "DialogDeleteFragment");
        }
    }

    /*
     * Refresh departures
     */
    private void scheduleRefresh() {
        // la méthode peut être appelée depuis en asynchrone se mettre en pause, cancel refreshTimer
        if (!paused) {
            refreshTimer = new Timer();
            // One-shot task: the next refresh is armed again only from a response, error, dialog
            // or refresh callback.
            refreshTimer.schedule(new FavoriteRefreshTimerTask(this), refreshDelay);
        }
    }

    final void postRefresh() {
        // Lets code running off the main thread hand refreshRunnable to the handler's thread.
        uiHandler.post(refreshRunnable);
    }


    @Override
    public void toggleWaitingTime() {
        waitingTimeMode = !waitingTimeMode;
        favoriteAdapter.setWaitingTimeMode(waitingTimeMode);
        favoriteAdapter.notifyDataSetChanged();
    }

    /*** Interface DeleteDialogListener ***/

    @Override
    public void onDeleteConfirmed(DialogFragment dialog) {
        //l'utilisateur a confirmé la suppression -> on supprime le favori
        if (pendingItem != null && pendingRow != null) {
            // Removes the favorite from the store, syncs, then rebuilds the list from the
            // repository so the deleted row disappears.
            favoriteStore.removeItem(pendingItem);
            syncManager.sync();
            populateList();

            pendingItem = null;
            pendingRow = null;
        }
        // A request follows whether or not anything was deleted, and it restarts the cycle that
        // the dialog had held.
        requestDepartures();
        dialogPending = false;
    }
    @Override
    public void onDeleteCancelled(DialogFragment dialog) {
        dialogPending = false;
        // Cancelling leaves the data untouched, so only the timer that the dialog had held back is
        // re-armed.
        scheduleRefresh();
    }

    /*** Interface ResponseListener ***/

    @Override
    public void onResponse(String response) {
        initialLoad = false;

        setViewState(0);

        // The adapter is marked as loading while its items are replaced and marked as done after
        // notifyDataSetChanged.
        favoriteAdapter.setLoading(true);
        List<FavoriteRow> items = buildRows(footer, favorites);

        favoriteAdapter.setItems(items);

        if (startupFetch && !isFinishing()) {
            favoriteAdapter.setShowFooter(true);
            // Only on the first response after a resume: the footer is shown and
            // FavoriteDelayedTask runs 500 ms later on a Timer thread.
            new Timer().schedule(new FavoriteDelayedTask(this), 500L);
        } else {
            favoriteAdapter.setShowFooter(false);
        }

        startupFetch = false;
        requesting = false;
        favoriteAdapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(false);
        // Restores the normal 20 s delay after a success, undoing the 2 s delay set by an error.
        refreshDelay = 20 * 1000;
        refreshFlag = false;

        favoriteAdapter.setLoading(false);
        scheduleRefresh();
    }

    @Override
    public void onError(VolleyError error) {
        // onResume sets both initialLoad and startupFetch, so the first error after a resume
        // always takes this branch. Both flags are then cleared, so a later error falls through to
        // showNetworkError.
        if (initialLoad) {
            showError(error, true);
            List<FavoriteRow> items = buildRowsOnError(favorites);
            favoriteAdapter.setItems(items);
            favoriteAdapter.setShowFooter(false);
            favoriteAdapter.notifyDataSetChanged();

        } else if (startupFetch) {
            showErrorState(error);
        } else {
            showNetworkError(error);
        }

        initialLoad = false;
        requesting = false;
        startupFetch = false;
        // A shorter delay so that a failed request is retried after 2 s instead of 20 s.
        refreshDelay = 2 * 1000;
        swipeRefresh.setRefreshing(false);
        scheduleRefresh();
    }

    /*** UTILS ***/

    private void showDeletedMessage() {

        Drawable d = context.getResources().getDrawable(R.drawable.ic_nok);
        InfoMessageView content = new InfoMessageView(context, context.getString(R.string.favoriteDeleteMessage), d);

        new DialogHelper().show(context, content);
    }

    /**
     * Checks the line in two repositories and shows an error if either lookup is null or empty.
     * Otherwise it returns RESULT_OK with the line and destination ids to the caller and finishes.
     */
    public void launchLine(String lineId, String destinationId) {
        LineInfo2 lineInfo2 = lineInfoRepository.findLine(lineId);
        List<LineInfo> lines = lineRepository.findLineInfos(lineId);

        if (lineInfo2 == null || lines == null || lines.size() < 1) {
            showLineError(lineInfo2);

        } else {
            Intent result = new Intent(context, MainActivity.class);
            result.putExtra("lineIdToDisplay", lineId);
            result.putExtra("lineDestinationId", destinationId);

            // When a row is selected, its favorite is stored through setWidgetData before leaving.
            if(favoriteAdapter.selectedPosition != -1){
                final FavoriteRow item=favoriteAdapter.getRow(favoriteAdapter.selectedPosition);
                TransitItem transitItem = item.getTransitItem();
                MainApplication.setWidgetData(transitItem);
            }
            // Records this screen as the one the line was launched from.
            MainApplication.setActivityClass(FavoriteActivity.class);

            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onRefreshStarted() {
        // A refresh in progress is treated like an open dialog, so onResume will not send a second
        // request.
        dialogPending = true;
    }

    @Override
    public void onRefreshFinished() {
        dialogPending = false;
        // Re-arms the timer that was held during the refresh.
        scheduleRefresh();
    }
}
