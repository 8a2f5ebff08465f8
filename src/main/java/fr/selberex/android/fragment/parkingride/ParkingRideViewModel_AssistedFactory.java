/*
 * Creates ParkingRideViewModel instances from four stored providers for parking, favorite, POI and
 * localisation repositories. The constructor only stores them. Each create call resolves all four
 * in field order and passes the results straight to the view model's constructor.
 */
package fr.selberex.android.fragment.parkingride;

import androidx.lifecycle.SavedStateHandle;

import assisted.ViewModelAssistedFactory;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.parking.ParkingRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;

import inject.Provider;

public final class ParkingRideViewModel_AssistedFactory implements ViewModelAssistedFactory<ParkingRideViewModel> {
  private final Provider<ParkingRepositoryInterface> parkingRepositoryProvider;

  private final Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private final Provider<POIRepositoryInterface> poiRepositoryProvider;

  private final Provider<LocalisationRepositoryInterface> localisationRepositoryProvider;

  /**
   * Package-private, so construction goes through code in this package, such as the factory's
   * newInstance.
   */
  ParkingRideViewModel_AssistedFactory(
      Provider<ParkingRepositoryInterface> parkingRepositoryProvider,
      Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      Provider<POIRepositoryInterface> poiRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider) {
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
  }

  @Override
  public ParkingRideViewModel create(SavedStateHandle savedStateHandle) {
    // Arguments are evaluated left to right, so the parking provider is asked first. A provider
    // that throws stops this call before the view model is built.
    return new ParkingRideViewModel(parkingRepositoryProvider.get(), favoriteRepositoryProvider.get(), poiRepositoryProvider.get(), localisationRepositoryProvider.get());
  }
}
