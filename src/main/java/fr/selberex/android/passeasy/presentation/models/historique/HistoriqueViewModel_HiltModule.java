/*
 * Declares an empty interface with no methods, fields or constants.
 */
package fr.selberex.android.passeasy.presentation.models.historique;

public interface HistoriqueViewModel_HiltModule {
}
