/*
 * Keeps providers for the parking, favorite, POI and localisation repositories, and on each get
 * builds a new ParkingRideViewModel_AssistedFactory from them through the static newInstance. The
 * providers are passed along as objects, and none is asked for its value here.
 */
package fr.selberex.android.fragment.parkingride;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.parking.ParkingRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;

import inject.Provider;

import internal.Factory;

/**
 * Supplies ParkingRideViewModel_AssistedFactory; the constructor sets the provider fields, and
 * get forwards them.
 */
public final class ParkingRideViewModel_AssistedFactory_Factory implements Factory<ParkingRideViewModel_AssistedFactory> {
  /**
   * Four fields, assigned only in the constructor and read only by get; their order matches every
   * parameter list in this class.
   */
  private Provider<ParkingRepositoryInterface> parkingRepositoryProvider;

  private Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private Provider<POIRepositoryInterface> poiRepositoryProvider;

  private Provider<LocalisationRepositoryInterface> localisationRepositoryProvider;

  public ParkingRideViewModel_AssistedFactory_Factory(
      Provider<ParkingRepositoryInterface> parkingRepositoryProvider,
      Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      Provider<POIRepositoryInterface> poiRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider) {
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
  }

  /**
   * Each call allocates a separate assisted factory, so a caller that wants one shared instance
   * has to keep the result itself.
   */
  @Override
  public ParkingRideViewModel_AssistedFactory get() {
    return newInstance(parkingRepositoryProvider, favoriteRepositoryProvider, poiRepositoryProvider, localisationRepositoryProvider);
  }

  public static ParkingRideViewModel_AssistedFactory newInstance(
      Provider<ParkingRepositoryInterface> parkingRepositoryProvider,
      Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      Provider<POIRepositoryInterface> poiRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider) {
    // newInstance also serves callers that hold the four providers without an instance of this
    // class; the distinct Provider type arguments make an out-of-order call fail to compile.
    return new ParkingRideViewModel_AssistedFactory(parkingRepositoryProvider, favoriteRepositoryProvider, poiRepositoryProvider, localisationRepositoryProvider);
  }
}
