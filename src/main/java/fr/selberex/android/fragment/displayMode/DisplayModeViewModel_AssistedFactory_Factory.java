/*
 * Produces DisplayModeViewModel_AssistedFactory objects by passing its repositoryProvider field
 * through newInstance to the package-private constructor.
 */
package fr.selberex.android.fragment.displayMode;

import fr.selberex.android.repository.poi.POITypeRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class DisplayModeViewModel_AssistedFactory_Factory implements b_2<DisplayModeViewModel_AssistedFactory> {
  private a_2<POITypeRepositoryInterface> repositoryProvider;

  /**
   * Each call returns a fresh factory object, and all of them share this one provider field.
   */
  @Override
  public DisplayModeViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static DisplayModeViewModel_AssistedFactory newInstance(
      a_2<POITypeRepositoryInterface> repositoryProvider) {
    return new DisplayModeViewModel_AssistedFactory(repositoryProvider);
  }
}
