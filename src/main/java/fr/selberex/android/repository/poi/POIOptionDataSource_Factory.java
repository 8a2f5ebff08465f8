/*
 * Builds a POIOptionDataSource from a Context held in an a_2. Each get() reads the Context and
 * passes it through newPOIOptionDataSource to the POIOptionDataSource constructor.
 */
package fr.selberex.android.repository.poi;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class POIOptionDataSource_Factory implements b_2<POIOptionDataSource> {
  private a_2<Context> context;

  public POIOptionDataSource_Factory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public POIOptionDataSource get() {
    // The holder is not checked at construction, so a null holder throws here.
    return newPOIOptionDataSource(
        context.get());
  }

  /**
   * Proxies {@link POIOptionDataSource#POIOptionDataSource(Context)}.
   */
  public static POIOptionDataSource newPOIOptionDataSource(Context context) {
    return new POIOptionDataSource(context);
  }
}
