package fr.selberex.android.repository.favorite

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.datasource.room.JourneyPlannerFavorite
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.Favorite
import fr.selberex.android.model.JourneyFavorite
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.rest.Schedule
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Favourites for the screens: journey favourites are stored as a label and the planner as JSON;
 * alerts, bikes and parkings are basic favourites of their type.
 */
class FavoriteRepository @Inject constructor(
    private val favoriteDataSource: FavoriteDataSourceInterface
) : FavoriteRepositoryInterface {

    private val plannerAdapter = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(JourneyPlannerModel::class.java)

    override suspend fun deleteFavorites(favorites: List<String>) =
        favoriteDataSource.deleteFavorites(favorites)

    override fun updateFavorite(id: String, label: String, data: String): Flow<Unit> =
        favoriteDataSource.updateFavorite(id, label, data)

    override val oldFavorites: List<Favorite>
        get() = favoriteDataSource.oldFavorites

    override fun addScheduleFavorite(scheduleFavorite: ScheduleFavorite): Flow<Boolean> =
        favoriteDataSource.addScheduleFavorite(scheduleFavorite)

    override fun getSchedules(): Flow<List<ScheduleFavorite>> =
        favoriteDataSource.getScheduleFavorites()

    override fun isScheduleFavorite(schedule: Schedule): Flow<Boolean> =
        favoriteDataSource.isScheduleFavorite(schedule)

    override suspend fun deleteSchedules(ids: List<String>) =
        favoriteDataSource.deleteSchedules(ids)

    override fun addJourneyFavorite(journeyFavorite: JourneyFavorite): Flow<Unit> =
        favoriteDataSource.addJourneyFavorite(journeyFavorite.toEntity())

    /**
     * Stored journeys whose planner can no longer be read are left out.
     */
    override fun getJourneyPlanners(): Flow<List<JourneyFavorite>> =
        favoriteDataSource.getJourneyFavorites().map { favorites ->
            favorites.mapNotNull { favorite ->
                runCatching { plannerAdapter.fromJson(favorite.data) }.getOrNull()?.let { planner ->
                    JourneyFavorite(label = favorite.label, planner = planner, id = favorite.mid.toString())
                }
            }
        }

    override fun insertJourneyPlanner(journeyFavorite: JourneyFavorite): Flow<Unit> =
        favoriteDataSource.addJourneyFavorite(journeyFavorite.toEntity())

    override fun deleteJourneyPlanner(id: String): Flow<Unit> =
        favoriteDataSource.removeFavoriteById(id)

    /**
     * True when a stored journey goes from the same departure place to the same arrival place.
     */
    override fun isJourneyPlannerFavorite(journeyPlannerModel: JourneyPlannerModel): Flow<Boolean> =
        getJourneyPlanners().map { journeys ->
            journeys.any {
                it.planner.departurePlace == journeyPlannerModel.departurePlace &&
                    it.planner.arrivalPlace == journeyPlannerModel.arrivalPlace
            }
        }

    override fun getAlerts(): Flow<List<BasicFavorite>> =
        favoriteDataSource.getFavoritesByType(FavoriteTypeItem.FAVORITE_TYPE_ALERT)

    override fun hasAlert(id: String): Flow<Boolean> =
        getAlerts().map { alerts -> alerts.any { it.id == id } }

    override fun getBikes(): Flow<List<BasicFavorite>> =
        favoriteDataSource.getFavoritesByType(FavoriteTypeItem.FAVORITE_TYPE_BIKE)

    override fun getParkings(): Flow<List<BasicFavorite>> =
        favoriteDataSource.getFavoritesByType(FavoriteTypeItem.FAVORITE_TYPE_PARKING)

    override fun deleteParking(id: String): Flow<Unit> =
        favoriteDataSource.deleteFavorite(id)

    override fun addBasicFavorite(favorite: BasicFavorite): Flow<Boolean> =
        favoriteDataSource.addBasicFavorite(favorite)

    override fun isBasicFavorite(favorite: BasicFavorite): Flow<Boolean> =
        favoriteDataSource.isBasicFavorite(favorite)

    override fun isFavorite(id: String): Flow<Boolean> =
        favoriteDataSource.isFavorite(id)

    override fun deleteFavorite(id: String): Flow<Unit> =
        favoriteDataSource.deleteFavorite(id)

    override fun removeFavoriteById(id: String): Flow<Unit> =
        favoriteDataSource.removeFavoriteById(id)

    // The id is the row's mid; an empty or unknown id makes a new row
    private fun JourneyFavorite.toEntity() = JourneyPlannerFavorite(
        mid = id.toIntOrNull() ?: 0,
        label = label,
        data = plannerAdapter.toJson(planner)
    )
}
