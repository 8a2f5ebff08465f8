/*
 * Declares the single callback that injects dependencies into an HceBasketFragment.
 */
package fr.selberex.android.fragment.hce.basket;

public interface HceBasketFragment_GeneratedInjector {
  void injectHceBasketFragment(HceBasketFragment fragment);
}
