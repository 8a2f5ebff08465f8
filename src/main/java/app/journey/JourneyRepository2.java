/*
 * Declares journey data operations: the favorites and stop-search methods return flows, while
 * fetchJourney is a suspending call that takes a Continuation.
 */
package app.journey;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import fr.selberex.android.model.PointOfInterest;

public interface JourneyRepository2 {

    Flow loadFavorites();
    Flow addFavorite(PointOfInterest pointOfInterest);
    Flow removeFavorite(PointOfInterest pointOfInterest);

    Object fetchJourney(Continuation continuation);

    Flow searchStops(String query);
}
