/*
 * Empty interface type: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.linesmapping;

public interface LinesMappingViewModel_HiltModule {
}
