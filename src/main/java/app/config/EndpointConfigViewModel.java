/*
 * ViewModel that builds a fixed list of label-to-value pairs once, in its constructor, and exposes
 * it through a getter. Each pair holds a display label first and an address or identifier second.
 * Only the tile-template entry varies, and it is chosen from the display density read at
 * construction time. A later change in density does not alter a list that has already been built.
 */
package app.config;

import androidx.lifecycle.ViewModel;

import device.DisplayInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.i_2;

public final class EndpointConfigViewModel extends ViewModel {
    private final List<Pair<String, String>> endpoints;

    public EndpointConfigViewModel() {
        // DisplayInfo.density is unboxed here, so it must hold a value before this ViewModel is
        // created; a null would throw on floatValue. For example, density 2.0 or 3.0 selects the
        // first template and 1.5 selects the second; both templates take three %d values.
        List endpointList = i_2.p(new Pair[]{new Pair("Emeus", "https://realtime.transit.example/v1/"), new Pair("API Transit", "https://api.transit.example/v1/"), new Pair("CI Navitia", "https://navigation.transit.example/v1/coverage/network/"), new Pair("Data.json", "https://data.transit.example/v1/"), new Pair("RCE server / ConduentApiBasePath", "https://sales.transit.example/WS_VAD/"), new Pair("CEB", "YOUR_CLIENT_ID"), new Pair("Compte keycloak", "https://auth.transit.example"), new Pair("WS billettique", "https://ticketing.transit.example"), new Pair("Pieuvre", "monitoring.transit.example"),
            // High-density screens get the other tile set
            new Pair("Tuiles", DisplayInfo.density.floatValue() >= 2.0F ? "https://maps.transit.example/wmts/u/x/%d/%d/%d.png" : "https://maps.transit.example/wmts/z/n/%d/%d/%d.png")
        });
        this.endpoints = endpointList;
    }

    /**
     * Returns the list instance built in the constructor; nothing rebuilds or replaces it
     * afterwards.
     */
    public final List<Pair<String, String>> getEndpoints() {
        return this.endpoints;
    }
}
