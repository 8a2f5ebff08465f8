/*
 * Builds JourneyViewModel instances from five repository providers captured in the constructor:
 * journey, localisation, favorite, resources and remote config. Every a() call queries all five
 * providers once each and passes the results to the view model constructor in that fixed order.
 * How many repository objects the view models share depends entirely on what each provider
 * returns.
 */
package fr.selberex.android.fragment.journey;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;

import hb.a_2;

public final class JourneyViewModel_AssistedFactory implements b_2<JourneyViewModel> {
  private final a_2<JourneyRepositoryInterface> journeyRepositoryProvider;

  private final a_2<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private final a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private final a_2<ResourcesRepositoryInterface> resourcesRepositoryProvider;

  private final a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider;

  /**
   * Package-private, so only code in this package can create the factory; the providers are stored
   * exactly as passed.
   */
  JourneyViewModel_AssistedFactory(a_2<JourneyRepositoryInterface> journeyRepositoryProvider,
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
  public JourneyViewModel a(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and get() runs on the providers from left to right because
    // Java evaluates the arguments in that order.
    return new JourneyViewModel(journeyRepositoryProvider.get(), localisationRepositoryProvider.get(), favoriteRepositoryProvider.get(), resourcesRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
