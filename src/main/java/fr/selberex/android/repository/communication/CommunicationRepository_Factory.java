/*
 * Assembles a CommunicationRepository from a Context, a CommunicationDataSourceInterface, a
 * MessagesRepositoryInterface and a PreferencesRepositoryInterface, each held in its own a_2.
 * get() resolves all four at call time and passes them to the static newInstance, which only
 * invokes the constructor, so callers holding ready-made objects can use newInstance directly.
 */
package fr.selberex.android.repository.communication;

import android.content.Context;

import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class CommunicationRepository_Factory implements b_2<CommunicationRepository> {
  private a_2<Context> contextProvider;

  private a_2<CommunicationDataSourceInterface> communicationDataSourceProvider;

  private a_2<MessagesRepositoryInterface> messagesRepositoryProvider;

  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public CommunicationRepository_Factory(a_2<Context> contextProvider,
      a_2<CommunicationDataSourceInterface> communicationDataSourceProvider,
      a_2<MessagesRepositoryInterface> messagesRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.communicationDataSourceProvider = communicationDataSourceProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public CommunicationRepository get() {
    // The four get() calls run left to right in parameter order; if any a_2 field is null this
    // throws NullPointerException before the repository is built.
    return newInstance(contextProvider.get(), communicationDataSourceProvider.get(), messagesRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static CommunicationRepository newInstance(Context context,
      CommunicationDataSourceInterface communicationDataSource,
      MessagesRepositoryInterface messagesRepository,
      PreferencesRepositoryInterface preferencesRepository) {
    return new CommunicationRepository(context, communicationDataSource, messagesRepository, preferencesRepository);
  }
}
