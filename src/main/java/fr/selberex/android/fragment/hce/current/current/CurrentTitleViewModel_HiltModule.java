/*
 * Empty marker interface for the CurrentTitleViewModel binding, declaring no members.
 */
package fr.selberex.android.fragment.hce.current.current;

public interface CurrentTitleViewModel_HiltModule {
}
