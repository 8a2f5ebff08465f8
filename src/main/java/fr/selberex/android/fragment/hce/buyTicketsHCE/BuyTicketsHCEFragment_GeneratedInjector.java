/*
 * Declares the single callback that injects dependencies into a BuyTicketsHCEFragment.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE;

public interface BuyTicketsHCEFragment_GeneratedInjector {
  void injectBuyTicketsHCEFragment(BuyTicketsHCEFragment fragment);
}
