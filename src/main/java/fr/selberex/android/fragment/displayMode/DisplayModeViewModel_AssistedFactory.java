/*
 * Builds DisplayModeViewModel objects from a stored provider, fetching a
 * POITypeRepositoryInterface from it on each build and passing it to the view model.
 */
package fr.selberex.android.fragment.displayMode;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.poi.POITypeRepositoryInterface;

import hb.a_2;

public final class DisplayModeViewModel_AssistedFactory implements b_2<DisplayModeViewModel> {
  private final a_2<POITypeRepositoryInterface> repositoryProvider;

  DisplayModeViewModel_AssistedFactory(
      a_2<POITypeRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The saved-state handle is not read, so the view model depends only on the repository.
   */
  @Override
  public DisplayModeViewModel a(SavedStateHandle handle) {
    return new DisplayModeViewModel(repositoryProvider.get());
  }
}
