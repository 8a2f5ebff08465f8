/*
 * Empty interface declaring no methods, constants or supertypes.
 */
package fr.selberex.android.fragment.search;

public interface SearchViewModel_HiltModule {
}
