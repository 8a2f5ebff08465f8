/*
 * Groups a stop area's departure outcome, its arrival entries and an optional place.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Place

class StopAreaItemViewModel(
    val departureModel: DepartureEnum,
    val arrivalViewModel: List<ArrivalViewModelInterface>,
    val place: Place?
)
