/*
 * Runs the main map screen. It hosts the map, search bar, right drawer, journey pager and line
 * ribbon, and switches the map between three displays: plain browsing with stop, entrance and POI
 * markers that follow the zoom, a set of journey results, or a single transit line with its stops.
 * onCreate builds the views and requests the map asynchronously; onMapReady then configures the
 * map, restores rotation state and replays any activity result that arrived earlier. Camera
 * changes drive refreshMarkersForZoom or the line stop logic and rescale every stroke. Shared
 * fields such as selectedStopId, openMarker, isLineDisplayed and the tracking flags carry state
 * between callbacks.
 */
package fr.selberex.android.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import fr.selberex.android.FcmMessagingService;
import fr.selberex.android.FirebaseService;
import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.WebServices.AddressLookupRequest;
import fr.selberex.android.WebServices.AppStatusRequest;
import fr.selberex.android.WebServices.BikeStationRequest;
import fr.selberex.android.WebServices.GpsPointRequest;
import fr.selberex.android.WebServices.SearchTextWatcher;
import fr.selberex.android.adapter.JourneyPagerAdapter;
import fr.selberex.android.adapter.SearchResultAdapter;
import fr.selberex.android.data.LineVariantLoader;
import fr.selberex.android.journey.BikeStation;
import fr.selberex.android.journey.Journey;
import fr.selberex.android.journey.JourneyRideStep;
import fr.selberex.android.journey.JourneyStep;
import fr.selberex.android.journey.JourneyTransferStep;
import fr.selberex.android.journey.JourneyWalkStep;
import fr.selberex.android.listener.BestPlacesErrorListener;
import fr.selberex.android.listener.ErrorHandlingListener;
import fr.selberex.android.listener.FirstFixListener;
import fr.selberex.android.listener.LocationChangeListener;
import fr.selberex.android.listener.PhoneCallListener;
import fr.selberex.android.listener.VolleyErrorListener;
import fr.selberex.android.map.BikeMarkerListener;
import fr.selberex.android.map.MapMarkerListener;
import fr.selberex.android.map.MapWrapperLayout;
import fr.selberex.android.map.MapWrapperListener;
import fr.selberex.android.map.OverlayTileProvider;
import fr.selberex.android.map.StopInfoListener;
import fr.selberex.android.map.UserMarkerListener;
import fr.selberex.android.model.EntranceInfo;
import fr.selberex.android.model.Line;
import fr.selberex.android.model.LineAlert;
import fr.selberex.android.model.LineInfo;
import fr.selberex.android.model.PoiInfo;
import fr.selberex.android.model.Stop;
import fr.selberex.android.model.StopInfo;
import fr.selberex.android.query.JourneyCriteria;
import fr.selberex.android.query.Place;
import fr.selberex.android.ui.CustomAutoCompleteTextView;
import fr.selberex.android.ui.DialogHelper;
import fr.selberex.android.ui.FavoriteMapView;
import fr.selberex.android.ui.InfoMessageView;
import fr.selberex.android.ui.LineRibbonView;
import fr.selberex.android.ui.LoadingOverlayView;
import fr.selberex.android.ui.MapJourneyViewPager;
import fr.selberex.android.ui.MapOverlayListener;
import fr.selberex.android.ui.MenuView;
import fr.selberex.android.ui.PageIndicatorView;
import fr.selberex.android.util.AppConstants;
import fr.selberex.android.util.AppUtils;
import fr.selberex.android.util.ConnectivityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements many callback interfaces so the map, the location helper, the sensors, the web
 * requests and the custom views can all report straight back to this activity; each callback reads
 * or updates the shared fields declared below.
 */
