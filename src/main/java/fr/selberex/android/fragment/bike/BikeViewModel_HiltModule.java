/*
 * Empty interface: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.bike;

public interface BikeViewModel_HiltModule {
}
