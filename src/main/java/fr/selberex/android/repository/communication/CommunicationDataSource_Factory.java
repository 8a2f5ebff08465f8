/*
 * Creates a CommunicationDataSource from the Context supplied by the held a_2; get() fetches that
 * Context each time and builds a new data source rather than reusing one.
 */
package fr.selberex.android.repository.communication;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class CommunicationDataSource_Factory implements b_2<CommunicationDataSource> {
  private a_2<Context> contextProvider;

  public CommunicationDataSource_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommunicationDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static CommunicationDataSource newInstance(Context context) {
    return new CommunicationDataSource(context);
  }
}
