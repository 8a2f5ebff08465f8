/*
 * Produces a PlanOptionsViewModel_AssistedFactory from one a_2 wrapper for the POI type
 * repository, given once to the constructor. get forwards to the static newInstance, which passes
 * the wrapper on unopened.
 */
package fr.selberex.android.fragment.planOptions;

import fr.selberex.android.repository.poi.POITypeRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class PlanOptionsViewModel_AssistedFactory_Factory implements b_2<PlanOptionsViewModel_AssistedFactory> {
  private a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider;

  public PlanOptionsViewModel_AssistedFactory_Factory(
      a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider) {
    // No null check is made here, so a null wrapper is stored and later handed to every factory
    // that get creates.
    this.poiTypeRepositoryProvider = poiTypeRepositoryProvider;
  }

  @Override
  public PlanOptionsViewModel_AssistedFactory get() {
    return newInstance(poiTypeRepositoryProvider);
  }

  public static PlanOptionsViewModel_AssistedFactory newInstance(
      a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider) {
    return new PlanOptionsViewModel_AssistedFactory(poiTypeRepositoryProvider);
  }
}
