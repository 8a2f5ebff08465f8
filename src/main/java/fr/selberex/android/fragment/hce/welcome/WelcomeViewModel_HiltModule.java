/*
 * Empty interface with no members or bindings.
 */
package fr.selberex.android.fragment.hce.welcome;

public interface WelcomeViewModel_HiltModule {
}
