/*
 * Declares the single callback that injects dependencies into a DeleteFavoriteDialogFragment
 * instance.
 */
package fr.selberex.android.fragment.favorite;

public interface DeleteFavoriteDialogFragment_GeneratedInjector {
  void injectDeleteFavoriteDialogFragment(DeleteFavoriteDialogFragment fragment);
}
