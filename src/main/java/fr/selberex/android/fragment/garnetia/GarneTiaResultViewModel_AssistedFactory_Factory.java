/*
 * Wraps thirteen providers of repositories and data sources so that a
 * GarneTiaResultViewModel_AssistedFactory can be produced on request. The constructor stores each
 * provider once. get then hands all thirteen, in the same order, to the static newInstance, which
 * calls the assisted factory's constructor with them. No provider has its own get called here, so
 * the dependencies behind them are neither resolved nor checked at this stage. Each get call
 * yields a fresh assisted factory, because newInstance always uses new and nothing is cached.
 */
package fr.selberex.android.fragment.garnetia;

import fr.selberex.android.datasource.LineEntranceLocalDataSourceInterface;
import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.crashlytics.CrashlyticsRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface;
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface;
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface;

import inject.Provider;

import internal.Factory;

/**
 * Supplies GarneTiaResultViewModel_AssistedFactory with thirteen dependency providers, which the
 * constructor sets and get forwards unresolved.
 */
public final class GarneTiaResultViewModel_AssistedFactory_Factory implements Factory<GarneTiaResultViewModel_AssistedFactory> {
  /**
   * Provider fields are assigned only in the constructor and read only by get, so they keep the
   * objects passed in for the whole life of this factory; a null argument is stored and later
   * forwarded as it is.
   */
  private Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider;

  private Provider<LineRepositoryInterface> lineRepositoryProvider;

  private Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

  private Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider;

  private Provider<AlertRepositoryInterface> alertRepositoryProvider;

  private Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider;

  private Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private Provider<MessagesRepositoryInterface> messagesRepositoryProvider;

  /**
   * The line-entrance provider is the one dependency here typed as a data source rather than a
   * repository interface, and it has no counterpart in the GarneTiaViewModel factory in this
   * package.
   */
  private Provider<LineEntranceLocalDataSourceInterface> lineEntranceLocalDataSourceProvider;

  private Provider<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider;

  private Provider<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  /**
   * Parameter order decides which field each argument lands in; because each of the thirteen
   * parameters has a different Provider type argument, a caller that passes them out of order
   * fails to compile rather than crossing the wiring.
   */
  public GarneTiaResultViewModel_AssistedFactory_Factory(
      Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      Provider<LineRepositoryInterface> lineRepositoryProvider,
      Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
      Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider,
      Provider<AlertRepositoryInterface> alertRepositoryProvider,
      Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      Provider<MessagesRepositoryInterface> messagesRepositoryProvider,
      Provider<LineEntranceLocalDataSourceInterface> lineEntranceLocalDataSourceProvider,
      Provider<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.stopScheduleRepositoryProvider = stopScheduleRepositoryProvider;
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
    this.stopAreaRepositoryProvider = stopAreaRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.timeSettingRepositoryProvider = timeSettingRepositoryProvider;
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.lineEntranceLocalDataSourceProvider = lineEntranceLocalDataSourceProvider;
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Builds a new assisted factory on every call instead of returning a stored one, so two calls
   * give two distinct objects that share the same thirteen provider instances.
   */
  @Override
  public GarneTiaResultViewModel_AssistedFactory get() {
    // Arguments follow newInstance's parameter order exactly, for example the stop schedule
    // provider first and preferences thirteenth; each field is read at call time and passed on
    // without any null check.
    return newInstance(stopScheduleRepositoryProvider, lineRepositoryProvider, infoTrafficRepositoryProvider, stopAreaRepositoryProvider, alertRepositoryProvider, favoriteRepositoryProvider, timeSettingRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, lineEntranceLocalDataSourceProvider, crashlyticsRepositoryProvider, localisationRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * The parameter order here differs from GarneTiaViewModel's factory even where the types
   * overlap, so neither list can be copied to the other. Providers are forwarded unresolved, so no
   * repository is built until the view model is created.
   */
  public static GarneTiaResultViewModel_AssistedFactory newInstance(
      Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      Provider<LineRepositoryInterface> lineRepositoryProvider,
      Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
      Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider,
      Provider<AlertRepositoryInterface> alertRepositoryProvider,
      Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      Provider<MessagesRepositoryInterface> messagesRepositoryProvider,
      Provider<LineEntranceLocalDataSourceInterface> lineEntranceLocalDataSourceProvider,
      Provider<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    // This is the only place in the class that calls the assisted factory's constructor, so both
    // get and any outside caller of newInstance go through this one call.
    return new GarneTiaResultViewModel_AssistedFactory(stopScheduleRepositoryProvider, lineRepositoryProvider, infoTrafficRepositoryProvider, stopAreaRepositoryProvider, alertRepositoryProvider, favoriteRepositoryProvider, timeSettingRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, lineEntranceLocalDataSourceProvider, crashlyticsRepositoryProvider, localisationRepositoryProvider, preferencesRepositoryProvider);
  }
}
