package fr.selberex.android.fragment.map

import fr.selberex.android.model.ProfilePicture
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// On each upstream value, switches to the account's profile picture flow.
public class MapViewModelProfilePictureFlatMapLatest<T>(
    private val model: MapViewModel
) {
    suspend fun invoke(collector: FlowCollector<in ProfilePicture>, t: T) {
        // The upstream value t is unused, since only its arrival matters for restarting the
        // picture flow.
        val profilePictureFlow = model.accountRepository.getPicture()
        collector.emitAll(profilePictureFlow)
    }
}
