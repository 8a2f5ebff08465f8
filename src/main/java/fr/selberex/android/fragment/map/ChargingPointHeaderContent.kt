/*
 * Shows the charging point header in Compose. Invoke delegates to Content, which gets a Hilt view
 * model keyed by the charging point's key and built through its assisted factory. Content then
 * hands that view model, the fragment's home view model and the map view model's back handler to
 * ChargingPointHeader.
 */
package fr.selberex.android.fragment.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import fr.selberex.android.screen.map.header.chargingPoint.ChargingPointHeader
import fr.selberex.android.screen.map.header.chargingPoint.ChargingPointHeaderViewModel

/**
 * Content lambda for charging point header rendering.
 */
internal class ChargingPointHeaderContent(
    private val fragment: OldMapFragment,
    private val header: MapSelection.ChargingPointHeaderParams
) {
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        val homeViewModel = fragment.homeViewModel
        val chargingPointKey = header.chargingPoint.key()

        // Remembered per header, so recompositions reuse one creation callback until the header
        // params change.
        val createViewModel = remember(header) {
            { f: ChargingPointHeaderViewModel.Factory -> this.createChargingPointHeaderViewModel(f) }
        }

        // Keying by the charging point gives each point its own view model; the callback is used
        // only when none exists yet for that key.
        val viewModel = hiltViewModel<ChargingPointHeaderViewModel, ChargingPointHeaderViewModel.Factory>(
            key = chargingPointKey,
            creationCallback = createViewModel
        )

        ChargingPointHeader(
            homeViewModel = homeViewModel,
            viewModel = viewModel,
            onBack = fragment.mapViewModel::onBack
        )
    }

    private fun createChargingPointHeaderViewModel(
        factory: ChargingPointHeaderViewModel.Factory
    ): ChargingPointHeaderViewModel {
        // Only the charging point is supplied; the remaining three factory parameters are passed
        // as null.
        return factory.create(header.chargingPoint, null, null, null)
    }
}
