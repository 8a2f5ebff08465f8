/*
 * Builds a new SplashScreenViewModel_AssistedFactory from six repository holders (splash, POI
 * type, preferences, favorite, alert and system) stored at construction. get() hands the stored
 * fields to the static newInstance, which callers can also use directly with other holders. Both
 * paths end in the same six-argument constructor call.
 */
package fr.selberex.android.activity.splashscreen;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.poi.POITypeRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.splashscreen.SplashRepositoryInterface;
import fr.selberex.android.repository.system.SystemRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class SplashScreenViewModel_AssistedFactory_Factory implements b_2<SplashScreenViewModel_AssistedFactory> {
  /**
   * The constructor sets these six provider fields; get() forwards them unresolved.
   */
  private a_2<SplashRepositoryInterface> splashRepositoryProvider;

  private a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider;

  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  private a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private a_2<AlertRepositoryInterface> alertRepositoryProvider;

  private a_2<SystemRepositoryInterface> systemRepositoryProvider;

  public SplashScreenViewModel_AssistedFactory_Factory(
      a_2<SplashRepositoryInterface> splashRepositoryProvider,
      a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      a_2<AlertRepositoryInterface> alertRepositoryProvider,
      a_2<SystemRepositoryInterface> systemRepositoryProvider) {
    // Each holder is stored exactly as passed, and neither this constructor nor get() checks for
    // null, so a null here is handed on to the built factory.
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.poiTypeRepositoryProvider = poiTypeRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public SplashScreenViewModel_AssistedFactory get() {
    // The argument order matches newInstance's parameters, and each holder has a different type
    // argument, so swapping two fails to compile. Adding a repository still means editing the
    // fields, both parameter lists and this call together.
    return newInstance(splashRepositoryProvider, poiTypeRepositoryProvider, preferencesRepositoryProvider, favoriteRepositoryProvider, alertRepositoryProvider, systemRepositoryProvider);
  }

  /**
   * This static entry point needs no factory object, and every call constructs a new instance, so
   * a caller that wants one shared factory must keep the result itself.
   */
  public static SplashScreenViewModel_AssistedFactory newInstance(
      a_2<SplashRepositoryInterface> splashRepositoryProvider,
      a_2<POITypeRepositoryInterface> poiTypeRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      a_2<AlertRepositoryInterface> alertRepositoryProvider,
      a_2<SystemRepositoryInterface> systemRepositoryProvider) {
    return new SplashScreenViewModel_AssistedFactory(splashRepositoryProvider, poiTypeRepositoryProvider, preferencesRepositoryProvider, favoriteRepositoryProvider, alertRepositoryProvider, systemRepositoryProvider);
  }
}
