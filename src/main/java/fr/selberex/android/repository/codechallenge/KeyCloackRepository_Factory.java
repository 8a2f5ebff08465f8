/*
 * Assembles a KeyCloackRepository from three collaborators, a network data source, a preferences
 * repository and a code challenge generator, each held as an a_2. Instances come from the
 * constructor or from the static create, which does the same thing. get() resolves all three a_2
 * values at call time and forwards them to newInstance, the only place the repository constructor
 * is called.
 */
package fr.selberex.android.repository.codechallenge;

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class KeyCloackRepository_Factory implements b_2<KeyCloackRepository> {
  private a_2<KeyCloackNetworkDataSourceInterface> keyCloackNetworkDataSourceProvider;

  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  private a_2<CodeChallengeGeneratorInterface> codeChallengeGeneratorProvider;

  public KeyCloackRepository_Factory(
      a_2<KeyCloackNetworkDataSourceInterface> keyCloackNetworkDataSourceProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      a_2<CodeChallengeGeneratorInterface> codeChallengeGeneratorProvider) {
    this.keyCloackNetworkDataSourceProvider = keyCloackNetworkDataSourceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.codeChallengeGeneratorProvider = codeChallengeGeneratorProvider;
  }

  /**
   * Same result as the constructor; the three a_2 arguments are stored as given, with no null
   * checks.
   */
  public static KeyCloackRepository_Factory create(
      a_2<KeyCloackNetworkDataSourceInterface> keyCloackNetworkDataSourceProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      a_2<CodeChallengeGeneratorInterface> codeChallengeGeneratorProvider) {
    return new KeyCloackRepository_Factory(keyCloackNetworkDataSourceProvider, preferencesRepositoryProvider, codeChallengeGeneratorProvider);
  }

  @Override
  public KeyCloackRepository get() {
    // Arguments are evaluated left to right, so the network data source is obtained first and the
    // code challenge generator last; each call yields a new repository.
    return newInstance(keyCloackNetworkDataSourceProvider.get(), preferencesRepositoryProvider.get(), codeChallengeGeneratorProvider.get());
  }

  public static KeyCloackRepository newInstance(
      KeyCloackNetworkDataSourceInterface keyCloackNetworkDataSource,
      PreferencesRepositoryInterface preferencesRepository,
      CodeChallengeGeneratorInterface codeChallengeGenerator) {
    return new KeyCloackRepository(keyCloackNetworkDataSource, preferencesRepository, codeChallengeGenerator);
  }
}
