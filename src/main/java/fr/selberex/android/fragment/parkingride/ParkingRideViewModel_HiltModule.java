/*
 * Declares an empty public interface with no members to implement or call.
 */
package fr.selberex.android.fragment.parkingride;

public interface ParkingRideViewModel_HiltModule {
}
