/*
 * Narrows each list of places by the view model's type filters, the current search query and the
 * stop filter, then emits a history list with a header, cut by ListSlicer. The filter flags and
 * the query are read at emission time, so changing them has no effect until the upstream emits
 * again.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.extension.isTrue
import app.text.format.ListSlicer
import fr.selberex.android.R
import fr.selberex.android.model.POIType
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class PlaceFilterCollector(private val collector: FlowCollector<List<SearchItem>?>,
                                    private val viewModel: SearchViewModel) : FlowCollector<List<Place>> {

    override suspend fun emit(value: List<Place>) {
        // Filtre l'affichage des bons types de place
        val filteredPlaces = value.filter {
            // Filtre Covoiturage
            !(
                    (viewModel.isCovoiturageFilter && (it.poiType != POIType.covoiturage))
                            ||
                            // Filtre Vélotoulouse
                            (viewModel.isVelotoulouseFilter && (it.poiType != POIType.velotoulouse))
                            ||
                            // Filtre Citiz
                            (viewModel.isCitizFilter && (it.poiType != POIType.citiz))
                            ||
                            // Filtre Parc Relais
                            (viewModel.isParcRelaisFilter && (it.poiType != POIType.parc_relais))
                    )
        }

        val list: List<SearchItem>? = when {
            // Empty input gives an empty list with no header, not null.
            filteredPlaces.isEmpty() -> listOf()
            else -> {
                // Titre "Historique"
                val items = ArrayList<SearchItem>()
                items.add(SearchItem(title = R.string.parameter_history, icon = R.drawable.history))

                // Filtre sur le texte rentré par l'utilisateur
                var placesHistory: List<Place> = filteredPlaces
                // An empty query skips this step, and matching is a case-insensitive substring
                // test on the label using the root locale.
                viewModel.searchQuery.value.takeIf { it.isNotEmpty() }?.let { query ->
                    placesHistory = placesHistory.filter {
                        (it.label?.toLowerCase(Locale.ROOT)?.contains(query.toLowerCase(Locale.ROOT))).isTrue()
                    }
                }

                val searchItems = placesHistory.map { place ->
                    SearchItem(place = place, isSelectable = true)
                }

                // Applied after mapping to items, and keyed on the place's className rather than
                // its poiType.
                val filteredSearchItems = searchItems.filterNot {
                    // Filtre Arrêts
                    ((viewModel.isStopFilter) && (it.place?.className != "stop"))
                }

                // If the query and the stop filter remove every place, the header alone is still
                // emitted.
                items.addAll(filteredSearchItems)

                // index et nombre d'éléments à afficher
                ListSlicer.slice(items, 0, 4)
            }
        }

        collector.emit(list)
    }
}
