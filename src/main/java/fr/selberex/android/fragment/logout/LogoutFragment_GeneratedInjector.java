/*
 * Declares one method that accepts a LogoutFragment for injection.
 */
package fr.selberex.android.fragment.logout;

public interface LogoutFragment_GeneratedInjector {
  void injectLogoutFragment(LogoutFragment logoutFragment);
}
