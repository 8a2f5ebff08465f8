/*
 * Declares an empty public interface with no members to implement or call.
 */
package fr.selberex.android.fragment.garnetia;

public interface GarneTiaResultViewModel_HiltModule {
}
