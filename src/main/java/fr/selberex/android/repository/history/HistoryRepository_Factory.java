/*
 * Creates a HistoryRepository around a single HistoryLocalDataSourceInterface. The constructor
 * keeps the a_2 holder, and each get() reads it and hands the value to newHistoryRepository, which
 * calls the HistoryRepository constructor.
 */
package fr.selberex.android.repository.history;

import fr.selberex.android.datasource.HistoryLocalDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class HistoryRepository_Factory implements b_2<HistoryRepository> {
  private a_2<HistoryLocalDataSourceInterface> historyLocalDataSource;

  public HistoryRepository_Factory(a_2<HistoryLocalDataSourceInterface> historyLocalDataSource) {
    this.historyLocalDataSource = historyLocalDataSource;
  }

  @Override
  public HistoryRepository get() {
    // The holder is read again on every call, so each new repository receives whatever the holder
    // returns at that moment. A null holder throws here rather than in the constructor.
    return newHistoryRepository(
        historyLocalDataSource.get());
  }

  /**
   * Proxies {@link HistoryRepository#HistoryRepository(HistoryLocalDataSourceInterface)}.
   */
  public static HistoryRepository newHistoryRepository(
      HistoryLocalDataSourceInterface historyLocalDataSource) {
    return new HistoryRepository(historyLocalDataSource);
  }
}
