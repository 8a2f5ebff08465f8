package fr.selberex.android.repository.account

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import fr.selberex.android.api.AccountApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.selberex.android.model.AccountDocumentData
import fr.selberex.android.model.CO2
import fr.selberex.android.model.federation.ClubeoData
import fr.selberex.android.model.federation.Federation
import fr.selberex.android.model.federation.LinkCardPayload
import fr.selberex.android.model.federation.LinkInfoMessage
import app.ticketing.TicketingResult
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.android.model.ProfilePicture
import fr.selberex.android.repository.pdf.PDFRepository
import fr.selberex.android.model.pieuvre.AnonymizeError
import fr.selberex.android.model.pieuvre.AnonymizeResponse
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.utils.Constants
import fr.selberex.common.model.ApiResult
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.NetworkResult
import fr.selberex.common.model.toNetworkError
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import network.ApiFactory
import result.DeleteResult
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * The account's profile picture, kept as a file of the app; the account's deletion on the account
 * server (signed in with the Keycloak access token).
 */
class AccountRepository(
    private val context: Context,
    private val preferencesRepository: PreferencesRepositoryInterface
) : AccountRepositoryInterface {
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

    private fun api(label: String) = ApiFactory.create(
        AccountApi::class.java,
        "https://${Constants.authDomainUrl}/auth/realms/ceic/account/",
        networkRequestBuilder = NetworkRequest.Builder(label)
    )

    // The CO2 periods' dates are RFC 3339
    private fun datedApi(label: String) = ApiFactory.create(
        AccountApi::class.java,
        "https://${Constants.authDomainUrl}/auth/realms/ceic/account/",
        MoshiConverterFactory.create(Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).addLast(KotlinJsonAdapterFactory()).build()),
        NetworkRequest.Builder(label)
    )

    private val federation = MutableStateFlow<NetworkResult<Federation>?>(null)

    private val authorization get() = "Bearer ${preferencesRepository.tokenKeyCloack}"

    // A refused password (403) is WrongPassword, any other failure Unknown
    override fun validatePassword(userPassword: String): Flow<ApiResult<AnonymizeResponse>> = flow<ApiResult<AnonymizeResponse>> {
        val response = api("validatePassword").validatePassword(authorization, userPassword)
        emit(response.body()?.let { ApiResult.Success(it) }
            ?: ApiResult.Error(if (response.code() == 403) AnonymizeError.WrongPassword else AnonymizeError.Unknown))
    }.catch { emit(ApiResult.Error(AnonymizeError.Unknown)) }

    // Once deleted, the session and the picture of the account are gone from the phone
    override fun anonymize(deleteToken: String): Flow<DeleteResult> = flow {
        val response = api("anonymize").anonymize(authorization, deleteToken)
        if (response.isSuccessful) {
            preferencesRepository.tokenKeyCloack = null
            preferencesRepository.refreshTokenKeyCloack = null
            preferencesRepository.userInfo = null
            clearPicture()
            emit(DeleteResult.Deleted)
        } else emit(DeleteResult.Error(response.code()))
    }.catch { emit(DeleteResult.Error(0)) }

    override fun updatePhone(phone: String): Flow<ApiResult<Unit>> = flow<ApiResult<Unit>> {
        val response = api("updatePhone").updatePhone(authorization, phone)
        emit(if (response.isSuccessful) ApiResult.Success(Unit) else ApiResult.Error(response.code()))
    }.catch { emit(ApiResult.Error(it)) }

    override fun documents(): Flow<ApiResult<AccountDocumentData>> = flow<ApiResult<AccountDocumentData>> {
        val response = api("documents").documents(authorization)
        emit(response.body()?.let { ApiResult.Success(it) } ?: ApiResult.Error(response.code()))
    }.catch { emit(ApiResult.Error(it)) }

    // Kept in the app's files as document_<id>.pdf, then shown by a PDF viewer
    override fun downloadDocument(id: String): Flow<Boolean> = flow {
        val pdf = PDFRepository(context)
        val body = api("downloadDocument").document(authorization, id).body()
        if (body == null) emit(false)
        else emitAll(pdf.write(body, "document_$id.pdf").onEach { if (it) pdf.read("document_$id.pdf") })
    }.catch { emit(false) }

    override fun observeFederation(refresh: Boolean): Flow<NetworkResult<Federation>> = flow {
        syncFederation(refresh)
        emitAll(federation.filterNotNull())
    }

    override suspend fun syncFederation(refresh: Boolean) {
        if (!refresh && federation.value != null) return
        federation.value = try {
            val response = api("federation").federation(authorization)
            response.body()?.let { NetworkResult.Success(it) }
                ?: NetworkResult.Error(if (response.code() == 401) NetworkError.InvalidToken else NetworkError.Unknown)
        } catch (e: Exception) {
            NetworkResult.Error(e.toNetworkError())
        }
    }

    override fun co2(): Flow<ApiResult<List<CO2>>> = flow<ApiResult<List<CO2>>> {
        val response = datedApi("co2").co2(authorization)
        emit(response.body()?.let { ApiResult.Success(it) } ?: ApiResult.Error(PieuvreError(response.code(), response.message())))
    }.catch { emit(ApiResult.Error(it)) }

    override fun clubeo(): Flow<ApiResult<ClubeoData>> = flow<ApiResult<ClubeoData>> {
        val response = api("clubeo").clubeo(authorization)
        emit(response.body()?.let { ApiResult.Success(it) } ?: ApiResult.Error(PieuvreError(response.code(), response.message())))
    }.catch { emit(ApiResult.Error(PieuvreError(0, it.message))) }

    override fun ticketing(): Flow<TicketingResult> = flow {
        val response = api("ticketing").ticketing(authorization)
        val data = response.body()?.data
        emit(if (data == null) TicketingResult.TicketingError(if (response.code() == 401) NetworkError.InvalidToken else NetworkError.Unknown)
            else TicketingResult.TicketingSuccess(data.supports.orEmpty(), data.addresses.orEmpty(), data.bank, data.status.orEmpty()))
    }.catch { emit(TicketingResult.TicketingError(it.toNetworkError())) }

    // A card number typed by the user (read mode "manual"); the server's refusal is a PieuvreError
    override fun linkCard(number: String): Flow<ApiResult<LinkInfoMessage>> = flow<ApiResult<LinkInfoMessage>> {
        val response = api("linkCard").linkCard(authorization, LinkCardPayload(supportnumber = number, readmode = "manual"))
        val body = response.body()
        if (body != null) syncFederation(true)
        emit(body?.let { ApiResult.Success(it) } ?: ApiResult.Error(PieuvreError(response.code(), response.errorBody()?.string())))
    }.catch { emit(ApiResult.Failure(it.toNetworkError())) }
}
