/*
 * Declares an empty interface with no methods or fields.
 */
package fr.selberex.android.fragment.prehome;

public interface PreHomeViewModel_HiltModule {
}
