/*
 * Fixed read state that shows the SERVICE_ERROR fragment and reports connectivity as disconnected.
 */
package fr.selberex.android.passeasy.presentation.models.read

internal class ServiceError : ReadState(
    ConnectivityStatus.DISCONNECTED,
    NFCStatus.ENABLED,
    ReadStatus.READ,
    8,
    false,
    ReadFragments.SERVICE_ERROR,
    false
)
