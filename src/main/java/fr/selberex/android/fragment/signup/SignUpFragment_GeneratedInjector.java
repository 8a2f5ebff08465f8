/*
 * Single-method contract through which the component injects a SignUpFragment.
 */
package fr.selberex.android.fragment.signup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
