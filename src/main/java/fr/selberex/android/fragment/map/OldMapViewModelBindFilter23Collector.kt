/*
 * Forwards each LatLng unchanged unless the model's current selection is a parking selection;
 * unlike _BindFilter_21_Collector, a line-stop selection does not block it.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import selection.MapSelection
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_23_Collector(
    private val downstream: FlowCollector<LatLng>,
    private val model: OldMapViewModel
) : FlowCollector<LatLng> {
    public override suspend fun emit(value: LatLng): Unit {
        if (OldMapViewModel.selectionOf(model).getSelection() !is MapSelection.ParkingSelection) downstream.emit(value = value)
    }
}
