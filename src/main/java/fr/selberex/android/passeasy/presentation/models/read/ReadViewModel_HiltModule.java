/*
 * Declares an empty interface with no members, methods or constants.
 */
package fr.selberex.android.passeasy.presentation.models.read;

public interface ReadViewModel_HiltModule {
}
