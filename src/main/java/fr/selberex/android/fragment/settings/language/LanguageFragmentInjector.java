package fr.selberex.android.fragment.settings.language;

/**
 * Implemented by the component that fills in a LanguageFragment's dependencies.
 */
public interface LanguageFragmentInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
