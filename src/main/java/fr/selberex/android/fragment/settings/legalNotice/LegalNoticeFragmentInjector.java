package fr.selberex.android.fragment.settings.legalNotice;

/**
 * Implemented by the component that fills in a LegalNoticeFragment's dependencies.
 */
public interface LegalNoticeFragmentInjector {
  void injectLegalNoticeFragment(LegalNoticeFragment legalNoticeFragment);
}
