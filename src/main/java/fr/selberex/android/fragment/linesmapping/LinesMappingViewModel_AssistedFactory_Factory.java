/*
 * Builds a LinesMappingViewModel_AssistedFactory from five repository providers. The constructor
 * stores them, get() hands the stored providers to the static newInstance, and newInstance passes
 * them to the assisted factory's constructor in the same order. No provider is asked for a value
 * here, so this class creates no repository object; only provider references move along.
 */
package fr.selberex.android.fragment.linesmapping;

import factories.Factory;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.geometry.GeometryRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import inject.Provider;

/**
 * Each get() call yields a new LinesMappingViewModel_AssistedFactory, and every factory made by
 * one instance shares the same five provider objects.
 */
public final class LinesMappingViewModel_AssistedFactory_Factory implements Factory<LinesMappingViewModel_AssistedFactory> {
  private Provider<LineRepositoryInterface> lineRepository;

  private Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository;

  private Provider<MessagesRepositoryInterface> messagesRepository;

  private Provider<GeometryRepositoryInterface> geometryRepository;

  private Provider<AlertRepositoryInterface> alertRepository;

  /**
   * Arguments are stored without null checks, so get() passes a null provider on unchanged.
   */
  public LinesMappingViewModel_AssistedFactory_Factory(
      Provider<LineRepositoryInterface> lineRepository,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository,
      Provider<MessagesRepositoryInterface> messagesRepository,
      Provider<GeometryRepositoryInterface> geometryRepository,
      Provider<AlertRepositoryInterface> alertRepository) {
    this.lineRepository = lineRepository;
    this.elevatorWarningRepository = elevatorWarningRepository;
    this.messagesRepository = messagesRepository;
    this.geometryRepository = geometryRepository;
    this.alertRepository = alertRepository;
  }

  /**
   * Passes on the provider fields that the constructor set, exactly as they stand.
   */
  @Override
  public LinesMappingViewModel_AssistedFactory get() {
    return newInstance(lineRepository, elevatorWarningRepository, messagesRepository, geometryRepository, alertRepository);
  }

  /**
   * It is static, so callers that already hold providers can build the factory without an instance
   * of this class. Each parameter has its own Provider type argument, so passing two of them in
   * swapped positions fails to compile.
   */
  public static LinesMappingViewModel_AssistedFactory newInstance(
      Provider<LineRepositoryInterface> lineRepository,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository,
      Provider<MessagesRepositoryInterface> messagesRepository,
      Provider<GeometryRepositoryInterface> geometryRepository,
      Provider<AlertRepositoryInterface> alertRepository) {
    return new LinesMappingViewModel_AssistedFactory(lineRepository, elevatorWarningRepository, messagesRepository, geometryRepository, alertRepository);
  }
}
