/*
 * Presents a journey-planning form (departure and arrival fields, date and time, depart-at or
 * arrive-by choice, transport modes, route preference and a wheelchair switch) and turns its
 * content into a JourneyRequest search. onCreate picks the starting JourneyCriteria from saved
 * state, the application-wide cache, the device location or blanks, then bindViews and the mode
 * list copy it into the widgets. After that the widgets and the date fields hold the state, and
 * computeJourney and onSaveInstanceState read them back into a new JourneyCriteria. Picked places
 * come back through onActivityResult, dates through onDateTimeSet, and search outcomes through
 * onSearchResult or onSearchError.
 */
package fr.selberex.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.WebServices.JourneyRequest;
import fr.selberex.android.adapter.ModesExpandableAdapter;
import fr.selberex.android.custom.CustomExpandableListView;
import fr.selberex.android.listener.ErrorHandlingListener;
import fr.selberex.android.model.JourneyCriteria;
import fr.selberex.android.model.Place;
import fr.selberex.android.ui.DateTimePickerDialog;
import fr.selberex.android.ui.DateTimePickerListener;
import fr.selberex.android.ui.DialogHelper;
import fr.selberex.android.ui.InfoMessageView;
import fr.selberex.android.ui.SegmentedController;
import fr.selberex.android.util.AppUtils;
import fr.selberex.android.util.PlaceHistory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class JourneyFormActivity extends BaseActivity implements ErrorHandlingListener, DateTimePickerListener {

	/**
	 * Text shown in a field that stands for the device location; computeJourney compares the field
	 * text to it with equals to choose a coordinate-based search, so the label written in onCreate
	 * and the one compared must stay identical.
	 */
	private static String MY_POSITION_LABEL = "Ma position";
	private TextView dateText, represantText, accessibilityText;
	private ImageView accessibiliteImage;
	ImageView clearFromButton, clearToButton;
	TextView fromText, toText;
	Place fromPlace,toPlace;
	JourneyCriteria criteria;
	SwitchCompat checkbox;
	/**
	 * True only when the loaded criteria carry a nonzero latitude and longitude; while true,
	 * computeJourney and onSaveInstanceState copy those coordinates, and onActivityResult clears
	 * it when the point they belong to is replaced.
	 */
	private boolean hasCoordinates;
	private DialogInterface.OnCancelListener cancelListener;

	ModesExpandableAdapter adapter;
	SegmentedController segmentedController;
	
	CustomExpandableListView expListView;
	List<String> groupItem;
	/**
	 * Maps each group label to its mode labels and icons; LinkedHashMap keeps insertion order,
	 * which ties each child's position to the indices read from adapter.getCheckedStates(0).
	 */
	LinkedHashMap<String, LinkedHashMap<String, Drawable>> child;
	int requestId = 0;
	/**
	 * Id of the field a place search was opened for, saved and restored across recreation;
	 * onActivityResult switches on it, and 0 matches neither field.
	 */
	int lastView;
	/**
	 * Working date and time of the search, seeded from criteria in bindViews and replaced only by
	 * onDateTimeSet; every date display and request is formatted from these five fields.
	 */
	private int hour;
	private int minute;
	private int year;
	private int month;
	private int day;
	/**
	 * Created on the activity's thread and used to post the network retry runnable from
	 * computeJourney.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		getIntent();

		lastView = 0;
		fromPlace = null;
		toPlace = null;
		hasCoordinates = false;
		cancelListener = new JourneyFormCancelListener(this);

		// Source of the starting criteria in priority order: saved instance state, then the cached
		// last search, then "my position" as departure when location is permitted and enabled,
		// else two empty fields.
		if (savedInstanceState != null) {
			// Restore from savedInstanceState
			criteria = (JourneyCriteria) savedInstanceState.getSerializable("JourneyFormActivitySavedJourneyCriteria");
			lastView = savedInstanceState.getInt("JourneyFormActivitySavedLastView");
			// Only the restore path recovers the chosen Place objects; the other paths leave both
			// null until onActivityResult sets them.
			fromPlace = this.criteria.getFromPlace();
			toPlace = this.criteria.getToPlace();
		} else if (MainApplication.getListCache() != null) {
			// Restore from search
			criteria = MainApplication.getListCache();
		} 
		else if (AppUtils.isLocationPermissionGranted(context) && AppUtils.isLocationEnabled(context)) {
			// No previous journey in cache, use "my position" as departure
			criteria = new JourneyCriteria(MY_POSITION_LABEL, "");
		} 
		else {
			criteria = new JourneyCriteria("", "");
		}

		// Runs after criteria has already been read from the cache, so the form still shows that
		// search while the cache itself is emptied when no line list exists.
		if (MainApplication.getLineList() == null)
			MainApplication.setListCache(null);

		setContentView(R.layout.activity_journey_form);
		expListView = (CustomExpandableListView)findViewById(R.id.expandableModes);

		// initModes must fill groupItem and child before the adapter is built, and the adapter
		// must exist before updateModesList pushes the saved checked states into it.
		initModes();
		adapter = new ModesExpandableAdapter(JourneyFormActivity.this,groupItem,child);
		expListView.setAdapter(adapter);		
		expListView.setGroupIndicator(null);
		updateModesList();
		
		// Both coordinates must be nonzero; for example latitude 0 with longitude 2.3 leaves
		// hasCoordinates false.
		if (criteria.getLatitude() != 0 && criteria.getLongitude() != 0) {
			hasCoordinates = true;
		}

		// bindViews reads criteria for every widget, so it runs only after criteria has been
		// chosen above.
		bindViews();

		setupLocationPermuteButton();
		setupUI(findViewById(R.id.rootLayout));
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Builds a fresh criteria from what the widgets show now rather than saving the criteria
		// loaded in onCreate, so edits survive rotation.
		Place fromPlace2nd = this.fromPlace;
		Place toPlace2nd = this.toPlace;
		String fromTextValue = fromText.getText().toString();
		String toTextValue = toText.getText().toString();
		int hourValue = hour;
		int minuteValue = minute;
		int yearValue = year;
		int monthValue = month;
		int dayValue = day;
		List<Boolean> modeListValue = adapter.getCheckedStates(0);
		String tagStringValue = segmentedController.getSelectedTagString();
		String represantionValue;
		// The represent choice is not stored separately; it is derived by comparing the label text
		// to the "partir" string, and any other text counts as arrival.
		if (represantText.getText().equals(getString(R.string.journey_represant_partir))) {
			represantionValue = "departure";
		} else {
			represantionValue = "arrival";
		}
		boolean checkboxValue = checkbox.isChecked();

		JourneyCriteria myJC = new JourneyCriteria(fromPlace2nd,toPlace2nd,fromTextValue, toTextValue, hourValue, minuteValue, yearValue, monthValue,dayValue, modeListValue, tagStringValue,represantionValue, checkboxValue);

		// Coordinates are copied from the loaded criteria only while still valid, so a replaced
		// point is not restored with stale coordinates.
		if(hasCoordinates&&(criteria!=null)){	
			myJC.setLatitude(criteria.getLatitude());
			myJC.setLongitude(criteria.getLongitude());
			myJC.setCoordinatesPoint(criteria.getCoordinatesPoint());
		}

		savedInstanceState.putSerializable("JourneyFormActivitySavedJourneyCriteria", myJC);
		// Stored as a boxed Integer and read back in onCreate with getInt.
		savedInstanceState.putSerializable("JourneyFormActivitySavedLastView", lastView);
	}


	/**
	 * Walks the view tree depth first from the given root and gives every view except
	 * AutoCompleteTextView an OutsideTouchListener, including the root and every container on the
	 * way down.
	 */
	public void setupUI(View view) {

		// Set up touch listener for non-text box views.
		if (!(view instanceof AutoCompleteTextView)) {
			view.setOnTouchListener(new OutsideTouchListener(this));
		}

		//If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {

			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

				View innerView = ((ViewGroup) view).getChildAt(i);

				setupUI(innerView);
			}
		}
	}

	/**
	 * View binding
	 */
	private void bindViews() {

		// Called first because it reads the filter from criteria and must populate the controller
		// before the other bindings run.
		setupSegmentedController();

		// Binding autocomplete views 
		fromText = (TextView) findViewById(R.id.searchFrom);
		toText = (TextView) findViewById(R.id.searchTo);

		this.dateText = (TextView) findViewById(R.id.journeyDatePicker);
		this.represantText = (TextView) findViewById(R.id.journeyRepresent);
		this.checkbox = (SwitchCompat) findViewById(R.id.checkbox);
		this.accessibiliteImage = (ImageView) findViewById(R.id.img_lbl_accessibility);
		this.accessibilityText = (TextView) findViewById(R.id.txt_lbl_accessibility);

		clearFromButton = (ImageView)findViewById(R.id.journeyFormClearFrom);
		clearToButton = (ImageView)findViewById(R.id.journeyFormClearTo);		

		fromText.setOnClickListener(new FromFieldClickListener(this));
		toText.setOnClickListener(new ToFieldClickListener(this));

		accessibiliteImage.setOnClickListener(new AccessibilityImageClickListener(this));   

		accessibilityText.setOnClickListener(new AccessibilityTextClickListener(this));
	
		checkbox.setOnCheckedChangeListener(new WheelchairCheckedListener(this));

		String criteriaFrom = criteria.getFrom(); 
		fromText.setText(criteriaFrom);
		fromText.setContentDescription(getResources().getString(R.string.journeyPlannerOriginDescription, criteriaFrom));
		
		String criteriaTo = criteria.getTo();
		toText.setText(criteriaTo);
		toText.setContentDescription(getResources().getString(R.string.journeyPlannerTargetDescription, criteriaTo));
		
		// Display clear button when there is a value in starting point and arrival point textviews
		clearFromButton.setVisibility(fromText.getText().length() > 0 ?  View.VISIBLE : View.GONE);
		clearToButton.setVisibility(toText.getText().length() > 0 ?  View.VISIBLE : View.GONE);

		hour = criteria.getHour();
		minute = criteria.getMinute();
		year = criteria.getYear();
		month = criteria.getMonth();
		day = criteria.getDay();
		String formatted = AppUtils.formatDate("EEEE d MMMM à HH:mm", year, month, day, hour, minute);
		this.dateText.setText(formatted);          
		dateText.setContentDescription(getResources().getString(R.string.journeyPlannerDayDescription, formatted));
		
		
		// A null represent or any value other than "arrival" shows the departure label; the spoken
		// description is built by prefixing the matching element string to the formatted date.
		if ((criteria.getRepresent() != null) && criteria.getRepresent().equals("arrival")) {
			this.represantText.setText(getString(R.string.journey_represant_arriver));
			formatted = getString(R.string.journeyPlannerRepresentArrivalElementDescription) + formatted;
		} 
		else {
			this.represantText.setText(getString(R.string.journey_represant_partir));
			formatted = getString(R.string.journeyPlannerRepresentDepartureElementDescription) + formatted;
		}
		represantText.setContentDescription(getResources().getString(R.string.journeyPlannerRepresentDescription, formatted));
		

		// Setting the switch here runs after the checked-change listener was attached above, so
		// that listener also sees this initial value.
		this.checkbox.setChecked(criteria.isWheelchair());

		this.represantText.setOnClickListener(new RepresentClickListener(this));
		this.dateText.setOnClickListener(new DateClickListener(this));
	}

	/**
	 * Adds three segments whose tags ("fast", "simple", "min_walking") are what
	 * getSelectedTagString later returns; a filter matching none of them selects no segment, while
	 * null or empty becomes "fast".
	 */
	private void setupSegmentedController() {
		String filter = criteria.getFilter();
		
		// No mode set yet: default to fast.
		if (filter == null || filter.equals("")) 
			filter = "fast";
		
		segmentedController = (SegmentedController) findViewById(R.id.segmentedController);
		segmentedController.addSegment(getString(R.string.journeyFast), filter.equals("fast"),"fast");
		segmentedController.addSegment(getString(R.string.journeySimple), filter.equals("simple"),"simple");
		segmentedController.addSegment(getString(R.string.journeyMinWalk), filter.equals("min_walking"),"min_walking");
	
		segmentedController.setContentDescription(getString(R.string.journeyPlannerSegmentedModeGlobal));
		// Child indices 0 to 2 assume addSegment appends one child per call in call order.
		segmentedController.getChildAt(0).setContentDescription(getString(R.string.journeyPlannerSegmentedModeFast));
		segmentedController.getChildAt(1).setContentDescription(getString(R.string.journeyPlannerSegmentedModeSimple));
		segmentedController.getChildAt(2).setContentDescription(getString(R.string.journeyPlannerSegmentedModeWalk));
		
		
		segmentedController.setListener(new ModeSelectionListener(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}


	/**
	 * Hands the current five date fields to the dialog in a Bundle; the chosen values come back
	 * through onDateTimeSet or are dropped by onDateTimeCancel.
	 */
	final void showDateTimePicker() {
		// Show dialog
		DateTimePickerDialog newFragment = new DateTimePickerDialog();

		Bundle extra = new Bundle();
		extra.putInt("year", year);
		extra.putInt("month", month);
		extra.putInt("day", day);
		extra.putInt("hour", hour);
		extra.putInt("minute", minute);
		newFragment.g(extra);

		newFragment.show(getSupportFragmentManager(), "DateTimePickerDialog");
	}

	/**
	 * Flips the label between departure and arrival and rebuilds its spoken description from the
	 * current date; the focus event makes accessibility services announce the new description.
	 */
	final void toggleRepresentation() {
		// Toggle represent mode
		String formatted = AppUtils.formatDate("EEEE d MMMM à HH:mm",year, month, day, hour, minute);
		
		// This compares contents with equals, like computeJourney and onSaveInstanceState.
		if (represantText.getText().equals(getString(R.string.journey_represant_partir))) {

			represantText.setText(getString(R.string.journey_represant_arriver));
			formatted = getString(R.string.journeyPlannerRepresentArrivalElementDescription) + formatted;
		} 
		else {
			represantText.setText(getString(R.string.journey_represant_partir));
			formatted = getString(R.string.journeyPlannerRepresentDepartureElementDescription) + formatted;
		}
		represantText.setContentDescription(getResources().getString(R.string.journeyPlannerRepresentDescription, formatted));
		represantText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	/**
	 * Builds a single group with four modes in fixed order: indices 0 to 2 (metro, tram, bus) feed
	 * buildCommercialModeFilter, and index 3 (airport shuttle) drives the line:99 value in
	 * computeJourney.
	 */
	private void initModes(){
		groupItem = new ArrayList<String>();
		child = new LinkedHashMap<String, LinkedHashMap<String,Drawable>>();

		groupItem.add("Choix des modes");
		
		LinkedHashMap<String, Drawable> child1 = new LinkedHashMap<String, Drawable>();
		
		child1.put("Métro", ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mode_metro_white, null));
		child1.put("Tram", ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mode_tram_white, null));
		child1.put("Bus", ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mode_bus_white, null));
		child1.put("Navette Aéroport", ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mode_aero_white, null));
		
		child.put(groupItem.get(0),child1);
	}
	
	/**
	 * Applies the saved checked states to group 0; the group starts expanded when any mode is
	 * unchecked, and always when accessibility is enabled, where a group click listener is also
	 * installed.
	 */
	private void updateModesList(){
		adapter.setCheckedStates(0, criteria.getModes());
		if (criteria.getModes().contains(false)){
			expListView.expandGroup(0);
		}
		AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);

		if (accessibilityManager.isEnabled()) {
			expListView.expandGroup(0);

			expListView.setOnGroupClickListener(new ModesGroupClickListener(this));
		}
	}

	/**
	 * Setup the location permute (swap location positions) button
	 */
	private void setupLocationPermuteButton() {
		final ImageView permute = (ImageView) findViewById(R.id.locationPermute);
		permute.setOnClickListener(getLocationPermuteListener());
	}

	/**
	 * Listener for the location permute button
	 */
	private View.OnClickListener getLocationPermuteListener() {
		return new LocationPermuteListener(this);
	}


	/**
	 * Reads the whole form into a JourneyCriteria and caches it before any validation, so even a
	 * rejected attempt is what the next onCreate restores. Checks then run in order: at least one
	 * of metro, tram or bus, non-empty departure, non-empty arrival, different texts, and network.
	 * Only then is the request chosen.
	 */
	public void computeJourney(View cell) {
		
		String fromPlaceVal = fromText.getText().toString();
		String toPlaceVal = toText.getText().toString();

		String inputDate = AppUtils.formatDate("yyyy-MM-dd HH:mm",year, month, day, hour, minute);	

		String currentTag = String.valueOf(segmentedController.getSelectedTagString());
		Log.d("ExpList-TagCHECK", "currentTag:" + String.valueOf(currentTag));
		String represent;
		if (represantText.getText().equals(getString(R.string.journey_represant_partir))) {
			represent = "departure";
		} 
		else {
			represent = "arrival";
		}
		JourneyCriteria currentJC = new JourneyCriteria(fromPlaceVal,toPlaceVal,hour, minute, year, month, day, adapter.getCheckedStates(0), currentTag, represent, checkbox.isChecked());

		if(hasCoordinates&&(criteria!=null)){	
			currentJC.setLatitude(criteria.getLatitude());
			currentJC.setLongitude(criteria.getLongitude());
			currentJC.setCoordinatesPoint(criteria.getCoordinatesPoint());
		}

		MainApplication.setListCache(currentJC);
		// On récupère la position des checkbox et on les transforme en string pour les comprendre dans l'API

		String accessibilite;
		if (checkbox.isChecked())
			accessibilite = "wheelchair";
		else
			accessibilite = "walk";

		// An empty filter means metro, tram and bus are all unchecked, and the method then returns
		// silently without any message.
		String modeCommercial = buildCommercialModeFilter(adapter.getCheckedStates(0));

		String lineID99="";
		// Index 3 is the airport shuttle; unchecking it sets "line:99", which every search call
		// receives.
		if(!adapter.getCheckedStates(0).get(3)){
			lineID99="line:99";
		}

		if (!modeCommercial.equals("")) {

			JourneyRequest i = new JourneyRequest(this, requestId);

			if (fromPlaceVal.isEmpty()) {
				InfoMessageView infoMessageView = new InfoMessageView(context,getResources().getString(R.string.journey_form_departure_missing), null);
				DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showMessage(context, infoMessageView);
			} else if (toPlaceVal.isEmpty()) {
				InfoMessageView infoMessageView = new InfoMessageView(context,getResources().getString(R.string.journey_form_arrival_missing), null);
				DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showMessage(context, infoMessageView);
			} else if (fromPlaceVal.equals(toPlaceVal)) {
				InfoMessageView infoMessageView = new InfoMessageView(context,getResources().getString(R.string.journey_form_go_to_start_is_identical), null);
				DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showMessage(context, infoMessageView);
			} else {

				if (!this.isNetworkAvailable()) {
					// When offline, nothing is sent; NetworkRetryRunnable is posted to the handler
					// instead.
					this.handler.post(new NetworkRetryRunnable(this));
				} else {
					// Itinéraire de ma position à ma position, impossible, si ma position est l'un et l'autre
					if (fromPlaceVal.equals(MY_POSITION_LABEL)) {
						if (AppUtils.isLocationEnabled(context)) {
							Location l = null;
							if (AppUtils.isLocationPermissionGranted(context))
								l = MainApplication.getMapFragment(this, false).getLastLocation();
							if (l != null) {
				
								// Only the arrival place goes to history, since the departure is
								// the device location.
								PlaceHistory.addPlace(this,toPlace);
								
								showProgressDialog(cancelListener, false);
								sendSearchAnalytics();
								if (hasCoordinates && (criteria != null)) {
									i.searchByCoordinates(l.getLatitude(), l.getLongitude(), criteria.getLatitude(), criteria.getLongitude(), modeCommercial,inputDate, accessibilite, represent, lineID99, currentTag);
								} else {
									i.searchFromCoordinates(l.getLatitude(), l.getLongitude(), toPlaceVal, modeCommercial, inputDate, accessibilite,represent, lineID99, currentTag);
								}
							} else {
								InfoMessageView infoMessageView = new InfoMessageView(context,getResources().getString(R.string.location_unavailable), null);
								DialogHelper dialogHelper = new DialogHelper();
								dialogHelper.showMessage(context, infoMessageView);
							}
						} 
						else {
							showLocationDisabledDialog();
						}
					} else if (toPlaceVal.equals(MY_POSITION_LABEL)) {
						if (AppUtils.isLocationEnabled(context)) {
							Location l = null;
							if (AppUtils.isLocationPermissionGranted(context))
								l = MainApplication.getMapFragment(this, false).getLastLocation();
							if (l != null) {
				
								PlaceHistory.addPlace(this, fromPlace);
								showProgressDialog(cancelListener, false);
								sendSearchAnalytics();
								if (hasCoordinates && (criteria != null)) {
									i.searchByCoordinates(criteria.getLatitude(), criteria.getLongitude(), l.getLatitude(),l.getLongitude(), modeCommercial, inputDate, accessibilite, represent,lineID99, currentTag);
								} else {
									i.searchToCoordinates(fromPlaceVal,l.getLatitude(), l.getLongitude(), modeCommercial, inputDate, accessibilite, represent, lineID99,currentTag);
								}
							} else {
								InfoMessageView infoMessageView = new InfoMessageView(context,getResources().getString(R.string.location_unavailable), null);
								DialogHelper dialogHelper = new DialogHelper();
								dialogHelper.showMessage(context, infoMessageView);
							}
						} 
						else {
							showLocationDisabledDialog();
						}
					} 
					else {
						
						PlaceHistory.addPlace(this, fromPlace);
						PlaceHistory.addPlace(this,toPlace);
						showProgressDialog(cancelListener, false);
						sendSearchAnalytics();

						// Saved coordinates stand in for the point named by getCoordinatesPoint,
						// while the other point is searched by its text; without coordinates both
						// points are searched by their labels.
						if (hasCoordinates && (criteria != null)) {
							
							if(criteria.getCoordinatesPoint().equals(JourneyCriteria.DEPARTURE_POINT)){
								// * Le deuxième point de l'itinéraire s'appuie sur une autocomplétion
								i.searchFromCoordinates(criteria.getLatitude(),criteria.getLongitude(), toPlaceVal,modeCommercial, inputDate, accessibilite,represent, lineID99, currentTag); 
							}
							else
								i.searchToCoordinates(fromPlaceVal,criteria.getLatitude(), criteria.getLongitude(), modeCommercial, inputDate, accessibilite,represent, lineID99, currentTag); 
							// * Le premier point de l'itinéraire s'appuie sur une autocomplétion
							
						}
						else{
							i.searchByLabels(fromPlaceVal, toPlaceVal, modeCommercial,inputDate, accessibilite, represent, lineID99, currentTag);
						}
					}
				}
			}
		} 
	}

	/**
	 * Turns the first three checked states into a comma-separated mode filter; the loop stops
	 * before the last entry, so with four entries only indices 0 to 2 count. For example [true,
	 * false, true, true] gives
	 * "commercial_mode:1,commercial_mode:3,commercial_mode:9,commercial_mode:10,commercial_mode:4",
	 * and all false gives "".
	 */
	private String buildCommercialModeFilter(List<Boolean> c) {

		String filter = "";

		for (int i = 0; i < c.size() - 1; i++) {
			if (c.get(i)) {
				// The comma goes before each mode after the first, so the result never starts or
				// ends with one.
				if (filter.length() > 0)
					filter = filter.concat(",");
				switch (i) {
				case 0: // Métro
					filter = filter.concat("commercial_mode:1");
					break;
				case 1: // Tram
					filter = filter.concat("commercial_mode:2"); 
					break;
				case 2: // Bus
					filter = filter.concat("commercial_mode:3,commercial_mode:9,commercial_mode:10");
					filter = filter.concat(",commercial_mode:4"); 
					break;
				}
			}
		}

		return filter;
	}

	/**
	 * Sends one analytics hit through the application tracker, built from the strings
	 * "Itinéraire", "bouton" and "rechercher".
	 */
	private void sendSearchAnalytics(){

		MainApplication.getTracker().a(new com.google.android.gms.analytics.h()
            .a("Itinéraire")
            .b("bouton")
            .c("rechercher")
            .a());
	}
	
	
	@Override
	public int getRequestId() {
		return requestId;
	}

	@Override
	public void onSearchResult(final boolean b) {
		hideProgressDialog();
		if(MainApplication.getLineList()!=null && MainApplication.getLineList().size()>0){
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtra("fromJourneyForm", true);
			setResult(RESULT_OK,intent);
			finish();
		}
		else 
			showNoResultDialog();
	
	}
	

	@Override
	public void onSearchError(VolleyError e) {
		hideProgressDialog();
		if(e != null && e.networkResponse != null && e.networkResponse.statusCode == 404)
			showNoResultDialog();
		else{
			InfoMessageView infoMessageView = new InfoMessageView(context,context.getResources().getString(R.string.noInternet), null);
			DialogHelper dialogHelper = new DialogHelper();
			dialogHelper.showMessage(context, infoMessageView);
		}
	}

	@Override
	public void onDateTimeSet(DialogFragment dialog) {
		DateTimePickerDialog info = (DateTimePickerDialog) dialog;
		hour = info.getHour();
		minute = info.getMinute();
		year = info.getYear();
		month = info.getMonth();
		day = info.getDay();

		String formatted = AppUtils.formatDate("EEEE d MMMM à HH:mm", year, month, day, hour, minute);
		this.dateText.setText(formatted);
		dateText.setContentDescription(getResources().getString(R.string.journeyPlannerDayDescription, formatted));
		
		// This compares contents with equals, like toggleRepresentation.
		if (represantText.getText().equals(getString(R.string.journey_represant_partir))) {
			formatted = getString(R.string.journeyPlannerRepresentDepartureElementDescription) + formatted;
		} 
		else {
			formatted = getString(R.string.journeyPlannerRepresentArrivalElementDescription) + formatted;
		}
		represantText.setContentDescription(getResources().getString(R.string.journeyPlannerRepresentDescription, formatted));

	}

	@Override
	public void onDateTimeCancel(DialogFragment dialog) {
		// Do nothing
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 22 && resultCode == RESULT_OK) {

			// Get Place and label values from the search result
			Gson gson = new Gson();

			String labelPlace = data.getStringExtra("search_full_place_label");

			Place place = null;
			if(labelPlace != null && !labelPlace.isEmpty()) {
				place = gson.fromJson(labelPlace, Place.class);

			}

			// lastView picks which field receives the result; any other value, including the
			// initial 0, ignores it.
			switch (lastView) {
			case R.id.searchFrom: {

				if (place != null) {
					fromPlace = place;
					String displayableLabelPlace = place.getLabel();
					fromText.setText(displayableLabelPlace);
					fromText.setContentDescription(getResources().getString(R.string.journeyPlannerOriginDescription, displayableLabelPlace));
					clearFromButton.setVisibility(View.VISIBLE);
				} 

				else {
					String labelAddress = data.getStringExtra("search_full_search_term");
					fromText.setText(labelAddress);
					fromText.setContentDescription(getResources().getString(R.string.journeyPlannerOriginDescription, labelAddress));
					clearFromButton.setVisibility(fromText.getText().length() > 0 ?  View.VISIBLE : View.GONE);
				}
				
				// Les coordonnées portaient sur le point de départ, qui vient d'être remplacé
				if(hasCoordinates&&criteria.getCoordinatesPoint().equals(JourneyCriteria.DEPARTURE_POINT)){
					hasCoordinates = false;
				}
			} 
			break;
			case R.id.searchTo: 
			{

				if (place != null) {
					toPlace = place;
					String displayableLabelPlace = place.getLabel();
					toText.setText(displayableLabelPlace);
					toText.setContentDescription(getResources().getString(R.string.journeyPlannerTargetDescription, displayableLabelPlace));
					clearToButton.setVisibility(View.VISIBLE);
				} 

				else {
					String labelAddress = data.getStringExtra("search_full_search_term");
					toText.setText(labelAddress);
					toText.setContentDescription(getResources().getString(R.string.journeyPlannerTargetDescription, labelAddress));
					clearToButton.setVisibility(toText.getText().length() > 0 ?  View.VISIBLE : View.GONE);
				}

				// Les coordonnées portaient sur le point d'arrivée, qui vient d'être remplacé
				if(hasCoordinates&&criteria.getCoordinatesPoint().equals(JourneyCriteria.ARRIVAL_POINT)){
					hasCoordinates = false;
				}
			} 
			break;
			default:
				break;
			}
		}
	}
}
