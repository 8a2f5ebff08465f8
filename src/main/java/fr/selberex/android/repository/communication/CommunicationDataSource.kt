package fr.selberex.android.repository.communication

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.WebServices.CommunicationService.CommunicationServiceViewModel
import fr.selberex.android.model.Communication
import fr.selberex.android.utils.Constants
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.toNetworkError
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The current pre-home communication of the communication server, and its image kept in the
 * files directory.
 */
class CommunicationDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : CommunicationDataSourceInterface {
    private val client = OkHttpClient.Builder().callTimeout(35, TimeUnit.SECONDS).build()

    private fun get(url: String) = client.newCall(Request.Builder().url(Constants.url(url)).build()).execute()

    override fun getLoadCommunication(): Flow<CommunicationResponse> = flow {
        emit(CommunicationResponse.Loading())
        get("${Constants.communicationServiceUrl}/android/communication.json").use { response ->
            emit(response.body?.string()?.takeIf { response.isSuccessful }
                ?.let { Gson().fromJson(it, Communication::class.java) }
                ?.let { CommunicationResponse.Success(it) }
                ?: CommunicationResponse.Error(NetworkError.ResourceNotFound))
        }
    }.catch {
        emit(CommunicationResponse.Error(it.toNetworkError()))
    }.flowOn(Dispatchers.IO)

    /**
     * Downloads the communication's image over the previous one; false when it cannot be had.
     */
    override fun saveCommunication(communication: Communication): Flow<Boolean> = flow {
        val urls = CommunicationServiceViewModel().getImageUrls(context.filesDir, communication, IMAGE)
        emit(get(urls[0]).use { response ->
            response.isSuccessful && response.body?.byteStream()?.use { input ->
                File(urls[1], "$IMAGE.jpg").outputStream().use { input.copyTo(it) }
            } != null
        })
    }.catch { emit(false) }.flowOn(Dispatchers.IO)

    companion object {
        const val IMAGE = "communication"
    }
}
