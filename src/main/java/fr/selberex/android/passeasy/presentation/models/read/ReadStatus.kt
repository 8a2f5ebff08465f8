package fr.selberex.android.passeasy.presentation.models.read

/**
 * Reader event fed to onReadStatusChanged; each state ignores values it does not handle.
 */
enum class ReadStatus {
    READ,
    READING,
    READ_SUCCESS,
    WRITING,
    READED,
    READ_ERROR,
    INCOMPATIBLE,
}
