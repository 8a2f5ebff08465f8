/*
 * Older saved favorite that stores a whole journey planner model instead of separate endpoints.
 */
package app.common

import com.google.gson.annotations.Expose

import fr.selberex.android.model.journey.OldJourneyPlannerModel
import fr.selberex.common.model.journey.OriginDestination

data class OldJourneyFavorite(
    @Expose val label:String="Nom du trajet ici",
    @Expose val planner: OldJourneyPlannerModel,
    val id:String = ""
    )
{
    /**
     * Converted once, when the object is constructed. A missing departure or arrival place becomes
     * OriginDestination.Unknown, and label and id are copied as they are.
     */
    val journey = JourneyFavorite(
        label = label,
        origin = planner.departurePlace?.originDestination ?: OriginDestination.Unknown,
        destination = planner.arrivalPlace?.originDestination ?: OriginDestination.Unknown,
        id = id
    )
}
