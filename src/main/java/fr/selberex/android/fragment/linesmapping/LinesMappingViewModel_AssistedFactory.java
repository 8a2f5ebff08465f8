/*
 * Builds LinesMappingViewModel instances on demand from five repository providers. The constructor
 * only stores the providers, and nothing is resolved at that point. When create runs, it calls
 * get() once on each provider and passes the results straight to the LinesMappingViewModel
 * constructor. Each view model is therefore built from whatever the providers return at that
 * moment.
 */
package fr.selberex.android.fragment.linesmapping;

import androidx.lifecycle.SavedStateHandle;

import assisted.ViewModelAssistedFactory;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.geometry.GeometryRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import inject.Provider;

public final class LinesMappingViewModel_AssistedFactory implements ViewModelAssistedFactory<LinesMappingViewModel> {
  private final Provider<LineRepositoryInterface> lineRepository;

  private final Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository;

  private final Provider<MessagesRepositoryInterface> messagesRepository;

  private final Provider<GeometryRepositoryInterface> geometryRepository;

  private final Provider<AlertRepositoryInterface> alertRepository;

  /**
   * Package-private, so code outside this package can get one only through something inside it,
   * such as the public newInstance of LinesMappingViewModel_AssistedFactory_Factory. The providers
   * are stored as given, with no null checks, so a null provider shows up only as a
   * NullPointerException when create calls get() on it.
   */
  LinesMappingViewModel_AssistedFactory(Provider<LineRepositoryInterface> lineRepository,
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

  @Override
  public LinesMappingViewModel create(SavedStateHandle handle) {
    // Java evaluates these arguments left to right, so if one provider's get() throws, the
    // providers after it are not called and no view model is built. The argument order must match
    // the LinesMappingViewModel constructor's parameter order.
    return new LinesMappingViewModel(lineRepository.get(), elevatorWarningRepository.get(), messagesRepository.get(), geometryRepository.get(), alertRepository.get());
  }
}
