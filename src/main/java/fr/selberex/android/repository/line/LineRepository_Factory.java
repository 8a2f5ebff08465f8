/*
 * Wraps one LineLocalDataSourceInterface holder. Each get() reads that holder and passes the value
 * through newLineRepository to build a new LineRepository.
 */
package fr.selberex.android.repository.line;

import fr.selberex.android.datasource.LineLocalDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class LineRepository_Factory implements b_2<LineRepository> {
  private a_2<LineLocalDataSourceInterface> lineLocalDataSource;

  public LineRepository_Factory(a_2<LineLocalDataSourceInterface> lineLocalDataSource) {
    this.lineLocalDataSource = lineLocalDataSource;
  }

  @Override
  public LineRepository get() {
    // No null check is made on the holder, so a null holder surfaces here as a
    // NullPointerException.
    return newLineRepository(
        lineLocalDataSource.get());
  }

  /**
   * Proxies {@link LineRepository#LineRepository(LineLocalDataSourceInterface)}.
   */
  public static LineRepository newLineRepository(
      LineLocalDataSourceInterface lineLocalDataSource) {
    return new LineRepository(lineLocalDataSource);
  }
}
