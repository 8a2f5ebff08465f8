/*
 * Builds a JourneyStepsViewModel from four repository providers. It calls get on each provider
 * every time a runs, so each new ViewModel receives whatever instances those providers hand out at
 * that moment.
 */
package fr.selberex.android.fragment.journeysteps;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

public final class JourneyStepsViewModel_AssistedFactory implements b_2<JourneyStepsViewModel> {
  /**
   * The four providers are kept unresolved, and nothing is fetched from them until a is called.
   */
  private final a_2<JourneyRepositoryInterface> journeyRepositoryProvider;

  private final a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private final a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  private final a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  JourneyStepsViewModel_AssistedFactory(
      a_2<JourneyRepositoryInterface> journeyRepositoryProvider,
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public JourneyStepsViewModel a(f0_2 handle) {
    // The handle argument is not used. The repositories go to the constructor in the order
    // journey, elevator warning, messages, preferences, which must match the JourneyStepsViewModel
    // constructor.
    return new JourneyStepsViewModel(journeyRepositoryProvider.get(), elevatorWarningRepositoryProvider.get(), messagesRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }
}
