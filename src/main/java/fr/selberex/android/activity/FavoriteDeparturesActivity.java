/*
 * Shows departures for the user's favorites, filtered by a category spinner, and refreshes them on
 * a timer. onResume sends a request only when requestParam is non-empty. loadDepartures skips the
 * call while another is running or the spinner dropdown is open. Each response or error ends in
 * updateFooter, which stops the swipe indicator, sets the footer from the stored widget data and
 * arms the next one-shot refresh unless paused: 20 s after a success, 2 s after an error. A second
 * Timer restarts the refresh shortly after the window regains focus with the dropdown shown.
 * savedItem, handed over through MainApplication, is matched against the response rows to restore
 * the selection.
 */
package fr.selberex.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.VolleyError;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.WebServices.StopDeparturesRequest;
import fr.selberex.android.adapter.CategoryAdapter;
import fr.selberex.android.adapter.DepartureAdapter;
import fr.selberex.android.adapter.FavoriteListener;
import fr.selberex.android.item.FavoriteRow;
import fr.selberex.android.listener.ResponseListener;
import fr.selberex.android.model.LineInfo;
import fr.selberex.android.model.LineInfo2;
import fr.selberex.android.model.TransitItem;
import fr.selberex.android.response.DeparturesResponse;
import fr.selberex.android.ui.CategoriesSpinner;
import fr.selberex.android.ui.DeleteDialogFragment;
import fr.selberex.android.ui.DeleteDialogListener;
import fr.selberex.android.ui.DialogHelper;
import fr.selberex.android.ui.InfoMessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Favorite Departures Activity
 *
 */
