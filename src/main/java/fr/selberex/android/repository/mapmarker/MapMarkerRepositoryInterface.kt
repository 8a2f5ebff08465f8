package fr.selberex.android.repository.mapmarker

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.fragment.map.MarkerModel
import fr.selberex.android.model.POIType
import kotlinx.coroutines.flow.Flow

/**
 * Interface du Repository de MapMarker
 *
 */
interface MapMarkerRepositoryInterface {

    /**
     * Recherche un marqueur par son ID
     *
     * @param markerId L'ID du marqueur
     * @param isStopPoint true si le marqueur est un point d'arrêt
     * @return Le marqueur trouvé
     */
    suspend fun findMarker(markerId: String?, isStopPoint: Boolean): MarkerModel?

    /**
     * Récupère toutes les zones d'arrêt (StopArea)
     *
     * @return Flow des zones d'arrêt
     */
    val allStopArea: Flow<List<MarkerModel>>

    /**
     * Récupère tous les points d'arrêt (StopPoint)
     *
     * @return Flow des points d'arrêt
     */
    val allStopPoint: Flow<List<MarkerModel>>

    /**
     * Récupère les stop areas dans une zone visible de la carte
     *
     * @param bounds Les limites de la zone visible
     * @return Flow des stop areas dans cette zone
     */
    fun getStopAreasInBounds(bounds: LatLngBounds): Flow<List<MarkerModel>>

    /**
     * Récupère les stop points dans une zone visible de la carte
     *
     * @param bounds Les limites de la zone visible
     * @return Flow des stop points dans cette zone
     */
    fun getStopPointsInBounds(bounds: LatLngBounds): Flow<List<MarkerModel>>

    /**
     * Récupère les marqueurs de POI (Point of Interest) dans une zone visible
     *
     * @param bounds Les limites de la zone visible
     * @return Flow des marqueurs de POI dans cette zone
     */
    fun getPoiMarkersInBounds(bounds: LatLngBounds): Flow<List<MarkerModel>>

    /**
     * Récupère les marqueurs selon les types de POI sélectionnés
     *
     * @param poiTypes Ensemble des types de POI à récupérer
     * @return Flow des marqueurs correspondants aux types sélectionnés
     */
    fun getMarkersByPoiTypes(poiTypes: java.util.HashSet<POIType?>): Flow<List<MarkerModel>>

    /**
     * Récupère les marqueurs clusterisés selon la zone et le niveau de zoom
     *
     * @param bounds Les limites de la zone visible
     * @param zoom Le niveau de zoom actuel
     * @return Flow des marqueurs clusterisés
     */
    suspend fun getClusteredMarkers(bounds: LatLngBounds, zoom: Float): Flow<List<MarkerModel>>

    /**
     * Récupère les marqueurs POI filtrés par types dans une zone
     *
     * @param bounds Les limites de la zone visible
     * @param poiTypes Collection de types de POI à filtrer
     * @return Flow des marqueurs filtrés correspondants
     */
    fun getFilteredMarkersInBounds(
        bounds: LatLngBounds,
        poiTypes: Collection<POIType?>
    ): Flow<List<MarkerModel>>
}
