/*
 * Declares the storage contract for favourites in three kinds, schedule, journey-planner and
 * basic, plus generic operations keyed by a String id. Most calls return a Flow, so nothing comes
 * back until the caller collects it. deleteFavorites and deleteSchedules are suspend functions
 * instead, and oldFavorites is a plain list of the Favorite model rather than a Room entity type.
 */
package fr.selberex.android.repository.favorite

import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.datasource.room.JourneyPlannerFavorite
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.Favorite
import fr.selberex.android.rest.Schedule
import kotlinx.coroutines.flow.Flow

interface FavoriteDataSourceInterface {

    suspend fun deleteFavorites(favorites: List<String>)
    fun updateFavorite(id: String, label: String, data: String): Flow<Unit>
    /**
     * Read directly as a property, unlike the typed favourite lists, which arrive through Flows.
     */
    val oldFavorites: List<Favorite>

    fun addScheduleFavorite(scheduleFavorite: ScheduleFavorite): Flow<Boolean>
    fun getScheduleFavorites(): Flow<List<ScheduleFavorite>>
    fun isScheduleFavorite(schedule: Schedule): Flow<Boolean>

    fun addJourneyFavorite(journeyFavorite: JourneyPlannerFavorite): Flow<Unit>
    fun getJourneyFavorites(): Flow<List<JourneyPlannerFavorite>>

    /**
     * One query serves every basic category; the FavoriteTypeItem argument selects which kind is
     * returned.
     */
    fun getFavoritesByType(type: FavoriteTypeItem): Flow<List<BasicFavorite>>
    fun isBasicFavorite(favorite: BasicFavorite): Flow<Boolean>
    fun addBasicFavorite(favorite: BasicFavorite): Flow<Boolean>
    /**
     * Removes the schedule favourites whose line, stop point or destination is one of the ids.
     */
    suspend fun deleteSchedules(ids: List<String>)
    fun isFavorite(id: String): Flow<Boolean>
    fun deleteFavorite(id: String): Flow<Unit>
    fun removeFavoriteById(id: String): Flow<Unit>
}
