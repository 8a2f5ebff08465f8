/*
 * Empty interface: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.hce.hcecard;

public interface HceCardViewModel_HiltModule {
}
