/*
 * Single-method contract through which the component injects a SignInFragment.
 */
package fr.selberex.android.fragment.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
