package fr.selberex.android.fragment.language;

/**
 * Declares no members, so it exists only as a type name.
 */
public interface LanguageViewModel_HiltModule {}
