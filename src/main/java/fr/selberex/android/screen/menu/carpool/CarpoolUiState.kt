/*
 * Four singleton states drive which body the carpool screen shows; the sealed hierarchy makes that
 * when exhaustive.
 */
package fr.selberex.android.screen.menu.carpool

/**
 * Carpooling Screen Ui States
 */
sealed class CarpoolUiState {
    data object Loading: CarpoolUiState()
    data object Success: CarpoolUiState()
    data object NoGPS: CarpoolUiState()
    data object TooFar: CarpoolUiState()
}
