package fr.selberex.android.fragment.map

/**
 * Emits on the fragment's map-ready flow.
 */
internal suspend fun emitMapReady(fragment: OldMapFragment) {
    // Suspends if the flow's buffer is full and has subscribers, so callers should run this in a
    // coroutine.
    fragment.mapReadyFlow.emit(Unit)
}
