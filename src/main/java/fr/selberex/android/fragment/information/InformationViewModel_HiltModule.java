/*
 * Empty interface declaring no members, usable only as a named type.
 */
package fr.selberex.android.fragment.information;

public interface InformationViewModel_HiltModule {
}
