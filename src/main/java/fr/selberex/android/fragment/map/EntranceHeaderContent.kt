/*
 * Shows the entrance header in Compose. Content gets a Hilt view model keyed by the entrance's
 * key, created by the assisted factory from the header's entrance. It then wires the close,
 * show-route and open-maps actions to callback objects built around the fragment's map view model.
 */
package fr.selberex.android.fragment.map

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import fr.selberex.android.screen.map.header.entrance.EntranceHeader
import fr.selberex.android.screen.map.header.entrance.EntranceHeaderViewModel

/**
 * Content lambda for entrance header rendering.
 */
internal class EntranceHeaderContent(
    private val fragment: OldMapFragment,
    private val header: MapSelection.EntranceHeaderParams
) {
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        val homeViewModel = fragment.homeViewModel
        val entranceKey = header.entrance.key()

        // Unlike the charging point header, this lambda is not remembered, so each recomposition
        // builds a new one.
        val createViewModel = { f: EntranceHeaderViewModel.Factory -> this.createEntranceHeaderViewModel(f) }

        // Each entrance key maps to its own view model; the callback only runs when creating a new
        // one.
        val viewModel = hiltViewModel<EntranceHeaderViewModel, EntranceHeaderViewModel.Factory>(
            key = entranceKey,
            creationCallback = createViewModel
        )

        EntranceHeader(
            homeViewModel = homeViewModel,
            viewModel = viewModel,
            onClose = EntranceHeaderCallback2(fragment.mapViewModel),
            onShowRoute = EntranceHeaderCallback3(fragment.mapViewModel),
            onOpenMaps = EntranceHeaderCallback4(fragment.mapViewModel)
        )
    }

    private fun createEntranceHeaderViewModel(
        factory: EntranceHeaderViewModel.Factory
    ): EntranceHeaderViewModel {
        return factory.create(header.entrance, null)
    }
}
