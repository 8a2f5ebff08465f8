/*
 * Produces LinesMappingViewModel_AssistedFactory objects from five provider fields. get() forwards
 * those fields unchanged to the static newInstance, which calls the package-private constructor.
 * newInstance can also be called directly with other providers, which skips the stored fields.
 * Providers are handed on as providers, not resolved, so no repository is obtained here.
 */
package fr.selberex.android.fragment.linesmapping;

import factories.Factory;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.geometry.GeometryRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import inject.Provider;

public final class LinesMappingViewModel_AssistedFactory_Factory implements Factory<LinesMappingViewModel_AssistedFactory> {
  private Provider<LineRepositoryInterface> lineRepository;

  private Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository;

  private Provider<MessagesRepositoryInterface> messagesRepository;

  private Provider<GeometryRepositoryInterface> geometryRepository;

  private Provider<AlertRepositoryInterface> alertRepository;

  @Override
  public LinesMappingViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call, wrapping the providers held in the fields at
    // call time; nothing is cached.
    return newInstance(lineRepository, elevatorWarningRepository, messagesRepository, geometryRepository, alertRepository);
  }

  /**
   * Public and static, so callers can build the assisted factory without a _Factory instance; the
   * argument order follows that constructor's parameters.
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
