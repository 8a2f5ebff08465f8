/*
 * Declares one void method taking a MenuFragment, for a component to implement.
 */
package fr.selberex.android.fragment.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
