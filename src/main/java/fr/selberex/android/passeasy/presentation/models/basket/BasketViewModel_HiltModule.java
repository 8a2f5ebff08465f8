/*
 * Declares an empty interface that has no members at all.
 */
package fr.selberex.android.passeasy.presentation.models.basket;

public interface BasketViewModel_HiltModule {
}
