package fr.selberex.android.repository.communication

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.WebServices.CommunicationService.CommunicationServiceViewModel
import fr.selberex.android.model.Communication
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The pre-home communication: the one last loaded is kept in the preferences, its image in the
 * files directory; the user's switch for communications is a preference too.
 */
class CommunicationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val communicationDataSource: CommunicationDataSourceInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface
) : CommunicationRepositoryInterface {

    /**
     * The address of the current communication's image on the communication server.
     */
    override fun getLink(): String =
        CommunicationServiceViewModel().getImageUrls(context.filesDir, preferencesRepository.communication, CommunicationDataSource.IMAGE)[0]

    /**
     * Loads the current communication; a new one has its image downloaded before it is kept.
     */
    override fun getLoad(): Flow<CommunicationResponse> = communicationDataSource.getLoadCommunication()
        .onEach { response ->
            if (response is CommunicationResponse.Success &&
                (response.communication != preferencesRepository.communication || !getImageFile().exists()) &&
                communicationDataSource.saveCommunication(response.communication).first()
            ) {
                preferencesRepository.communication = response.communication
            }
        }

    override fun isLoading(): Boolean = preferencesRepository.isCommunicationEnabled()

    override fun setLoading(isLoading: Boolean): Flow<Unit?> = flow {
        emit(preferencesRepository.setCommunicationEnabled(isLoading))
    }

    override fun clearCache() {
        getImageFile().delete()
        preferencesRepository.communication = Communication("")
    }

    override fun getImageFile(): File = File(context.filesDir, "${CommunicationDataSource.IMAGE}.jpg")

    /**
     * The communication kept with its image, or null when there is none.
     */
    override fun getLastCommunication(): Flow<Communication?> = flow {
        emit(preferencesRepository.communication.takeIf { it.ident.isNotEmpty() && getImageFile().exists() })
    }
}
