/*
 * Builds InformationViewModel instances from an InfoTrafficRepositoryInterface provider fixed at
 * construction, and each a() call takes a fresh get() result from it.
 */
package fr.selberex.android.fragment.information;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;

import hb.a_2;

public final class InformationViewModel_AssistedFactory implements b_2<InformationViewModel> {
  private final a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

  InformationViewModel_AssistedFactory(
      a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider) {
    this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
  }

  @Override
  public InformationViewModel a(SavedStateHandle handle) {
    // The SavedStateHandle argument is never read here.
    return new InformationViewModel(infoTrafficRepositoryProvider.get());
  }
}
