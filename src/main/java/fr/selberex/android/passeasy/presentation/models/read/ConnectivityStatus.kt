/*
 * Network state passed to ReadState.onConnectivityStatusChanged to choose the next read state.
 */
package fr.selberex.android.passeasy.presentation.models.read

enum class ConnectivityStatus {
    CONNECTED,
    DISCONNECTED,
}
