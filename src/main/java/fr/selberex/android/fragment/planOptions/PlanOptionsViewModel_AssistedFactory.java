/*
 * Builds PlanOptionsViewModel instances on demand: the constructor stores a POI type repository
 * provider, and each call to a fetches a repository from it.
 */
package fr.selberex.android.fragment.planOptions;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.poi.POITypeRepositoryInterface;

import hb.a_2;

public final class PlanOptionsViewModel_AssistedFactory implements b_2<PlanOptionsViewModel> {
  private final a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider;

  PlanOptionsViewModel_AssistedFactory(
      a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider) {
    this.poiTypeRepositoryProvider = poiTypeRepositoryProvider;
  }

  @Override
  public PlanOptionsViewModel a(SavedStateHandle savedStateHandle) {
    // get() runs on the provider at every creation, so each view model receives whatever the
    // provider returns at that moment.
    return new PlanOptionsViewModel(poiTypeRepositoryProvider.get());
  }
}
