/*
 * Holds app-wide constants: service addresses and credentials read once from BuildConfig.settings
 * when the class loads, map bounds, zoom levels and a one-week span. url rewrites an address at
 * call time, so requests can be sent to another server without rebuilding.
 */
package fr.selberex.android.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import fr.selberex.android.BuildConfig;

import java.util.concurrent.TimeUnit;

public class Constants {

    public static final String defaultApiKey = BuildConfig.settings.get("default.api.key");
    public static final String krakenDomainUrl = BuildConfig.settings.get("kraken.domain.url");
    public static final String compDomainUrl = BuildConfig.settings.get("comp.domain.url");
    public static final String dataDomainUrl = BuildConfig.settings.get("data.domain.url");
    public static final String authDomainUrl = BuildConfig.settings.get("auth.domain.url");
    public static final String tadOauthDomainUrl = BuildConfig.settings.get("tad.oauth.domain.url");
    public static final String tadOauthClientId = BuildConfig.settings.get("tad.oauth.client.id");
    public static final String tadOauthClientSecret = BuildConfig.settings.get("tad.oauth.client.secret");
    public static final String communicationServiceUrl = BuildConfig.settings.get("communication.service.url");
    public static final String notificationEmeusServiceUrl = BuildConfig.settings.get("notification.emeus.service.url");
    public static final String notificationEmeusTopicServiceUrl = BuildConfig.settings.get("notification.emeus.topic.service.url");
    /**
     * Aliases holding the same strings as the fields they copy, fixed at class load like them.
     */
    public static final String BASE_URL = krakenDomainUrl;
    public static final String API_KEY = defaultApiKey;
    public static final String notificationServiceUrl = notificationEmeusServiceUrl;

    /**
     * Server that stands for every host above on a run or test, read at each request from the
     * system property "selberex.server" (e.g. "http://127.0.0.1:8080"); unset keeps the address.
     */
    public static String url(String address) {
        String server = System.getProperty("selberex.server");
        // The pattern matches only an http or https scheme plus the host and port up to the first
        // slash, so the path and query stay; an address with another scheme comes back unchanged.
        // The server string is used as a regex replacement, where a dollar sign or backslash has
        // special meaning.
        return server == null || address == null ? address : address.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * Southwest corner first and northeast second, the order LatLngBounds expects.
     */
    public static final LatLngBounds toulouseBounds = new LatLngBounds(
            new LatLng(43.3572, 1.1215),
            new LatLng(43.8735398867, 1.83550965374));

    /**
     * Not final, so any code can change these at run time, and every later reader sees the new
     * value.
     */
    public static float minZoomLevel = 10;
    public static float maxZoomLevel = 19;
    public static float defaultZoomLevel = 15;
    public static float stopsZoomLevel = 17;
    public static float linesZoomLevel = 17;
    public static int clusterZoomLevel = 12;
    public static int labelZoomLevel = 11;
    public static final int Z_INDEX_PT_POLYLINE = 13;

    /**
     * Seven days converted to milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000.
     */
    public static final long oneWeekMillis = TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS);

}
