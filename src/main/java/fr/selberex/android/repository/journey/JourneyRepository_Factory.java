/*
 * Assembles a JourneyRepository from a preferences repository and a journey network data source,
 * each kept in an a_2 holder. Nothing is read at construction. Each get() reads both holders and
 * forwards the values through newJourneyRepository to the JourneyRepository constructor, so every
 * successful call yields a new instance.
 */
package fr.selberex.android.repository.journey;

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class JourneyRepository_Factory implements b_2<JourneyRepository> {
  private a_2<PreferencesRepositoryInterface> preferencesRepository;

  private a_2<JourneyNetworkDataSourceInterface> journeyNetworkDataSource;

  public JourneyRepository_Factory(
      a_2<PreferencesRepositoryInterface> preferencesRepository,
      a_2<JourneyNetworkDataSourceInterface> journeyNetworkDataSource) {
    this.preferencesRepository = preferencesRepository;
    this.journeyNetworkDataSource = journeyNetworkDataSource;
  }

  @Override
  public JourneyRepository get() {
    // The preferences holder is read first and the network source second. A failure in the first
    // read means the second holder is never read.
    return newJourneyRepository(
        preferencesRepository.get(), journeyNetworkDataSource.get());
  }

  /**
   * Proxies {@link JourneyRepository#JourneyRepository(PreferencesRepositoryInterface, JourneyNetworkDataSourceInterface)}.
   */
  public static JourneyRepository newJourneyRepository(
      PreferencesRepositoryInterface preferencesRepository,
      JourneyNetworkDataSourceInterface journeyNetworkDataSource) {
    return new JourneyRepository(preferencesRepository, journeyNetworkDataSource);
  }
}
