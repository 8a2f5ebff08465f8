/*
 * Builds PerformanceViewModel instances on demand: the constructor stores a repository provider,
 * and each call to a fetches a repository from it.
 */
package fr.selberex.android.fragment.performance;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.performance.PerformanceRepositoryInterface;

import hb.a_2;

public final class PerformanceViewModel_AssistedFactory implements b_2<PerformanceViewModel> {
  private final a_2<PerformanceRepositoryInterface> performanceRepositoryProvider;

  PerformanceViewModel_AssistedFactory(
      a_2<PerformanceRepositoryInterface> performanceRepositoryProvider) {
    this.performanceRepositoryProvider = performanceRepositoryProvider;
  }

  @Override
  public PerformanceViewModel a(SavedStateHandle savedStateHandle) {
    // get() runs on the provider at every creation, so each view model receives whatever the
    // provider returns at that moment.
    return new PerformanceViewModel(performanceRepositoryProvider.get());
  }
}
