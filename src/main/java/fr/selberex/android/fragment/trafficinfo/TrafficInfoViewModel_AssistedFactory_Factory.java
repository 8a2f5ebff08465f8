/*
 * Dagger factory that holds providers for the traffic info, favorite and alert repository
 * interfaces and builds a new TrafficInfoViewModel_AssistedFactory from them each time get is
 * called. The providers are passed on as Provider objects and are not resolved, so no repository
 * is obtained at this point.
 */
package fr.selberex.android.fragment.trafficinfo;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrafficInfoViewModel_AssistedFactory_Factory implements Factory<TrafficInfoViewModel_AssistedFactory> {
    private Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

    private Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider;

    private Provider<AlertRepositoryInterface> alertRepositoryProvider;

    /**
     * Keeps the providers exactly as given, with no null checks; only this constructor writes the
     * fields.
     */
    public TrafficInfoViewModel_AssistedFactory_Factory(
            Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
            Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
            Provider<AlertRepositoryInterface> alertRepositoryProvider) {
        this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.alertRepositoryProvider = alertRepositoryProvider;
    }

    @Override
    public TrafficInfoViewModel_AssistedFactory get() {
        // Forwards the providers in the order traffic info, favorite, alert, and newInstance
        // passes them unchanged to the assisted factory.
        return newInstance(infoTrafficRepositoryProvider, favoriteRepositoryProvider, alertRepositoryProvider);
    }

    public static TrafficInfoViewModel_AssistedFactory newInstance(
            Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
            Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
            Provider<AlertRepositoryInterface> alertRepositoryProvider) {
        return new TrafficInfoViewModel_AssistedFactory(infoTrafficRepositoryProvider, favoriteRepositoryProvider, alertRepositoryProvider);
    }
}
