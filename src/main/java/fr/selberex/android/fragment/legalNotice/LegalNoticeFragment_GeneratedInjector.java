/*
 * Receives a LegalNoticeFragment to fill; Hilt_LegalNoticeFragment.inject calls it on first
 * attach.
 */
package fr.selberex.android.fragment.legalNotice;

public interface LegalNoticeFragment_GeneratedInjector {
  void injectLegalNoticeFragment(LegalNoticeFragment legalNoticeFragment);
}
