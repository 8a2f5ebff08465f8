package fr.selberex.android.fragment.map

import cp.b_2
import fr.selberex.android.model.OSVersion

class OldMapViewModelBindMapNotNull1Collector(
    private val downstream: b_2<OSVersion>,
    private val model: OldMapViewModel,
) : b_2<Unit> {
    /**
     * The Unit value only triggers a read, and a null version emits nothing.
     */
    override suspend fun emit(value: Unit) {
        val next = model.state.version
        if (next != null) {
            downstream.emit(next)
        }
    }
}
