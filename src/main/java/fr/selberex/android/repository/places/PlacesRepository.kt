/*
 * Serves place lists and search results by passing calls straight to the network data source. It
 * also builds a Place for the user's own position, labelled with a localized string.
 */
package fr.selberex.android.repository.places

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.R
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.common.model.SelberexLatLng
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PlacesRepository @Inject constructor(
    var networkDataSource: PlacesNetworkDataSourceInterface,
    private val resourcesRepository: ResourcesRepositoryInterface
): PlacesRepositoryInterface {
    /**
     * Both queries return the data source's flows unchanged, with no caching or mapping in this
     * class.
     */
    override fun getPlaces(): Flow<PlacesResponse> = networkDataSource.getPlaces()
    override fun searchPlaces(query: String): Flow<PlacesResponse> = networkDataSource.searchPlaces(query)
    // Labelled "my position" as the journey form's own user position: a journey's header shows the label
    override fun userPositionPlace(position: LatLng?): Place =
        Place(resourcesRepository.getString(R.string.my_position), SelberexLatLng(position?.latitude ?: 0.0, position?.longitude ?: 0.0), category = PlaceCategory.UserPosition)
}
