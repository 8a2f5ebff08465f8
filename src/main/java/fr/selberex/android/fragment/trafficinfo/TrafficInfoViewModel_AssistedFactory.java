/*
 * Makes TrafficInfoViewModel instances when the view-model framework asks. The constructor only
 * stores three providers. Each create call then fetches one traffic-info, one favorite and one
 * alert repository and passes them, in that order, to the TrafficInfoViewModel constructor, so
 * repository lookup waits until a view model is needed.
 */
package fr.selberex.android.fragment.trafficinfo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;

import javax.inject.Provider;

public final class TrafficInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<TrafficInfoViewModel> {
    private final Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

    private final Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider;

    private final Provider<AlertRepositoryInterface> alertRepositoryProvider;

    TrafficInfoViewModel_AssistedFactory(
            Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
            Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
            Provider<AlertRepositoryInterface> alertRepositoryProvider) {
        this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.alertRepositoryProvider = alertRepositoryProvider;
    }

    /**
     * savedStateHandle is ignored. Two create calls get the same repository objects only if the
     * providers behind them return a shared instance.
     */
    @Override
    public TrafficInfoViewModel create(SavedStateHandle savedStateHandle) {
        return new TrafficInfoViewModel(infoTrafficRepositoryProvider.get(), favoriteRepositoryProvider.get(), alertRepositoryProvider.get());
    }
}
