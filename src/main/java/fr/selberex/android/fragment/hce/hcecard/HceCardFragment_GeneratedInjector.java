package fr.selberex.android.fragment.hce.hcecard;

/**
 * Members-injection entry point for {@link HceCardFragment}.
 */
public interface HceCardFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the base class's first attach, with the fragment as
   * its own subclass type.
   */
  void injectHceCardFragment(HceCardFragment hceCardFragment);
}
