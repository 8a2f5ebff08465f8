package fr.selberex.android.fragment.tad;

/**
 * A class to provide dependencies to the annotated Android component. Use {@link
 * TadFragmentInjector#injectTadFragment(TadFragment)} method
 * to have fields populated by Hilt.
 */
public interface TadFragmentInjector {
  /**
   * Implemented by the generated component; the cast in the base fragment's inject depends on it.
   */
  public abstract void injectTadFragment(TadFragment tadFragment);
}
