/*
 * Exposes favourites to the rest of the app with the same delete, update, schedule and id-based
 * calls as FavoriteDataSourceInterface. It differs in two ways: journeys pass as the
 * JourneyFavorite model instead of the JourneyPlannerFavorite entity, and basic favourites are
 * read through separate alert, bike and parking getters instead of a type argument. Nearly every
 * call returns a Flow, so results arrive only once collected.
 */
package fr.selberex.android.repository.favorite

import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.model.Favorite
import fr.selberex.android.model.JourneyFavorite
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.rest.Schedule
import kotlinx.coroutines.flow.Flow

interface FavoriteRepositoryInterface {

    suspend fun deleteFavorites(favorites: List<String>)
    fun updateFavorite(id: String, label: String, data: String): Flow<Unit>
    val oldFavorites: List<Favorite>

    fun addScheduleFavorite(scheduleFavorite: ScheduleFavorite): Flow<Boolean>
    /**
     * Named getSchedules here but returns the same List<ScheduleFavorite> type as the data
     * source's getScheduleFavorites.
     */
    fun getSchedules(): Flow<List<ScheduleFavorite>>
    fun isScheduleFavorite(schedule: Schedule): Flow<Boolean>
    suspend fun deleteSchedules(ids: List<String>)

    fun addJourneyFavorite(journeyFavorite: JourneyFavorite): Flow<Unit>
    fun getJourneyPlanners(): Flow<List<JourneyFavorite>>
    fun insertJourneyPlanner(journeyFavorite: JourneyFavorite): Flow<Unit>
    fun deleteJourneyPlanner(id: String): Flow<Unit>
    /**
     * Checks a JourneyPlannerModel, the planner's own model, rather than a stored JourneyFavorite.
     */
    fun isJourneyPlannerFavorite(journeyPlannerModel: JourneyPlannerModel): Flow<Boolean>

    fun getAlerts(): Flow<List<BasicFavorite>>
    /**
     * Checks alerts by String id alone, without needing a BasicFavorite object.
     */
    fun hasAlert(id: String): Flow<Boolean>
    fun getBikes(): Flow<List<BasicFavorite>>
    fun getParkings(): Flow<List<BasicFavorite>>
    fun deleteParking(id: String): Flow<Unit>
    /**
     * Adds the favourite, or removes it when already there; emits true when it was added.
     */
    fun addBasicFavorite(favorite: BasicFavorite): Flow<Boolean>
    fun isBasicFavorite(favorite: BasicFavorite): Flow<Boolean>
    fun isFavorite(id: String): Flow<Boolean>
    fun deleteFavorite(id: String): Flow<Unit>
    fun removeFavoriteById(id: String): Flow<Unit>
}
