package fr.selberex.android.fragment.map

import cp.a_2
import cp.b_2
import fr.selberex.android.model.OSVersion

/**
 * Emits the model's version each time the source emits, skipping values while it is null.
 */
class OldMapViewModelBindMapNotNull1Flow(
    private val source: a_2<*>,
    private val model: OldMapViewModel,
) : a_2<OSVersion> {
    override suspend fun collect(
        collector: b_2<OSVersion>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull1Collector(collector, model),
        )
    }
}
