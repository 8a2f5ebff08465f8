/*
 * Builds JourneySummaryViewModel instances from an elevator warning repository provider and a
 * messages repository provider, both set in the package-private constructor. Each a() call takes
 * one get() result from each provider, elevator warnings first, and passes them to the view model
 * constructor.
 */
package fr.selberex.android.fragment.journeySummary;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import hb.a_2;

public final class JourneySummaryViewModel_AssistedFactory implements b_2<JourneySummaryViewModel> {
  private final a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private final a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  JourneySummaryViewModel_AssistedFactory(
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider) {
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public JourneySummaryViewModel a(SavedStateHandle handle) {
    // The SavedStateHandle argument plays no part in the result.
    return new JourneySummaryViewModel(elevatorWarningRepositoryProvider.get(), messagesRepositoryProvider.get());
  }
}
