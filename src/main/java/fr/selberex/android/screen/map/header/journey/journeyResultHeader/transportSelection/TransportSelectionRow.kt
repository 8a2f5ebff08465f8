/*
 * Shows the journey's transport modes as a horizontally scrolling row and highlights the mode
 * whose index matches the view model's expanded index. A tap scrolls the row, toggles the view
 * model's selection and then passes the mode to the caller. The highlight changes only once
 * itemExpand emits the new index.
 */
package fr.selberex.android.screen.map.header.journey.journeyResultHeader.transportSelection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import fr.selberex.android.model.JourneyTransportMode

import kotlinx.coroutines.launch

import transport.JourneyTransportSelectionViewModel
import transport.TransportItem
import transport.TransportItemState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun TransportSelectionRow(
    modifier: Modifier = Modifier,
    viewModel: JourneyTransportSelectionViewModel,
    onClick: (JourneyTransportMode) -> Unit,
) {
    // Scope is tied to this composition, so a scroll animation launched on tap is cancelled if the
    // row leaves composition.
    val scope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()

    // Each new expanded index recomposes the row; an index that matches no item highlights none.
    val expandedItemIndex by viewModel.itemExpand.collectAsState()
    LazyRow(
        modifier = modifier
            .semantics {
                // Exposes test tags as resource ids so UI automation outside Compose can find the
                // items.
                testTagsAsResourceId = true
            },
        state = lazyListState,
    ) {
        // Leading 16 dp gap takes list position 0, so mode index i sits at list position i + 1.
        item { Spacer(modifier = Modifier.width(16.dp)) }

        itemsIndexed(viewModel.transports) { index, transportItem ->
            val isSelected = expandedItemIndex == index
            TransportItem(
                TransportItemState(index, isSelected, transportItem.modeLabel, transportItem.modeLogo),
            ) { _ ->
                scope.launch {
                    // The scroll runs in its own coroutine and does not hold up the selection
                    // change and callback below.
                    lazyListState.animateScrollToItem(transportItem.ordinal)
                }
                // Tapping the already expanded item collapses it
                if (expandedItemIndex == index) viewModel.deselectTransportItem() else viewModel.selectTransportItem(index)
                // Runs after the view model update, whether the tap selected or collapsed the
                // item.
                onClick(transportItem)
            }
        }
    }
}
