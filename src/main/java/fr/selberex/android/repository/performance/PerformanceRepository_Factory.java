/*
 * Builds a PerformanceRepository from a Context held in an a_2. Nothing is read at construction;
 * each get() reads the Context and creates a new repository via newPerformanceRepository.
 */
package fr.selberex.android.repository.performance;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class PerformanceRepository_Factory implements b_2<PerformanceRepository> {
  private a_2<Context> context;

  public PerformanceRepository_Factory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public PerformanceRepository get() {
    // No null check is made on the holder before it is dereferenced here.
    return newPerformanceRepository(
        context.get());
  }

  /**
   * Proxies {@link PerformanceRepository#PerformanceRepository(Context)}.
   */
  public static PerformanceRepository newPerformanceRepository(Context context) {
    return new PerformanceRepository(context);
  }
}
