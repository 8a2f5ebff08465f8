package fr.selberex.android.fragment.prehome

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.communication.CommunicationRepositoryInterface
import kotlinx.coroutines.flow.collect
import java.io.File
import javax.inject.Inject

/**
 * The pre-home communication: its stored image, and the user's choice not to see communications
 * any more.
 */
@HiltViewModel
class PreHomeViewModel @Inject constructor(
    private val communicationRepository: CommunicationRepositoryInterface
) : ViewModel() {

    val imageFile: File
        get() = communicationRepository.getImageFile()

    /**
     * Turns the communications switch off (the one of the communication setting).
     */
    suspend fun dontDisplay() {
        communicationRepository.setLoading(false).collect()
    }
}
