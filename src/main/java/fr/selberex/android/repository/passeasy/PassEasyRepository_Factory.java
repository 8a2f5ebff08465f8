/*
 * Builds a PassEasyRepository from a Context held in an a_2. The Context is read lazily in get()
 * and passed through newPassEasyRepository to the constructor.
 */
package fr.selberex.android.repository.passeasy;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class PassEasyRepository_Factory implements b_2<PassEasyRepository> {
  private a_2<Context> context;

  public PassEasyRepository_Factory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public PassEasyRepository get() {
    // Each call reads the holder again, so each repository gets the Context current at that time.
    return newPassEasyRepository(
        context.get());
  }

  /**
   * Proxies {@link PassEasyRepository#PassEasyRepository(Context)}.
   */
  public static PassEasyRepository newPassEasyRepository(Context context) {
    return new PassEasyRepository(context);
  }
}
