/*
 * Publishes a journey's steps and a status as read-only state flows, filling the steps from the
 * given model at construction.
 */
package journey

import androidx.lifecycle.ViewModel
import fr.selberex.android.model.journey.JourneyModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import status.InitialStatus

class JourneyViewModel(journeyModel: JourneyModel) : ViewModel() {

    private val mutableJourneys = MutableStateFlow<List<Step>>(emptyList())
    val journeys: StateFlow<List<Step>> = mutableJourneys.asStateFlow()

    private val mutableStatus = MutableStateFlow(InitialStatus)
    val status: StateFlow<InitialStatus> = mutableStatus.asStateFlow()

    init {
        // Nothing else in this class writes the steps, so observers keep seeing this list.
        mutableJourneys.value = journeyModel.steps
    }
}
