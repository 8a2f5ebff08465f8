/*
 * Produces DisplayModeViewModel_AssistedFactory objects: the constructor keeps one
 * POITypeRepositoryInterface source, and get() routes that same object through newInstance, which
 * returns a new factory wrapping it.
 */
package fr.selberex.android.fragment.displayMode;

import fr.selberex.android.repository.poi.POITypeRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class DisplayModeViewModel_AssistedFactory_Factory implements b_2<DisplayModeViewModel_AssistedFactory> {
  /**
   * Written only by the constructor, so each factory from get() receives this same object.
   */
  private a_2<POITypeRepositoryInterface> repositoryProvider;

  public DisplayModeViewModel_AssistedFactory_Factory(
      a_2<POITypeRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisplayModeViewModel_AssistedFactory get() {
    // Passes the repositoryProvider set by the constructor, unresolved.
    return newInstance(repositoryProvider);
  }

  /**
   * Static, so it ignores the stored field; each call constructs a distinct factory from its
   * argument.
   */
  public static DisplayModeViewModel_AssistedFactory newInstance(
      a_2<POITypeRepositoryInterface> repositoryProvider) {
    return new DisplayModeViewModel_AssistedFactory(repositoryProvider);
  }
}
