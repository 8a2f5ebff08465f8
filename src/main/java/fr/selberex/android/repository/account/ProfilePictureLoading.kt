/*
 * Sealed states of a profile picture load, each carrying its own loading flag.
 */
package fr.selberex.android.repository.account

sealed class ProfilePictureLoading {
    data class Loading(val isLoading: Boolean) : ProfilePictureLoading()
    data class Success(val isLoading: Boolean) : ProfilePictureLoading()
}
