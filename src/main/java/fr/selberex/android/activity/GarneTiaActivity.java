package fr.selberex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.adapter.GarneTiaAdapter;
import fr.selberex.android.adapter.SearchResultAdapter;
import fr.selberex.android.adapter.WaitingTimeListener;
import fr.selberex.android.listener.BestPlacesErrorListener;
import fr.selberex.android.listener.LocationChangeListener;
import fr.selberex.android.listener.ResponseListener;
import fr.selberex.android.model.LineInfo;
import fr.selberex.android.model.LineInfo2;
import fr.selberex.android.model.Stop;
import fr.selberex.android.model.StopInfo;
import fr.selberex.android.item.Place;
import fr.selberex.android.item.StopGroup;
import fr.selberex.android.response.DepartureSection;
import fr.selberex.android.response.DepartureSelection;
import fr.selberex.android.response.DeparturesResponse;
import fr.selberex.android.util.AppUtils;
import fr.selberex.android.util.PlaceHistory;
import fr.selberex.android.map.MapManager;
import fr.selberex.android.ui.CustomAutoCompleteTextView;
import fr.selberex.android.WebServices.SearchTextWatcher;
import fr.selberex.android.WebServices.StopDeparturesRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Activity that displays the list of nearest stops, and the departures for each stop.
 */
