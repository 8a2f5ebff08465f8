/*
 * Creates JourneySummaryViewModel_AssistedFactory objects: get() hands the elevator warning and
 * messages provider fields, in that order, to the static newInstance, which wraps them in a new
 * factory. Nothing is read from the providers here; their get() runs only when the created
 * factory's a() is called.
 */
package fr.selberex.android.fragment.journeySummary;

import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class JourneySummaryViewModel_AssistedFactory_Factory implements b_2<JourneySummaryViewModel_AssistedFactory> {
  private a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  @Override
  public JourneySummaryViewModel_AssistedFactory get() {
    return newInstance(elevatorWarningRepositoryProvider, messagesRepositoryProvider);
  }

  public static JourneySummaryViewModel_AssistedFactory newInstance(
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider) {
    return new JourneySummaryViewModel_AssistedFactory(elevatorWarningRepositoryProvider, messagesRepositoryProvider);
  }
}
