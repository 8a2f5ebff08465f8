package fr.selberex.android.fragment.signin;

/**
 * A class to provide dependencies to the annotated Android component. Use {@link
 * SignInFragmentInjector#injectSignInFragment(SignInFragment)} method
 * to have fields populated by Hilt.
 */
public interface SignInFragmentInjector {
  /**
   * Implemented by the generated component; the cast in the base fragment's inject depends on it.
   */
  public abstract void injectSignInFragment(SignInFragment signInFragment);
}
