package fr.selberex.android.repository.system;

import fr.selberex.android.datasource.room.entity.NetworkRequest;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Public API for Settings information and storage
 */
public interface SystemRepositoryApi {
    /** Get the device unique ID. */
    String getDeviceId();

    /** Get the current region code. */
    String getRegion();

    /** Get the current locale. */
    Locale getLocale();

    /** Get the current timezone ID. */
    String getTimeZone();

    /** Get the app build number. */
    String getBuildNumber();

    /** Check if the network is connected. */
    boolean isOnline();

    /** Check if location service is enabled on the device. */
    boolean isLocationEnabled();

    /** Check if notifications are enabled for the app. */
    boolean areNotificationsEnabled();

    /** Get the current app language preference. */
    String getLanguageTag();

    /** Check if this is the first launch of the app. */
    boolean isFirstLaunch();

    /** Get how many times the application has been opened/created. */
    int getStartCount();

    /** Get the status of a specific permission. */
    SystemRepository.PermissionStatus checkPermission(String permission);

    /**
     * Takes a city id string and returns nothing.
     */
    void setPreferredCity(String cityId);

    /** Check if the user has already completed and dismissed the onboarding tutorial. */
    boolean isTutorialSeen();

    /** Fetch the remote settings. */
    Object fetchSettings(Continuation $completion);

    /** Returns the flow of the latest settings. */
    Flow getSettingsFlow();

    /** Returns a localized string for the given key. */
    String localize(String key);

    /** Returns the user session. */
    Unit getUserSession();

    /** Save a Boolean preference. */
    void setDebugMode(boolean enabled);

    /** Set the analytics collection state. */
    void setAnalyticsEnabled(boolean enabled);

    /**
     * Enqueue a network request to be performed later.
     */
    void enqueueRequest(NetworkRequest networkRequest, CoroutineScope scope);

    /**
     * Execute a network request immediately.
     */
    Object executeRequest(NetworkRequest networkRequest, Continuation $completion);

    /** Get a string preference. */
    String getPreferenceValue(String key);
}
