/*
 * Declares an empty interface in the saleables package, with no members at all.
 */
package fr.selberex.android.passeasy.presentation.models.saleables;

public interface SaleablesViewModel_HiltModule {}
