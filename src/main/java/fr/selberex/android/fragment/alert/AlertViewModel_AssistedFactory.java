/*
 * Builds AlertViewModel instances from four held repository providers. The constructor only stores
 * the providers. When a runs, each provider's get() is called once, and the results are passed to
 * AlertViewModel in the order line, elevator warning, messages, alert.
 */
package fr.selberex.android.fragment.alert;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;

import hb.a_2;

public final class AlertViewModel_AssistedFactory implements b_2<AlertViewModel> {
  private final a_2<LineRepositoryInterface> lineRepository;

  private final a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepository;

  private final a_2<MessagesRepositoryInterface> messagesRepository;

  private final a_2<AlertRepositoryInterface> alertRepository;

  AlertViewModel_AssistedFactory(a_2<LineRepositoryInterface> lineRepository,
      a_2<ElevatorWarningRepositoryInterface> elevatorWarningRepository,
      a_2<MessagesRepositoryInterface> messagesRepository,
      a_2<AlertRepositoryInterface> alertRepository) {
    this.lineRepository = lineRepository;
    this.elevatorWarningRepository = elevatorWarningRepository;
    this.messagesRepository = messagesRepository;
    this.alertRepository = alertRepository;
  }

  /**
   * Nothing is cached, so every call to a calls all four get() methods again and returns a new
   * AlertViewModel. Whether two view models share a repository depends only on what the providers
   * return.
   */
  @Override
  public AlertViewModel a(f0_2 handle) {
    return new AlertViewModel(lineRepository.get(), elevatorWarningRepository.get(), messagesRepository.get(), alertRepository.get());
  }
}
