/*
 * Receives a LanguageFragmentHeader to fill; Hilt_LanguageFragmentHeader.inject calls it on first
 * attach.
 */
package fr.selberex.android.fragment.language;

public interface LanguageFragmentHeader_GeneratedInjector {
  void injectLanguageFragmentHeader(LanguageFragmentHeader languageFragmentHeader);
}
