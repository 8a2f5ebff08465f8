/*
 * Declares two flows of SelberexLatLng, a status getter and a boolean check on a given
 * SelberexLatLng.
 */
package fr.selberex.android.usecase;

import fr.selberex.common.model.SelberexLatLng;

import kotlinx.coroutines.flow.Flow;

public  interface LocationUseCase {
    Flow<SelberexLatLng> getPosition();

    LocalisationUseCase.LocalisationStatus getStatus();

    Flow<SelberexLatLng> getLocationFlow();

    boolean isWithinNetwork(SelberexLatLng latLng);
}
