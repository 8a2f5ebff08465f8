/*
 * Receives a LanguageFragment to fill; Hilt_LanguageFragment.inject calls it on first attach.
 */
package fr.selberex.android.fragment.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
