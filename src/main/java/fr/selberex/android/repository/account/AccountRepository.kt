package fr.selberex.android.repository.account

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import fr.selberex.android.model.ProfilePicture
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The account's profile picture, kept as a file of the app.
 */
class AccountRepository(private val context: Context) : AccountRepositoryInterface {
    private val file get() = File(context.filesDir, "profile_picture.jpg")
    private val picture = MutableStateFlow(ProfilePicture(BitmapFactory.decodeFile(file.path)))

    override fun clearPicture() {
        file.delete()
        picture.value = ProfilePicture(null)
    }

    override fun getPicture(): Flow<ProfilePicture> = picture

    /**
     * Copies the chosen picture (a content, file or web address) over the stored one.
     */
    override fun loadPicture(pictureUrl: String): Flow<ProfilePictureLoading> = flow {
        emit(ProfilePictureLoading.Loading(true))
        val uri = Uri.parse(pictureUrl)
        (if (uri.scheme?.startsWith("http") == true) URL(pictureUrl).openStream() else context.contentResolver.openInputStream(uri))
            ?.use { input -> file.outputStream().use { input.copyTo(it) } }
        picture.value = ProfilePicture(BitmapFactory.decodeFile(file.path))
        emit(ProfilePictureLoading.Success(false))
    }.catch { emit(ProfilePictureLoading.Success(false)) }.flowOn(Dispatchers.IO)
}
