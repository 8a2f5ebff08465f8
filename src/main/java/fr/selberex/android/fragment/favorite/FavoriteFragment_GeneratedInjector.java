/*
 * Declares the single callback that injects dependencies into a FavoriteFragment.
 */
package fr.selberex.android.fragment.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment fragment);
}
