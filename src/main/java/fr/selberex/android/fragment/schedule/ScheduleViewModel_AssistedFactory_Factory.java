/*
 * Produces a ScheduleViewModel_AssistedFactory from five a_2 wrappers, for elevator warnings,
 * messages, lines, stop schedules and stop points. The constructor stores them, and get sends them
 * all through the static newInstance, which passes them to the factory's constructor. The wrappers
 * are passed on unopened, so no repository is taken from them in this class.
 */
package fr.selberex.android.fragment.schedule;

import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface;
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class ScheduleViewModel_AssistedFactory_Factory implements b_2<ScheduleViewModel_AssistedFactory> {
  private a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  private a_2<LineRepositoryInterface> lineRepositoryProvider;

  private a_2<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider;

  private a_2<StopPointRepositoryInterface> stopPointRepositoryProvider;

  /**
   * All five parameters share the type a_2, each with a different repository type argument, so the
   * compiler rejects a wrapper passed in the wrong slot. No null check is made here, so a null
   * wrapper is stored and forwarded.
   */
  public ScheduleViewModel_AssistedFactory_Factory(
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<LineRepositoryInterface> lineRepositoryProvider,
      a_2<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      a_2<StopPointRepositoryInterface> stopPointRepositoryProvider) {
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.stopScheduleRepositoryProvider = stopScheduleRepositoryProvider;
    this.stopPointRepositoryProvider = stopPointRepositoryProvider;
  }

  @Override
  public ScheduleViewModel_AssistedFactory get() {
    // Fields are passed in the same order the constructor received them. Each call builds a new
    // factory, and every factory gets the same five wrappers.
    return newInstance(elevatorWarningRepositoryProvider, messagesRepositoryProvider, lineRepositoryProvider, stopScheduleRepositoryProvider, stopPointRepositoryProvider);
  }

  public static ScheduleViewModel_AssistedFactory newInstance(
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<LineRepositoryInterface> lineRepositoryProvider,
      a_2<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider,
      a_2<StopPointRepositoryInterface> stopPointRepositoryProvider) {
    // The argument order must match the ScheduleViewModel_AssistedFactory constructor. That order
    // is elevator warnings, messages, lines, stop schedules, then stop points.
    return new ScheduleViewModel_AssistedFactory(elevatorWarningRepositoryProvider, messagesRepositoryProvider, lineRepositoryProvider, stopScheduleRepositoryProvider, stopPointRepositoryProvider);
  }
}
