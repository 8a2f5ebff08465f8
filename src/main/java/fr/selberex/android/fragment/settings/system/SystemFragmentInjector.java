package fr.selberex.android.fragment.settings.system;

/**
 * A class to provide dependencies to the annotated Android component. Use {@link
 * SystemFragmentInjector#injectSystemFragment(SystemFragment)} method
 * to have fields populated by Hilt.
 */
public interface SystemFragmentInjector {
  /**
   * Implemented by the generated component; the cast in the base fragment's inject depends on it.
   */
  public abstract void injectSystemFragment(SystemFragment systemFragment);
}
