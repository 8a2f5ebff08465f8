/*
 * Builds a JourneySummaryViewModel_AssistedFactory from two a_2 handles, one for
 * ElevatorWarningRepositoryInterface and one for MessagesRepositoryInterface. get(), the b_2
 * override, passes both stored fields to the static newInstance in that order. newInstance then
 * calls the constructor, so each get() returns a new factory over the same two references.
 */
package fr.selberex.android.fragment.journeySummary;

import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * Forwards both providers unresolved so creation stays lazy; the constructor sets the fields.
 */
public final class JourneySummaryViewModel_AssistedFactory_Factory implements b_2<JourneySummaryViewModel_AssistedFactory> {
  private a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  public JourneySummaryViewModel_AssistedFactory_Factory(
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider) {
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public JourneySummaryViewModel_AssistedFactory get() {
    return newInstance(elevatorWarningRepositoryProvider, messagesRepositoryProvider);
  }

  public static JourneySummaryViewModel_AssistedFactory newInstance(
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider) {
    // The order is elevator warnings, then messages, matching the parameters; the distinct type
    // arguments make a swap a compile error.
    return new JourneySummaryViewModel_AssistedFactory(elevatorWarningRepositoryProvider, messagesRepositoryProvider);
  }
}
