/*
 * Builds a ProductLocalizationDataSource from a Context. get() asks contextProvider for the
 * Context each time it runs and passes it to the static creator, so every call constructs a new
 * data source.
 */
package fr.selberex.android.repository.productlocalization;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class ProductLocalizationDataSource_Factory implements b_2<ProductLocalizationDataSource> {
  private a_2<Context> contextProvider;

  public ProductLocalizationDataSource_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductLocalizationDataSource get() {
    return createProductLocalizationDataSource(contextProvider.get());
  }

  public static ProductLocalizationDataSource createProductLocalizationDataSource(Context context) {
    return new ProductLocalizationDataSource(context);
  }
}
