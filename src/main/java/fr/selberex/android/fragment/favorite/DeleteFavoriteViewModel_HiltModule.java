/*
 * Declares no members; an empty interface named after DeleteFavoriteViewModel.
 */
package fr.selberex.android.fragment.favorite;

public interface DeleteFavoriteViewModel_HiltModule {
}
