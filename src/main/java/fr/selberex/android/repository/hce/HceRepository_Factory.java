/*
 * Builds an HceRepository on request from four stored a_2 holders, as an implementation of
 * b_2<HceRepository>. The constructor only keeps the holders and reads none of them. Each get()
 * call reads all four holders and passes the values to the static newHceRepository, which calls
 * the HceRepository constructor. The static method can also be called directly when the four
 * dependencies are already in hand.
 */
package fr.selberex.android.repository.hce;

import android.content.Context;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.realtimedb.RealTimeRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class HceRepository_Factory implements b_2<HceRepository> {
  private a_2<Context> context;

  private a_2<PreferencesRepositoryInterface> preferencesRepository;

  private a_2<KeyCloackRepositoryInterface> keyCloackRepository;

  private a_2<RealTimeRepositoryInterface> realTimeRepository;

  /**
   * Stores the holders without null checks, so a null holder does not fail here; it fails later
   * with a NullPointerException when get() dereferences it.
   */
  public HceRepository_Factory(
      a_2<Context> context,
      a_2<PreferencesRepositoryInterface> preferencesRepository,
      a_2<KeyCloackRepositoryInterface> keyCloackRepository,
      a_2<RealTimeRepositoryInterface> realTimeRepository) {
    this.context = context;
    this.preferencesRepository = preferencesRepository;
    this.keyCloackRepository = keyCloackRepository;
    this.realTimeRepository = realTimeRepository;
  }

  @Override
  public HceRepository get() {
    // Java evaluates arguments left to right, so the holders are read in the order context,
    // preferences, KeyCloack, real-time. If one of them throws, the later ones are not read and no
    // repository is created. A successful call always ends in a new HceRepository.
    return newHceRepository(
        context.get(), preferencesRepository.get(), keyCloackRepository.get(), realTimeRepository.get());
  }

  /**
   * Proxies {@link HceRepository#HceRepository(Context, PreferencesRepositoryInterface, KeyCloackRepositoryInterface, RealTimeRepositoryInterface)}.
   */
  public static HceRepository newHceRepository(
      Context context, PreferencesRepositoryInterface preferencesRepository, KeyCloackRepositoryInterface keyCloackRepository, RealTimeRepositoryInterface realTimeRepository) {
    return new HceRepository(context, preferencesRepository, keyCloackRepository, realTimeRepository);
  }
}