public class GarneTiaActivity
      extends BaseActivity
      implements WaitingTimeListener, LocationChangeListener, BestPlacesErrorListener, ResponseListener {
   
   /**
    * Kept so listeners and preference lookups created in this activity can reach it as a Context;
    * set in initViews().
    */
   private Context context;
   private View footer;
   /**
    * Guards loadNearStops() against re-entry; it is set true on entry and always reset to false
    * before the method returns.
    */
   private boolean loadingStops;
   
   // Components
   CustomAutoCompleteTextView searchField;
   ExpandableListView stopListView;
   private SwipeRefreshLayout swipeRefresh;
   GarneTiaAdapter garneTiaAdapter;           // Adapter for the near stops list
   private SearchResultAdapter searchAdapter; // Adapter used by the search AutoCompleteTextView
   private ProgressBar progressBar;           // Loading indicator of the search field
   private ImageView cancelIcon;              // Cancel button within the search field
   private ImageView micButton;
   private RelativeLayout greyOverlay;        // Overlay shown while the search field is in focus
   View garneTiaLabel;
   
   // Auto-refresh timer
   Timer refreshTimer;      // Timer for the next refresh
   /**
    * 20000 after a successful load and 2000 after a failed one, so errors are retried ten times
    * sooner than the normal refresh cycle.
    */
   private int refreshDelay;     // In milliseconds
   /**
    * fetching stops a second departures request from starting while one is in flight; retrying
    * selects the quieter error message instead of the dialog.
    */
   boolean fetching, retrying;   // Flags
   private Map<String, StopGroup> groupsByStopId; // Groups of stops and their departures
   private List<Stop> nearStops; // 3 nearest stops
   List<StopGroup> stopGroups; // Same as nearStops but with associated departure lists as well
   /**
    * Both are -1 when no group is expanded or selected; expandedSection is a list position and can
    * go stale when the stop order changes.
    */
   int selectedGroup = -1, expandedSection = -1;  // Coordinates of an expanded section to restore
   /**
    * Stop ID of the expanded group, used to find that group again after a refresh reorders or
    * replaces the near stops.
    */
   String expandedStopId = null;
   /**
    * Built from nearStops in refreshNearStops(); an empty string means no stops were found and no
    * request is sent.
    */
   private String joinedStopIds; // Comma-separated stop IDs for the departures request
   private boolean waitingTimeMode;
   /**
    * Created on the main thread, so the retry tasks posted to it run on the UI thread.
    */
   private final Handler uiHandler = new Handler();
   /**
    * Set in onPause() so a response arriving after the pause does not schedule another refresh
    * timer.
    */
   private boolean paused;

    // Location services
   private Timer locationTimer;

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_near_stops);
      locationTimer = new Timer();
      // The first automatic refresh waits 20 seconds.
      refreshDelay = 20000;
      refreshing = false;
      loadingStops = false;
      initViews();
      bindCancelButton();
      setupSearch();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Rebuilds the stop lists before setupList(), because the adapter is built from the
      // stopGroups created here.
      loadNearStops();
      setupList();
      // Cleared on every resume so a request cut short by the pause cannot block the next refresh.
      fetching = retrying = paused = false;
      // A cancelled Timer cannot be reused, so a fresh one is created each time the activity
      // resumes.
      refreshTimer = new Timer();
      searchField.clearFocus();
      loadPending = false;
      
      // If the map state is loaded and current, stops are listed at once; otherwise the activity
      // waits for a location update, with a 5 second fallback.
      final MapManager mapFragment = MainApplication.getMapFragment(this, false);
      
      // If the map is not loaded yet or is outdated, wait for a location update.
      if ((mapFragment != null && !mapFragment.getState().isLoaded()) || mapFragment.getState().isOutdated()) {
        // Enable location updates.
        mapFragment.setLocationUpdatesEnabled(true);
        mapFragment.setLocationListener(GarneTiaActivity.this);
         // MapLoadTask runs after 5000 ms unless onLocationChanged() cancels this timer first.
         locationTimer = new Timer();
         locationTimer.schedule(new MapLoadTask(this, mapFragment), 5000);
      // Directly load near stops and start the refresh loop.
      } else {
    	 // Called again after the call at the top of onResume(); any location change in between is
    	 // taken into account.
    	 loadNearStops();
         if (isNetworkAvailable()) {
            refreshNearStops();
         } else {
           // With no network, RetryGarneTiaTask tries again after 500 ms.
           uiHandler.postDelayed(new RetryGarneTiaTask(this), 500);
         }
      }
      
      // Restore last group displayed in the list view.
      selectedGroup = getIntent().getIntExtra("NSAgroupSelected", -1);
      // Read back from the extras written in onPause(); the index is applied only if the list has
      // at least that many groups.
      expandedSection = getIntent().getIntExtra("NSAexpandedSection", -1);
      if (expandedSection != -1 && expandedSection < stopListView.getCount()) {
         stopListView.expandGroup(expandedSection);
      }
   }
   
   @Override
   protected void onPause() {
	  // Set before the timer is cancelled so a refresh finishing in the meantime does not
	  // reschedule.
	  paused = true;
	  // Update the intent with the position of the group that is open.
	  // This is used in the onResume() method to restore the position when the activity is resumed.
      getIntent().putExtra("NSAgroupSelected", selectedGroup);
      getIntent().putExtra("NSAexpandedSection", expandedSection);
      super.onPause();
      // Stops auto-refresh while the activity is not visible; onResume() creates a new timer.
      refreshTimer.cancel();
      hideOverlay();
   }
   
   /**
    * Find all the required views in the layout.
    */
   private void initViews() {
      context = this;
      footer = findViewById(R.id.footer);
      searchField = (CustomAutoCompleteTextView) findViewById(R.id.autocompleteTextView);
      searchAdapter = new SearchResultAdapter(this, R.layout.list_item);
      cancelIcon = (ImageView) findViewById(R.id.cancelButton);
      progressBar = (ProgressBar) findViewById(R.id.acProgressBarStop);
      micButton = (ImageView) findViewById(R.id.micButton);
      stopListView = (ExpandableListView) findViewById(R.id.garneTiaListView);
      swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
      garneTiaLabel = findViewById(R.id.tvGarneTia);
      greyOverlay = (RelativeLayout) findViewById(R.id.nsGreyOverlay);
   }
   
   /**
    * Bind the cancel icon of the search field.
    */
   private void bindCancelButton() {
      // Cancel button as a drawable next to the search field
      cancelIcon.setOnClickListener(new CancelClickListener(this));
   }

   /**
    * Initializes the search field so that it displays results when users are typing their query.
    */
   private void setupSearch() {
      searchField.setAdapter(searchAdapter);

      // Add this TextWatcher to the autocompleteTextView in order to perform our custom actions
      SearchTextWatcher searchListener = new SearchTextWatcher(this, searchField, searchAdapter, cancelIcon, progressBar);
      // Search mode "1" is passed as is to SearchTextWatcher.
      searchListener.setMode("1");
      // The mic button is linked to the search watcher only when speech input is available;
      // updateMicVisibility() hides it otherwise.
      if (((MainApplication) getApplication()).isSpeechAvailable()) {
         searchListener.setMicButton(micButton);
      }
      searchField.addTextChangedListener(searchListener);

      // Action to be performed when results are clicked.
      searchField.setOnItemClickListener(new AutoCompleteItemClickListener(this));
      // Action to be performed when the enter key is pressed.
      searchField.setOnEditorActionListener(new EditorActionListener(this));
      searchField.setOnTouchListener(new SearchTouchListener2(this));
      searchField.setOnFocusChangeListener(new SearchFocusListener2(this));

      micButton.setOnClickListener(new MicClickListener2(this));
      updateMicVisibility();

      greyOverlay.setOnClickListener(new OverlayClickListener(this));
   }
   
   /**
    * Find the list of near stops from the coordinates of the user's current location.
    * The location is obtained from the MapManager.
    */
   final void loadNearStops() {
      // Do nothing if already loading.
      if (loadingStops) return;
      
      loadingStops = true;
      // The lists are replaced, not cleared, so an adapter still holding the old lists keeps them
      // until setupList() or setGroups() runs.
      nearStops = new ArrayList<Stop>();
      stopGroups = new ArrayList<StopGroup>();
      groupsByStopId = new HashMap<String, StopGroup>();
      final MapManager mapFragment = MainApplication.getMapFragment(this, false);
      final Location lastLocation = mapFragment.getLastLocation();

      // Checks there is a valid position available, GPS enabled and network access.
      if (AppUtils.isGpsEnabled(context) && AppUtils.isNetworkEnabled(context) && lastLocation != null) {

         // Bounds in coordinates are used to speed up the database query:
         // There will be less results to filter in Java.
         final LatLngBounds latLngBounds = new LatLngBounds(
            new LatLng(lastLocation.getLatitude() - 0.0025, lastLocation.getLongitude() - 0.005),
            new LatLng(lastLocation.getLatitude() + 0.0025, lastLocation.getLongitude() + 0.005)
         );
         // Candidates come from the rough box; the exact distances below settle the order.
         final List<Stop> nearest = stopRepository.findInBounds(latLngBounds);
         for (final Stop stop : nearest) {
            // Only keep stops served by at least one line whose type is not "a".
            final List<LineInfo2> departureLines = lineRepository.findByStopId(stop.getId());
            boolean noLines = true;
            for (LineInfo2 line : departureLines) {
               // Stops whose only lines have type "a" are dropped; one line of another type is
               // enough to keep the stop.
               if (!line.getType().equals("a")) {
                  noLines = false;
                  break;
               }
            }
            if (!noLines) nearStops.add(stop);
         }
         
         // First compute the distances for each stop based on the last location.
         for (Stop s : nearStops) {
        	 double distance = AppUtils.distanceBetween(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
        			 									new LatLng(s.getLatitude(), s.getLongitude()));
             // distanceBetween is multiplied by 1000 and rounded up, e.g. 0.2371 becomes 238.
             s.setDistance(Math.ceil(distance * 1000));
         }

         // Sort the stops by distance.
         Collections.sort(nearStops, new StopDistanceComparator(this));
         
         // Reduce to only 3 stops
         if (nearStops.size() > 3) {
	        // subList returns a view of the sorted list; at most the 3 closest stops are kept.
	        nearStops = nearStops.subList(0, 3);
	     }
         
         for (final Stop stop : nearStops) {
            final StopGroup stopGroup = new StopGroup(stop, new ArrayList<DepartureSelection>());
            // A group is marked outdated when the stop's status in the repository is not current.
            stopGroup.setOutdated(!stopStatusRepository.isUpToDate(stop.getId()));
            stopGroups.add(stopGroup);
            // Indexed by stop ID so departure sections in the response can be matched to their
            // group.
            groupsByStopId.put(stop.getId(), stopGroup);
         }
         
      // No GPS access or GPS not enabled.
      // Cancel loading.
      } else {
         hideProgress();
      }

      loadingStops = false;
   }

   /**
    * Setup the list view with the list of near stops.
    */ 
   private void setupList() {
      garneTiaAdapter = new GarneTiaAdapter(this, stopGroups, stopListView);
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      // Defaults to waiting-time display when the preference has never been set; the same key is
      // written by the parameters screen.
      waitingTimeMode = preferences.getBoolean("parameters.nextDepartures.waitingTime", true);
      garneTiaAdapter.setWaitingTimeMode(waitingTimeMode);
      garneTiaAdapter.setListener(this);
      stopListView.setAdapter(garneTiaAdapter);
      swipeRefresh.setColorSchemeResources(R.color.blue_selberex);

      stopListView.setOnGroupExpandListener(new GroupExpandListener(this));
      stopListView.setOnGroupCollapseListener(new GroupCollapseListener(this));
      // Add swipe-to-refresh capabilities
      swipeRefresh.setOnRefreshListener(new RefreshListener2(this));

      // Use the custom indicator for the expandable list groups
      stopListView.setGroupIndicator(getResources().getDrawable(R.drawable.group_indicator));
   }
   
   @Override
    public void toggleWaitingTime() {
        waitingTimeMode = !waitingTimeMode;
        garneTiaAdapter.setWaitingTimeMode(waitingTimeMode);
        garneTiaAdapter.notifyDataSetChanged();
    }
   
   /**
    * Search for a stop from the given stop code, and open the next departures view for this stop.
    * Used when a valid stop code is detected in the user's search string.
    */
   private void showStopByCode(final String stopCode) {
      // Leading zeros are removed before the lookup, e.g. "00123" is looked up as "123".
      final StopInfo stopInfo = stopInfoRepository.findByCode(stopCode.replaceFirst("0*", ""));
      if (stopInfo != null) {
         openNextDepartures(stopInfo.getId());
      }
   }
   
   /**
    * Open the next departures activity for the given search result.
    * @param place the selected search result
    */
   private void openSearchResult(Place place) {
      if (place != null) {
         PlaceHistory.save(this, place);
         searchField.setText("");
         searchAdapter.clear();
         searchAdapter.notifyDataSetChanged();
         openNextDepartures(place.getStopId());
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      switch (requestCode) {
         // Result from next departures activity.
         case 4:
            // Forward the result.
            if (resultCode == RESULT_OK) {
               // A successful result from next departures, such as a selected line, is passed up
               // to this activity's caller.
               setResult(RESULT_OK, data);
               finish();
            }
            break;
         // Result from voice recognition.
         case 19:
            if (resultCode == RESULT_OK) {
               searchField.requestFocus();
               // Add the speech result to the search field.
               final ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
               if (results != null && !results.isEmpty()) {
                  searchField.setText(results.get(0));
               }
            }
            break;
         default:
            break;
      }
   }
   
   protected void updateMicVisibility() {
      if (((MainApplication) getApplication()).isSpeechAvailable()) {
         micButton.setVisibility(View.VISIBLE);
      } else {
         micButton.setVisibility(View.GONE);
      }
   }
   
   /**
    * Start the next departures activity.
    */
   private void openNextDepartures(final String stopOrAreaId) {
      dismissKeyboard();
      Stop stop = stopRepository.findById(stopOrAreaId);
      // Empty defaults: an unknown ID still opens the departures screen, without a name or code.
      String stopName = "";
      String stopCode = "";
      if (stop != null) {
         stopName = stop.getName();
      } else {
         // The ID can name a stop area entry rather than a stop; only then is a stop code
         // available to pass on.
         final StopInfo stopInfo = stopInfoRepository.findById(stopOrAreaId);
         if (stopInfo != null) {
            stopName = stopInfo.getName();
            stopCode = stopInfo.getCode();
         }
      }
      Intent showListDelay = new Intent(context, NextDeparturesActivity.class);
      showListDelay.putExtra("parameter", stopOrAreaId);
      showListDelay.putExtra("stopName", stopName);
      if (!stopCode.isEmpty()) {
         showListDelay.putExtra("stopCode", stopCode);
      }
      // Request code 4 is handled in onActivityResult().
      startActivityForResult(showListDelay, 4);
   }

   private void scheduleRefresh() {
      if (!paused) {
         // Schedule next refresh
         refreshTimer = new Timer();
         // A new Timer each time, because the previous one may have been cancelled.
         refreshTimer.schedule(new RefreshTask(this), refreshDelay);
      }
   }
   
   /**
    * Display the grey overlay signaling that the search field is in focus.
    */
   final void showOverlay() {
      // View.animate() is only available from API level 12; older devices show the overlay without
      // a fade.
      if (Build.VERSION.SDK_INT >= 12) {
         // Fade in
         greyOverlay.setAlpha(0);
         greyOverlay.setVisibility(View.VISIBLE);
         greyOverlay.animate()
               .alpha(1)
               .setDuration(300);
      } else {
         greyOverlay.setVisibility(View.VISIBLE);
      }
   }
   
   /**
    * Hide the grey overlay signaling that the search field is not in focus as well as the soft keyboard.
    */
   final void hideOverlay() {
      if (Build.VERSION.SDK_INT >= 12) {
    	  // Fade out
    	  greyOverlay.animate()
    	  .alpha(0)
    	  .setDuration(300); 
      }
      // The view is set to GONE right away, so the fade-out started above is not seen.
      greyOverlay.setVisibility(View.GONE);
      searchField.clearFocus();
      dismissKeyboard();
   }

   // ------------------------ DEPARTURES API ------------------------

   /**
    * Perform an asynchronous request to obtain the next departures for each stop.
    */
   final void refreshNearStops() {
      if (!fetching) {
         fetching = true;
         // Any pending auto-refresh is dropped; a new one is scheduled once this request succeeds
         // or fails.
         refreshTimer.cancel();

         // Wait for network access if the device is disconnected.
         if (!isNetworkAvailable()) {
            // fetching stays true here; RefreshRetryTask is the one that continues or resets the
            // request.
            uiHandler.post(new RefreshRetryTask(this));
            return;
         }

         // Prepare list of stop IDs for API request
         joinedStopIds = "";
         for (Stop stop : nearStops) {
            // Gives "A,B,C" with no trailing comma.
            joinedStopIds += (joinedStopIds.isEmpty() ? "" : ",") + stop.getId();
         }

         if (!joinedStopIds.isEmpty()) {
            // Display list if it wasn't.
            if (stopListView.getVisibility() == View.GONE && garneTiaLabel.getVisibility() == View.VISIBLE) {
               runOnUiThread(new ShowListTask(this));
            }
            new StopDeparturesRequest(this).load(joinedStopIds);
         // No near stops found?
         // Display empty list.
         } else {
            if (stopListView.getVisibility() == View.VISIBLE && garneTiaLabel.getVisibility() == View.GONE) {
               runOnUiThread(new ShowEmptyTask(this));
            }
            hideProgress();
         }
      }
   }

   /**
    * Update the list view with the departure data.
    */
   @Override
   public void onDeparturesLoaded(String version) {
      // Departures come from the application-wide cached response, not from the callback argument.
      final DeparturesResponse response = MainApplication.getWidgetData();
      setLoadingState(0);
      boolean listUpdated = false;
      
      // The list is left unchanged while the user is typing in the search field, so it does not
      // shift under the suggestions.
      if (response != null && !searchField.hasFocus()) {
         listUpdated = true;
         garneTiaAdapter.setUpdating(true);

         // Show the footer when the response carries a warning.
         if (response.hasWarning()) {
            footer.setVisibility(View.VISIBLE);
         } else {
            footer.setVisibility(View.GONE);
         }
         
         // Put the departures into groups
         for (DepartureSection section : response.getSections()) {
            final StopGroup stopGroup = groupsByStopId.get(section.getStopId());
            if (stopGroup != null && section.getDepartures() != null) {
               // Sections for stops not in groupsByStopId are ignored, and a section without
               // departures keeps its previous departures.
               stopGroup.departures = section.getDepartures();
            }
         }
         
         garneTiaAdapter.setGroups(stopGroups);
         garneTiaAdapter.notifyDataSetChanged();

         // Restore expanded section
         if (expandedSection != -1 && expandedStopId != null &&
        	(expandedSection >= stopGroups.size() || !stopGroups.get(expandedSection).stop.getId().equals(expandedStopId))) {
        	 // The expanded stop moved or disappeared:
        	 // expand it at its new position, or collapse the section.
        	 StopGroup group = groupsByStopId.get(expandedStopId);
        	 if (group != null && stopGroups.indexOf(group) != -1) {
        		 stopListView.expandGroup(stopGroups.indexOf(group));
        	 } else if (expandedSection < stopGroups.size() && stopListView.isGroupExpanded(expandedSection)) {
                 stopListView.collapseGroup(expandedSection);
        	 }
         }
         
         // Restore selected row.
         if (garneTiaAdapter.selectedPosition != null && garneTiaAdapter.selectedDeparture != null && expandedSection != -1
               && expandedSection < stopGroups.size()) {
            DepartureSelection previousSelection = garneTiaAdapter.selectedDeparture;
            boolean found = false;
            int rowCounter = 0;
            // A departure is matched on line, stop and destination IDs, since the refresh replaced
            // the departure objects.
            for (DepartureSelection iter : stopGroups.get(expandedSection).departures) {
               if (iter.getLine().getId().equals(garneTiaAdapter.selectedDeparture.getLine().getId()) &&
                     iter.getStop().getId().equals(previousSelection.getStop().getId()) &&
                     iter.getDestination().getId().equals(previousSelection.getDestination().getId())) {
                  garneTiaAdapter.selectedDeparture = iter;
                  found = true;
                  int[] position = {expandedSection, rowCounter};
                  // The adapter is notified only when the matching row has moved.
                  if (garneTiaAdapter.selectedPosition[0] != position[0] || garneTiaAdapter.selectedPosition[1] != position[1]) {
                     garneTiaAdapter.selectedPosition = position;
                     garneTiaAdapter.notifyDataSetChanged();
                  }
                  break;
               }
               rowCounter++;
            }
            // The previously selected departure is gone, so the selection is cleared.
            if (!found) {
               garneTiaAdapter.selectedPosition = null;
               garneTiaAdapter.selectedDeparture = null;
               garneTiaAdapter.notifyDataSetChanged();
            }
         }
         
         garneTiaAdapter.setUpdating(false);
      }
      
      hideProgress();

      // When retrying, show the progress indicator before the delayed task.
      if (retrying && !isFinishing() && listUpdated) {
         showProgress();
         new Timer().schedule(new ErrorDismissTask(this), 500);
      }
      
      fetching = retrying = false;
      
      // Restore last selected group
      if (selectedGroup != -1) {
         stopListView.expandGroup(selectedGroup);
         expandedSection = selectedGroup;
         expandedStopId = stopGroups.get(expandedSection).stop.getId();
         selectedGroup = -1;
      }
      swipeRefresh.setRefreshing(false);
      // Successful load: back to the normal 20 second cycle.
      refreshDelay = 20000;
      loadPending = false;
      scheduleRefresh();
   }
   
   /**
    * Starts the main map activity to select the line to display from the stop's departures.
    * @param lineId the line identifier
    * @param destinationId the destination stop identifier
    */
   public void launchLine(final String lineId, final String destinationId) {
      // First check whether the line exists and is displayable.
      final LineInfo2 line = lineRepository.findById(lineId);
      final List<LineInfo> displayableRoutes = lineInfoRepository.findByLineId(lineId);
      // The line must exist and have at least one route in lineInfoRepository; otherwise a
      // not-found message is shown.
      if (line == null || displayableRoutes == null || displayableRoutes.size() < 1) {
         showLineNotFound(line);
      } else {
         // Prepare intent for activity transition.
         Intent data = new Intent(context, MainActivity.class);
         data.putExtra("lineIdToDisplay", lineId);
         data.putExtra("lineDestinationId", destinationId);
         // Records this activity as the caller before returning the line to display.
         MainApplication.setActivityClass(GarneTiaActivity.class);
         setResult(RESULT_OK, data);
         finish();
      }
   }
   
    @Override
    public void onLoadError(VolleyError exception) { 
        hideProgress();
        
        // Display error dialog if required.
        if (!retrying) {
            showErrorDialog(exception);
        } else {
            showErrorMessage(exception);
        }
       
        fetching = retrying = false;
        swipeRefresh.setRefreshing(false);
        // After an error the next attempt comes after 2 seconds.
        refreshDelay = 2000;
        scheduleRefresh();
    }
   
   @Override
    public void onSearchResult(Place place) {
        // Results without an ID are ignored.
        if (place.getId() != null && !place.getId().isEmpty()) {
          // Open the next departures activity for the result.
          openSearchResult(place);
        }
    }
   
   @Override
   public void onLocationChanged(Location location) {
      // The 5 second map fallback is no longer needed once a real location is received.
      if (locationTimer != null) locationTimer.cancel();
      loadNearStops();
      refreshNearStops();
   }
   
   @Override
   public void onLocationProviderChanged(Location location) {
   }
   
   @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
   
   @Override
    public void onBackgroundError(VolleyError exception) {
      // Do nothing.
   }
}
