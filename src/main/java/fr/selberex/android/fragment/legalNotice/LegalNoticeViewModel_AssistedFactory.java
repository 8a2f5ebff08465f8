/*
 * Builds a LegalNoticeViewModel, pulling a system repository from the stored provider on every
 * call to a.
 */
package fr.selberex.android.fragment.legalNotice;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.system.SystemRepositoryInterface;

import hb.a_2;

public final class LegalNoticeViewModel_AssistedFactory implements b_2<LegalNoticeViewModel> {
  private final a_2<SystemRepositoryInterface> systemRepositoryProvider;

  LegalNoticeViewModel_AssistedFactory(
      a_2<SystemRepositoryInterface> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public LegalNoticeViewModel a(f0_2 handle) {
    // The handle argument is not used; only the system repository is passed to the constructor.
    return new LegalNoticeViewModel(systemRepositoryProvider.get());
  }
}
