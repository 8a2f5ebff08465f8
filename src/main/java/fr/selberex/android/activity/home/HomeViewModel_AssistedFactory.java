/*
 * Implements b_2 for HomeViewModel. Each call to a(handle) calls get() on the stored a_2 and
 * passes the result to a new HomeViewModel, so every call builds a separate view model.
 */
package fr.selberex.android.activity.home;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.hce.HceRepositoryInterface;

import hb.a_2;

public final class HomeViewModel_AssistedFactory implements b_2<HomeViewModel> {
  private final a_2<HceRepositoryInterface> hceRepository;

  HomeViewModel_AssistedFactory(a_2<HceRepositoryInterface> hceRepository) {
    this.hceRepository = hceRepository;
  }

  @Override
  public HomeViewModel a(SavedStateHandle handle) {
    return new HomeViewModel(hceRepository.get());
  }
}
