/*
 * Builds FavoriteViewModel_AssistedFactory objects from fifteen repository handles covering
 * favorites, traffic info, time settings, stops, alerts, schedules, parking, bikes, elevators,
 * messages, lines, points of interest, journeys, crash reporting and localisation. The constructor
 * captures the handles once, and get() forwards all of them, in constructor order, to the static
 * newInstance, which constructs a fresh factory. Nothing is resolved or validated here, so each
 * handle reaches the new factory exactly as it was passed in.
 */
package fr.selberex.android.fragment.favorite;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface;
import fr.selberex.android.repository.crashlytics.CrashlyticsRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.parking.ParkingRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface;
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface;
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * get() overrides the method declared by b_2, typed here to FavoriteViewModel_AssistedFactory, so
 * code that only knows this object as a b_2 can still obtain the factory from it.
 */
public final class FavoriteViewModel_AssistedFactory_Factory implements b_2<FavoriteViewModel_AssistedFactory> {
  /**
   * This field and the fourteen below it are set only in the constructor and are never reassigned
   * or read anywhere but get(), so every factory built by one instance shares the same fifteen
   * handles.
   */
  private a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

  private a_2<TimeSettingRepositoryInterface> settingTimeRepositoryProvider;

  private a_2<StopPointRepositoryInterface> stopPointRepositoryProvider;

  private a_2<AlertRepositoryInterface> alertRepositoryProvider;

  private a_2<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider;

  private a_2<ParkingRepositoryInterface> parkingRepositoryProvider;

  private a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider;

  private a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  private a_2<LineRepositoryInterface> lineRepositoryProvider;

  private a_2<POIRepositoryInterface> poiRepositoryProvider;

  private a_2<JourneyRepositoryInterface> journeyRepositoryProvider;

  private a_2<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider;

  private a_2<LocalisationRepositoryInterface> localisationRepositoryProvider;

  /**
   * Takes the handles in a fixed order that get() and newInstance repeat; because each a_2 carries
   * a different type argument, passing two of them in swapped positions fails to compile rather
   * than silently mixing repositories.
   */
  public FavoriteViewModel_AssistedFactory_Factory(
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
      a_2<TimeSettingRepositoryInterface> settingTimeRepositoryProvider,
      a_2<StopPointRepositoryInterface> stopPointRepositoryProvider,
      a_2<AlertRepositoryInterface> alertRepositoryProvider,
      a_2<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      a_2<ParkingRepositoryInterface> parkingRepositoryProvider,
      a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider,
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<LineRepositoryInterface> lineRepositoryProvider,
      a_2<POIRepositoryInterface> poiRepositoryProvider,
      a_2<JourneyRepositoryInterface> journeyRepositoryProvider,
      a_2<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider,
      a_2<LocalisationRepositoryInterface> localisationRepositoryProvider) {
    // There is no null check, so a null handle is stored as is and only passed on later by get().
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
    this.settingTimeRepositoryProvider = settingTimeRepositoryProvider;
    this.stopPointRepositoryProvider = stopPointRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.stopScheduleRepositoryProvider = stopScheduleRepositoryProvider;
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
  }

  @Override
  public FavoriteViewModel_AssistedFactory get() {
    // Reads the fields at call time and builds a new factory on every call, so two calls give two
    // distinct objects; no handle is dereferenced, so no repository is obtained here.
    return newInstance(favoriteRepositoryProvider, infoTrafficRepositoryProvider, settingTimeRepositoryProvider, stopPointRepositoryProvider, alertRepositoryProvider, stopScheduleRepositoryProvider, parkingRepositoryProvider, bikeStationRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, lineRepositoryProvider, poiRepositoryProvider, journeyRepositoryProvider, crashlyticsRepositoryProvider, localisationRepositoryProvider);
  }

  /**
   * Static, so code that already holds the handles can build the factory without first creating
   * this class; it performs no checks or conversions.
   */
  public static FavoriteViewModel_AssistedFactory newInstance(
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
      a_2<TimeSettingRepositoryInterface> settingTimeRepositoryProvider,
      a_2<StopPointRepositoryInterface> stopPointRepositoryProvider,
      a_2<AlertRepositoryInterface> alertRepositoryProvider,
      a_2<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      a_2<ParkingRepositoryInterface> parkingRepositoryProvider,
      a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider,
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<LineRepositoryInterface> lineRepositoryProvider,
      a_2<POIRepositoryInterface> poiRepositoryProvider,
      a_2<JourneyRepositoryInterface> journeyRepositoryProvider,
      a_2<CrashlyticsRepositoryInterface> crashlyticsRepositoryProvider,
      a_2<LocalisationRepositoryInterface> localisationRepositoryProvider) {
    // The arguments must line up with FavoriteViewModel_AssistedFactory's constructor parameters,
    // so adding or removing a repository means changing the fields, the constructor, get() and
    // newInstance together.
    return new FavoriteViewModel_AssistedFactory(favoriteRepositoryProvider, infoTrafficRepositoryProvider, settingTimeRepositoryProvider, stopPointRepositoryProvider, alertRepositoryProvider, stopScheduleRepositoryProvider, parkingRepositoryProvider, bikeStationRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, lineRepositoryProvider, poiRepositoryProvider, journeyRepositoryProvider, crashlyticsRepositoryProvider, localisationRepositoryProvider);
  }
}
