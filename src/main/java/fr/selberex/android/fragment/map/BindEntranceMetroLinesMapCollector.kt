/*
 * For each entrance, waits for the first line list from the line repository, keeps subway and
 * cable-car lines, wraps them as LineViewHolderModel and emits them paired with the entrance.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.app_bar.LineAdapter
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.LineType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class BindEntranceMetroLinesMapCollector(private val downstream: FlowCollector<Pair<Entrance?, List<LineAdapter.LineViewHolderModel?>?>?>, private val viewModel: MapViewModel) :
    FlowCollector<Entrance?> {
    override suspend fun emit(value: Entrance?) {
        // A null list gives a null second half of the pair.
        downstream.emit(
            Pair(
                value,
                viewModel.lineRepository.getLinesForEntrance(value)
                    .first()
                    ?.filter { it?.lineType === LineType.subway || it?.lineType === LineType.cablecar }
                    ?.map {
                        // Null items never reach here: for them the line-type check yields null,
                        // which fails both comparisons.
                        LineAdapter.LineViewHolderModel(
                            it!!,
                            viewModel.elevatorWarningRepository,
                            viewModel.messagesRepository
                        )
                    }
            )
        )
    }
}
