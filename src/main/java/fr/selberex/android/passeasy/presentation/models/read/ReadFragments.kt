package fr.selberex.android.passeasy.presentation.models.read

/**
 * Screen chosen by ReadState.fragmentToDisplay; some values are never set by the states shown
 * here.
 */
enum class ReadFragments {
    NETWORK_ERROR,
    NFC_ERROR,
    READ,
    WRITING,
    READING,
    CHARGEMENT_EN_COURS,
    READ_ERROR,
    INCOMPATIBLE,
    CHARGEMENT_SUCCESS,
    CONTRACTS,
    SERVICE_ERROR,
}
