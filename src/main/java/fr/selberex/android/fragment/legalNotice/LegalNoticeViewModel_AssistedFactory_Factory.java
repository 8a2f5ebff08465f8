/*
 * Builds a LegalNoticeViewModel_AssistedFactory from the system repository holder kept by the
 * constructor; get() routes it through the static newInstance, so both entry points construct the
 * factory the same way.
 */
package fr.selberex.android.fragment.legalNotice;

import fr.selberex.android.repository.system.SystemRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * Supplies the assisted factory from the provider field that the constructor sets.
 */
public final class LegalNoticeViewModel_AssistedFactory_Factory implements b_2<LegalNoticeViewModel_AssistedFactory> {
  private a_2<SystemRepositoryInterface> systemRepositoryProvider;

  public LegalNoticeViewModel_AssistedFactory_Factory(
      a_2<SystemRepositoryInterface> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public LegalNoticeViewModel_AssistedFactory get() {
    // Every call returns a new factory object; all of them share the same stored holder, and a
    // null holder is passed on unchecked.
    return newInstance(systemRepositoryProvider);
  }

  public static LegalNoticeViewModel_AssistedFactory newInstance(
      a_2<SystemRepositoryInterface> systemRepositoryProvider) {
    return new LegalNoticeViewModel_AssistedFactory(systemRepositoryProvider);
  }
}
