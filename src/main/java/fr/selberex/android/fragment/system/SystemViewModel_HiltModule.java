/*
 * Empty marker interface; it declares no members.
 */
package fr.selberex.android.fragment.system;

public interface SystemViewModel_HiltModule {
}
