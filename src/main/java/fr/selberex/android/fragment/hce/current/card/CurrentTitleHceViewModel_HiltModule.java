/*
 * Empty marker interface for the CurrentTitleHceViewModel binding, declaring no members.
 */
package fr.selberex.android.fragment.hce.current.card;

public interface CurrentTitleHceViewModel_HiltModule {
}
