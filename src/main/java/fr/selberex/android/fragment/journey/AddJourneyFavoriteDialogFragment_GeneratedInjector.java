/*
 * Declares one method taking an AddJourneyFavoriteDialogFragment;
 * Hilt_AddJourneyFavoriteDialogFragment casts its c() result to this type and calls it.
 */
package fr.selberex.android.fragment.journey;

public interface AddJourneyFavoriteDialogFragment_GeneratedInjector {
  void injectAddJourneyFavoriteDialogFragment(AddJourneyFavoriteDialogFragment addJourneyFavoriteDialogFragment);
}
