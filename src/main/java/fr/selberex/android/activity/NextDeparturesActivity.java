/*
 * Shows the next departures for one stop or stop info, whose id arrives in the "parameter" intent
 * extra. onCreate classifies the stop's lines from the repositories into departureLines and the
 * staticOnly flag, then builds a NextDeparturesAdapter around the cached DeparturesResponse from
 * MainApplication. When staticOnly is false, onResume starts a load, and each onDeparturesLoaded
 * or onLoadError callback re-arms refreshTimer through scheduleRefresh, so refreshing continues
 * until onPause sets paused and cancels the timer. The static lastParameter survives across
 * instances and decides whether the cached response still belongs to this stop. launchLine hands
 * the current selection to MainApplication before finishing, and onCreate reads it back when
 * MainApplication.getFlag() is true.
 */
package fr.selberex.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.adapter.DeparturesListener;
import fr.selberex.android.adapter.NextDeparturesAdapter;
import fr.selberex.android.listener.ResponseListener;
import fr.selberex.android.model.LineInfo;
import fr.selberex.android.model.LineInfo2;
import fr.selberex.android.model.Stop;
import fr.selberex.android.model.StopInfo;
import fr.selberex.android.response.DepartureSection;
import fr.selberex.android.response.DepartureSelection;
import fr.selberex.android.response.DeparturesResponse;
import fr.selberex.android.ui.DialogHelper;
import fr.selberex.android.ui.InfoMessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Activity that displays the list of next departures for a given stop.
 */
