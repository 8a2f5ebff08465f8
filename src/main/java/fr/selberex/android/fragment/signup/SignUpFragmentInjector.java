package fr.selberex.android.fragment.signup;

/**
 * A class to provide dependencies to the annotated Android component. Use {@link
 * SignUpFragmentInjector#injectSignUpFragment(SignUpFragment)} method
 * to have fields populated by Hilt.
 */
public interface SignUpFragmentInjector {
  /**
   * Implemented by the generated component; the cast in the base fragment's inject depends on it.
   */
  public abstract void injectSignUpFragment(SignUpFragment signUpFragment);
}
