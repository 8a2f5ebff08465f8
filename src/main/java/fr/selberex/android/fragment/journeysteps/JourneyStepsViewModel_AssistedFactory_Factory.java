/*
 * Builds a JourneyStepsViewModel_AssistedFactory from four repository holders kept by the
 * constructor. get() passes the stored fields to the static newInstance, which hands them in the
 * same order to the factory's constructor, so both entry points build the factory the same way.
 * The holders are passed on as they are, and nothing here reads a repository from them. No null
 * check is made.
 */
package fr.selberex.android.fragment.journeysteps;

import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * Supplies the assisted factory from the provider fields that the constructor sets.
 */
public final class JourneyStepsViewModel_AssistedFactory_Factory implements b_2<JourneyStepsViewModel_AssistedFactory> {
  /**
   * Set only by the constructor and never reassigned in this class; get() reads all four fields on
   * each call.
   */
  private a_2<JourneyRepositoryInterface> journeyRepositoryProvider;

  private a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

  private a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public JourneyStepsViewModel_AssistedFactory_Factory(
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
  public JourneyStepsViewModel_AssistedFactory get() {
    // Each call creates a new factory rather than caching one, so two calls return distinct
    // objects that share the same four holders.
    return newInstance(journeyRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Static, so code that already has the holders can build the factory without an instance of this
   * class; the argument order is journey, elevator warning, messages, preferences.
   */
  public static JourneyStepsViewModel_AssistedFactory newInstance(
      a_2<JourneyRepositoryInterface> journeyRepositoryProvider,
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new JourneyStepsViewModel_AssistedFactory(journeyRepositoryProvider, elevatorWarningRepositoryProvider, messagesRepositoryProvider, preferencesRepositoryProvider);
  }
}
