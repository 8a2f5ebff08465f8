package fr.selberex.android.repository.account

import fr.selberex.android.model.AccountDocumentData
import fr.selberex.android.model.CO2
import fr.selberex.android.model.federation.ClubeoData
import fr.selberex.android.model.federation.Federation
import fr.selberex.android.model.federation.LinkInfoMessage
import app.ticketing.TicketingResult
import fr.selberex.android.model.ProfilePicture
import fr.selberex.android.model.pieuvre.AnonymizeResponse
import fr.selberex.common.model.ApiResult
import fr.selberex.common.model.NetworkResult
import result.DeleteResult
import kotlinx.coroutines.flow.Flow

interface AccountRepositoryInterface {
    fun clearPicture()
    /**
     * Returns a stream of the current profile picture; clearPicture affects what it yields.
     */
    fun getPicture(): Flow<ProfilePicture>
    fun loadPicture(pictureUrl: String): Flow<ProfilePictureLoading>
    /** The password check before a deletion: the deletion token, or the AnonymizeError. */
    fun validatePassword(userPassword: String): Flow<ApiResult<AnonymizeResponse>>
    fun anonymize(deleteToken: String): Flow<DeleteResult>
    fun documents(): Flow<ApiResult<AccountDocumentData>>
    /** Downloads a document and opens it; emits whether it was written. */
    fun downloadDocument(id: String): Flow<Boolean>
    /** Changes the account's phone number (a success has no data). */
    fun updatePhone(phone: String): Flow<ApiResult<Unit>>
    /** The account's federated providers, read from the server when [refresh] or none was read yet. */
    fun observeFederation(refresh: Boolean): Flow<NetworkResult<Federation>>
    /** Reads the account's federated providers again when [refresh] (or none was read yet). */
    suspend fun syncFederation(refresh: Boolean)
    /** The CO2 the account saved, by period (each from its date). */
    fun co2(): Flow<ApiResult<List<CO2>>>
    /** The account's club membership; an error is a PieuvreError. */
    fun clubeo(): Flow<ApiResult<ClubeoData>>
    /** The ticketing account's record: its cards (supports), addresses, bank and holder statuses. */
    fun ticketing(): Flow<TicketingResult>
    /** Links the transport card of that number to the account; a success reads the federation again. */
    fun linkCard(number: String): Flow<ApiResult<LinkInfoMessage>>
}
