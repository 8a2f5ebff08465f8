/*
 * Builds BikeViewModel instances from five held repository providers. The constructor only stores
 * the providers. When a runs, each get() is called once, and the results reach BikeViewModel in
 * the order bike station, places, POI, resources, favorite.
 */
package fr.selberex.android.fragment.bike;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.bike.BikeStationRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.places.PlacesRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;

import hb.a_2;

public final class BikeViewModel_AssistedFactory implements b_2<BikeViewModel> {
  private final a_2<BikeStationRepositoryInterface> bikeStationRepository;

  private final a_2<PlacesRepositoryInterface> placesRepository;

  private final a_2<POIRepositoryInterface> poiRepository;

  private final a_2<ResourcesRepositoryInterface> resourcesRepository;

  private final a_2<FavoriteRepositoryInterface> favoriteRepository;

  /**
   * Package-private; BikeViewModel_AssistedFactory_Factory.newInstance calls it from the same
   * package.
   */
  BikeViewModel_AssistedFactory(a_2<BikeStationRepositoryInterface> bikeStationRepository,
      a_2<PlacesRepositoryInterface> placesRepository,
      a_2<POIRepositoryInterface> poiRepository,
      a_2<ResourcesRepositoryInterface> resourcesRepository,
      a_2<FavoriteRepositoryInterface> favoriteRepository) {
    this.bikeStationRepository = bikeStationRepository;
    this.placesRepository = placesRepository;
    this.poiRepository = poiRepository;
    this.resourcesRepository = resourcesRepository;
    this.favoriteRepository = favoriteRepository;
  }

  /**
   * Every call fetches from all five providers again and returns a new BikeViewModel. This class
   * caches nothing, so any sharing of repositories is up to the providers.
   */
  @Override
  public BikeViewModel a(f0_2 handle) {
    return new BikeViewModel(bikeStationRepository.get(), placesRepository.get(), poiRepository.get(), resourcesRepository.get(), favoriteRepository.get());
  }
}
