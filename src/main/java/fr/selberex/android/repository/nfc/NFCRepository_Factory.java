/*
 * Builds an NFCRepository from a Context held in an a_2. Each get() reads the Context and creates
 * a new repository through newNFCRepository.
 */
package fr.selberex.android.repository.nfc;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class NFCRepository_Factory implements b_2<NFCRepository> {
  private a_2<Context> context;

  public NFCRepository_Factory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public NFCRepository get() {
    // The Context is read again for every repository built.
    return newNFCRepository(
        context.get());
  }

  /**
   * Proxies {@link NFCRepository#NFCRepository(Context)}.
   */
  public static NFCRepository newNFCRepository(Context context) {
    return new NFCRepository(context);
  }
}