public class NextDeparturesActivity
      extends BaseActivity
      implements DeparturesListener, ResponseListener {

   // Components
   private ListView departuresList; // List of departures for a specific stop
   /**
    * Gets a refresh listener only when staticOnly is false; otherwise it is disabled in onCreate.
    */
   private SwipeRefreshLayout swipeRefresh;
   NextDeparturesAdapter departuresAdapter; // Adapter for the departures list
   private TextView stopNumberLabel;
   private TextView yourStopLabel;  // Label at the top of next departures panel
   private View footer;
   private ImageView mapButton;
   
   // Used for auto-refresh.
   Timer refreshTimer;      // Timer for the next refresh
   /**
    * 20000 after a successful response and 2000 after a non-404 error, so failures are retried ten
    * times faster.
    */
   private int refreshDelay;     // In milliseconds
   /**
    * Both are cleared in onResume and again after every response or error callback.
    */
   boolean loading, retrying;   // Flags
   private boolean waitingTimeMode;
   final Handler uiHandler = new Handler();
   /**
    * Checked by scheduleRefresh, so a response that arrives after onPause does not start a new
    * timer.
    */
   private boolean paused;
   
   /**
    * Looked up first as a Stop id, then as a StopInfo id.
    */
   String parameter;
   private String stopName;
   private String stopCode;
   /**
    * When true, the Stop branch keeps no line in departureLines, and the adapter's empty message
    * is disabled.
    */
   boolean entrance;
   private Stop stop;
   private List<LineInfo2> departureLines;   // List of departure LineInfo that come from db
   DialogInterface.OnCancelListener cancelListener;
   /**
    * Starts true and turns false as soon as any line is not kept (for example a line of another
    * type), or when neither a Stop nor a StopInfo matches. A stop with no lines at all therefore
    * stays static. When static, no timer is created, onResume loads nothing and onPause has
    * nothing to cancel.
    */
   private boolean staticOnly;

   // Parameter of the last displayed stop
   private static String lastParameter;

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_next_departures);
      
      // Setup top label.
      yourStopLabel = (TextView) findViewById(R.id.yourStop);
      stopNumberLabel = (TextView) findViewById(R.id.numStop);
      mapButton = (ImageView) findViewById(R.id.ivMap);
      footer = findViewById(R.id.footer);
      
      // Read the parameters contained in the intent.
      parameter = getIntent().getStringExtra("parameter");
      stopName  = getIntent().getStringExtra("stopName");
      stopCode  = getIntent().getStringExtra("stopCode");
      entrance = getIntent().getBooleanExtra("isEntrance", false);
      
      refreshDelay = 20000;
      refreshing = false;
      
      LineInfo2 line = null;
      DepartureSelection selection = null;
      // A pending selection and line, stored by another screen, is consumed once: resetFlag runs
      // even when the pending request is null.
      if (MainApplication.getFlag()) {
		  DepartureContext context = MainApplication.getPendingRequest();
    	  if (context != null) {
    		  selection = context.selection;
    		  line = context.line;
    	  }
          MainApplication.resetFlag();
      }
      
      if (stopName != null && !stopName.isEmpty()) {
         // Rename label by appending stop name to "Arrêt : ".
         final String labelText = "Arr\u00eat : <b>" + stopName + "</b>";
         yourStopLabel.setText(Html.fromHtml(labelText), TextView.BufferType.SPANNABLE);
      }
      
      // Possibly update the stop code
      if (stopCode != null && !stopCode.isEmpty()) {
    	  stopNumberLabel.setText("N\u00b0 d'arr\u00eat : " + stopCode);
    	  stopNumberLabel.setVisibility(View.VISIBLE);
      } else {
    	  stopNumberLabel.setVisibility(View.GONE);
      }

      // Setup list and its adaptater.
      departuresList = (ListView) findViewById(R.id.listDepartures);
      swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);

      // Because lastParameter is static, reopening the same stop keeps the cached response, while
      // a new stop or a null value (see resetLastParameter) drops it so the adapter does not show
      // another stop's departures.
      if (lastParameter == null || !lastParameter.equals(parameter)) {
    	  // Clear the cached response if parameters changed
    	  MainApplication.setWidgetData((DeparturesResponse) null);
      }
      
      // Check whether the lines that serve this stop are "a" or not;
      // Disable auto-refresh if it is the case.
      staticOnly = true;
      departureLines = new ArrayList<LineInfo2>();
      stop = stopRepository.findById(parameter);
      if (stop != null) {
         // Example: with entrance false and lines of types "a" and "b", departureLines becomes [a]
         // and staticOnly becomes false.
         for (LineInfo2 line2 : lineRepository.findByStopId(parameter)) {
            if (!entrance && line2.getType().equals("a")) {
               departureLines.add(line2);
            } else {
               staticOnly = false;
            }
         }
      } else {
         // StopInfo fallback: the Stop comes from stopInfo.getStopId(), its lines come from
         // findByStopInfoId, and the entrance flag is not consulted here.
         final StopInfo stopInfo = stopInfoRepository.findById(parameter);
         if (stopInfo != null) {
            stop = stopRepository.findById(stopInfo.getStopId());
            for (LineInfo2 line2 : lineRepository.findByStopInfoId(parameter)) {
               if (line2.getType().equals("a")) {
                  departureLines.add(line2);
               } else {
                  staticOnly = false;
               }
            }
         } else {
            // An unknown parameter is not treated as static, so departures are still requested
            // from the network.
            staticOnly = false;
         }
      }
      
      // Updated only after the comparison above, so the next instance compares against this stop.
      lastParameter = parameter;
      
      departuresAdapter = new NextDeparturesAdapter(activityContext, departuresList, departureLines, stop,
    		  staticOnly, selection, line);
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activityContext);
      waitingTimeMode = preferences.getBoolean("parameters.nextDepartures.waitingTime", true);
      departuresAdapter.setWaitingTimeMode(waitingTimeMode);
      departuresAdapter.setListener(this);
      departuresList.setAdapter(departuresAdapter);
      // -1 means the adapter restored no selection from the pending request.
      if (departuresAdapter.selectedPosition != -1) {
    	  // Restore selection
    	  departuresList.setSelection(departuresAdapter.selectedPosition);
      }
	  swipeRefresh.setColorSchemeResources(R.color.blue_selberex);
	  if (!staticOnly) {
         // Add swipe-to-refresh capabilities
         swipeRefresh.setOnRefreshListener(new DeparturesRefreshListener(this));
      } else {
         // Disable swipe-to-refresh.
         swipeRefresh.setEnabled(false);
      }
      mapButton.setOnClickListener(new MapClickListener(this));
          
      // Listener for dialog cancel
      cancelListener = new DialogCancelListener(this);
   }
   
   @Override
    public void toggleWaitingTime() {
        waitingTimeMode = !waitingTimeMode;
        departuresAdapter.setWaitingTimeMode(waitingTimeMode);
        departuresAdapter.notifyDataSetChanged();
    }

   @Override
   protected void onResume() {
      super.onResume();
      // Clears state left by a previous visit, so the first load after resuming is not treated as
      // a retry.
      loading = retrying = paused = false;
      loadPending = false;
      
      // Reload next departures
      if (!staticOnly) {
         refreshTimer = new Timer();
         if (isNetworkAvailable()) {
            showLoading(true);
         } else {
        	// With no network, the load is retried after 500 ms through DeparturesRetryTask
        	// instead of showing a spinner.
        	uiHandler.postDelayed(new DeparturesRetryTask(this), 500);
         }
      }
   }
   
   @Override
   protected void onPause() {
	  paused = true;
      super.onPause();
      if (!staticOnly) {
         // refreshTimer is only created when staticOnly is false, hence the guard.
         refreshTimer.cancel();
      }
   }
   
   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       switch (requestCode) {
          case 2:
             // Forward to journey form if requested.
             if (resultCode == RESULT_OK && data.getBooleanExtra("fromJourneyForm", false)) {
                setResult(RESULT_OK, data);
                finish();
             }
             break;
          default:
             break;
       }
    }
   
   /**
    * Run the loading task on the UI thread.
    */
   private void showLoading(final boolean animate) {
      // Posting through runOnUiThread lets this be called from timer threads as well as the UI
      // thread.
      runOnUiThread(new ShowLoadingTask(this, animate));
   }
   
   private void updateFooterAndList() {
      // The response is shared through MainApplication and may be null, which is treated as having
      // no sections.
      final DeparturesResponse data = MainApplication.getWidgetData();
      departuresAdapter.setResponse(data);
      footer.setVisibility(departuresAdapter.hasWarning() ? View.VISIBLE : View.GONE);
      
      departuresAdapter.notifyDataSetChanged();
      
      List<DepartureSection> nearStops;
      if (data == null) {
         nearStops = new ArrayList<DepartureSection>();
      } else {
         nearStops = data.getSections();
      }
      
      // Display an error message if there are no next departures.
      if (nearStops.size() == 0 ||
          (nearStops.get(0).isComplete() &&
           (nearStops.get(0).getDepartures() == null || nearStops.get(0).getDepartures().size() == 0))) {
    	 // The message appears when there are no sections, or when the first section is complete
    	 // with a null or empty departure list. An incomplete first section with no departures
    	 // does not trigger it.
    	 showNoLinesMessage();
      }
      
      departuresList.setVisibility(View.VISIBLE);
   }

    /**
     * Displays a no lines info popup.
     */
    final void showNoLinesMessage() {
    	// Hide the departures list.
    	departuresList.setVisibility(View.GONE);

    	// Prepare info message.
    	InfoMessageView infoMessage = new InfoMessageView(activityContext,
                                                          activityContext.getResources().getString(R.string.no_lines_on_stop),
                                                          activityContext.getResources().getDrawable(R.drawable.ic_nok));

    	// Display info message.
    	DialogHelper dialog = new DialogHelper();
    	// The dialog is built on activityContext, so it needs the activity to still be showing.
    	dialog.show(activityContext, infoMessage);
    }
   
   private void scheduleRefresh() {
      if (!paused) {
         // Schedule next refresh
         if (refreshTimer != null) {
            // Cancelling first ensures that only one DeparturesRefreshTask is pending at a time.
            refreshTimer.cancel();
         }
         refreshTimer = new Timer();
         refreshTimer.schedule(new DeparturesRefreshTask(this), refreshDelay);
      }
   }

   // ------------------------ DEPARTURES API ------------------------

   public static void resetLastParameter() {
      // Makes the next onCreate drop the cached response even if it opens the same stop again.
      lastParameter = null;
   }

   @Override
   public void onDeparturesLoaded(String version) {
      hideProgress();
      setLoadingState(0);
      departuresAdapter.setUpdating(true);

      // When retrying, show the progress indicator before the delayed task.
      if (retrying && !isFinishing() && !swipeRefresh.isRefreshing()) {
         showProgress();
         new Timer().schedule(new DeparturesErrorTask(this), 500);
      }
      
      departuresAdapter.setEmptyMessageEnabled(entrance ? false : true);
      
      loading = retrying = false;

      // Runs after the flags are cleared, so any no-lines dialog shown here follows the retry
      // handling above.
      updateFooterAndList();
      swipeRefresh.setRefreshing(false);
      departuresAdapter.setUpdating(false);
      // Restores the normal 20 s interval after a 2 s error interval.
      refreshDelay = 20000;
      loadPending = false;
      scheduleRefresh();
   }
   
   @Override
    public void onLoadError(VolleyError exception) {
       hideProgress();
        
        // A 404 response is not reported as an error.
        if (exception != null && exception.networkResponse != null && exception.networkResponse.statusCode == 404) {
           // A 404 does not call scheduleRefresh, so auto-refresh stops until the next onResume or
           // swipe refresh.
           if (departureLines.isEmpty()) {
        	  showNoLinesMessage();
           } else {
        	  departuresAdapter.notifyDataSetChanged();
              departuresList.setVisibility(View.VISIBLE);
              departuresAdapter.setEmptyMessageEnabled(entrance ? false : true);
           }
        } else {

           // Display error dialog if required.
           if (!retrying) {
              showErrorDialog(exception);
           } else {
              showErrorMessage(exception);
           }
           
           // Error path: the next attempt comes after 2 s instead of 20 s.
           refreshDelay = 2000;
           scheduleRefresh();
        }
       
       loading = retrying = false;
       swipeRefresh.setRefreshing(false);
    }
   
   /**
    * Start the map in order to select the departure.
    */
   public void launchLine(final String lineId, final String destinationId) {
      // First check whether the line exists and is displayable.
      final LineInfo2 line = lineRepository.findById(lineId);
      final List<LineInfo> displayableRoutes = lineInfoRepository.findByLineId(lineId);
      if (line == null || displayableRoutes == null || displayableRoutes.size() < 1) {
         showLineNotFound(line);
      } else {
         // Prepare intent for activity transition.
         Intent data = new Intent(activityContext, MainActivity.class);
         data.putExtra("lineIdToDisplay", lineId);
         data.putExtra("lineDestinationId", destinationId);
         MainApplication.setActivityClass(NextDeparturesActivity.class);
         // Stores the current selection so that a later onCreate can restore the same departure
         // and line.
         MainApplication.setPendingRequest(parameter, stopName, stopCode, entrance,
        		 departuresAdapter.selectedDeparture, departuresAdapter.selectedLine);
         setResult(RESULT_OK, data);
         finish();
      }
   }
}
