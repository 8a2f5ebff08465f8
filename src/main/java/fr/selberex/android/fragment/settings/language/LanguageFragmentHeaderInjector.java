package fr.selberex.android.fragment.settings.language;

/**
 * Implemented by the component that fills in a LanguageFragmentHeader's dependencies.
 */
public interface LanguageFragmentHeaderInjector {
  void injectLanguageFragmentHeader(LanguageFragmentHeader languageFragmentHeader);
}
