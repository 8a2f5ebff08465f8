/*
 * Produces a JourneyViewModel_AssistedFactory from five a_2 handles for the journey, localisation,
 * favorite, resources and remote config repository interfaces. The constructor stores them in
 * fields. get(), the b_2 override, reads all five and hands them to the static newInstance, which
 * calls the target constructor with them. No method is called on the handles and none is checked,
 * so every get() call builds a fresh factory holding the same five references.
 */
package fr.selberex.android.fragment.journey;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * The constructor sets these fields, and get() passes them on unchanged.
 */
public final class JourneyViewModel_AssistedFactory_Factory implements b_2<JourneyViewModel_AssistedFactory> {
  /**
   * Like the other four fields, this is set once by the constructor and read only by get().
   */
  private a_2<JourneyRepositoryInterface> journeyRepositoryProvider;

  private a_2<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private a_2<ResourcesRepositoryInterface> resourcesRepositoryProvider;

  private a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider;

  public JourneyViewModel_AssistedFactory_Factory(
      a_2<JourneyRepositoryInterface> journeyRepositoryProvider,
      a_2<LocalisationRepositoryInterface> localisationRepositoryProvider,
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      a_2<ResourcesRepositoryInterface> resourcesRepositoryProvider,
      a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public JourneyViewModel_AssistedFactory get() {
    // The order matches newInstance's parameters. Each a_2 has a different type argument, so
    // swapping two of them would not compile.
    return newInstance(journeyRepositoryProvider, localisationRepositoryProvider, favoriteRepositoryProvider, resourcesRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static JourneyViewModel_AssistedFactory newInstance(
      a_2<JourneyRepositoryInterface> journeyRepositoryProvider,
      a_2<LocalisationRepositoryInterface> localisationRepositoryProvider,
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      a_2<ResourcesRepositoryInterface> resourcesRepositoryProvider,
      a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
    // Static, so the handles can be wrapped without first building this class; each call yields a
    // new instance.
    return new JourneyViewModel_AssistedFactory(journeyRepositoryProvider, localisationRepositoryProvider, favoriteRepositoryProvider, resourcesRepositoryProvider, remoteConfigRepositoryProvider);
  }
}
