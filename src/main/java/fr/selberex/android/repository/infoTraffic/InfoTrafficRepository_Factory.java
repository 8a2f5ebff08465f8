/*
 * Assembles an InfoTrafficRepository from a network data source and a message local data source,
 * each held in an a_2. The constructor only stores the two holders. Each get() reads both and
 * passes them through newInfoTrafficRepository to the InfoTrafficRepository constructor. The
 * network data-source type is not imported, so it resolves from this package.
 */
package fr.selberex.android.repository.infoTraffic;

import fr.selberex.android.datasource.MessageLocalDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class InfoTrafficRepository_Factory implements b_2<InfoTrafficRepository> {
  private a_2<InfoTrafficNetworkDataSourceInterface> infoTrafficNetworkDataSource;

  private a_2<MessageLocalDataSourceInterface> messageLocalDataSource;

  public InfoTrafficRepository_Factory(
      a_2<InfoTrafficNetworkDataSourceInterface> infoTrafficNetworkDataSource,
      a_2<MessageLocalDataSourceInterface> messageLocalDataSource) {
    this.infoTrafficNetworkDataSource = infoTrafficNetworkDataSource;
    this.messageLocalDataSource = messageLocalDataSource;
  }

  @Override
  public InfoTrafficRepository get() {
    // The network source is read before the message source, because arguments are evaluated left
    // to right. If the first read throws, the second holder is never touched.
    return newInfoTrafficRepository(
        infoTrafficNetworkDataSource.get(), messageLocalDataSource.get());
  }

  /**
   * Proxies {@link InfoTrafficRepository#InfoTrafficRepository(InfoTrafficNetworkDataSourceInterface, MessageLocalDataSourceInterface)}.
   */
  public static InfoTrafficRepository newInfoTrafficRepository(
      InfoTrafficNetworkDataSourceInterface infoTrafficNetworkDataSource,
      MessageLocalDataSourceInterface messageLocalDataSource) {
    return new InfoTrafficRepository(infoTrafficNetworkDataSource, messageLocalDataSource);
  }
}
