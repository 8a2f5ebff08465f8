/*
 * Builds a ReadCardScriptRepository from a Context, an RCE repository and a product localization
 * repository, the last two supplied through their interfaces. The constructor only stores the
 * three providers, and nothing is fetched until get() runs. get() then resolves each provider and
 * passes the results, in that order, to the static creator.
 */
package fr.selberex.android.repository.rce;

import android.content.Context;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class ReadCardScriptRepository_Factory implements b_2<ReadCardScriptRepository> {
  private a_2<Context> contextProvider;

  private a_2<RceRepositoryInterface> rceRepositoryProvider;

  private a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public ReadCardScriptRepository_Factory(a_2<Context> contextProvider, a_2<RceRepositoryInterface> rceRepositoryProvider, a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.rceRepositoryProvider = rceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public ReadCardScriptRepository get() {
    // Left-to-right argument evaluation fetches the Context first, then the RCE repository, then
    // the localization repository. If one of them throws, the later ones are never queried.
    return createReadCardScriptRepository(contextProvider.get(), rceRepositoryProvider.get(), productLocalizationRepositoryProvider.get());
  }

  public static ReadCardScriptRepository createReadCardScriptRepository(Context context, RceRepositoryInterface rceRepository, ProductLocalizationRepositoryInterface productLocalizationRepository) {
    return new ReadCardScriptRepository(context, rceRepository, productLocalizationRepository);
  }
}
