/*
 * Declares an empty interface with no members, methods or constants.
 */
package fr.selberex.android.passeasy.presentation.fragments.charge.loader;

public interface ChargeViewModel_HiltModule {
}
