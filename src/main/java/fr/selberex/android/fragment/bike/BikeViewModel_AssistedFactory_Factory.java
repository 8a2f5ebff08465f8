/*
 * Creates BikeViewModel_AssistedFactory objects from five a_2 handles for the bike-station,
 * places, POI, resources and favorite repository interfaces. Handles enter through the constructor
 * and sit in private fields. get() forwards them through the static newInstance to the target
 * constructor. The handles are only passed along and never invoked, so building this factory does
 * not touch any repository.
 */
package fr.selberex.android.fragment.bike;

import fr.selberex.android.repository.bike.BikeStationRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.places.PlacesRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class BikeViewModel_AssistedFactory_Factory implements b_2<BikeViewModel_AssistedFactory> {
  /**
   * Assigned once in the constructor and read only by get(), so every instance returned by get()
   * receives these same handles.
   */
  private a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider;

  private a_2<PlacesRepositoryInterface> placesRepositoryProvider;

  private a_2<POIRepositoryInterface> poiRepositoryProvider;

  private a_2<ResourcesRepositoryInterface> resourcesRepositoryProvider;

  private a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  public BikeViewModel_AssistedFactory_Factory(
      a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider,
      a_2<PlacesRepositoryInterface> placesRepositoryProvider,
      a_2<POIRepositoryInterface> poiRepositoryProvider,
      a_2<ResourcesRepositoryInterface> resourcesRepositoryProvider,
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public BikeViewModel_AssistedFactory get() {
    // There is no caching, so each call yields a separate object.
    return newInstance(bikeStationRepositoryProvider, placesRepositoryProvider, poiRepositoryProvider, resourcesRepositoryProvider, favoriteRepositoryProvider);
  }

  /**
   * Being static, it lets callers that hold the handles build the target without first creating
   * this factory; it adds no logic beyond the constructor call.
   */
  public static BikeViewModel_AssistedFactory newInstance(
      a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider,
      a_2<PlacesRepositoryInterface> placesRepositoryProvider,
      a_2<POIRepositoryInterface> poiRepositoryProvider,
      a_2<ResourcesRepositoryInterface> resourcesRepositoryProvider,
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    return new BikeViewModel_AssistedFactory(bikeStationRepositoryProvider, placesRepositoryProvider, poiRepositoryProvider, resourcesRepositoryProvider, favoriteRepositoryProvider);
  }
}
