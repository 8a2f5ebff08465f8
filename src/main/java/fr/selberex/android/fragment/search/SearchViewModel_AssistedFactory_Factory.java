/*
 * Builds a SearchViewModel_AssistedFactory from seven repository providers. The constructor stores
 * each provider in a field, get() hands all seven to the static newInstance, and newInstance calls
 * the SearchViewModel_AssistedFactory constructor with them in the same order. The providers are
 * forwarded without being called, so no repository is obtained in this class. Each get() returns a
 * new factory object, and every such object shares the same provider references. newInstance can
 * also be called directly by code that holds the providers but no instance of this class.
 */
package fr.selberex.android.fragment.search;

import fr.selberex.android.repository.history.HistoryRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.places.PlacesRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface;
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface;
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class SearchViewModel_AssistedFactory_Factory implements Factory<SearchViewModel_AssistedFactory> {
  /**
   * These fields are assigned by the constructor, and get() passes them on as they are.
   */
  private Provider<HistoryRepositoryInterface> historyRepositoryProvider;

  /**
   * Like the history provider, each of the remaining six fields is read only by get() and is never
   * reassigned after construction within this class.
   */
  private Provider<PlacesRepositoryInterface> placesRepositoryProvider;

  private Provider<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider;

  private Provider<StopPointRepositoryInterface> stopPointRepositoryProvider;

  private Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider;

  private Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider;

  public SearchViewModel_AssistedFactory_Factory(
      Provider<HistoryRepositoryInterface> historyRepositoryProvider,
      Provider<PlacesRepositoryInterface> placesRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider,
      Provider<StopPointRepositoryInterface> stopPointRepositoryProvider,
      Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider,
      Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider) {
    // No argument is checked for null, so a null provider is stored here and later forwarded
    // unchanged by get().
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.stopAreaRepositoryProvider = stopAreaRepositoryProvider;
    this.stopPointRepositoryProvider = stopPointRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.stopScheduleRepositoryProvider = stopScheduleRepositoryProvider;
  }

  @Override
  public SearchViewModel_AssistedFactory get() {
    // The arguments must follow newInstance's parameter order, which matches the
    // SearchViewModel_AssistedFactory constructor. Each provider has a distinct generic type, so
    // swapping two arguments fails to compile rather than silently mixing up repositories.
    return newInstance(historyRepositoryProvider, placesRepositoryProvider, localisationRepositoryProvider, stopAreaRepositoryProvider, stopPointRepositoryProvider, resourcesRepositoryProvider, stopScheduleRepositoryProvider);
  }

  public static SearchViewModel_AssistedFactory newInstance(
      Provider<HistoryRepositoryInterface> historyRepositoryProvider,
      Provider<PlacesRepositoryInterface> placesRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider,
      Provider<StopPointRepositoryInterface> stopPointRepositoryProvider,
      Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider,
      Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider) {
    // Adds nothing beyond the constructor call; being static lets callers build the factory
    // without first building this class.
    return new SearchViewModel_AssistedFactory(historyRepositoryProvider, placesRepositoryProvider, localisationRepositoryProvider, stopAreaRepositoryProvider, stopPointRepositoryProvider, resourcesRepositoryProvider, stopScheduleRepositoryProvider);
  }
}
