package fr.selberex.android.usecase;

import am.s_2;

import cp.a_2;

import fr.selberex.common.model.SelberexLatLng;

/**
 * Abstraction for getting the device position and checking whether it falls within the network
 * area.
 */
public  interface LocationUseCase {
    a_2 getPosition();

    LocalisationUseCase.LocalisationStatus getStatus();

    s_2 getLocationFlow();

    /**
     * Reports whether the given coordinate falls inside the network area.
     */
    boolean isWithinNetwork(SelberexLatLng latLng);
}
