/*
 * Holds one favorite's API id, numeric name and optional label, and builds the view models that
 * show favorites or their alerts. The three create methods build their view models only from the
 * arguments passed in. findFirstFavoriteItem is the only method that reads a field, matching apiId
 * against traffic message ids.
 */
package fr.selberex.android.datasource.room.entity

import favorite.FavoriteRepository2
import fr.selberex.android.fragment.favorite.AlertViewModel2
import fr.selberex.android.fragment.favorite.BikeStationViewModel
import fr.selberex.android.fragment.favorite.citiz.CitizItemViewModel
import fr.selberex.android.fragment.menu.parkingride.ParkingCellViewModel
import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.CitizStation
import fr.selberex.android.model.MessageTraffic
import parking.FavoriteInfo
import location.LatLngSource
import notification.NotificationService
import poi.PoiRepository
import citiz.CitizRepositoryInterface
import resources.ResourcesRepository

/**
 * apiId is the key compared with each traffic message id; label may be omitted and then stays
 * null.
 */
class BasicFavorite(
        val apiId: String,
        val name: Int,
        val label: String? = null
) {
    override fun toString() = "BasicFavorite(apiId = $apiId, name = $name, label = $label)"

    /**
     * All six arguments are passed positionally, in the same order as this method's parameters.
     */
    fun createBikeStationViewModel(
            favoriteRepository: FavoriteRepository2,
            bike: BikeStation,
            notificationKey: String?,
            localisationRepository: LatLngSource,
            poiRepository: PoiRepository,
            resourcesRepository: ResourcesRepository
    ) = BikeStationViewModel(favoriteRepository, bike, notificationKey, localisationRepository, poiRepository, resourcesRepository)

    /**
     * Named arguments let this call list the dependencies in a different order from the parameters
     * without mixing them up.
     */
    fun createCitizItemViewModel(
            citiz: CitizStation,
            favoriteRepository: FavoriteRepository2,
            citizRepository: CitizRepositoryInterface,
            resourcesRepository: ResourcesRepository,
            localisationRepository: LatLngSource,
            poiRepository: PoiRepository
    ): CitizItemViewModel = CitizItemViewModel(
            resourcesRepository = resourcesRepository,
            citizRepository = citizRepository,
            favoriteRepository = favoriteRepository,
            localisationRepository = localisationRepository,
            poiRepository = poiRepository,
            citiz = citiz
    )

    /**
     * The arguments are positional, and poiRepository is passed before localisationRepository,
     * unlike the parameter order here. Any reordering must keep to the constructor's order.
     */
    fun createParkingCellViewModel(
            favoriteRepository: FavoriteRepository2,
            parking: FavoriteInfo,
            localisationRepository: LatLngSource,
            poiRepository: PoiRepository,
            resourcesRepository: ResourcesRepository
    ) = ParkingCellViewModel(favoriteRepository, parking, poiRepository, localisationRepository, resourcesRepository)

    // Builds the alert item for the first traffic message whose id matches this favorite
    fun findFirstFavoriteItem(
            favoriteRepository: FavoriteRepository2,
            notificationUseCase: NotificationService,
            messages: List<MessageTrafficEntity>
    ): AlertViewModel2? =
            messages.filter { it.messageTraffic?.id == apiId }.map {
                // Because apiId is non-null, the filter drops messages whose messageTraffic is
                // null. This let therefore unwraps the value for the constructor. A view model is
                // built for every match before firstOrNull picks one. For example, ids "A", "B",
                // "A" with apiId "A" build two and return the first. No match returns null.
                it.messageTraffic?.let { messageTraffic: MessageTraffic ->
                    AlertViewModel2(
                            messageTraffic = messageTraffic,
                            favoriteRepository = favoriteRepository,
                            notificationService = notificationUseCase,
                            isCardShown = false
                    )
                }
            }.firstOrNull()
}
