/*
 * Contract for clearing, observing and loading the profile picture, where observing and loading
 * each return a flow.
 */
package fr.selberex.android.repository.account

import fr.selberex.android.model.ProfilePicture
import kotlinx.coroutines.flow.Flow

interface AccountRepositoryInterface {
    fun clearPicture()
    fun getPicture(): Flow<ProfilePicture>
    fun loadPicture(pictureUrl: String): Flow<ProfilePictureLoading>
}
