/*
 * Renders a LineWarningPicto for the current arrival and forwards its see-also action to the
 * adapter's line warning clicks as a Unit value.
 */
package fr.selberex.android.fragment.garnetia

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import fr.selberex.android.extension.emitValue
import fr.selberex.android.ui.lineWarning.LineWarningPicto
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel

/**
 * Composable content showing the [LineWarningPicto] of an arrival.
 */
internal class LineWarningPictoContent(
    private val arrivalVM: ArrivalViewModel,
    private val adapter: GarneTiaAdapter
) {

    @Composable
    operator fun invoke() {
        // Each arrival key gets its own view model instance rather than sharing one.
        val key = arrivalVM.arrival().key()
        // This callback runs only when the view model is first created.
        val createVM = { factory: LineWarningPictoViewModel.Factory ->
            factory.create(LineWarningPictoViewModel.LineKey.ModelKey(arrivalVM.arrival()))
        }
        // The trailing Unit makes the lambda return Unit whatever emitValue returns.
        val onSeeAlso = {
            emitValue(adapter.lineWarningClicks(), Unit, adapter)
            Unit
        }

        // Hilt view model keyed by the arrival, built through its assisted factory
        val vm = hiltViewModel<LineWarningPictoViewModel, LineWarningPictoViewModel.Factory>(
            key = key,
            creationCallback = createVM,
        )

        LineWarningPicto(vm, onSeeAlsoTransport = { onSeeAlso() })
    }
}
