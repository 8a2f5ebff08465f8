/*
 * Declares no members; an empty interface named after HceBasketViewModel.
 */
package fr.selberex.android.fragment.hce.basket;

public interface HceBasketViewModel_HiltModule {
}