public class FavoriteDeparturesActivity extends BaseActivity
        implements FavoriteListener, ResponseListener, DeleteDialogListener {

    private ListView departuresListView;
    private SwipeRefreshLayout swipeRefresh;
    DepartureAdapter departuresAdapter;
    CategoryAdapter categoryAdapter;
    private View footer;

    /**
     * loadDepartures does nothing while its dropdown is shown; onWindowFocusChanged closes it and
     * restarts the refresh through focusTimer.
     */
    CategoriesSpinner categorySpinner;

    /**
     * Taken from the "category" intent extra. It is given to CategoryAdapter and passed to
     * MainApplication.setUserId in launchLine.
     */
    String category;
    /**
     * Set to "" in onCreate. onResume loads only when it is non-empty, and loadDepartures sends it
     * unchanged.
     */
    String requestParam;
    /**
     * Source of the rows built in onResponse and onError.
     */
    List<TransitItem> favorites;

    private boolean initialLoad;
    private boolean waitingTimeMode;
    /**
     * When true, a response shows the footer and loading indicator and starts
     * DeparturesDelayedTask. onResume and every response or error set it to false.
     */
    boolean firstLoad;
    private boolean paused;
    /**
     * Guards loadDepartures against overlapping requests. It is cleared by onResume, onResponse
     * and onError.
     */
    boolean loading;

    /**
     * Arms a 500 ms DeparturesFocusTask after focus returns; it is recreated in onResume and
     * cancelled in onPause.
     */
    Timer focusTimer;
    Timer refreshTimer; // auto refresh departures
    /**
     * Milliseconds until the next automatic request: 20000 after a success and 2000 after an
     * error.
     */
    private int refreshDelay; // 20s
    /**
     * Passed to the loading dialog shown by loadDepartures(true).
     */
    private DialogInterface.OnCancelListener cancelListener;
    private final Handler uiHandler = new Handler(); // main-thread helper
    final Runnable refreshRunnable = new DeparturesRefreshTask(this); // pour refresh
    TransitItem pendingItem;
    FavoriteRow pendingRow;
    /**
     * Matched by code, label and key against the response rows to restore the selection, then
     * cleared.
     */
    private TransitItem savedItem;

    /*** LIFE CYCLE ***/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_departures);

        footer = findViewById(R.id.footer);
        requestParam = "";
        category = getIntent().getStringExtra("category");
        initialLoad = true;

        cancelListener = new DepartureCancelListener(this);
        savedItem = null;
        refreshDelay = 20 * 1000;
        loadingFlag = false;

        // Réinitialise le flag après avoir récupéré l'objet
        if (MainApplication.getFlag()) {
            savedItem = MainApplication.getUserProfile();
            // Unlike the flag check in onCreate here, the flag is reset only when an item was
            // actually read.
            MainApplication.resetFlag();
        }

        initViews();
        initCategorySpinner();
    }

    protected void onResume() {
        super.onResume();

        loading = false;
        // Every resume starts with firstLoad false, so a response only takes the first-load path
        // once something sets it.
        firstLoad = false;
        paused = false;
        initialLoad = true;
        refreshFlag = false;

        // if favorite is deleted in the next departures activity we delete the correspondent FavoriteRow
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A positive counter means a favorite was deleted elsewhere. The message is shown once and
        // the counter set back to 0.
        if (prefs.getInt("FavoriteUtils.favorite.deleted", 0) > 0) {
            showDeletedMessage();
            prefs.edit().putInt("FavoriteUtils.favorite.deleted", 0).apply();
        }
        NextDeparturesActivity.resetLastParameter();

        // Both timers were cancelled in onPause and cannot be reused, so new ones are created.
        focusTimer = new Timer();
        refreshTimer = new Timer();

        // Nothing loads on resume while requestParam is still empty.
        if (!requestParam.isEmpty()) {
            if (isNetworkAvailable()) {
                loadDepartures(true);

            } else {
                // With no network, the load is deferred by 500 ms to DeparturesDelayedLoader on
                // the handler thread.
                uiHandler.postDelayed(new DeparturesDelayedLoader(this), 500L);
            }
        }
    }

    @Override
    protected void onPause() {
        // Set before the timers are cancelled, so a late response does not re-arm the refresh in
        // scheduleRefresh.
        paused = true;

        super.onPause();
        refreshTimer.cancel();
        focusTimer.cancel();
    }

    /*** UI INITIALISATION  ***/

    private void initViews() {

        departuresListView = (ListView) findViewById(R.id.listDepartures);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);

        List<FavoriteRow> items = new ArrayList<>();
        // Starts empty, with no overlay view and no saved item; onResponse fills the rows later.
        // onDeleteConfirmed calls initViews again, which replaces this adapter.
        departuresAdapter = new DepartureAdapter(context, items, departuresListView, null, false, null);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Waiting-time mode defaults to true; toggleWaitingTime flips only the in-memory value.
        waitingTimeMode = preferences.getBoolean("parameters.nextDepartures.waitingTime", true);
        departuresAdapter.setWaitingTimeMode(waitingTimeMode);
        departuresAdapter.setListener(this);
        departuresListView.setAdapter(departuresAdapter);

        ListView listView = departuresListView;
        listView.setOnItemLongClickListener(new DepartureLongClickListener(this));
        // Single-choice mode lets the list keep one highlighted row.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        listView.setOnItemClickListener(new DepartureItemClickListener(this));
        swipeRefresh.setOnRefreshListener(new DepartureRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.blue_selberex);
    }

    private void initCategorySpinner() {
        categorySpinner = (CategoriesSpinner) findViewById(R.id.spinner);
        categoryAdapter = new CategoryAdapter(context, category);
        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setOnItemSelectedListener(new CategorySelectedListener(this));
    }

    /*
     * Load a list of departures
     */
    public void loadDepartures(final boolean reset) {
        // A call made during a running request or while the dropdown is open is dropped, not
        // queued.
        if (!loading && !categorySpinner.isDropdownShown()) {
            loading = true;
            if(!isNetworkAvailable()){
                // With no network, the retry is posted to the handler instead of sending a
                // request.
                uiHandler.post(new DeparturesRetryTask(this));
            }
            else{
                // if not a refresh display a loader
                if (reset) {
                    // Only a full load (reset true) shows the blocking loading dialog; a timer
                    // refresh updates the list silently.
                    showLoadingDialog(cancelListener, false);
                }

                new StopDeparturesRequest(this).execute(requestParam);
            }
        }
    }

    /*
     * Refresh departures
     */
    private void scheduleRefresh() {
        if (!paused) {
            refreshTimer = new Timer();
            // One-shot task; the next one is armed from updateFooter or from onDeleteCancelled.
            refreshTimer.schedule(new DeparturesRefreshTimerTask(this), refreshDelay);
        }
    }

    @Override
    public void toggleWaitingTime() {
        waitingTimeMode = !waitingTimeMode;
        departuresAdapter.setWaitingTimeMode(waitingTimeMode);
        departuresAdapter.notifyDataSetChanged();
    }

    /*
     * Settings
     */
    public void openCategoryParameters(View view) {
        // Request code 10 identifies this launch when its result comes back.
        Intent i = new Intent(context, CategoryParameterActivity.class);
        ((Activity) context).startActivityForResult(i, 10);
    }

    /*
     * update footer according to the widget data
     */
    public void updateFooter() {
        // Reached from both onResponse and onError, so the refresh chain continues after failures.
        // The footer is left unchanged when no widget data is stored.
        swipeRefresh.setRefreshing(false);
        DeparturesResponse dep = MainApplication.getWidgetData();

        // display footer if there is results element
        if (dep != null) {
            if (dep.hasResults()) {
                footer.setVisibility(View.VISIBLE);
            } else {
                footer.setVisibility(View.GONE);
            }
        }
        scheduleRefresh();
    }

    final void postRefresh() {
        // Lets timer threads hand refreshRunnable to the handler's thread.
        uiHandler.post(refreshRunnable);
    }

    /*** Interface ResponseListener ***/

    @Override
    public void onResponse(String response) {
        initialLoad = false;

        setViewState(0);

        // The adapter is marked as loading while its rows are replaced.
        departuresAdapter.setLoading(true);
        List<FavoriteRow> items = buildRows(footer, favorites);
        departuresAdapter.setItems(items);

        if (savedItem != null) {
            // The first row whose code, label and key all equal savedItem's becomes
            // selectedPosition. For example, if row 2 of four matches, the list scrolls to
            // position 2 once the adapter is notified.
            for (int i = 0; i < items.size(); i++) {
                TransitItem item = items.get(i).getTransitItem();
                if (item.getCode().equals(savedItem.getCode())
                        && item.getLabel().equals(savedItem.getLabel())
                        && item.getKey().equals(savedItem.getKey())) {
                    departuresAdapter.selectedPosition = i;
                    break;
                }
            }
        }
        hideLoading();

        if (firstLoad && !isFinishing()) {
            // if it is the first load
            departuresAdapter.setShowFooter(true);
            // The dialog hidden just above is replaced by the loading indicator until
            // DeparturesDelayedTask runs 500 ms later.
            showLoading();

            new Timer().schedule(new DeparturesDelayedTask(this), 500L);
        } else {
            // with refresh
            departuresAdapter.setShowFooter(false);
        }

        loading = false;
        firstLoad = false;
        departuresAdapter.notifyDataSetChanged();
        if (savedItem != null && departuresAdapter.selectedPosition != -1) {
            departuresListView.setSelection(departuresAdapter.selectedPosition);
        }
        // Cleared so that later refreshes do not jump back to the saved row.
        savedItem = null;
        // Restores the normal 20 s delay after a success.
        refreshDelay = 20 * 1000;
        refreshFlag = false;

        departuresAdapter.setLoading(false);
        updateFooter();
    }

    @Override
    public void onError(VolleyError error) {
        hideLoading();

        // onResume sets initialLoad, so the first error after a resume fills the list with error
        // rows. Later errors only show a message, chosen by firstLoad.
        if (initialLoad) {
            showError(error, true);
            initialLoad = false;

            List<FavoriteRow> items = buildRowsOnError(favorites);
            departuresAdapter.setItems(items);
            departuresAdapter.setShowFooter(false);
            departuresAdapter.notifyDataSetChanged();
        } else if (firstLoad) {
            showErrorState(error);
        } else {
            showNetworkError(error);
        }

        // The footer is hidden on every error path.
        departuresAdapter.setShowFooter(false);
        loading = false;
        firstLoad = false;
        // A failed request is retried after 2 s instead of 20 s.
        refreshDelay = 2 * 1000;
        updateFooter();
    }

    /*** UTILS ***/

    public void launchLine(String lineId, String destinationId) {
        // Checks the line in two repositories and shows an error if either lookup is null or
        // empty. Otherwise it returns RESULT_OK with the line and destination ids and finishes.
        LineInfo2 lineInfo2 = lineInfoRepository.findLine(lineId);
        List<LineInfo> lines = lineRepository.findLineInfos(lineId);

        if (lineInfo2 == null || lines == null || lines.size() < 1) {
            showLineError(lineInfo2);

        } else {
            Intent result = new Intent(context, MainActivity.class);
            result.putExtra("lineIdToDisplay", lineId);
            result.putExtra("lineDestinationId", destinationId);

            // The selected row's favorite is stored through setWidgetData.
            if(departuresAdapter.selectedPosition!= -1){
                final FavoriteRow item=departuresAdapter.getRow(departuresAdapter.selectedPosition);
                TransitItem transitItem = item.getTransitItem();
                MainApplication.setWidgetData(transitItem);
            }
            // The current category is handed to MainApplication together with this screen as the
            // launching activity.
            MainApplication.setUserId(category);
            MainApplication.setActivityClass(FavoriteDeparturesActivity.class);

            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /*
     * When the window regains focus with the category dropdown shown, close it and restart the refresh shortly after
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Acts only when focus returns while the dropdown is still marked as shown. For example,
        // closing the spinner popup cancels the pending refresh and runs DeparturesFocusTask 500
        // ms later, unless the activity is paused.
        if (categorySpinner.isDropdownShown() && hasFocus) {
            categorySpinner.setDropdownShown(false);
            if (!paused) {
                refreshTimer.cancel();
                focusTimer.cancel();
                focusTimer = new Timer();
                focusTimer.schedule(new DeparturesFocusTask(this), 500L);
            }
        }
    }

    private void showDeletedMessage() {
        Drawable d = context.getResources().getDrawable(R.drawable.ic_nok);
        InfoMessageView content = new InfoMessageView(context, context.getString(R.string.favoriteDeleteMessage), d);

        new DialogHelper().show(context, content);
    }

    /*
     * Show and dismiss the delete dialog
     */
    public void showDeleteDialog() {
        DialogFragment dialog = new DeleteDialogFragment();

        dialog.show(getSupportFragmentManager(), "DialogDeleteFragment");
    }

    /*** Interface DeleteDialogListener ***/

    @Override
    public void onDeleteConfirmed(DialogFragment dialog) {
        //l'utilisateur a confirmé la suppression -> on supprime le favori
        if (pendingItem != null && pendingRow != null) {
            // Removes the favorite from the store and syncs.
            favoriteStore.removeItem(pendingItem);
            syncManager.sync();
            pendingItem = null;
            pendingRow = null;
        }
        // These calls run even when nothing was deleted. They replace the adapter with an empty
        // one and reset the spinner.
        initViews();
        initCategorySpinner();
    }
    @Override
    public void onDeleteCancelled(DialogFragment dialog) {
        // Cancelling the delete only re-arms the automatic refresh.
        scheduleRefresh();
    }

    @Override
    public void onRefreshStarted() {
    }

    @Override
    public void onRefreshFinished() {
    }
}
