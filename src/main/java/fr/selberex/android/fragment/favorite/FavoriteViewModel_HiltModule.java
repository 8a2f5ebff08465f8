/*
 * Declares no members; an empty interface named after FavoriteViewModel.
 */
package fr.selberex.android.fragment.favorite;

public interface FavoriteViewModel_HiltModule {
}
