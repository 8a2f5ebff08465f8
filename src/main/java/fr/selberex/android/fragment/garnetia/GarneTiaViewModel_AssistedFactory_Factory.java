/*
 * Holds thirteen providers, twelve for repositories and one for a permissions use case, and turns
 * them into a GarneTiaViewModel_AssistedFactory on request. The constructor stores them, get
 * passes them in declaration order to the static newInstance, and newInstance calls the assisted
 * factory's constructor. No provider's get is invoked here, so a failure in building a repository
 * or the use case cannot surface in this class. Each get call produces a separate assisted factory
 * that wraps the same provider objects.
 */
package fr.selberex.android.fragment.garnetia;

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
import fr.selberex.android.usecase.PermissionsUseCaseInterface;

import inject.Provider;

import internal.Factory;

/**
 * Supplies GarneTiaViewModel_AssistedFactory with thirteen dependency providers, including a
 * permissions use case. The constructor sets the fields and get forwards them unresolved.
 */
public final class GarneTiaViewModel_AssistedFactory_Factory implements Factory<GarneTiaViewModel_AssistedFactory> {
  /**
   * Compared with the result-screen factory in this package, this set drops the line-entrance data
   * source and adds the permissions use case, so both lists still hold thirteen providers.
   */
  private Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider;

  private Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider;

  private Provider<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

  private Provider<LineRepositoryInterface> lineRepositoryProvider;

  private Provider<AlertRepositoryInterface> alertRepositoryProvider;

  private Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider;

  private Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private Provider<MessagesRepositoryInterface> messagesRepositoryProvider;

  private Provider<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider;

  /**
   * The permissions use case is the only dependency not drawn from the repository packages; it
   * sits between the crashlytics and preferences providers in every list in this class.
   */
  private Provider<PermissionsUseCaseInterface> permissionsUseCaseProvider;

  private Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  /**
   * Assignments copy each argument into the field of the same name; since all thirteen Provider
   * type arguments differ, a caller that swaps two arguments gets a compile error rather than a
   * mixed-up field.
   */
  public GarneTiaViewModel_AssistedFactory_Factory(
      Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
      Provider<LineRepositoryInterface> lineRepositoryProvider,
      Provider<AlertRepositoryInterface> alertRepositoryProvider,
      Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      Provider<MessagesRepositoryInterface> messagesRepositoryProvider,
      Provider<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider,
      Provider<PermissionsUseCaseInterface> permissionsUseCaseProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.stopScheduleRepositoryProvider = stopScheduleRepositoryProvider;
    this.stopAreaRepositoryProvider = stopAreaRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.timeSettingRepositoryProvider = timeSettingRepositoryProvider;
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
    this.permissionsUseCaseProvider = permissionsUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Nothing is cached: every call goes through newInstance and so through new, returning a
   * distinct object each time.
   */
  @Override
  public GarneTiaViewModel_AssistedFactory get() {
    // Each field is read once per call, and whatever value it holds then, null included, is
    // forwarded without a check.
    return newInstance(stopScheduleRepositoryProvider, stopAreaRepositoryProvider, localisationRepositoryProvider, infoTrafficRepositoryProvider, lineRepositoryProvider, alertRepositoryProvider, favoriteRepositoryProvider, timeSettingRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, crashlyticsRepositoryProvider, permissionsUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Static entry point that needs no instance of this class, so code already holding the thirteen
   * providers can build the assisted factory directly; get is a thin call to it.
   */
  public static GarneTiaViewModel_AssistedFactory newInstance(
      Provider<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      Provider<StopAreaRepositoryInterface> stopAreaRepositoryProvider,
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
      Provider<LineRepositoryInterface> lineRepositoryProvider,
      Provider<AlertRepositoryInterface> alertRepositoryProvider,
      Provider<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      Provider<MessagesRepositoryInterface> messagesRepositoryProvider,
      Provider<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider,
      Provider<PermissionsUseCaseInterface> permissionsUseCaseProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    // Providers go to the constructor untouched, so the assisted factory receives the same
    // provider objects this class was given, not values taken from them.
    return new GarneTiaViewModel_AssistedFactory(stopScheduleRepositoryProvider, stopAreaRepositoryProvider, localisationRepositoryProvider, infoTrafficRepositoryProvider, lineRepositoryProvider, alertRepositoryProvider, favoriteRepositoryProvider, timeSettingRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, crashlyticsRepositoryProvider, permissionsUseCaseProvider, preferencesRepositoryProvider);
  }
}
