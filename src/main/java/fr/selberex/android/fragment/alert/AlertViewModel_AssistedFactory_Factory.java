/*
 * Produces AlertViewModel_AssistedFactory instances from four stored a_2 handles for the line,
 * elevator-warning, messages and alert repository interfaces. The constructor captures the
 * handles, and get() passes them to the static newInstance, which calls the target constructor. As
 * a result, get() and newInstance give identical results for the same handles.
 */
package fr.selberex.android.fragment.alert;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class AlertViewModel_AssistedFactory_Factory implements b_2<AlertViewModel_AssistedFactory> {
  private a_2<LineRepositoryInterface> lineRepositoryProvider;

  private a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  private a_2<AlertRepositoryInterface> alertRepositoryProvider;

  /**
   * Handles are stored as given with no null check, so a null one reaches the built object
   * unchanged.
   */
  public AlertViewModel_AssistedFactory_Factory(
      a_2<LineRepositoryInterface> lineRepositoryProvider,
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<AlertRepositoryInterface> alertRepositoryProvider) {
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public AlertViewModel_AssistedFactory get() {
    // A fresh object is created on every call, and each one reuses the same four handles.
    return newInstance(lineRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, alertRepositoryProvider);
  }

  public static AlertViewModel_AssistedFactory newInstance(
      a_2<LineRepositoryInterface> lineRepositoryProvider,
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<AlertRepositoryInterface> alertRepositoryProvider) {
    // The parameter order must match AlertViewModel_AssistedFactory's constructor; because the
    // type arguments differ, a mismatch is a compile error.
    return new AlertViewModel_AssistedFactory(lineRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, alertRepositoryProvider);
  }
}
