/*
 * Shows traffic alerts in a list that the user filters by a segment tag ("all", "global", "line")
 * and by free text typed or spoken. onCreate wires the views, shows a loading dialog and starts
 * loadTraffic. loadTraffic sends an app status request and a data fetch; the results come back
 * through onTrafficLoaded or onError. Each filter change calls trafficAdapter.filter with the
 * current tag and text. The text and tag are saved in the instance state and reapplied on
 * recreation. Back opens MainActivity when this is the task's only activity.
 */
package fr.selberex.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.WebServices.AppStatusRequest;
import fr.selberex.android.adapter.TrafficInfoAdapter;
import fr.selberex.android.listener.TrafficListener;
import fr.selberex.android.model.LineAlert;
import fr.selberex.android.ui.SegmentedController;
import fr.selberex.android.ui.SegmentedListener;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Traffic info
 */
public class InfoTrafficActivity extends BaseActivity
            implements TrafficListener, SegmentedListener {

    private ProgressBar progressBar;
    ImageView clearButton;
    EditText filterEdit;
    private ListView listView;
    private SwipeRefreshLayout swipeRefresh;

    private SegmentedController segmentedController;
    /**
     * Tag of the chosen segment, "all" after setup; onSegmentSelected updates it.
     */
    String selectedTag;
    ImageView microphoneButton;

    private DialogInterface.OnCancelListener cancelListener;
    TrafficInfoAdapter trafficAdapter;

    /**
     * Set false in onCreate and onTrafficLoaded.
     */
    boolean pendingReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_traffic);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        clearButton = (ImageView) findViewById(R.id.clearButton);
        filterEdit = (EditText) findViewById(R.id.lineEditFilter);
        listView = (ListView) findViewById(R.id.infoTrafficListView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        microphoneButton = (ImageView) findViewById(R.id.microphone);

        pendingReload = false;
        cancelListener = new TrafficCancelListener(this);

        setupViews();
        // The dialog is shown before the first, non-forced load starts.
        showLoadingDialog(cancelListener, true);
        loadTraffic(false);

        // After recreation, the saved text and tag are reapplied to the adapter, the edit field
        // and the segments, using the keys written in onSaveInstanceState.
        if(savedInstanceState!=null) {
            String filterText = savedInstanceState.getString("InfoTrafficActivitySavedFilterText");
            String filterTag = savedInstanceState.getString("InfoTrafficActivitySavedFilterTag");

            trafficAdapter.filter(filterTag, filterText);

            filterEdit.setText(filterText);
            segmentedController.select(filterTag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value is saved only if its view exists.
        if(filterEdit!=null){
            outState.putString("InfoTrafficActivitySavedFilterText", filterEdit.getText().toString());
        }
        if(segmentedController!=null) {
            outState.putString("InfoTrafficActivitySavedFilterTag", segmentedController.getSelectedTagString());
        }
    }

    /*
     * Create segmentedController
     */

    private void setupSegments() {
        this.segmentedController = (SegmentedController)findViewById(R.id.segmentedController);
        segmentedController.setListener(this);
        // Minimum height 30 and text size 14 are set before segments are added.
        segmentedController.setMinHeight(30);
        segmentedController.setTextSize(14);

        // Three segments tagged "all", "global" and "line"; only the first starts selected, so
        // selectedTag matches it.
        segmentedController.addSegment(getResources().getString(R.string.allInfos), true, "all");
        segmentedController.addSegment(getResources().getString(R.string.globalInfos), false, "global");
        segmentedController.addSegment(getResources().getString(R.string.lineInfos), false, "line");
        selectedTag = "all";
    }

    /*
     * Segmented controller listeners
     */

    @Override
    public void onSegmentSelected(String tag) {
        this.selectedTag = tag;
        // The filter always combines the new tag with the current text.
        trafficAdapter.filter(tag, filterEdit.getText().toString());
    }

    /*
     * Create button to clear line number and validate
     */

    private void setupClearButton() {
        clearButton.setOnClickListener(new ClearFilterClickListener(this));

    }

    final void clearFilter() {
        // Empties the text, hides the clear button and rechecks whether the microphone should
        // show.
        filterEdit.setText("");
        clearButton.setVisibility(View.GONE);
        updateMicrophoneVisibility();
    }

    private void setupFilterListeners() {
        filterEdit.addTextChangedListener(new FilterTextWatcher(this));
        filterEdit.setOnEditorActionListener(new FilterEditorActionListener(this));
    }

    /*
     * Handle events
     */

    @Override
    public void onTrafficLoaded(List<LineAlert> alerts) {
        hideLoading();
        setViewState(0);
        pendingReload = false;
        if (pendingReload) {
            showLoading();
            new Timer().schedule(new TrafficDelayedTask(this), 500L);
        }

        // The adapter reloads its data, and the swipe indicator stops whether the load came from a
        // swipe or not.
        trafficAdapter.reload();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onError(VolleyError error) {
        // On failure, both loading indicators are stopped before the network error is shown.
        hideLoading();
        swipeRefresh.setRefreshing(false);
        showNetworkError(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 19 with RESULT_OK carries speech results. Only the first entry, the
        // recognizer's best match, is used.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            filterEdit.requestFocus();
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (thingsYouSaid != null && !thingsYouSaid.isEmpty()) {
                // normalize characters when searching an entity (Beyoncé = Beyonce)
                String normalized = Normalizer.normalize(thingsYouSaid.get(0), Normalizer.Form.NFD);
                // remove diacritical marks
                normalized = normalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                this.filterEdit.setText(normalized);
            }
        }
    }

    /*
     * Config list and filter
     */

    private void setupList() {
        // The progress bar is hidden and the list shown as soon as the adapter is attached.
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        trafficAdapter = new TrafficInfoAdapter(context);
        listView.setAdapter(trafficAdapter);

        swipeRefresh.setColorSchemeResources(R.color.blue_selberex);
        swipeRefresh.setOnRefreshListener(new TrafficRefreshListener(this));
        listView.setOnItemClickListener(new TrafficItemClickListener(this));
    }

    private void setupViews() {
        microphoneButton.setOnClickListener(new MicrophoneClickListener(this));
        updateMicrophoneVisibility();
        setupList();
        setupFilterListeners();
        setupClearButton();
        setupSegments();

    }

    /**
     * Starts two requests with the same forceReload flag: an app status request and a DataFetcher
     * whose results reach this activity through TrafficFetchListener.
     */
    public void loadTraffic(boolean forceReload) {
        // TODO Architecture : surement déplacer ça dans le WebService
        new AppStatusRequest(this, context).execute(forceReload);
        new fr.selberex.android.WebServices.DataFetcher(new TrafficFetchListener(this), this).execute(forceReload);
    }

    /*
     * Hide the microphone button if speech recognition is not available
     */

    protected void updateMicrophoneVisibility() {
        // Asks MainApplication whether speech recognition is available and shows or hides the
        // microphone button to match.
        boolean isSpeechAvailable = ((MainApplication) getApplication()).isSpeechAvailable();

        if(isSpeechAvailable){
            this.microphoneButton.setVisibility(View.VISIBLE);
        }
        else{
            this.microphoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Main activity is required to restore view correctly
     */
    @Override
    public void onBackPressed(){
        // When this is the task's root, there is no activity beneath it, so back starts
        // MainActivity and finishes this one; otherwise the normal back behaviour applies.
        if(isTaskRoot()) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

}
