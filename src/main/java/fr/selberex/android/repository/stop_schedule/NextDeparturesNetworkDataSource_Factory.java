/*
 * Builds a NextDeparturesNetworkDataSource, whose constructor takes no arguments. For that reason
 * the factory has no provider fields, and get() simply delegates to the static create method.
 */
package fr.selberex.android.repository.stop_schedule;

import ia.b_2;

public final class NextDeparturesNetworkDataSource_Factory implements b_2<NextDeparturesNetworkDataSource> {
  @Override
  public NextDeparturesNetworkDataSource get() {
    return createNextDeparturesNetworkDataSource();
  }

  public static NextDeparturesNetworkDataSource createNextDeparturesNetworkDataSource() {
    return new NextDeparturesNetworkDataSource();
  }
}
