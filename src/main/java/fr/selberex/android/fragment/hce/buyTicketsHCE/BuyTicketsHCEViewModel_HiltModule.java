/*
 * Declares no members; an empty interface named after BuyTicketsHCEViewModel.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE;

public interface BuyTicketsHCEViewModel_HiltModule {
}
