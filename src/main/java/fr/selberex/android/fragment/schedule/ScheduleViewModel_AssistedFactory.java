/*
 * Builds ScheduleViewModel instances from five repository providers stored at construction. Each
 * call to a fetches one repository from every provider and passes them to the view model
 * constructor in a fixed order: elevator warnings, messages, lines, stop schedules, stop points.
 */
package fr.selberex.android.fragment.schedule;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface;
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface;

import hb.a_2;

public final class ScheduleViewModel_AssistedFactory implements b_2<ScheduleViewModel> {
  private final a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private final a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  private final a_2<LineRepositoryInterface> lineRepositoryProvider;

  private final a_2<StopScheduleRepositoryInterface> stopScheduleRepositoryProvider;

  private final a_2<StopPointRepositoryInterface> stopPointRepositoryProvider;

  /**
   * Parameter order must match the order newInstance passes them in; each provider has a different
   * type argument, so swapping two fails to compile rather than miswiring.
   */
  ScheduleViewModel_AssistedFactory(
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
  public ScheduleViewModel a(SavedStateHandle savedStateHandle) {
    // get() runs on all five providers at each call, in argument order; whether view models share
    // a repository depends only on what each provider returns.
    return new ScheduleViewModel(elevatorWarningRepositoryProvider.get(), messagesRepositoryProvider.get(), lineRepositoryProvider.get(), stopScheduleRepositoryProvider.get(), stopPointRepositoryProvider.get());
  }
}
