/*
 * Empty interface type: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.map;

public interface MapViewModel_HiltModule {
}