public class MainActivity extends BaseActivity implements SensorEventListener,
        GoogleMap.OnCameraChangeListener,
        com.google.android.gms.maps.h,
        com.google.android.gms.maps.i,
        OnMapReadyCallback,
        FirstFixListener,
        LocationChangeListener,
        BestPlacesErrorListener,
        VolleyErrorListener,
        ErrorHandlingListener,
        PhoneCallListener,
        MapWrapperListener,
        MapOverlayListener {
    /**
     * Bundle key strings for the saved instance state, assigned once in the constructor.
     */
    private final String keyCurrentJourney;

    private final String keyCameraPosition;

    private final String keyOpenMarkerTitle;
    private final String keyOpenMarkerSnippet;
    private final String keyOpenMarkerPosition;
    private final String keyOpenMarkerId;

    public MainActivity() {
        keyCurrentJourney = "MainActivitySavedCurrentJourney";
        keyCameraPosition = "MainActivitySavedCameraPosition";
        keyOpenMarkerTitle = "MainActivitySavedOpenMarkerTitle";
        keyOpenMarkerSnippet = "MainActivitySavedOpenMarkerSnippet";
        keyOpenMarkerPosition = "MainActivitySavedOpenMarkerPosition";
        keyOpenMarkerId = "MainActivitySavedOpenMarkerID";
    }

    /*
     * Line stop icon sizes, in dp
     */
    static float stopIconSizeSmall = 10.0f;
    /**
     * The three sizes map one to one onto StopMarkerSize in createStopIcon and selectStopMarker.
     */
    static float stopIconSizeNormal = 13.0f;
    static float stopIconSizeBig = 17.0f;

    /**
     * Returned unchanged by getMenuIndex.
     */
    int menuIndex = 0;

    /*
     * Stroke widths, in dp, for the lowest and highest zoom levels
     */
    private static float journeyStrokeMin = 4.0f;

    /**
     * getStrokeWidth interpolates each Min/Max pair below. The Max value is used in the upper part
     * of the zoom range, and the width shrinks toward Min as the zoom falls. While lastZoom stays
     * within MIN_ZOOM to MAX_ZOOM it never reaches Min, because the ratio tops out at 0.6.
     */
    private static float journeyStrokeMax = 7.0f;

    private static float walkStrokeMin = 2.0f;

    private static float walkStrokeMax = 5.0f;

    private static float lineStrokeMin = 5.0f;

    private static float lineStrokeMax = 8.0f;

    private static float lineBorderStrokeMin = 7.0f;

    private static float lineBorderStrokeMax = 10.0f;

    private static float polygonStrokeMin = 2.0f;

    private static float polygonStrokeMax = 4.0f;
    /**
     * Assigned in onMapReady. Until then many methods return early on null, and onActivityResult
     * parks its result.
     */
    GoogleMap googleMap;

    MapWrapperLayout mapWrapperLayout;
    /**
     * The single address or selected-place marker; addUserMarker replaces it each time.
     */
    private Marker userMarker;

    DrawerLayout drawerLayout;
    LinearLayout rightDrawer;

    CustomAutoCompleteTextView searchBar;
    /**
     * Id of a stop waiting to be selected on the map. The marker loaders and selectStopMarker
     * consume it and reset it to an empty string once a matching marker is found or created.
     */
    private String selectedStopId;

    /**
     * Overlays owned by the current journey (markers and polylines) and by the current line.
     * clearJourneyOverlays and clearLineOverlays remove them from the map and empty these lists.
     */
    private List<Marker> journeyMarkers;

    private List<Polyline> journeyPolylines;
    private List<Polyline> linePolylines;

    private List<Polygon> linePolygons;
    private List<Marker> lineStopMarkers;

    private ImageView clearButton;
    private ImageView micButton;
    ImageView userLocationButton;
    ImageView satelliteButton;
    private ImageView lineTimeCardButton;
    private ImageView lineWarningButton;
    private LinearLayout greyOverlay;

    ProgressBar searchProgressBar;
    public MapJourneyViewPager journeyPager;
    private ProgressDialog progressDialog;
    private FavoriteMapView favoriteMapView;
    private ImageView favoritesButton;
    private ImageView menuButton;
    private Sensor magnetometer;
    private float bearing;
    /**
     * Instance state handed to onCreate. It is kept until the map is ready so restoreMapState can
     * use it, then cleared. onResume checks it for null before posting the favorites opener.
     */
    private Bundle savedState;
    /**
     * Index into MainApplication.getLineList() of the journey currently drawn; it is saved across
     * rotation.
     */
    int currentJourneyIndex;
    /**
     * Read from the shouldOpenFavorites preference in onCreate and consumed once in onResume.
     */
    private boolean shouldOpenFavorites;
    /**
     * Main-thread handler used for the delayed DelayedFavoritesOpener post in onResume.
     */
    private final Handler handler = new Handler();

    LineRibbonView lineRibbonView;
    /**
     * True while a transit line is shown. It switches onCameraChange from the zoom-based marker
     * refresh to the line stop logic, and it changes the padding in zoomToBounds.
     */
    boolean isLineDisplayed;
    Line currentLine;
    List<LineInfo> lineRoutes;
    LineInfo currentRoute;
    /**
     * Size band of the line stop icons currently in use; updateLineStopVisibility redraws the icon
     * only when the zoom moves into another band.
     */
    StopMarkerSize stopMarkerSize;
    /**
     * Set by openPendingScreen so that returning from that screen hides the line in
     * onActivityResult.
     */
    boolean hideLineOnResult;
    /**
     * Colours for createStopIcon, chosen in drawLine; -1 is the ARGB value 0xFFFFFFFF, opaque
     * white.
     */
    int stopBorderColor;
    int stopFillColor;
    LoadingOverlayView loadingOverlay;
    /**
     * An activity result that arrives while googleMap is still null is parked here, and onMapReady
     * replays it.
     */
    int pendingRequestCode;
    int pendingResultCode;
    Intent pendingResultData;
    Boolean hasPendingResult;
    PageIndicatorView pageIndicator;
    /**
     * Markers on the map keyed by stop, entrance or POI id, so the loaders can skip ids already
     * shown and drop only what has left the bounds.
     */
    private HashMap<String, Marker> stopAreaMarkers;
    private HashMap<String, Marker> stopPointMarkers;
    private HashMap<String, Marker> entranceMarkers;
    private HashMap<String, Marker> poiMarkers;
    /**
     * The info window adapter installed most recently; a new one is built for each kind of marker
     * before it is selected.
     */
    MapMarkerListener infoWindowAdapter;
    /**
     * Bike station cache keyed by station id. Each value holds a "lastUpdate" Date and the
     * BikeStation under "velo".
     */
    private HashMap<String, HashMap<String, Object>> bikeStationCache;
    /**
     * Last camera target and zoom accepted by onCameraChange. They serve as the snap-back target
     * and as the zoom for tracking and compass rotation.
     */
    private LatLng lastPosition;
    private float lastZoom;
    private SearchResultAdapter searchAdapter;
    /**
     * onBikeStationsLoaded refreshes bikeMarker's info window when fresh data arrives for its
     * station.
     */
    Marker bikeMarker;
    Marker entranceMarker;
    /**
     * Descriptors decoded once in loadMarkerIcons and reused by every marker. poiIcons and
     * stopPointIcons are keyed by kind or type, bikeIcons by fill level "0" to "5".
     */
    private HashMap<String, BitmapDescriptor> poiIcons;
    private HashMap<String, BitmapDescriptor> stopPointIcons;
    private HashMap<String, BitmapDescriptor> markerIcons;
    private HashMap<String, BitmapDescriptor> bikeIcons;
    /**
     * Marker last selected by this class; onSaveInstanceState saves its details.
     */
    Marker openMarker;
    /**
     * Data string of the launch intent, parsed and consumed by applySearchIntent on the next
     * onResume.
     */
    private String pendingSearchQuery;
    /**
     * Starts true in onCreate, so the first toggleSatelliteMode call in setupMap switches to the
     * custom tile overlay.
     */
    private boolean isSatelliteMode;
    /**
     * isTracking makes location updates recentre the camera; isCompassMode adds the sensor
     * bearing.
     */
    boolean isCompassMode;
    boolean isTracking;
    /**
     * Custom tile layer, present while the map is not in satellite mode.
     */
    private TileOverlay tileOverlay;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Latest accelerometer and magnetometer readings, plus the 3x3 rotation matrix (9 floats) and
     * the orientation triple that onSensorChanged fills.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticValues = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    /**
     * Number dialled by onCallRequested.
     */
    private static String phoneNumber = "0100000000";

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
         * Init map and Google Play Services
         */
        MapsInitializer.initialize(getApplicationContext());
        // Asks Google Play services whether they are usable and, if not, lets them try to fix
        // themselves; the activity continues either way.
        GoogleApiAvailability googleApi = GoogleApiAvailability.a();
        int resultCode = googleApi.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            googleApi.makeGooglePlayServicesAvailable(this);
        }

        openMarker = null;
        isSatelliteMode = true;
        isCompassMode = false;
        isTracking = false;

        isLineDisplayed = false;
        currentLine = null;
        lineRoutes = null;
        currentRoute = null;
        // Starting state before any line, pending result or loading overlay exists; later null and
        // flag checks rely on these values.
        stopMarkerSize = StopMarkerSize.normal;
        hideLineOnResult = false;
        loadingOverlay = null;
        pendingRequestCode = 0;
        pendingResultCode = 0;
        pendingResultData = null;
        hasPendingResult = false;

        /*
         * Init sensors for compass
         */
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // The sensors are only looked up here. They are registered in enterTracking and
        // unregistered in exitTracking and onPause, so the compass listens only while compass mode
        // is on.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        MapsInitializer.initialize(getApplicationContext());
        // setContentView must run before setupActionBar (its stated precondition) and before the
        // findViewById calls in initViews.
        setContentView(R.layout.activity_main);
        setupActionBar();
        initViews();
        // setupJourneyPager needs journeyPager, which initViews looks up.
        setupJourneyPager();
        lineRibbonView = (LineRibbonView) findViewById(R.id.lineRibbonView);
        lineRibbonView.setVisibility(View.GONE);

        // Icons are decoded before the map is requested, so the descriptors exist by the time
        // onMapReady adds markers.
        loadMarkerIcons();
        initMapFragment();
        requestLocationPermission();
        // The intent's data string, if any, becomes the pending search that onResume hands to
        // applySearchIntent; otherwise an empty string means there is no search.
        Intent launchIntent = getIntent();
        pendingSearchQuery = launchIntent != null && launchIntent.getDataString() != null
                ? launchIntent.getDataString() : "";

        // On large screens the two line buttons are nudged: the time card button moves 5 dp up and
        // the warning button 5 dp down.
        if (AppUtils.isLargeScreen(context)) {
            ((RelativeLayout.LayoutParams) lineTimeCardButton.getLayoutParams()).topMargin = -AppUtils
                    .dpToPx(context, 5.0f);
            ((RelativeLayout.LayoutParams) lineWarningButton.getLayoutParams()).topMargin = AppUtils
                    .dpToPx(context, 5.0f);
        }

        currentJourneyIndex = 0;
        savedState = savedInstanceState;

        /*
         * Preferences
         */

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        shouldOpenFavorites = sharedPreferences.getBoolean("shouldOpenFavorites", false);

        /*
         * Notification channel
         */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O on; the platform accepts creating
            // the same channel id again on later launches.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId,
                            channelName, NotificationManager.IMPORTANCE_DEFAULT)
            );
        }

        /*
         * JobDispatcher
         */
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(
                new GooglePlayDriver(getApplicationContext()));

        // Schedules FirebaseService under the tag "myNotificationService", with an execution
        // window trigger of 0 to 60 seconds.
        dispatcher.b(dispatcher.a()
                .a(FirebaseService.class)
                .a("myNotificationService")
                .b(true)
                .a(1)
                .a(Trigger.executionWindow(0, 60))
                .a(false)
                .a(com.firebase.jobdispatcher.an.a)
                .a(1, 4)
                .j());

        // Notifications count as enabled when the preference has never been written.
        boolean isNotifSwitchEnabled = sharedPreferences
                .getBoolean("parameters.notifications.enabled", true);

        if (isNotifSwitchEnabled) {
            // With notifications on, the app registers with FCM and logs the launch extras; with
            // them off, topics are only synced through FcmFallbackCallback.
            FcmMessagingService fcmMessagingService = new FcmMessagingService(
                    context);
            fcmMessagingService.registerToFcm(false, false, new FcmCallback(
                    this));

            if (getIntent().getExtras() != null) {
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                    Log.d(logTag, "Key: " + key + " Value: " + value);
                }
            }
        } else {
            Log.d("FCM-MainActivity", "notif not enabled");
            FcmMessagingService fcmMessagingService = new FcmMessagingService(
                    context);
            fcmMessagingService.syncTopics(false, new FcmFallbackCallback(this));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records in the default preferences that this activity has been destroyed.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("MainActivityIsAlive", false).apply();
    }

    /*
     * Restore the map state after rotation
     */
    public void restoreMapState(Bundle bundle) {
        // Called from onMapReady after setupMap. With a null bundle or map, only the steps that
        // tolerate null run, and the camera is left alone.
        CameraPosition cameraPosition;
        if (bundle != null && this.googleMap != null) {
            currentJourneyIndex = bundle.getInt("MainActivitySavedCurrentJourney");
            String snippet = bundle.getString("MainActivitySavedOpenMarkerSnippet");
            bundle.getString("MainActivitySavedOpenMarkerTitle");
            LatLng markerPosition = (LatLng) bundle.getParcelable("MainActivitySavedOpenMarkerPosition");
            String markerId = bundle.getString("MainActivitySavedOpenMarkerID");
            // onSaveInstanceState always writes a snippet string, empty when no marker was open,
            // so equals runs on a saved value. The three stop tags set selectedStopId so the
            // marker loaders pick the stop up again. Stop areas use a 16 dp info window offset;
            // stop points and entrances use 35 dp.
            if (snippet.equals("stoparea")) {
                selectedStopId = markerId;
                mapWrapperLayout.setBottomOffsetPixels(AppUtils.dpToPx(context, 16.0f));
                infoWindowAdapter = new StopInfoListener(context, mapWrapperLayout, this, this);
                this.googleMap.a(infoWindowAdapter);
            }
            if (snippet.equals("stoppoint")) {
                selectedStopId = markerId;
                mapWrapperLayout.setBottomOffsetPixels(AppUtils.dpToPx(context, 35.0f));
                infoWindowAdapter = new StopInfoListener(context, mapWrapperLayout, this, this);
                this.googleMap.a(infoWindowAdapter);
            }
            if (snippet.equals("entrance")) {
                selectedStopId = markerId;
                mapWrapperLayout.setBottomOffsetPixels(AppUtils.dpToPx(context, 35.0f));
                infoWindowAdapter = new StopInfoListener(context, mapWrapperLayout, this, this);
                this.googleMap.a(infoWindowAdapter);
            }
            cameraPosition = (CameraPosition) bundle.getParcelable("MainActivitySavedCameraPosition");
        } else {
            cameraPosition = null;
        }
        // Journeys survive rotation in MainApplication and are redrawn here. An out-of-range index
        // passes true: with three journeys and a saved index of 5, onJourneysLoaded starts again
        // at 0.
        List<Journey> journeys = MainApplication.getLineList();
        if (journeys != null && this.googleMap != null) {
            onJourneysLoaded(currentJourneyIndex >= MainApplication.getLineList().size()
                    || currentJourneyIndex < 0);
        } else {
            currentJourneyIndex = 0;
        }
        GoogleMap map = this.googleMap;
        if (map != null && cameraPosition != null) {
            map.a(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        // Clearing savedState lets onResume's favorites check pass on later resumes.
        savedState = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A marker is saved only when openMarker is set, h() holds and d() is non-null. Otherwise
        // empty strings and LatLng(0, 0) are stored, so restoreMapState can read every key.
        bundle.putInt("MainActivitySavedCurrentJourney", currentJourneyIndex);
        GoogleMap map = this.googleMap;
        if (map != null) {
            bundle.putParcelable("MainActivitySavedCameraPosition", map.a());
        }
        String snippet = "";
        String title = "";
        String markerId = "";
        LatLng position = new LatLng(0.0, 0.0);
        Marker marker = this.openMarker;
        if (marker != null && marker.h() && this.openMarker.d() != null) {
            snippet = this.openMarker.d();
            title = this.openMarker.c();
            position = this.openMarker.b();
            markerId = "";
            // For the stop area, stop point and entrance tags, the value read by c() is also saved
            // as the marker id; restoreMapState turns it back into selectedStopId.
            if (snippet.equals("stoparea") || snippet.equals("stoppoint") || snippet.equals("entrance")) {
                markerId = title;
            }
        }
        bundle.putString("MainActivitySavedOpenMarkerID", markerId);
        bundle.putString("MainActivitySavedOpenMarkerTitle", title);
        bundle.putString("MainActivitySavedOpenMarkerSnippet", snippet);
        bundle.putParcelable("MainActivitySavedOpenMarkerPosition", position);
    }

    public void requestLocationPermission() {
        // Request code 1 is the code onRequestPermissionsResult checks for.
        if (!AppUtils.hasLocationPermission(context)) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    @Override
    public void onFirstLocation(Location location) {
        // Refreshes the journey pager and centres the camera on the first fix at zoom 16.4, the
        // same zoom setupMap uses for a known last location.
        refreshJourneyPager();
        Log.d("gps", "On first change : " + location);
        googleMap.a(CameraUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(), location.getLongitude()), 16.4f));
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Every update refreshes the pager. The camera follows only while tracking, keeping
        // lastZoom; in compass mode it also uses the bearing field last set by rotateCamera.
        refreshJourneyPager();
        if (isTracking) {
            CameraPosition position;
            if (isCompassMode) {
                position = new CameraPosition.Builder()
                        .target(new LatLng(location.getLatitude(), location.getLongitude()))
                        .c(bearing).a(lastZoom).a();
            } else {
                position = new CameraPosition.Builder()
                        .target(new LatLng(location.getLatitude(), location.getLongitude()))
                        .a(lastZoom).a();
            }
            if (position != null) {
                googleMap.a(CameraUpdateFactory.newCameraPosition(position));
                lastPosition = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
    }

    /**
     * Handles the menu and back keys.
     *
     * @param keyCode The code of the key pressed
     * @param event   The key event
     * @return boolean True if the event was treated, false otherwise
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                toggleDrawer();
                return true;
            case KeyEvent.KEYCODE_BACK:
                // An open drawer is closed first. When journeys are on screen, back opens the
                // journey form with request code 2 and clears the drawn journey while keeping the
                // criteria in MainApplication.
                if (drawerLayout.j(rightDrawer)) {
                    drawerLayout.i(rightDrawer);
                } else if (MainApplication.getLineList() != null) {
                    // A journey is displayed, back returns to the journey form
                    Intent i = new Intent(context, JourneyFormActivity.class);
                    ((Activity) context).startActivityForResult(i, 2);
                    clearJourney(false);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // -----------------
    // Initialization

    /*
     * Populate the icons of the markers
     */
    private void loadMarkerIcons() {
        // Each resource is decoded once here during onCreate; markers reuse the descriptors
        // afterwards.
        poiIcons = new HashMap<>();
        stopPointIcons = new HashMap<>();
        markerIcons = new HashMap<>();
        bikeIcons = new HashMap<>();
        // POI
        for (Map.Entry<String, Integer> entry : PoiInfo.ICONS.entrySet()) {
            String kind = entry.getKey();
            Integer resId = entry.getValue();
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), resId.intValue()));
            poiIcons.put(kind, descriptor);
        }
        // User position
        BitmapDescriptor userIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(context.getResources(), R.drawable.ic_marker_user));
        markerIcons.put("userMarker", userIcon);
        BitmapDescriptor startIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(context.getResources(), R.drawable.ic_departure));
        markerIcons.put("iconStart", startIcon);
        BitmapDescriptor arrivalIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(context.getResources(), R.drawable.ic_arrival));
        markerIcons.put("iconArrival", arrivalIcon);
        BitmapDescriptor transferIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(context.getResources(), R.drawable.ic_correspondance));
        markerIcons.put("iconCorresp", transferIcon);
        // StopArea
        BitmapDescriptor stopAreaIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(context.getResources(), R.drawable.ic_marker));
        markerIcons.put("stopArea", stopAreaIcon);
        // Entrance
        BitmapDescriptor entranceIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(context.getResources(), R.drawable.ic_marker_metro));
        markerIcons.put("entrance", entranceIcon);
        // StopPoint
        for (Map.Entry<String, Integer> entry : StopInfo.ICONS.entrySet()) {
            String kind = entry.getKey();
            Integer resId = entry.getValue();
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), resId.intValue()));
            stopPointIcons.put(kind, descriptor);
        }
        // Bike stations, by filling level
        HashMap<Integer, Integer> bikeIconResources = new HashMap<>();
        bikeIconResources.put(0, R.drawable.ic_marker_bike_ratio_0);
        bikeIconResources.put(1, R.drawable.ic_marker_bike_ratio_2);
        bikeIconResources.put(2, R.drawable.ic_marker_bike_ratio_4);
        bikeIconResources.put(3, R.drawable.ic_marker_bike_ratio_6);
        bikeIconResources.put(4, R.drawable.ic_marker_bike_ratio_8);
        bikeIconResources.put(5, R.drawable.ic_marker_bike_ratio_10);
        for (int i = 0; i <= 5; i++) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), bikeIconResources.get(i).intValue()));
            bikeIcons.put(String.valueOf(i), descriptor);
        }
    }

    @Override
    public void onPlaceSelected(Place place) {
        // Acts only when the place has a non-empty label and the search bar still has focus, so a
        // selection arriving after the user left the field is ignored.
        if (place != null && place.getLabel() != null && !place.getLabel().isEmpty()
                && searchBar.hasFocus()) {
            showPlace(place);
        }
    }

    private void showPlace(Place place) {
        hideKeyboardAndFocus();
        Double lat = place.getLatitude();
        Double lng = place.getLongitude();
        // For a stop, the id goes into selectedStopId and the camera is sent to STOP_ZOOM. If its
        // stop area marker already exists, the selection is consumed at once; otherwise the id
        // stays pending for the marker loaders.
        if (place.getType().equals("stop")) {
            this.selectedStopId = place.getId();
            if (googleMap != null) {
                mapWrapperLayout.setBottomOffsetPixels(AppUtils.dpToPx(context, 16.0f));
                infoWindowAdapter = new StopInfoListener(context, mapWrapperLayout, this, this);
                googleMap.a(infoWindowAdapter);
                googleMap.a(CameraUpdateFactory.newLatLngZoom(new LatLng(lat.doubleValue(), lng.doubleValue()),
                        AppConstants.STOP_ZOOM));
            }
            String stopId = this.selectedStopId;
            if (stopId != null && !stopId.equals("")) {
                Marker marker = stopAreaMarkers.get(this.selectedStopId);
                if (marker != null && !marker.g()) {
                    stopAreaMarkers.get(this.selectedStopId).e();
                    openMarker = marker;
                    this.selectedStopId = "";
                }
            }
        } else {
            // Any other place becomes the single user marker, labelled with the place label.
            addUserMarker(new LatLng(lat.doubleValue(), lng.doubleValue()), place.getLabel());
        }
        searchBar.dismissDropDown();
    }

    /*
     * Setup Actionbar
     */
    // Prerequisite : setContentView() for the activity must be called.
    @Override
    protected void setupActionBar() {
        actionBar.a(R.layout.actionbar_map);
        actionBar.d(false);
        actionBar.b(false);
        actionBar.e(true);
        Toolbar customToolBar = (Toolbar) actionBar.a().getParent();
        customToolBar.b(0, 0);
        // Extract search bar
        searchBar = (CustomAutoCompleteTextView) actionBar.a()
                .findViewById(R.id.searchBar);
        // updateVoiceButton must run after micButton is found, and setupSearchBarListeners after
        // clearButton and searchProgressBar, which it hands to SearchTextWatcher.
        micButton = (ImageView) actionBar.a().findViewById(
                R.id.micButton);
        micButton.setOnClickListener(new MicClickListener(this));
        updateVoiceButton();
        clearButton = (ImageView) actionBar.a().findViewById(
                R.id.clearButton);
        searchProgressBar = (ProgressBar) actionBar.a().findViewById(
                R.id.acProgressBar);
        setupSearchBarListeners();
    }

    /*
     * Setup views
     */
    private void initViews() {
        /*
         * Init private properties
         */
        selectedStopId = "";
        // selectedStopId starts empty rather than null; most readers test for both.
        progressDialog = new ProgressDialog(context);
        stopAreaMarkers = new HashMap<>();
        stopPointMarkers = new HashMap<>();
        entranceMarkers = new HashMap<>();
        poiMarkers = new HashMap<>();
        bikeStationCache = new HashMap<>();
        /*
         * View initialization
         */
        mapWrapperLayout = (MapWrapperLayout) findViewById(R.id.map_relative_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        DrawerStateListener drawerListener = new DrawerStateListener(this);
        drawerLayout.a(drawerListener);

        rightDrawer = (LinearLayout) findViewById(R.id.right_drawer);
        greyOverlay = (LinearLayout) findViewById(R.id.mapGreyOverlay);

        // Journey pager
        journeyPager = (MapJourneyViewPager) findViewById(R.id.flipper);
        // Favorites map overlay
        favoriteMapView = (FavoriteMapView) findViewById(R.id.favoriteMapView);

        favoritesButton = (ImageView) findViewById(R.id.iconFavMenu);
        menuButton = (ImageView) findViewById(R.id.iconMenu);
        userLocationButton = (ImageView) findViewById(R.id.iconUserLocation);
        satelliteButton = (ImageView) findViewById(R.id.iconModeSatellite);
        lineTimeCardButton = (ImageView) findViewById(R.id.iconLineTimeCard);
        lineWarningButton = (ImageView) findViewById(R.id.iconLineWarning);

        // These lists, and the maps above, must exist before the map is ready, because
        // onCameraChange and the loaders iterate them on the first camera event.
        journeyMarkers = new ArrayList<>();
        journeyPolylines = new ArrayList<>();
        linePolylines = new ArrayList<>();
        linePolygons = new ArrayList<>();
        lineStopMarkers = new ArrayList<>();
    }

    /*
     * Set listeners for the search bar
     */
    private void setupSearchBarListeners() {

        searchAdapter = new SearchResultAdapter(this, R.layout.list_item);
        // Set adapter for auto completion
        searchBar.setAdapter(searchAdapter);
        // Manage clear button
        clearButton
                .setOnClickListener(new ClearClickListener(this));
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this, searchBar,
                searchAdapter, clearButton, searchProgressBar);

        // The watcher gets the mic button only when speech input is available, matching
        // updateVoiceButton, which hides the button otherwise.
        if (((MainApplication) getApplication()).isSpeechAvailable()) {
            searchTextWatcher.setMicButton(micButton);
        }
        searchBar.addTextChangedListener(searchTextWatcher);
        searchBar
                .setOnItemClickListener(new SuggestionClickListener(this));
        searchBar.setOnTouchListener(new SearchTouchListener(this));
        searchBar.setOnFocusChangeListener(new SearchFocusListener(this));

        // Disable auto suggestion
        searchBar.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        searchBar
                .setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /*
     * Make the dark overlay appear on the map.
     */
    final void showGreyOverlay() {
        // Alpha is reset to 0 before the view is made visible, so every call fades in over 300 ms
        // from fully transparent.
        greyOverlay.setAlpha(0.0f);
        greyOverlay.setVisibility(View.VISIBLE);
        greyOverlay.animate().alpha(1.0f).setDuration(300);
    }

    /*
     * Make the dark overlay disappear on the map.
     */
    final void hideGreyOverlay() {
        // Only the alpha fades to 0; the view stays VISIBLE until showGreyOverlay resets it next
        // time.
        greyOverlay.animate().alpha(0.0f).setDuration(300);
    }

    /*
     * Setup Journey pager
     */
    private void setupJourneyPager() {

        journeyPager
                .a(new JourneyPagerListener(this));
    }

    // ---------------------
    // UI manipulation

    /*
     * A helper method to refresh the journey pager content
     */
    public void refreshJourneyPager() {
        // Refreshes only when journeys exist and the pager has an adapter; onJourneysLoaded
        // installs one and clearJourney removes it.
        if (MainApplication.getLineList() != null
                && journeyPager.getAdapter() != null) {
            journeyPager.getAdapter().c();
        }
    }

    /*
     * Setup voice input visibility
     */
    protected void updateVoiceButton() {

        if (((MainApplication) getApplication()).isSpeechAvailable()) {
            micButton.setVisibility(View.VISIBLE);
        } else {
            micButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline, onResume stops here. The status request, sync, search intent, tracking restore
        // and favorites opener all wait for a resume with connectivity.
        if (!ConnectivityUtils.isConnected(appContext)) {
            return;
        }
        AppStatusRequest statusRequest = new AppStatusRequest(
                new AppStatusCallback(this), this);
        FcmMessagingService fcmMessagingService = new FcmMessagingService(
                this);

        // When FCM sync is blocked, this resume skips the status request and sync and only clears
        // the block, so the next resume runs them.
        if (!fcmMessagingService.isSyncBlocked(context)) {
            Log.d("FCM-MainActivity", "MainActivity/FcmMessagingService "
                    + "NOT BLOCKED");
            statusRequest.send(false);
            startSync();
        } else {
            Log.d("FCM-MainActivity", "MainActivity/FcmMessagingService "
                    + "BLOCKED");
            fcmMessagingService.setSyncBlocked(context, false);
        }

        AppUtils.refreshScreenMetrics(context);

        // A pager that still has pages although MainApplication has no journeys is emptied; this
        // requires the map to be ready.
        if ((MainApplication.getLineList() == null || MainApplication
                .getLineList().size() == 0)
                && this.journeyPager != null
                && this.journeyPager.getAdapter() != null
                && this.journeyPager.getAdapter().b() > 0
                && googleMap != null) {
            clearJourney();
        }

        refreshBikeStations();

        ((MenuView) findViewById(R.id.menuView)).setMenuEnabled(true);

        // Applied on every resume; it does nothing once pendingSearchQuery has been emptied.
        applySearchIntent();

        searchBar.clearFocus();

        // Tracking is restored only in compass mode; otherwise exitTracking resets both flags and
        // the button icon.
        if (isTracking && isCompassMode) {
            enterTracking();
        } else {
            exitTracking();
        }

        // The favorites preference wins and is cleared in memory and in storage, so it triggers
        // openFavorites once. Otherwise DelayedFavoritesOpener is posted after 500 ms, but only
        // with no saved state, journeys, line or loading overlay, and only when AppUtils allows
        // the overlay.
        if (shouldOpenFavorites) {
            shouldOpenFavorites = false;
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean("shouldOpenFavorites", false).apply();
            openFavorites(null);
        } else {
            if (AppUtils.isOverlayEnabled(context) && AppUtils.shouldShowOverlay(context)
                    && savedState == null && MainApplication.getLineList() == null
                    && !isLineDisplayed && loadingOverlay == null) {
                handler.postDelayed(new DelayedFavoritesOpener(this), 500);
            }
        }
    }

    @Override
    protected void onPause() {
        // The compass sensors are released whenever the screen leaves the foreground; they are
        // registered again only through enterTracking.
        unregisterSensors();

        searchBar.clearFocus();
        hideGreyOverlay();
        super.onPause();
    }

    /*
     * Move the map to the pending search query, either coordinates or an
     * address
     */
    private void applySearchIntent() {
        try {
            // An empty query means there is nothing to do. Every path that handles a query,
            // including the catch block, resets it to empty, so each query is applied once.
            if (!pendingSearchQuery.equals("")) {
                boolean networkAvailable = isNetworkAvailable();
                CameraPosition pos = null;
                if (networkAvailable) {

                    // Tracking is switched off so location updates do not pull the camera away
                    // from the searched point.
                    isCompassMode = false;
                    isTracking = false;
                    // "%0A" (an encoded newline) becomes "%20" (an encoded space), and the "geo:"
                    // scheme is dropped. For example, "geo:0,0?q=12.5,-3.25(Home)" becomes
                    // "0,0?q=12.5,-3.25(Home)", which takes this branch.
                    pendingSearchQuery = pendingSearchQuery.replace("%0A", "%20");
                    pendingSearchQuery = pendingSearchQuery.replace("geo:", "");
                    if (pendingSearchQuery.contains("0,0?q=")) {
                        pendingSearchQuery = pendingSearchQuery.replace("0,0?q=", "");
                        // After "0,0?q=" is removed, "12.5,-3.25(Home)" matches. lat is "12.5";
                        // removing "12.5," leaves "-3.25(Home)", and lng is the text before "(",
                        // which is "-3.25".
                        if (pendingSearchQuery
                                .matches("^([-+]?\\d{1,2}([.]\\d+)?),([-+]?\\d{1,3}([.]\\d+)?)\\(.*\\)")) {
                            String lat = pendingSearchQuery.substring(0, pendingSearchQuery.indexOf(','));
                            pendingSearchQuery = pendingSearchQuery.replace(lat + ',', "");
                            String lng = pendingSearchQuery.substring(0, pendingSearchQuery.indexOf('('));
                            LatLng point = new LatLng(Double.parseDouble(lat),
                                    Double.parseDouble(lng));

                            // b(point) closes the drawer and sends the point in a GpsPointRequest.
                            // A CameraPosition on the point is then built with ADDRESS_ZOOM.
                            b(point);

                            pos = new CameraPosition.Builder().target(point)
                                    .c(0.0f).a(AppConstants.ADDRESS_ZOOM)
                                    .a();
                        } else {
                            // A query that is not coordinates is URL-decoded and geocoded, keeping
                            // only the first result. With no result, the location error is shown
                            // and the text is left in the focused search bar.
                            try {
                                pendingSearchQuery = URLDecoder.decode(pendingSearchQuery, "UTF-8");
                                Geocoder geocoder = new Geocoder(this);
                                List<Address> addresses;
                                addresses = geocoder.getFromLocationName(pendingSearchQuery, 1);
                                if (addresses.size() > 0) {
                                    Double lat = addresses.get(0).getLatitude();
                                    Double lon = addresses.get(0).getLongitude();
                                    LatLng point = new LatLng(lat, lon);
                                    b(point);
                                    pos = new CameraPosition.Builder().target(point)
                                            .c(0.0f).a(AppConstants.ADDRESS_ZOOM)
                                            .a();
                                    searchBar.setText(pendingSearchQuery);

                                } else {
                                    showLocationError();
                                    searchBar.setText(pendingSearchQuery);
                                    searchBar.requestFocus();
                                }
                            } catch (UnsupportedEncodingException e) {
                                Log.e("Transit_error", e.toString());
                                showLocationError();
                            }
                        }

                    } else if (pendingSearchQuery
                            .matches("^([-+]?\\d{1,2}([.]\\d+)?),([-+]?\\d{1,3}([.]\\d+)?)(.*)")) {
                        // Plain coordinates: "12.5,-3.25?z=15" gives lat "12.5", and after "12.5,"
                        // is removed, lng is the text before "?", which is "-3.25". Without "?z=",
                        // the rest of the string, for example "-3.25", is taken whole.
                        String lat = pendingSearchQuery.substring(0, pendingSearchQuery.indexOf(','));
                        pendingSearchQuery = pendingSearchQuery.replace(lat + ',', "");
                        String lng = pendingSearchQuery.contains("?z=") ? pendingSearchQuery.substring(0,
                                pendingSearchQuery.indexOf("?")) : pendingSearchQuery;
                        LatLng point = new LatLng(Double.parseDouble(lat),
                                Double.parseDouble(lng));
                        b(point);
                        pos = new CameraPosition.Builder().target(point).c(0.0f)
                                .a(AppConstants.ADDRESS_ZOOM).a();
                    } else if (pendingSearchQuery.contains("Toulouse")) {

                        // A query containing this city name is split on newlines, and only its
                        // second line is used, both for the AddressLookupRequest and for the
                        // Geocoder lookup.
                        String split[] = pendingSearchQuery.split("\n");
                        AddressLookupRequest r = new AddressLookupRequest(this);
                        r.send(split[1], false);

                        Log.d("googleMap", "splitted[1]:" + split[1]);
                        try {
                            pendingSearchQuery = URLDecoder.decode(split[1], "UTF-8");
                            Log.d("googleMap", "contactAddress UTF8:" + pendingSearchQuery);
                            Geocoder geocoder = new Geocoder(this);
                            List<Address> addresses;
                            addresses = geocoder.getFromLocationName(pendingSearchQuery, 1);
                            if (addresses.size() > 0) {
                                Double lat = addresses.get(0).getLatitude();
                                Double lon = addresses.get(0).getLongitude();
                                LatLng point = new LatLng(lat, lon);
                                b(point);
                                pos = new CameraPosition.Builder().target(point)
                                        .c(0.0f).a(AppConstants.ADDRESS_ZOOM)
                                        .a();
                                searchBar.setText(pendingSearchQuery);
                            } else {
                                showLocationError();
                                searchBar.setText(pendingSearchQuery);
                                searchBar.requestFocus();
                            }

                        } catch (UnsupportedEncodingException e) {
                            Log.e("Transit_error", e.toString());
                            showLocationError();
                        }
                    } else {
                        showLocationError();
                    }
                    // Only a resolved position is applied and becomes lastPosition, so
                    // onCameraChange's clamp snaps back to it rather than to an older point.
                    if (pos != null) {
                        googleMap.a(CameraUpdateFactory
                                .newCameraPosition(pos));
                        lastPosition = pos.target;
                    }
                    // Reset the search term
                    pendingSearchQuery = "";
                } else {
                    // Without a network nothing is resolved: the error is shown and the query is
                    // dropped.
                    showNetworkError((VolleyError) null);
                    pendingSearchQuery = "";
                }
            }
        } catch (Exception e) {
            // Any failure while parsing, such as a number Double.parseDouble rejects or a missing
            // second line, is logged and drops the query.
            Log.e("Transit_error", e.toString());
            pendingSearchQuery = "";

        }
        refreshJourneyPager();
    }

    private void reloadMarkersInView() {
        // Below STOP_ZOOM nothing is reloaded here; loadPoiMarkers would clear the POIs at that
        // zoom anyway.
        if (googleMap == null
                || googleMap.a().zoom < AppConstants.STOP_ZOOM) {
            return;
        }

        // The visible bounds are widened by latDiff and lngDiff on every side, so the box grows by
        // twice each difference, and POIs are loaded for that larger box.
        LatLngBounds cBounds =
                googleMap.c().a().latLngBounds;
        double latDiff = Math.abs(cBounds.a().latitude - cBounds.southwest.latitude);
        double lngDiff = Math.abs(cBounds.a().longitude - cBounds.southwest.longitude);

        LatLngBounds extendedBounds = new LatLngBounds(new LatLng(
                cBounds.southwest.latitude - latDiff, cBounds.southwest.longitude - lngDiff),
                new LatLng(cBounds.northeast.latitude + latDiff, cBounds.northeast.longitude
                        + lngDiff));
        loadPoiMarkers(extendedBounds);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before the map is ready are stored, and the method returns.
        // onMapReady calls it again with the same arguments; the else branch clears the flag, so a
        // replay runs only once.
        if (googleMap == null) {
            // Replayed once the map is ready
            pendingRequestCode = requestCode;
            pendingResultCode = resultCode;
            pendingResultData = data;
            hasPendingResult = true;
            return;
        } else {
            hasPendingResult = false;
        }
        super.onActivityResult(requestCode, resultCode, data);

        favoriteMapView.refresh();

        // Two extras take priority over the request code. A line id shows that line, optionally
        // for a destination, and stops there; fromJourneyForm reloads the journeys from
        // MainApplication.
        if (resultCode == Activity.RESULT_OK && data != null) {

            String lineId = data.getStringExtra("lineIdToDisplay");
            if (lineId != null) {
                this.selectedStopId = null;
                this.hideLineOnResult = false;
                drawerLayout.i(rightDrawer);
                showLine(lineId, data
                        .getStringExtra("lineDestinationId"));
                return;
            } else if (data.getBooleanExtra("fromJourneyForm", false)) {
                this.selectedStopId = null;
                drawerLayout.i(rightDrawer);
                clearButton.setVisibility(ImageView.VISIBLE);
                micButton.setVisibility(ImageView.GONE);
                onJourneysLoaded(true);
                return;
            }
        }
        // openPendingScreen sets hideLineOnResult, so coming back from that screen without a new
        // line closes the line that was shown.
        if (hideLineOnResult) {
            hideLine();
        }
        switch (requestCode) {
            case 3:
                // openPendingScreen uses code 3 for GarneTiaActivity. The returned stopId is
                // looked up as a stop area first, then as a stop point. A stop point of type "c"
                // is shown through its parent stop area, whose id replaces selectedStopId; other
                // stop points use STOP_POINT_ZOOM.
                if (isCompassMode) {
                    exitTracking();
                }

                if (resultCode == Activity.RESULT_OK) {
                    drawerLayout.i(rightDrawer);
                    selectedStopId = data.getStringExtra("stopId");

                    if (selectedStopId == null) {
                        return;
                    }

                    if (googleMap == null) {
                        return;
                    }

                    Stop stopArea = stopRepository.findById(selectedStopId);
                    if (stopArea != null) {
                        LatLng pos = new LatLng(stopArea.getLatitude(),
                                stopArea.getLongitude());
                        googleMap.a(CameraUpdateFactory
                                .newCameraPosition(CameraPosition.a()
                                        .a(AppConstants.STOP_ZOOM)
                                        .c(0.0f).target(pos)
                                        .a()));
                    } else {
                        StopInfo stopPoint = stopInfoRepository
                                .findById(selectedStopId);
                        LatLng pos;
                        if (stopPoint != null) {
                            if (stopPoint.getType().equals("c")) {
                                Stop parentArea = stopRepository
                                        .findById(stopPoint
                                                .getStopAreaId());
                                selectedStopId = parentArea.getId();
                                pos = new LatLng(
                                        parentArea.getLatitude(),
                                        parentArea.getLongitude());
                                googleMap
                                        .a(CameraUpdateFactory
                                                .newCameraPosition(CameraPosition
                                                        .a()
                                                        .a(AppConstants.STOP_ZOOM)
                                                        .c(0.0f)
                                                        .target(pos)
                                                        .a()));
                            } else {
                                pos = new LatLng(
                                        stopPoint.getLatitude(),
                                        stopPoint.getLongitude());
                                googleMap
                                        .a(CameraUpdateFactory
                                                .newCameraPosition(CameraPosition
                                                        .a()
                                                        .a(AppConstants.STOP_POINT_ZOOM)
                                                        .c(0.0f)
                                                        .target(pos)
                                                        .a()));
                            }
                        }
                    }
                    // The stop info adapter is installed in every path with a non-null stopId,
                    // even when neither repository knows it; selectedStopId stays pending for the
                    // marker loaders.
                    infoWindowAdapter = new StopInfoListener(context,
                            mapWrapperLayout, this, this);
                    googleMap.a(infoWindowAdapter);
                }
                break;

            // openPendingScreen uses code 4 for NextDeparturesActivity. Only a result flagged
            // isEntrance is handled, and only while no line is displayed and the map exists. The
            // entrance is then looked up as a Stop and centred at STOP_ZOOM.
            case 4:
                if (isCompassMode) {
                    exitTracking();
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (!data.getBooleanExtra("isEntrance", false)) {
                        break;
                    }
                    if (isLineDisplayed) {
                        break;
                    }

                    if (googleMap == null) {
                        break;
                    }

                    drawerLayout.i(rightDrawer);
                    if (entranceMarker != null && entranceMarker.g()) {

                        entranceMarker.f();
                    }
                    selectedStopId = data.getStringExtra("stopId");
                    Stop entrance = stopRepository.findById(selectedStopId);
                    if (entrance != null) {
                        LatLng pos = new LatLng(entrance.getLatitude(),
                                entrance.getLongitude());
                        googleMap.a(CameraUpdateFactory
                                .newCameraPosition(CameraPosition.a()
                                        .a(AppConstants.STOP_ZOOM)
                                        .c(0.0f).target(pos)
                                        .a()));
                    }
                    infoWindowAdapter = new StopInfoListener(context,
                            mapWrapperLayout, this, this);
                    googleMap.a(infoWindowAdapter);
                }
                break;

            // Code 1 returns a journey index, a key point and optionally a polyline. A valid index
            // redraws that journey and syncs the pager and page indicator; otherwise all journeys
            // are reloaded from index 0. The camera then fits the polyline or, failing that, the
            // key point when both coordinates are non-zero.
            case 1:
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }

                int currentStep = data.getIntExtra("currentJourney", -1);
                double lat = data.getDoubleExtra("keyPointLat", 0.0);
                double lng = data.getDoubleExtra("keyPointLng", 0.0);
                PolylineOptions zoomToStepPolyline = (PolylineOptions) data.getParcelableExtra("keyPolyline");

                List<Journey> journeys = MainApplication.getLineList();

                // -1 is excluded first, and journeys.size() > currentStep keeps the index in
                // range: with 3 journeys, indexes 0 to 2 are accepted.
                if (currentStep != -1 && journeys != null
                        && journeys.size() > currentStep) {
                    currentJourneyIndex = currentStep;
                    drawJourney(journeys.get(currentJourneyIndex));
                    journeyPager.a(currentJourneyIndex, true);
                    journeyPager.getAdapter().c();
                    if (pageIndicator != null) {
                        pageIndicator.setIndex(currentJourneyIndex);
                        pageIndicator.invalidate();
                    }
                } else {
                    drawerLayout.i(rightDrawer);
                    clearButton.setVisibility(ImageView.VISIBLE);
                    micButton.setVisibility(ImageView.GONE);
                    onJourneysLoaded(true);
                }
                if (zoomToStepPolyline != null) {
                    List<LatLng> polyLinePoints = zoomToStepPolyline
                            .a();
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (LatLng polylinePoint : polyLinePoints) {
                        builder.include(polylinePoint);
                    }
                    // The polyline bounds are fitted into a viewport of the full screen size, with
                    // 25 px of padding.
                    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.a(),
                            AppUtils.getScreenWidth(context),
                            AppUtils.getScreenHeight(context), 25);
                    if (googleMap != null) {
                        googleMap.a(update);
                    }
                } else if (lat != 0.0 && lng != 0.0 && googleMap != null) {
                    googleMap.a(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(lat, lng), AppConstants.STOP_ZOOM));
                }
                break;

            // Code 2 comes from the journey form opened in onKeyDown and openJourneyForm; on
            // success the new journeys are drawn from index 0.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    selectedStopId = null;
                    drawerLayout.i(rightDrawer);
                    clearButton.setVisibility(ImageView.VISIBLE);
                    micButton.setVisibility(ImageView.GONE);
                    onJourneysLoaded(true);
                }
                break;

            // Code 8 is FavoriteActivity, opened by openFavorites and openPendingScreen; only the
            // shared steps above apply to it.
            case 8:
                break;

            // Markers are reloaded on any code 10 result. The tile overlay is rebuilt only when
            // the result asks for it and the map is not in satellite mode, because satellite mode
            // has no custom overlay.
            case 10:
                reloadMarkersInView();
                if (resultCode == Activity.RESULT_OK && googleMap != null && !isSatelliteMode
                        && data.getBooleanExtra("shouldReloadMapOverlay", false)) {
                    if (tileOverlay != null) {
                        tileOverlay.a();
                    }
                    TileOverlayOptions options = new TileOverlayOptions()
                            .a(true)
                            .tileProvider(new OverlayTileProvider(context));
                    tileOverlay = this.googleMap.addTileOverlay(options);
                }
                break;

            // Voice results come back as a list under RecognizerIntent.EXTRA_RESULTS; the first
            // match is put into the focused search bar.
            case 19:
                if (resultCode == Activity.RESULT_OK) {
                    searchBar.requestFocus();
                    ArrayList<String> matches = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (matches == null || matches.isEmpty()) {
                        break;
                    }

                    searchBar.setText(matches.get(0));
                }
                break;

            default:
                break;
        }
    }

    private void initMapFragment() {
        // The map is requested asynchronously, and onMapReady receives it, so googleMap stays null
        // until then.
        if (googleMap == null) {
            ((SupportMapFragment) f().a(R.id.mapfrag)).getMapAsync((OnMapReadyCallback) this);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        if (googleMap != null) {
            // The wrapper gets the map, a -32 dp offset and this activity as its
            // MapWrapperListener.
            mapWrapperLayout.setMap(googleMap, AppUtils.dpToPx(context, -32.0f));
            mapWrapperLayout
                    .setMapWrapperLayoutListener((MainActivity) context);
            setupMap();
        }
        // Restore map state after rotation
        restoreMapState(savedState);

        // A result that came in before the map was ready is replayed only now, after setupMap and
        // restoreMapState have run.
        if (hasPendingResult) {
            onActivityResult(pendingRequestCode, pendingResultCode, pendingResultData);
        }
    }

    private void setupMap() {
        // Because isSatelliteMode starts true, this first toggle leaves satellite mode: the map
        // type becomes NONE and the custom tile overlay is added.
        toggleSatelliteMode();
        googleMap.b().a(false);
        googleMap.b().c(false);
        googleMap.b().e(false);
        googleMap.b().d(false);
        googleMap.b(false);
        googleMap.a(false);
        // Enable map location
        boolean canGetLocation = AppUtils.hasLocationPermission(context);
        try {
            googleMap.c(canGetLocation);
        } catch (SecurityException e) {
            onLocationPermissionError();
        }

        // Registers this activity for the two map callback interfaces it implements and for camera
        // changes, plus CameraMoveListener and CameraIdleListener.
        googleMap.a((com.google.android.gms.maps.h) this);
        googleMap
                .a((com.google.android.gms.maps.i) this);
        googleMap
                .setOnCameraChangeListener(this);

        userLocationButton.setOnClickListener(getLocationButtonListener());
        satelliteButton.setOnClickListener(getSatelliteButtonListener());

        googleMap.a(new CameraMoveListener(this));

        googleMap
                .a(new CameraIdleListener(this));

        // The camera starts at DEFAULT_POSITION and zoom 13 unless the location helper already has
        // a last location, which is shown at zoom 16.4. lastPosition and lastZoom keep the
        // defaults as the first clamp target.
        lastPosition = AppConstants.DEFAULT_POSITION;
        lastZoom = 13.0f;
        Location location = MainApplication.getLocationHelper(this,
                false).getLastLocation();
        if (location != null) {
            googleMap.a(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()),
                    16.4f));
        } else {
            googleMap.a(CameraUpdateFactory.newLatLngZoom(lastPosition, lastZoom));
        }
        // The listener is registered after the map is configured, because the location callbacks
        // use googleMap.
        MainApplication.getLocationHelper(this,
                false).addListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 matches requestLocationPermission. When the permission is granted, the
        // location helper is told, and the same map call as in setupMap is made with true.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MainApplication.getLocationHelper(this, false).setPermissionGranted(true);
            try {
                googleMap.c(true);
                getLocationButtonListener();
            } catch (SecurityException e) {
                onLocationPermissionError();
            }
        }
    }

    @Override
    public void onLocateUserRequested() {
        checkLocation(new GpsFixCallback(this), false);
    }

    @Override
    public int getMenuIndex() {
        return menuIndex;
    }

    // ----------------
    // Events callbacks

    /*
     * Looks up the address of the given map position.
     *
     * @param latLng The position of the click
     */
    @Override
    public void b(LatLng latLng) {
        // This map callback closes the drawer and sends the coordinates in a GpsPointRequest;
        // applySearchIntent also calls it for searched points.
        if (drawerLayout.j(rightDrawer)) {
            drawerLayout.i(rightDrawer);
        }
        GpsPointRequest r = new GpsPointRequest(this);
        r.send(latLng.latitude, latLng.longitude);
    }

    /*
     * The user clicked the map
     *
     * @param latLng The position of the click
     */
    @Override
    public void a(LatLng latLng) {
        // This second map callback only closes the drawer when it is open.
        if (drawerLayout.j(rightDrawer)) {
            drawerLayout.i(rightDrawer);
        }
    }

    @Override
    public void onMapTouched() {
        clearSearchFocus();
    }

    @Override
    public boolean isTouchOverOverlay(MotionEvent motionEvent) {
        // Disable touch on the map if it is over one of the overlays, and
        // enable it otherwise
        int[] pos = new int[2];

        // Views listed here count as overlays when touched. The ribbon, pager and loading overlay
        // are added only while VISIBLE.
        List<View> allowedOverlays = new ArrayList<>();
        // Map controls
        allowedOverlays.add(favoritesButton);
        allowedOverlays.add(menuButton);
        allowedOverlays.add(userLocationButton);
        allowedOverlays.add(satelliteButton);
        // Favorites map
        allowedOverlays.add(favoriteMapView);
        // Line ribbon
        if (lineRibbonView != null
                && lineRibbonView.getVisibility() == View.VISIBLE) {
            allowedOverlays.add(lineRibbonView);
        }
        // Journey
        if (journeyPager != null
                && journeyPager.getVisibility() == View.VISIBLE) {
            allowedOverlays.add(journeyPager);
        }

        // Loading overlay
        if (loadingOverlay != null
                && loadingOverlay.getVisibility() == View.VISIBLE) {
            allowedOverlays.add(loadingOverlay);
        }

        // Screen coordinates from getLocationOnScreen are shifted up by the status bar and action
        // bar heights so they can be compared with the event's x and y. Example: a button at
        // screen y 400, with a 24 px status bar and a 56 px action bar, is tested from y 320.
        int yOffset = AppUtils.getStatusBarHeight(context)
                + AppUtils.getActionBarHeight(context);
        for (View v : allowedOverlays) {
            v.getLocationOnScreen(pos);
            pos[1] -= yOffset;
            Rect rect = new Rect(pos[0], pos[1], pos[0] + v.getMeasuredWidth(),
                    pos[1] + v.getMeasuredHeight());
            // The first rectangle that contains the touch ends the search with true.
            if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                return true;
            }
        }
        return false;
    }

    public void clearSearchFocus() {
        if (searchBar.hasFocus()) {
            hideKeyboardAndFocus();
            searchBar.clearFocus();
        }
    }

    @Override
    public void onLocationSelected(String address, Double lat, Double lng) {
        // A latitude or longitude of exactly 0.0 is treated as no position, and nothing is placed.
        if (lat != 0.0 && lng != 0.0) {
            addUserMarker(new LatLng(lat, lng), address);
        }
    }

    /*
     * Reset the map and pin a new marker where the user selected an item.
     */
    private void addUserMarker(LatLng geoPoint, String label) {
        // Only one user marker exists at a time; the old one is dropped before the new one is
        // added.
        if (userMarker != null) {
            userMarker.a();
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this.context);
        // The coordinates are persisted under "userMarkerLat" and "userMarkerLng" through
        // AppUtils.putDouble.
        AppUtils.putDouble(sharedPreferences, "userMarkerLat", geoPoint.latitude);
        AppUtils.putDouble(sharedPreferences, "userMarkerLng", geoPoint.longitude);
        // The marker is tagged "address" and given the user icon. A UserMarkerListener with a 35
        // dp bottom offset is installed before e() is called on the marker, and the camera is
        // centred on the point.
        MarkerOptions opt = new MarkerOptions()
                .position(geoPoint).a(label).b("address")
                .icon(markerIcons.get("userMarker"));
        userMarker = googleMap.addMarker(opt);
        /*
         * Make a marker listener to show info marker.
         */
        mapWrapperLayout.setBottomOffsetPixels(AppUtils
                .dpToPx(context, 35.0f));
        infoWindowAdapter = new UserMarkerListener(context,
                mapWrapperLayout, this, this);
        googleMap.a(infoWindowAdapter);
        userMarker.e();
        googleMap.a(CameraUpdateFactory.newLatLng(geoPoint));
    }

    final View.OnClickListener getLocationButtonListener() {
        return new LocationButtonListener(this);
    }

    final void exitTracking() {
        // Undoes enterTracking, clears isTracking as well, and restores the plain location icon.
        unregisterSensors();
        MainApplication.getLocationHelper(this, false).setCompassMode(false);
        isCompassMode = false;
        isTracking = false;
        userLocationButton.setImageDrawable(getResources().getDrawable(
                R.drawable.ic_user_location));
    }

    final void enterTracking() {
        // 1000 lies far outside the azimuth range of -180 to 180 degrees, so the first sensor
        // reading always passes the 20 degree test in rotateCamera. isTracking is left unchanged
        // here.
        bearing = 1000;
        MainApplication.getLocationHelper(this, false).setCompassMode(true);
        isCompassMode = true;
        registerSensors();
        userLocationButton.setImageDrawable(getResources().getDrawable(
                R.drawable.ic_compass_mode));
    }

    private View.OnClickListener getSatelliteButtonListener() {
        return new SatelliteButtonListener(this);
    }

    final void toggleSatelliteMode() {
        if (googleMap == null) {
            return;
        }
        // Switching to satellite removes the custom overlay. Switching away uses MAP_TYPE_NONE, so
        // the OverlayTileProvider tiles are drawn without base map tiles, through a newly created
        // overlay each time.
        if (!isSatelliteMode) {
            isSatelliteMode = true;
            // Remove the custom tile overlay if it exists
            if (tileOverlay != null) {
                tileOverlay.a();
            }
            satelliteButton
                    .setImageResource(R.drawable.ic_mode_satellite_reset);
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        } else {
            isSatelliteMode = false;
            satelliteButton
                    .setImageResource(R.drawable.ic_mode_satellite);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            TileOverlayOptions options = new TileOverlayOptions()
                    .a(true)
                    .tileProvider(new OverlayTileProvider(context));
            tileOverlay = googleMap.addTileOverlay(options);
        }
    }

    public void clearJourneyOverlays() {
        for (Marker marker : journeyMarkers) {
            marker.a();
        }
        journeyMarkers.clear();
        for (Polyline polyline : journeyPolylines) {
            polyline.a();
        }
        journeyPolylines.clear();
    }

    public void clearJourney() {
        clearJourney(true);
    }

    public void clearJourney(boolean clearCriteria) {
        // Criteria are kept when the caller passes false, as onKeyDown does before reopening the
        // form.
        if (clearCriteria) {
            MainApplication.setJourneyCriteria((JourneyCriteria) null);
        }
        // Nulling the journey list in MainApplication also changes what onResume, onKeyDown and
        // restoreMapState see, since they all test it for null.
        MainApplication.setLineList((List) null);
        clearJourneyOverlays();
        ((RelativeLayout) findViewById(R.id.pagination)).removeAllViews();
        this.journeyPager.setAdapter(null);
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setPadding(0, 0, 0, 0);
        }
    }

    private void addDepartureMarker(Double lat, Double lng, String title) {
        // The three marker helpers differ only by tag and icon. Their markers go into
        // journeyMarkers, so clearJourneyOverlays can remove them and drawJourney can fit the
        // camera to them.
        journeyMarkers.add(googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat.doubleValue(), lng.doubleValue())).a(title).b("journeydeparture")
                .icon(markerIcons.get("iconStart"))));
    }

    private void addArrivalMarker(Double lat, Double lng, String title) {
        journeyMarkers.add(googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat.doubleValue(), lng.doubleValue())).a(title).b("journeyarrival")
                .icon(markerIcons.get("iconArrival"))));
    }

    private void addTransferMarker(Double lat, Double lng, String title) {
        journeyMarkers.add(googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat.doubleValue(), lng.doubleValue())).a(title).b("journeycorresp")
                .icon(markerIcons.get("iconCorresp"))));
    }

    /*
     * Stroke width in dp for the current zoom level
     */
    private float getStrokeWidth(StrokeType strokeType) {
        // ratio is 0 in the top 40% of the zoom range and grows to 0.6 at MIN_ZOOM, so each width
        // runs from max down to max - 0.6 x (max - min). Example with a 10 to 20 range and
        // lastZoom 12: ratio = 0.8 - 0.4 = 0.4, so the journey width is 7 - 3 x 0.4 = 5.8 dp; at
        // zoom 10 it is 5.2 dp.
        float ratio = Math.max(0.0f,
                (AppConstants.MAX_ZOOM - lastZoom) / (AppConstants.MAX_ZOOM - AppConstants.MIN_ZOOM) - 0.4f);
        if (strokeType == StrokeType.strokeTypeJourneyWalk) {
            float max = walkStrokeMax;
            return max - (max - walkStrokeMin) * ratio;
        }
        if (strokeType == StrokeType.strokeTypeJourney) {
            float max = journeyStrokeMax;
            return max - (max - journeyStrokeMin) * ratio;
        }
        if (strokeType == StrokeType.strokeTypeLine) {
            float max = lineStrokeMax;
            return max - (max - lineStrokeMin) * ratio;
        }
        if (strokeType == StrokeType.strokeTypeLineBorder) {
            float max = lineBorderStrokeMax;
            return max - (max - lineBorderStrokeMin) * ratio;
        }
        if (strokeType == StrokeType.strokeTypeLinePolygon) {
            float max = polygonStrokeMax;
            return max - (max - polygonStrokeMin) * ratio;
        }
        // Any other stroke type falls back to the line widths.
        float max = lineStrokeMax;
        return max - (max - lineStrokeMin) * ratio;
    }

    public void drawJourney(Journey journey) {
        if (googleMap == null) {
            return;
        }
        // Previous journey overlays and the user marker are removed, so only the selected journey
        // is on the map.
        clearJourneyOverlays();
        Marker marker = this.userMarker;
        if (marker != null) {
            marker.a();
        }
        // walkOptions accumulates consecutive walk steps. For steps [transfer, walk, walk, ride,
        // transfer, ride, walk, transfer]: index 0 adds the departure marker; walks 1 and 2 share
        // one polyline, added at index 2 because a ride follows; index 4 sits between two rides
        // and gets a transfer marker; the lone walk at 6 is added at once; index 7 adds the
        // arrival marker.
        PolylineOptions walkOptions = null;
        int index = 0;
        for (JourneyStep step : journey.getSteps()) {
            if (step.getClass().equals(JourneyRideStep.class)) {
                PolylineOptions rideOptions = ((JourneyRideStep) step).getPolylineOptions();
                // Ride and walk lines get different z-index constants; onCameraChange compares
                // against these constants to resize the two kinds separately.
                rideOptions.a((float) AppUtils.dpToPx(context, getStrokeWidth(StrokeType.strokeTypeJourney)));
                rideOptions.b(AppConstants.Z_INDEX_LINE);
                journeyPolylines.add(googleMap.addPolyline(rideOptions));
            } else if (step.getClass().equals(JourneyWalkStep.class)) {
                JourneyWalkStep walkStep = (JourneyWalkStep) step;
                if (walkOptions == null) {
                    walkOptions = new PolylineOptions();
                    walkOptions.a((float) AppUtils.dpToPx(context, getStrokeWidth(StrokeType.strokeTypeJourneyWalk)));
                    walkOptions.b(AppConstants.Z_INDEX_WALK);
                }
                walkOptions.a(walkStep.getPolyline().a());
                // Consecutive walk steps are drawn as a single polyline
                if (index == journey.getSteps().size() - 1
                        || !((JourneyStep) journey.getSteps().get(index + 1)).getClass().equals(JourneyWalkStep.class)) {
                    journeyPolylines.add(googleMap.addPolyline(walkOptions));
                    walkOptions = null;
                }
            } else if (step.getClass().equals(JourneyTransferStep.class)) {
                JourneyTransferStep transferStep = (JourneyTransferStep) step;
                // Index 0 and the last index are handled first, so the neighbour checks below
                // never read outside the list. A middle transfer gets a marker only when it sits
                // between two rides.
                if (index == 0) {
                    addDepartureMarker(transferStep.getLatitude(), transferStep.getLongitude(), journey.getDepartureName());
                } else if (index == journey.getSteps().size() - 1) {
                    addArrivalMarker(transferStep.getLatitude(), transferStep.getLongitude(), journey.getArrivalName());
                } else if (((JourneyStep) journey.getSteps().get(index - 1)).getClass().equals(JourneyRideStep.class)
                        && ((JourneyStep) journey.getSteps().get(index + 1)).getClass().equals(JourneyRideStep.class)) {
                    addTransferMarker(transferStep.getLatitude(), transferStep.getLongitude(),
                            "Correspondance \u00e0 " + transferStep.getStopName());
                }
            }
            index++;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker journeyMarker : journeyMarkers) {
            builder.include(journeyMarker.b());
        }
        Iterator<Polyline> iterator = journeyPolylines.iterator();
        while (iterator.hasNext()) {
            for (LatLng point : iterator.next().b()) {
                builder.include(point);
            }
        }
        LatLngBounds bounds = builder.a();
        // The pager is measured at screen width to learn its height before layout. That height
        // minus 18 dp becomes the bottom padding, so the journey is fitted above the pager.
        journeyPager.measure(View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenWidth(getApplicationContext()),
                View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        zoomToBounds(bounds, 0, 0, 0, journeyPager.getMeasuredHeight() - AppUtils.dpToPx(context, 18.0f));
    }

    public void showLine(String lineId, String destinationId) {
        Line line = lineRepository.findById(lineId);
        // Entering line mode from another state first clears the journey, the search text and
        // compass tracking; switching from one line to another skips this.
        if (!isLineDisplayed) {
            clearJourney();
            clearButton.setVisibility(View.GONE);
            searchBar.setText("");
            updateVoiceButton();
            if (isCompassMode) {
                exitTracking();
            }
            GoogleMap map = this.googleMap;
            if (map != null) {
                map.b().b(false);
            }
        }
        hideLoadingOverlay(false);
        // The route matching destinationId is used when one exists, otherwise the first route.
        // Nothing is shown when the line is unknown or has no routes.
        List<LineInfo> routes = new LineVariantLoader().loadRoutes(lineId);
        if (line != null && routes != null && routes.size() >= 1) {
            String destinationName = null;
            currentRoute = null;
            if (destinationId != null) {
                for (LineInfo route : routes) {
                    if (route.getDestinationId() != null && route.getDestinationId().equals(destinationId)) {
                        currentRoute = route;
                        break;
                    }
                }
            }
            if (currentRoute == null) {
                currentRoute = routes.get(0);
            }
            // An empty or missing destination id leaves destinationName null for the ribbon.
            if (currentRoute.getDestinationId() != null && currentRoute.getDestinationId().length() > 0) {
                Stop destination = stopRepository.findById(currentRoute.getDestinationId());
                if (destination != null) {
                    destinationName = destination.getName();
                }
            }
            lineRibbonView.setLine(line, destinationName);
            if (!isLineDisplayed) {
                lineRibbonView.setVisibility(View.VISIBLE);
            }
            setupLineButtons(line);
            // The line state is set before drawLine, which reaches zoomToBounds, and zoomToBounds
            // reads isLineDisplayed for its padding.
            isLineDisplayed = true;
            currentLine = line;
            lineRoutes = routes;
            drawLine(line, currentRoute);
        }
    }

    private void setupLineButtons(Line line) {
        // Lines whose text colour is exactly "#000000" get black icons, all others white. The
        // button colour inserts B3 as alpha: "#1A2B3C" becomes "#B31A2B3C", alpha 179 of 255.
        Boolean darkText = line.getTextColor().equals("#000000");
        // Line color with a 70% alpha
        int buttonColor = Color.parseColor(line.getColor().replace("#", "#B3"));
        if (darkText) {
            lineTimeCardButton.setImageResource(R.drawable.ic_map_download_black);
        } else {
            lineTimeCardButton.setImageResource(R.drawable.ic_map_download_white);
        }
        // mutate() gives each button its own drawable state, so recolouring does not affect other
        // views that share the background resource.
        GradientDrawable timeCardBackground = (GradientDrawable) lineTimeCardButton.getBackground().mutate();
        timeCardBackground.setColor(buttonColor);
        timeCardBackground.invalidateSelf();
        lineTimeCardButton.setOnClickListener(new LineTimetableClickListener(this, line));
        lineTimeCardButton.setVisibility(View.VISIBLE);
        if (darkText) {
            lineWarningButton.setImageResource(R.drawable.ic_map_warning_black);
        } else {
            lineWarningButton.setImageResource(R.drawable.ic_map_warning_white);
        }
        GradientDrawable warningBackground = (GradientDrawable) lineWarningButton.getBackground().mutate();
        warningBackground.setColor(buttonColor);
        warningBackground.invalidateSelf();
        // Only the first alert of the line is attached to the warning button; with no alerts, the
        // button is hidden and loses its listener.
        List<LineAlert> alerts = alertRepository.findByLine(line.getId());
        if (alerts != null && alerts.size() > 0) {
            LineAlert alert = alerts.get(0);
            lineWarningButton.setOnClickListener(new LineAlertClickListener(this, alert));
            lineWarningButton.setVisibility(View.VISIBLE);
        } else {
            lineWarningButton.setOnClickListener(null);
            lineWarningButton.setVisibility(View.GONE);
        }
    }

    private void drawLine(Line line, LineInfo route) {
        if (googleMap == null) {
            return;
        }
        // Stop markers and the previous line overlays are removed first, so switching direction in
        // showNextLineDirection redraws from scratch.
        clearStopMarkers();
        clearLineOverlays();
        int lineColor = Color.parseColor(line.getColor());
        Color.parseColor(line.getTextColor());
        // A route without destination is drawn as an area
        boolean isArea = route.getDestinationId() == null || route.getDestinationId().length() == 0;
        // For transport mode "c", line stop markers carry stop area ids instead of stop point ids;
        // selectStopMarker compares against whichever ids are used.
        boolean useStopAreaIds = line.getTransportMode().equals("c");
        if (isArea) {
            PolygonOptions options = new PolygonOptions();
            options.a((float) AppUtils.dpToPx(context, getStrokeWidth(StrokeType.strokeTypeLinePolygon)));
            options.b((float) AppConstants.Z_INDEX_LINE);
            options.a(lineColor);
            // Line color with a 15% alpha
            options.b(Color.parseColor(line.getColor().replace("#", "#26")));
            // The geometry is a comma-separated list of "lng lat" pairs, longitude first: "10.0
            // 20.0" gives lat 20.0 and lng 10.0. Points that Double.parseDouble rejects, or for
            // which SERVICE_AREA.a returns false, are skipped. The fill uses alpha 26 in hex,
            // which is 38 of 255.
            String[] points = route.getGeometry().split(",");
            for (String point : points) {
                String trimmed = point.trim();
                String latText = trimmed.split(" ")[1];
                String lngText = trimmed.split(" ")[0];
                try {
                    double lat = Double.parseDouble(latText);
                    double lng = Double.parseDouble(lngText);
                    LatLng position = new LatLng(lat, lng);
                    if (AppConstants.SERVICE_AREA.a(position)) {
                        options.a(position);
                    }
                } catch (Exception e) {
                    // Skip malformed points
                }
            }
            linePolygons.add(googleMap.addPolygon(options));
        } else {
            // Non-area routes use ";" between sections, and each section becomes a pair of
            // polylines: a border built with the border width, -1 and Z_INDEX_LINE_BORDER, and the
            // main line built with the line width, the line colour and Z_INDEX_LINE.
            for (String section : route.getGeometry().split(";")) {
                PolylineOptions options = new PolylineOptions();
                options.a((float) AppUtils.dpToPx(context, getStrokeWidth(StrokeType.strokeTypeLine)));
                options.b(AppConstants.Z_INDEX_LINE);
                options.a(lineColor);
                PolylineOptions borderOptions = new PolylineOptions();
                borderOptions.a((float) AppUtils.dpToPx(context, getStrokeWidth(StrokeType.strokeTypeLineBorder)));
                borderOptions.b(AppConstants.Z_INDEX_LINE_BORDER);
                borderOptions.a(-1);
                String[] points = section.split(",");
                for (String point : points) {
                    String trimmed = point.trim();
                    String latText = trimmed.split(" ")[1];
                    String lngText = trimmed.split(" ")[0];
                    try {
                        double lat = Double.parseDouble(latText);
                        double lng = Double.parseDouble(lngText);
                        LatLng position = new LatLng(lat, lng);
                        if (AppConstants.SERVICE_AREA.a(position)) {
                            options.a(position);
                            borderOptions.a(position);
                        }
                    } catch (Exception e) {
                        // Skip malformed points
                    }
                }
                linePolylines.add(googleMap.addPolyline(borderOptions));
                linePolylines.add(googleMap.addPolyline(options));
            }
        }
        List<StopInfo> stops;
        // Stop ids come as a comma-separated list; without one, no stop markers are drawn.
        if (route.getStopIds() != null) {
            String[] stopIds = route.getStopIds().split(",");
            stops = stopInfoRepository.findByIds(stopIds);
        } else {
            stops = new ArrayList<>();
        }
        // Area routes get stop icons with a white border and a line-coloured fill; other routes
        // get a line-coloured border with a white fill. All stops share one icon, drawn small
        // first and resized later by updateLineStopVisibility.
        stopBorderColor = isArea ? -1 : lineColor;
        stopFillColor = !isArea ? -1 : lineColor;
        stopMarkerSize = StopMarkerSize.small;
        BitmapDescriptor stopIcon = BitmapDescriptorFactory.fromBitmap(
                createStopIcon(stopBorderColor, stopFillColor, stopMarkerSize));
        for (StopInfo stop : stops) {
            double lat = stop.getLatitude();
            double lng = stop.getLongitude();
            LatLng position = new LatLng(lat, lng);
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            options.a(useStopAreaIds ? stop.getStopAreaId() : stop.getId());
            options.b("linestop");
            options.a(0.5f, 0.5f);
            options.icon(stopIcon);
            lineStopMarkers.add(googleMap.addMarker(options));
        }
        // The bounds take in every polyline point, every polygon point and every stop. The
        // ribbon's measured height becomes the top padding, so the line is fitted below the
        // ribbon.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterator<Polyline> polylineIterator = linePolylines.iterator();
        while (polylineIterator.hasNext()) {
            for (LatLng point : polylineIterator.next().b()) {
                builder.include(point);
            }
        }
        Iterator<Polygon> polygonIterator = linePolygons.iterator();
        while (polygonIterator.hasNext()) {
            for (LatLng point : polygonIterator.next().b()) {
                builder.include(point);
            }
        }
        for (Marker stopMarker : lineStopMarkers) {
            builder.include(stopMarker.b());
        }
        LatLngBounds bounds = builder.a();
        lineRibbonView.measure(View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenWidth(context),
                View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        zoomToBounds(bounds, 0, lineRibbonView.findViewById(R.id.ribbonView).getMeasuredHeight(), 0, 0);
    }

    /*
     * Hide the line stops below a zoom level, and resize their icons
     * otherwise
     */
    private void updateLineStopVisibility(float zoom) {
        // A new icon is created only when the zoom crosses into another size band; other camera
        // events leave the icons alone and only check visibility.
        float minZoom = AppConstants.LINE_STOPS_MIN_ZOOM;
        boolean iconChanged = false;
        if (zoom < minZoom) {
            for (Marker marker : lineStopMarkers) {
                if (marker.h()) {
                    marker.a(false);
                }
            }
        } else {
            BitmapDescriptor icon = null;
            // Bands: below LINE_STOPS_NORMAL_ZOOM small, from there up to LINE_STOPS_BIG_ZOOM
            // normal, and big from then on.
            if (zoom < AppConstants.LINE_STOPS_NORMAL_ZOOM && stopMarkerSize != StopMarkerSize.small) {
                stopMarkerSize = StopMarkerSize.small;
                icon = BitmapDescriptorFactory.fromBitmap(createStopIcon(stopBorderColor, stopFillColor, stopMarkerSize));
                iconChanged = true;
            } else if (zoom >= AppConstants.LINE_STOPS_NORMAL_ZOOM && zoom < AppConstants.LINE_STOPS_BIG_ZOOM
                    && stopMarkerSize != StopMarkerSize.normal) {
                stopMarkerSize = StopMarkerSize.normal;
                icon = BitmapDescriptorFactory.fromBitmap(createStopIcon(stopBorderColor, stopFillColor, stopMarkerSize));
                iconChanged = true;
            } else if (zoom >= AppConstants.LINE_STOPS_BIG_ZOOM && stopMarkerSize != StopMarkerSize.big) {
                stopMarkerSize = StopMarkerSize.big;
                icon = BitmapDescriptorFactory.fromBitmap(createStopIcon(stopBorderColor, stopFillColor, stopMarkerSize));
                iconChanged = true;
            }
            for (Marker marker : lineStopMarkers) {
                // The marker's g() state is read before the icon swap, and e() is called again
                // afterwards when that state was set.
                boolean infoWindowShown = marker.g();
                if (iconChanged && icon != null) {
                    marker.setIcon(icon);
                }
                if (!marker.h()) {
                    marker.a(true);
                }
                if (infoWindowShown) {
                    marker.e();
                }
            }
        }
    }

    /*
     * Draw a round line stop icon
     */
    private Bitmap createStopIcon(int borderColor, int fillColor, StopMarkerSize size) {
        // Example where dpToPx gives 26 px for 13 dp: the border is 26 / 8 = 3 px by integer
        // division and the radius is (26 - 6) / 2 = 10 px around centre 13. The stroke, centred on
        // the radius, reaches 11.5 px and stays inside the bitmap.
        float sizeDp = stopIconSizeNormal;
        if (size == StopMarkerSize.small) {
            sizeDp = stopIconSizeSmall;
        } else if (size == StopMarkerSize.big) {
            sizeDp = stopIconSizeBig;
        }
        int sizePx = AppUtils.dpToPx(context, sizeDp);
        int borderWidth = sizePx / 8;
        // ARGB_8888 keeps the corners around the circle transparent.
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The fill is drawn first, and the border stroke is drawn over it on the same circle.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        float center = sizePx / 2.0f;
        float radius = (sizePx - borderWidth * 2) / 2.0f;
        canvas.drawCircle(center, center, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(center, center, radius, paint);
        return bitmap;
    }

    public void hideLine() {
        // Resets every line field, hides the ribbon and both buttons, and resets the map padding.
        // It then calls refreshMarkersForZoom, because onCameraChange stops loading the normal
        // markers while a line is shown.
        clearLineOverlays();
        currentLine = null;
        lineRoutes = null;
        currentRoute = null;
        isLineDisplayed = false;
        hideLineOnResult = false;
        lineRibbonView.setVisibility(View.GONE);
        lineTimeCardButton.setVisibility(View.GONE);
        lineWarningButton.setVisibility(View.GONE);
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setPadding(0, 0, 0, 0);
            this.googleMap.b().b(true);
        }
        refreshMarkersForZoom();
    }

    public void clearLineOverlays() {
        for (Polyline polyline : linePolylines) {
            polyline.a();
        }
        for (Marker marker : lineStopMarkers) {
            marker.a();
        }
        for (Polygon polygon : linePolygons) {
            polygon.a();
        }
        linePolylines.clear();
        lineStopMarkers.clear();
        linePolygons.clear();
    }

    /*
     * Display the next route of the current line
     */
    public void showNextLineDirection() {
        // Routes cycle in list order and wrap around: with three routes and the current one at
        // index 2, the next is 0. When the current route has no destination, or none matches,
        // currentIndex stays -1 and the first route is used.
        if (currentLine != null) {
            List<LineInfo> routes = lineRoutes;
            if (routes != null && routes.size() > 1) {
                LineInfo route = currentRoute;
                int currentIndex = -1;
                if (route != null && route.getDestinationId() != null) {
                    for (LineInfo candidate : lineRoutes) {
                        if (candidate.getDestinationId() != null
                                && candidate.getDestinationId().equals(currentRoute.getDestinationId())) {
                            currentIndex = lineRoutes.indexOf(candidate);
                            break;
                        }
                    }
                }
                int nextIndex;
                // Because of short-circuit evaluation, nextIndex is assigned inside the condition
                // only when currentIndex is not -1, and the else path sets it to 0.
                if (currentIndex == -1 || (nextIndex = currentIndex + 1) >= lineRoutes.size()) {
                    nextIndex = 0;
                }
                currentRoute = lineRoutes.get(nextIndex);
                String destinationName = null;
                if (currentRoute.getDestinationId() != null) {
                    Stop destination = stopRepository.findById(currentRoute.getDestinationId());
                    if (destination != null) {
                        destinationName = destination.getName();
                    }
                }
                drawLine(currentLine, currentRoute);
                lineRibbonView.setDestinationText(destinationName);
            }
        }
    }

    /*
     * Reopen the screen the line was displayed from
     */
    public void openPendingScreen() {
        // Each known screen gets its own request code, which onActivityResult switches on; an
        // unknown class returns without launching. NextDeparturesActivity also receives its stored
        // parameters, and FavoriteDeparturesActivity its category.
        Class activityClass = MainApplication.getPendingActivity();
        if (activityClass == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        int requestCode;
        if (activityClass == LinesMenuActivity.class) {
            requestCode = 27;
        } else if (activityClass == NextDeparturesActivity.class) {
            requestCode = 4;
            NextDeparturesParams params = MainApplication.getNextDeparturesParams();
            if (params != null) {
                intent.putExtra("parameter", params.parameter);
                intent.putExtra("stopName", params.stopName);
                intent.putExtra("stopCode", params.stopCode);
                intent.putExtra("isEntrance", params.isEntrance);
            }
        } else if (activityClass == GarneTiaActivity.class) {
            requestCode = 3;
        } else if (activityClass == FavoriteActivity.class) {
            requestCode = 8;
        } else {
            if (activityClass != FavoriteDeparturesActivity.class) {
                return;
            }
            requestCode = 9;
            intent.putExtra("category", MainApplication.getFavoriteCategory());
        }
        // hideLineOnResult makes onActivityResult hide the line when this screen returns.
        hideLineOnResult = true;
        MainApplication.setOpenedFromMap(true);
        startActivityForResult(intent, requestCode);
    }

    public void closeLine() {
        hideLine();
    }

    public void zoomToBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        if (googleMap == null) {
            return;
        }
        // The bounds get 20 dp of padding while a line is shown and 30 dp otherwise, inside the
        // map padding the caller passes. The same insets are also handed to CameraPaddingCallback.
        int paddingDp = isLineDisplayed ? 20 : 30;
        int padding = AppUtils.dpToPx(context, (float) paddingDp);
        googleMap.setPadding(left, top, right, bottom);
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.getScreenWidth(context),
                AppUtils.getUsableHeight(context), padding);
        CameraPaddingCallback callback = new CameraPaddingCallback(this, left, top, right, bottom);
        googleMap.animateCamera(update, callback);
    }

    @Override
    public void onJourneysLoaded(boolean resetIndex) {
        // Clears the search text, the progress, any line, the selection and the loading overlay;
        // openMarker is nulled after f() is called on it, and then a fresh pager adapter is built.
        clearButton.setVisibility(View.GONE);
        searchBar.setText("");
        updateVoiceButton();
        hideProgress();
        if (isLineDisplayed) {
            hideLine();
        }
        selectedStopId = null;
        hideLoadingOverlay(false);
        Marker marker = this.openMarker;
        if (marker != null) {
            marker.f();
            this.openMarker = null;
        }
        JourneyPagerAdapter adapter = new JourneyPagerAdapter(f());
        this.journeyPager.setAdapter(adapter);
        // Passing false keeps the index, which restoreMapState does after rotation; new results
        // pass true and start at 0.
        if (resetIndex) {
            currentJourneyIndex = 0;
        }
        List<Journey> journeys = MainApplication.getLineList();
        // With journeys, a new PageIndicatorView for their count goes into the pagination layout
        // and the current journey is drawn. An empty or missing list clears everything and shows a
        // no-result message.
        if (journeys != null && journeys.size() > 0) {
            RelativeLayout pagination = (RelativeLayout) findViewById(R.id.pagination);
            pagination.removeAllViews();
            pageIndicator = new PageIndicatorView(context, MainApplication.getLineList().size(), currentJourneyIndex);
            pagination.addView(pageIndicator);
            drawJourney(journeys.get(currentJourneyIndex));
            this.journeyPager.setCurrentItem(currentJourneyIndex);
            this.journeyPager.getAdapter().c();
        } else {
            clearJourney();
            InfoMessageView messageView = new InfoMessageView(context,
                    context.getResources().getString(R.string.journeyNoResult),
                    context.getResources().getDrawable(R.drawable.ic_nok));
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            builder.setView(messageView);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Dismiss the message automatically after 3 seconds
            Handler dismissHandler = new Handler();
            // DialogDismissRunnable is posted 3000 ms later, and DialogDismissListener receives
            // the same handler and runnable.
            DialogDismissRunnable dismissRunnable = new DialogDismissRunnable(this, dialog);
            dialog.setOnDismissListener(new DialogDismissListener(this, dismissHandler, dismissRunnable));
            dismissHandler.postDelayed(dismissRunnable, 3000L);
        }
    }

    public void showLocationDisabledDialog(JourneyCriteria criteria) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.gps_network_not_enabled));
        builder.setMessage(context.getResources().getString(R.string.open_location_settings_or_form));
        builder.setPositiveButton(context.getResources().getString(R.string.enable_loc_settings),
                new LocationSettingsClickListener(this));
        // The neutral button hands the given criteria to JourneyFormClickListener.
        builder.setNeutralButton(context.getString(R.string.fill_journey_form),
                new JourneyFormClickListener(this, criteria));
        builder.show();
    }

    public void openJourneyForm(JourneyCriteria criteria) {
        // The criteria are stored in MainApplication before the form starts; request code 2 brings
        // the results back to onActivityResult.
        MainApplication.setJourneyCriteria(criteria);
        Intent intent = new Intent(context, JourneyFormActivity.class);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    // --------------------
    // Drawer interactions

    private void toggleDrawer() {
        if (drawerLayout.j(rightDrawer)) {
            drawerLayout.i(rightDrawer);
        } else {
            drawerLayout.h(rightDrawer);
        }
    }

    public void openMenu(View view) {
        drawerLayout.h(rightDrawer);
    }

    public void closeMenu(View view) {
        drawerLayout.i(rightDrawer);
    }

    public void openFavorites(View view) {
        // An analytics event is sent through the tracker before FavoriteActivity starts with
        // request code 8.
        MainApplication.getTracker().a(new com.google.android.gms.analytics.h()
                .a("Carte").b("bouton").c("favoris").a());
        Intent intent = new Intent(context, FavoriteActivity.class);
        ((Activity) context).startActivityForResult(intent, 8);
    }

    @Override
    public void onCameraChange(CameraPosition cam) {

        float zoom = cam.zoom;
        // Outside line mode, the stop, entrance and POI markers follow the zoom. In line mode,
        // only the line stops are resized or hidden, and at sufficient zoom a pending selection is
        // resolved.
        if (!isLineDisplayed) {
            refreshMarkersForZoom();
        } else {
            updateLineStopVisibility(zoom);

            if (zoom < AppConstants.LINE_STOPS_MIN_ZOOM) {
                clearStopMarkers();
            } else {
                selectStopMarker();
            }
        }

        // Stroke widths are recomputed from lastZoom, which at this point still holds the
        // previously accepted zoom, because it is updated only further down.
        if (journeyPolylines != null) {
            for (Polyline paintedLine : journeyPolylines) {
                // The value read from each polyline is compared with the z-index constants that
                // drawJourney and drawLine set, which is how ride, walk, line and border strokes
                // are told apart.
                if (paintedLine.c() == AppConstants.Z_INDEX_LINE) {
                    paintedLine
                            .a(AppUtils.dpToPx(
                                    context,
                                    getStrokeWidth(StrokeType.strokeTypeJourney)));
                } else if (paintedLine.c() == AppConstants.Z_INDEX_WALK) {
                    paintedLine
                            .a(AppUtils.dpToPx(
                                    context,
                                    getStrokeWidth(StrokeType.strokeTypeJourneyWalk)));
                }
            }
        }

        if (linePolylines != null) {
            for (Polyline paintedLine : linePolylines) {
                if (paintedLine.c() == AppConstants.Z_INDEX_LINE) {
                    paintedLine.a(AppUtils.dpToPx(context,
                            getStrokeWidth(StrokeType.strokeTypeLine)));
                } else if (paintedLine.c() == AppConstants.Z_INDEX_LINE_BORDER) {
                    paintedLine.a(AppUtils.dpToPx(context,
                            getStrokeWidth(StrokeType.strokeTypeLineBorder)));
                }
            }
        }

        if (linePolygons != null) {
            for (Polygon polygon : linePolygons) {
                polygon
                        .a(AppUtils
                                .dpToPx(context,
                                        getStrokeWidth(StrokeType.strokeTypeLinePolygon)));
            }
        }

        // The camera is accepted only between MIN_ZOOM and MAX_ZOOM and inside SERVICE_AREA.
        // Otherwise lastZoom is clamped and the camera is sent back to lastPosition. Example with
        // a MAX_ZOOM of 20: a pinch to 21 stores 20 and returns to the last accepted target.
        if (!(zoom < AppConstants.MIN_ZOOM) && !(zoom > AppConstants.MAX_ZOOM)
                && AppConstants.SERVICE_AREA.a(googleMap.a().target)) {
            lastPosition = googleMap.a().target;
            lastZoom = zoom;
        } else {
            // Keep the camera inside the allowed zoom levels and area
            if (zoom < AppConstants.MIN_ZOOM) {
                lastZoom = AppConstants.MIN_ZOOM;
            } else if (zoom > AppConstants.MAX_ZOOM) {
                lastZoom = AppConstants.MAX_ZOOM;
            }

            googleMap.a(CameraUpdateFactory.newLatLngZoom(lastPosition,
                    lastZoom));
        }

        // Panning the map 30 px or more from the user on either axis ends tracking.
        if (isTracking && !isNearUserLocation(cam)) {
            exitTracking();
        }
    }

    private void selectStopMarker() {
        if (googleMap == null) {
            return;
        }

        // Lookup order: an existing stop area marker, an existing stop point marker, a line stop
        // with that id, a line stop whose stop point belongs to that stop area, then a new stop
        // area marker, then a new stop point marker. Every path resets selectedStopId to empty.
        if (selectedStopId == null || selectedStopId.equals("")) {
            return;
        }

        Marker areaMarker = stopAreaMarkers.get(selectedStopId);
        if (areaMarker != null) {
            // Marker already on screen, select it
            if (!areaMarker.g()) {
                areaMarker.e();
                openMarker = areaMarker;
            }
            selectedStopId = "";
            return;
        }

        Marker pointMarker = stopPointMarkers.get(selectedStopId);
        if (pointMarker != null) {
            // Marker already on screen, select it
            if (!pointMarker.g()) {
                pointMarker.e();
                openMarker = pointMarker;
            }
            selectedStopId = "";
            return;
        }

        // Check if there is a marker on the line map
        clearStopMarkers();
        // clearStopMarkers above removes the normal stop, entrance, POI and user markers before
        // the line stops are searched.
        Marker foundMarker = null;
        for (Marker stop : lineStopMarkers) {
            if (stop.c().equals(selectedStopId)) {
                foundMarker = stop;
                break;
            }
        }

        // If not found, check if the stop point belongs to the selected
        // stop area
        if (foundMarker == null) {
            for (Marker stop : lineStopMarkers) {

                // Each line stop's id is looked up as a stop point and matched through its stop
                // area id, which covers line stops labelled by stop point id.
                StopInfo stopPoint = stopInfoRepository.findById(stop.c());
                if (stopPoint != null
                        && stopPoint.getStopAreaId().equals(selectedStopId)) {
                    foundMarker = stop;
                    break;
                }
            }
        }

        if (foundMarker != null) {
            // A line stop is already in view, select it
            float size;
            // The info window offset is half the icon size: a small 10 dp icon gives 5 dp. This
            // method runs only from onCameraChange in line mode, so currentLine is set for the
            // line colours.
            if (stopMarkerSize == StopMarkerSize.small) {
                size = stopIconSizeSmall;
            } else if (stopMarkerSize == StopMarkerSize.big) {
                size = stopIconSizeBig;
            } else {
                size = stopIconSizeNormal;
            }
            mapWrapperLayout.setBottomOffsetPixels(AppUtils.dpToPx(context, size / 2));

            infoWindowAdapter = new StopInfoListener(context,
                    mapWrapperLayout, this, this, currentLine.getColor(), currentLine.getTextColor());
            googleMap.a(infoWindowAdapter);

            foundMarker.e();
            openMarker = null;
            selectedStopId = "";
            return;
        }

        // Check if the selected stop is a stop area
        Stop stop = stopRepository.findById(selectedStopId);
        // A stop area that is neither already marked nor on the line gets a new marker, stored in
        // stopAreaMarkers so later loads reuse it.
        if (stop != null) {
            // Create the selected marker
            MarkerOptions markerOpt = new MarkerOptions()
                    .position(new LatLng(stop.getLatitude(), stop.getLongitude())).a(stop.getId())
                    .b("stoparea")
                    .a(0.5f, 0.5f)
                    .icon(markerIcons.get("stopArea"));
            Marker selectedMarker = googleMap.addMarker(markerOpt);
            stopAreaMarkers.put(stop.getId(), selectedMarker);
            selectedMarker.e();
            selectedStopId = "";
            openMarker = selectedMarker;
            return;
        }

        // Check if the selected stop is a stop point
        StopInfo stopPoint = stopInfoRepository.findById(selectedStopId);
        // Stop points with an empty type or type "c" get no marker of their own, neither here nor
        // in loadStopPointMarkers.
        if (stopPoint != null && !stopPoint.getType().isEmpty()
                && !stopPoint.getType().equals("c")) {
            // Create the selected marker
            Marker selectedMarker = googleMap
                    .addMarker(new MarkerOptions()
                            .position(new LatLng(stopPoint.getLatitude().doubleValue(),
                                    stopPoint.getLongitude().doubleValue()))
                            .a(stopPoint.getId())
                            .b("stoppoint")
                            .icon(stopPointIcons.get(stopPoint.getType())));
            stopPointMarkers.put(stopPoint.getId(), selectedMarker);
            selectedMarker.e();
            selectedStopId = "";
            openMarker = selectedMarker;
            return;
        }

        openMarker = null;
        selectedStopId = "";
        return;
    }

    private boolean isNearUserLocation(CameraPosition cam) {
        // Example: a target at (500, 800) px with the user at (520, 790) px counts as near; at
        // (540, 800), the 40 px gap exceeds the 30 px tolerance. Without GPS or a last location,
        // the answer is false.
        boolean isGpsEnabled = AppUtils.isGpsEnabled(this.context);
        if (isGpsEnabled) {
            Location location = MainApplication.getLocationHelper(this, false).getLastLocation();
            if (location != null) {
                Projection proj = googleMap.c();
                LatLng userPos = new LatLng(location.getLatitude(),
                        location.getLongitude());
                Point userPoint = proj.toScreenLocation(cam.target);
                Point userLocpoint = proj.toScreenLocation(userPos);
                int pixelTolerance = 30;
                if (Math.abs(userPoint.x - userLocpoint.x) < pixelTolerance
                        && Math.abs(userPoint.y - userLocpoint.y) < pixelTolerance) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clearMarkers(HashMap<String, Marker> markers) {
        for (Map.Entry<String, Marker> entry : markers.entrySet()) {
            entry.getValue().a();
        }
        markers.clear();
    }

    private void removeMarkersOutside(HashMap<String, Marker> markers,
                                      LatLngBounds bounds) {
        // Entries are removed through the iterator, so they can be dropped during iteration
        // without a ConcurrentModificationException.
        Iterator<HashMap.Entry<String, Marker>> it = markers
                .entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Marker> e = it
                    .next();
            Marker m = e.getValue();

            if (!bounds.contains(m.b())) {
                m.a();
                it.remove();
            }
        }
    }

    final void clearStopMarkers() {
        if (googleMap == null) {
            return;
        }

        clearMarkers(stopAreaMarkers);
        clearMarkers(stopPointMarkers);
        clearMarkers(entranceMarkers);
        clearMarkers(poiMarkers);

        // The user marker is removed from the map too, but the userMarker field keeps its
        // reference.
        if (userMarker != null) {
            userMarker.a();
        }
    }

    private void refreshMarkersForZoom() {
        if (googleMap == null) {
            return;
        }

        float zoom = googleMap.a().zoom;

        LatLngBounds cBounds =
                googleMap.c().a().latLngBounds;
        double latDiff = Math.abs(cBounds.a().latitude - cBounds.southwest.latitude);
        double lngDiff = Math.abs(cBounds.a().longitude - cBounds.southwest.longitude);

        // Load markers slightly outside the visible region
        LatLngBounds extendedBounds = new LatLngBounds(new LatLng(
                cBounds.southwest.latitude - latDiff, cBounds.southwest.longitude - lngDiff),
                new LatLng(cBounds.northeast.latitude + latDiff, cBounds.northeast.longitude
                        + lngDiff));

        loadPoiMarkers(extendedBounds);

        // Zoom bands: below STOP_AREA_ZOOM there are no stop markers; from STOP_AREA_ZOOM to below
        // STOP_POINT_ZOOM, stop areas only; from STOP_POINT_ZOOM up, stop points and entrances,
        // with stop areas cleared. Loaders add new ids first, and then markers outside the widened
        // box are dropped.
        if (zoom < AppConstants.STOP_AREA_ZOOM) {
            clearMarkers(stopAreaMarkers);
            clearMarkers(stopPointMarkers);
            clearMarkers(entranceMarkers);
        } else if (zoom >= AppConstants.STOP_AREA_ZOOM && zoom < AppConstants.STOP_POINT_ZOOM) {
            loadStopAreaMarkers(extendedBounds);
            removeMarkersOutside(stopAreaMarkers, extendedBounds);

            clearMarkers(stopPointMarkers);
            clearMarkers(entranceMarkers);
        } else {
            loadStopPointMarkers(extendedBounds);
            removeMarkersOutside(stopPointMarkers, extendedBounds);
            loadEntranceMarkers(extendedBounds);
            removeMarkersOutside(entranceMarkers, extendedBounds);
            clearMarkers(stopAreaMarkers);
        }
    }

    private void loadStopAreaMarkers(LatLngBounds bounds) {
        List<Stop> stops = stopRepository.findInBounds(bounds);

        for (Stop stop : stops) {
            // Ids already present are skipped, so markers on the map are not duplicated on each
            // camera change.
            if (!stopAreaMarkers.containsKey(stop.getId())) {
                MarkerOptions marker = new MarkerOptions()
                        .position(new LatLng(stop.getLatitude(), stop.getLongitude()))
                        .a(stop.getId()).b("stoparea")
                        .a(0.5f, 0.5f).icon(markerIcons.get("stopArea"));
                stopAreaMarkers.put(stop.getId(),
                        googleMap.addMarker(marker));
            }
        }

        // A pending selection is resolved as soon as its marker exists: the marker becomes
        // openMarker, and selectedStopId is reset so later loads do not repeat it.
        if (selectedStopId != null && !selectedStopId.equals("")) {
            Marker markerToOpen = stopAreaMarkers.get(selectedStopId);
            if (markerToOpen != null && !markerToOpen.g()) {
                stopAreaMarkers.get(selectedStopId).e();
                openMarker = stopAreaMarkers.get(selectedStopId);
                selectedStopId = "";
            }
        }
    }

    private void loadStopPointMarkers(LatLngBounds bounds) {

        List<StopInfo> stopPoints = stopInfoRepository
                .findInBounds(bounds);

        for (StopInfo stopPoint : stopPoints) {
            if (!stopPointMarkers.containsKey(stopPoint.getId())
                    && !stopPoint.getType().isEmpty()
                    && !stopPoint.getType().equals("c")) {
                stopPointMarkers.put(stopPoint.getId(),
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(stopPoint.getLatitude().doubleValue(),
                                        stopPoint.getLongitude().doubleValue()))
                                .a(stopPoint.getId()).b("stoppoint")
                                .icon(stopPointIcons.get(stopPoint.getType()))));
            }
        }
        // Same pending-selection handling as for stop areas, without the g() check.
        if (selectedStopId != null && !selectedStopId.equals("") && stopPointMarkers.get(selectedStopId) != null) {
            stopPointMarkers.get(selectedStopId).e();
            openMarker = stopPointMarkers.get(selectedStopId);
            selectedStopId = "";
        }
    }

    private void loadEntranceMarkers(LatLngBounds bounds) {

        List<EntranceInfo> entrances = entranceRepository
                .findInBounds(bounds);

        for (EntranceInfo entrance : entrances) {
            if (!entranceMarkers.containsKey(entrance.getId())) {
                entranceMarkers.put(entrance.getId(),
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(entrance.getLatitude(), entrance.getLongitude()))
                                .a(entrance.getId()).b("entrance").icon(markerIcons.get("entrance"))));
            }
        }
        if (selectedStopId != null && !selectedStopId.equals("") && entranceMarkers.get(selectedStopId) != null) {
            entranceMarkers.get(selectedStopId).e();
            openMarker = entranceMarkers.get(selectedStopId);
            selectedStopId = "";
        }
    }

    private void loadPoiMarkers(LatLngBounds bounds) {
        float zoom = googleMap.a().zoom;
        // POIs appear only from STOP_ZOOM up and never in line mode; in both other cases they are
        // cleared.
        if (zoom < AppConstants.STOP_ZOOM || isLineDisplayed) {
            clearMarkers(poiMarkers);
            return;
        }
        // Kinds are filtered in three layers: level 2 kinds at any allowed zoom; from
        // POI_LEVEL1_ZOOM, the bike kind "k" when it is a level 1 kind; and, nested inside that,
        // from POI_LEVEL0_ZOOM, the other level 1 kinds. foundTitles collects the ids that are
        // kept.
        ArrayList<String> poiOnLevel1meta = AppUtils.getPoiKindsForLevel(context, 1);
        ArrayList<String> poiOnLevel2meta = AppUtils.getPoiKindsForLevel(context, 2);
        List<PoiInfo> pois = poiRepository.findInBounds(bounds);
        List<PoiInfo> filteredPois = new ArrayList<>();
        List<String> foundTitles = new ArrayList<>();

        // Load icons on level 2

        for (PoiInfo poi : pois) {
            if (poiOnLevel2meta.contains(poi.getKind())) {
                filteredPois.add(poi);
                foundTitles.add(poi.getId());
            }
        }
        // Load icons on level 1

        if (zoom >= AppConstants.POI_LEVEL1_ZOOM) {

            for (PoiInfo poi : pois) {
                if (poi.getKind().equals("k") && poiOnLevel1meta.contains(poi.getKind())) {
                    filteredPois.add(poi);
                    foundTitles.add(poi.getId());
                }
            }

            // Load icons on level 0

            if (zoom >= AppConstants.POI_LEVEL0_ZOOM) {

                for (PoiInfo poi : pois) {
                    if (!poi.getKind().equals("k")
                            && poiOnLevel1meta.contains(poi.getKind())) {
                        filteredPois.add(poi);
                        foundTitles.add(poi.getId());
                    }
                }
            }
        }
        // Fetch bike stations if needed
        ArrayList<String> matchingBikeStations = new ArrayList<>();
        // Bike POIs whose station data is missing or older than two minutes are batched into one
        // BikeStationRequest. Markers are created only for new ids whose kind has an icon in
        // PoiInfo.ICONS.
        for (PoiInfo poiInfo : filteredPois) {
            if (poiInfo.getKind().equals("k")
                    && !isBikeStationFresh(poiInfo.getStationId())) {
                matchingBikeStations.add(poiInfo.getStationId());
            }

            if (poiMarkers.containsKey(poiInfo.getId())
                    || PoiInfo.ICONS.get(poiInfo.getKind()) == null) {
                continue;
            }
            Marker poiMarker;
            BitmapDescriptor descriptor;
            String snippet = "poi";
            String title = poiInfo.getId();

            // Bike markers carry the station id and the tag "bike", which onBikeStationsLoaded and
            // refreshBikeStations compare against. A fresh cached station picks the fill-level
            // icon; otherwise the generic icon for the kind is used.
            if (poiInfo.getKind().equals("k")) {
                snippet = "bike";
                title = poiInfo.getStationId();
                if (isBikeStationFresh(title)) {
                    BikeStation station = getBikeStation(title);
                    descriptor = bikeIcons.get(String
                            .valueOf(station.getFillLevel()));
                } else {
                    descriptor = poiIcons.get(poiInfo.getKind());
                }
            } else {
                descriptor = poiIcons.get(poiInfo.getKind());
            }
            MarkerOptions marker = new MarkerOptions()
                    .position(new LatLng(poiInfo.getLatitude().doubleValue(), poiInfo.getLongitude().doubleValue()))
                    .a(title).b(snippet).icon(descriptor);

            poiMarker = googleMap.addMarker(marker);
            poiMarkers.put(poiInfo.getId(), poiMarker);
        }
        if (matchingBikeStations.size() > 0) {
            BikeStationRequest r = new BikeStationRequest(this);
            r.send(matchingBikeStations, false);
        }

        // Remove unused markers
        List<String> pendingRemovals = new ArrayList<>();
        // Removal happens in two passes, collecting keys and then removing them, so the map is not
        // modified while its entry set is being iterated.
        for (HashMap.Entry<String, Marker> entry : poiMarkers
                .entrySet()) {
            if (!foundTitles.contains(entry.getKey())) {
                pendingRemovals.add(entry.getKey());
                entry.getValue().a();
            }
        }
        for (String markerName : pendingRemovals) {
            poiMarkers.remove(markerName);
        }
    }

    final void showLoadingOverlay() {
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        if (rootLayout == null) {
            return;
        }
        // The overlay flag is turned off through AppUtils before the view is added; onResume
        // checks the matching shouldShowOverlay.
        AppUtils.setShouldShowOverlay(context, false);
        loadingOverlay = new LoadingOverlayView(context);
        rootLayout.addView(loadingOverlay);

        // Animate the dimming
        loadingOverlay.setVisibility(View.INVISIBLE);

        // The overlay starts INVISIBLE and is animated over 500 ms by LoadingOverlayAnimation and
        // its listener.
        Animation animation = new LoadingOverlayAnimation(this);
        animation.setAnimationListener(new LoadingOverlayAnimationListener(this));
        animation.setDuration(500);
        loadingOverlay.startAnimation(animation);
    }

    public void hideLoadingOverlay(boolean enableInteractions) {
        // Nulling loadingOverlay lets onResume and isTouchOverOverlay see that no overlay is
        // shown.
        if (loadingOverlay != null) {
            loadingOverlay.dismiss(enableInteractions);
            loadingOverlay = null;
        }
    }

    @Override
    public void onBikeStationsLoaded(ArrayList<BikeStation> stations, boolean isUpdate) {
        // Every station is cached first. An update refreshes only bikeMarker's info window, when
        // its id matches the first station; otherwise the bike markers get new fill-level icons.
        if (stations.size() == 0) {
            return;
        }

        for (BikeStation station : stations) {
            cacheBikeStation(station);
        }
        if (isUpdate) {
            BikeStation firstStation = stations.get(0);
            // Update selected marker
            if (bikeMarker != null
                    && bikeMarker.c().equals(String.valueOf(firstStation.getId()))
                    && bikeMarker.g()
                    && googleMap != null) {
                mapWrapperLayout.setBottomOffsetPixels(AppUtils
                        .dpToPx(context, 35.0f));
                infoWindowAdapter = new BikeMarkerListener(context,
                        mapWrapperLayout, this, this, firstStation);
                googleMap.a(infoWindowAdapter);
                bikeMarker.e();
            }
        } else {
            if (bikeIcons == null || bikeIcons.size() <= 0) {
                return;
            }
            try {
                int counter = 0;
                // counter ends the scan early once as many markers as stations received have been
                // updated; with two stations, the loop stops after the second match.
                for (Marker poi : poiMarkers.values()) {
                    if (poi.d().equals("bike")) {
                        String title = poi.c();
                        for (BikeStation station : stations) {
                            if (String.valueOf(station.getId()).equals(
                                    title)) {

                                BitmapDescriptor desc = bikeIcons.get(String
                                        .valueOf(station.getFillLevel()));

                                poi.setIcon(desc);
                                counter++;
                                break;
                            }
                        }
                        if (counter == stations.size()) {
                            break;
                        }
                    }
                }
            } catch (Exception exception) {
                Log.e("onVeloLoaded", exception.toString());
            }
        }
    }

    // Bike station cache

    public boolean isBikeStationFresh(String stationTitle) {
        // A station stays fresh for 120000 ms, which is two minutes: data cached 90 s ago is
        // fresh, while data cached 130 s ago is stale and will be purged and refetched.
        HashMap<String, Object> metas = bikeStationCache.get(stationTitle);
        if (metas != null) {
            Date lastUpdate = (Date) metas.get("lastUpdate");
            long diffms = (new Date()).getTime() - lastUpdate.getTime();
            // Cached data is valid for 2 minutes
            if (diffms < 120000L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the cached station even when stale, or null when the id was never cached or has been
     * purged.
     */
    public BikeStation getBikeStation(String stationTitle) {
        HashMap<String, Object> metas = bikeStationCache.get(stationTitle);
        if (metas != null) {
            return (BikeStation) metas.get("velo");
        }
        return null;
    }

    /**
     * Keys use String.valueOf(station.getId()), the same form the bike markers carry; a new entry
     * replaces the old one with a new timestamp.
     */
    public void cacheBikeStation(BikeStation station) {
        HashMap<String, Object> metas = new HashMap<>();
        metas.put("lastUpdate", new Date());
        metas.put("velo", station);
        bikeStationCache.put(String.valueOf(station.getId()), metas);
    }

    public void purgeBikeStationCache() {
        // Stale keys are collected first and removed afterwards, to avoid changing the map during
        // iteration.
        List<String> leftovers = new ArrayList<>();

        for (String entryTitle : bikeStationCache.keySet()) {
            if (!isBikeStationFresh(entryTitle)) {
                leftovers.add(entryTitle);
            }
        }

        for (String stationTitle : leftovers) {
            bikeStationCache.remove(stationTitle);
        }
    }

    public void refreshBikeStations() {
        // Called from onResume: the cache is purged, then every bike marker on the map whose
        // station is not fresh is requested in one batch.
        purgeBikeStationCache();

        ArrayList<String> missingEntries = new ArrayList<>();
        for (Marker poi : poiMarkers.values()) {
            if (poi.d().equals("bike")
                    && !isBikeStationFresh(poi.c())) {
                missingEntries.add(poi.c());
            }
        }

        if (missingEntries.size() > 0) {
            BikeStationRequest r = new BikeStationRequest(
                    this);
            r.send(missingEntries, false);
        }
    }

    @Override
    public void onGpsPointError(VolleyError error) {
        // A 404 from the point lookup gets the specific localisation message; any other error,
        // including a null one, gets the server error.
        if (error != null
                && error.networkResponse != null
                && error.networkResponse.statusCode == 404) {
            InfoMessageView infoMessageView = new InfoMessageView(
                    context,
                    context.getResources().getString(
                            R.string.errorMessageGpsPointLocalisation),
                    null);
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.show(context, infoMessageView);
        } else {
            showServerError(false);
        }

    }

    @Override
    public void onBestPlacesError(VolleyError error) {

        Log.d("TAG-bestPlacesError", "err:" + error);
    }

    @Override
    public void onJourneyError(VolleyError error) {
        hideProgress();
        // Progress is hidden in both cases. A 404 means no journey was found; other errors are
        // shown as network failures.
        if (error != null
                && error.networkResponse != null
                && error.networkResponse.statusCode == 404) {
            showNotFoundError();
        } else {
            showNetworkError(error);
        }
    }

    @Override
    public void onRequestError(VolleyError error) {
    }

    @Override
    public void onBackPressed() {
        // With a line shown, back calls openPendingScreen; when MainApplication has no pending
        // screen, nothing happens and the line stays.
        if (drawerLayout.j(rightDrawer)) {
            drawerLayout.i(rightDrawer);
        } else if (isLineDisplayed) {
            openPendingScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCallRequested(android.support.v4.app.m fragmentManager) {
        Intent i = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        i.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(i);
    }

    @Override
    public void onCallCancelled(android.support.v4.app.m fragmentManager) {
        // do nothing

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Each event updates only its own sensor's array, and the orientation is recomputed from
        // the latest pair every time.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = sensorEvent.values;
        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = sensorEvent.values;
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues,
                magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is the azimuth in radians, converted here to degrees in the range -180 to
        // 180.
        float azimuthFloat = (float) Math.toDegrees(orientation[0]);
        rotateCamera(azimuthFloat);

    }

    private void unregisterSensors() {
        // One call removes this listener from both sensors.
        sensorManager.unregisterListener(this);
    }

    private void registerSensors() {
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer,
                SensorManager.SENSOR_DELAY_UI);
    }

    /*
     * Rotate the camera when the azimuth changed by more than 20 degrees
     */
    private void rotateCamera(float azimuthFloat) {
        // Adding 180 to both sides cancels out, so this is a plain test for a difference of more
        // than 20 degrees: a bearing of 10 with an azimuth of 35 rotates the camera, while an
        // azimuth of 25 does not. The new position centres on the last location with lastZoom.
        if (bearing + 180.0f > azimuthFloat + 180.0f + 20.0f || bearing + 180.0f < azimuthFloat + 180.0f - 20.0f) {
            bearing = azimuthFloat;
            Location location = MainApplication
                    .getLocationHelper(this, false).getLastLocation();
            CameraPosition currentPos = new CameraPosition.Builder()
                    .target(
                            new LatLng(location.getLatitude(), location
                                    .getLongitude()))
                    .c(azimuthFloat).a(lastZoom)
                    .a();
            googleMap.a(CameraUpdateFactory.newCameraPosition(
                    currentPos));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    private void showLocationError() {
        InfoMessageView infoMessageView = new InfoMessageView(
                context,
                context.getResources().getString(
                        R.string.errorMessageGpsPointLocalisation),
                context.getResources().getDrawable(
                        R.drawable.ic_nok));
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.show(this, infoMessageView);
    }

}
