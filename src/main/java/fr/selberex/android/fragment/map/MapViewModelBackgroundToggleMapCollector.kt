/*
 * Ignores the value of each upstream Unit? signal and emits the other map background, reading
 * model.sharedMapBackground when the signal arrives, so a current 2 gives 1 and any other value
 * gives 2.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelBackgroundToggleMapCollector(
    private val `$collector`: FlowCollector<Int?>,
    private val model: MapViewModel
) : FlowCollector<Unit?> {
public override suspend fun emit(value: Unit?): Unit {
// Toggles between map background 1 and 2
val background = if (model.sharedMapBackground.value == 2) 1 else 2
`$collector`.emit(background)
}
}
