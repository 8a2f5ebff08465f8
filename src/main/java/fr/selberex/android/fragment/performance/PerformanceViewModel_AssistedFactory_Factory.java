/*
 * Produces a PerformanceViewModel_AssistedFactory from one stored a_2 wrapper for the performance
 * repository. get hands that wrapper to the static newInstance, which passes the wrapper itself
 * rather than a repository taken out of it, so no repository is obtained in this class.
 */
package fr.selberex.android.fragment.performance;

import fr.selberex.android.repository.performance.PerformanceRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class PerformanceViewModel_AssistedFactory_Factory implements b_2<PerformanceViewModel_AssistedFactory> {
  private a_2<PerformanceRepositoryInterface> performanceRepositoryProvider;

  public PerformanceViewModel_AssistedFactory_Factory(
      a_2<PerformanceRepositoryInterface> performanceRepositoryProvider) {
    this.performanceRepositoryProvider = performanceRepositoryProvider;
  }

  @Override
  public PerformanceViewModel_AssistedFactory get() {
    // Calls the constructor each time, so every get returns a new object; nothing is cached
    // between calls.
    return newInstance(performanceRepositoryProvider);
  }

  public static PerformanceViewModel_AssistedFactory newInstance(
      a_2<PerformanceRepositoryInterface> performanceRepositoryProvider) {
    return new PerformanceViewModel_AssistedFactory(performanceRepositoryProvider);
  }
}
