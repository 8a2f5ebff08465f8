/*
 * Assembles a ProductLocalizationRepository from two collaborators, a data source and a
 * preferences repository, each held as a provider typed by its interface. get() resolves both and
 * passes them to the static creator, which only forwards them to the constructor.
 */
package fr.selberex.android.repository.productlocalization;

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class ProductLocalizationRepository_Factory implements b_2<ProductLocalizationRepository> {
  private a_2<ProductLocalizationDataSourceInterface> dataSourceProvider;

  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public ProductLocalizationRepository_Factory(
      a_2<ProductLocalizationDataSourceInterface> dataSourceProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public ProductLocalizationRepository get() {
    // Java evaluates arguments left to right, so the data source is fetched before the preferences
    // repository. If either get() throws, no repository is built.
    return createProductLocalizationRepository(dataSourceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static ProductLocalizationRepository createProductLocalizationRepository(ProductLocalizationDataSourceInterface dataSource, PreferencesRepositoryInterface preferencesRepository) {
    return new ProductLocalizationRepository(dataSource, preferencesRepository);
  }
}
