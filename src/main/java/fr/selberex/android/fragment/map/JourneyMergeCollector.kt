package fr.selberex.android.fragment.map

import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

/**
 * Exposes model so both collectors read and write the same MapViewModel state.
 */
internal class JourneyMergeCollector(
    val model: MapViewModel,
    private val first: Flow<JourneyResult>,
    private val second: Flow<Int>,
) {
    // Combines the first journey of each new result with the journey picked by index.
    operator fun invoke(): Flow<Journey> =
        flowOf(
            FirstJourneyFlow(first, this),
            JourneyByIndexFlow(second.distinctUntilChanged(), this),
        ).flattenMerge()
}
