package fr.selberex.android.mock.repository

import app.common.JourneyFavorite
import app.common.OldJourneyFavorite
import fr.selberex.android.datasource.room.entity.BasicFavorite
import fr.selberex.android.datasource.room.entity.ScheduleFavorite
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.journey.JourneyPlannerModel
import fr.selberex.android.model.journey.OldJourneyPlannerModel
import fr.selberex.common.model.Schedule
import fr.selberex.common.model.journey.OriginDestination
import journey.createDefault
import journey.createOldDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import repository.FavoriteRepository2

/**
 * A null scheduleFavorites makes getScheduleFavorites fall back to one fixed entry and makes
 * removeScheduleFavorites do nothing.
 */
class FavoriteRepositoryMock(
    private val scheduleFavorites: MutableList<ScheduleFavorite>? = null,
    private val journeyFavorites: List<JourneyFavorite>? = null,
    private var favorited: Boolean = false,
    private var empty: Boolean = false
) : FavoriteRepository2 {

    /**
     * Read by isScheduleFavorited; nothing in this class assigns it, so daoScheduleFavoriteStatus
     * emits false.
     */
    private var scheduleFavorited: Boolean = false
    private val favoriteIds = arrayListOf<String>()

    override fun getParkings(): Flow<List<BasicFavorite>?> {
        // Because this is a cold flow, empty is read when the flow is collected, not when
        // getParkings is called.
        return flow {
            emit(
                if (empty)
                    emptyList()
                else
                    listOf(
                        BasicFavorite(
                            "p+r_id",
                            FavoriteTypeItem.FAVORITE_TYPE_PARKING.ordinal
                        )
                    )
            )
        }
    }


    override fun addFavoriteId(id: String): Flow<Unit> {
        // The id is stored at call time, before the returned flow is collected, and a repeated id
        // is stored again.
        favoriteIds.add(id)
        return flowOf(Unit)
    }

    override fun deleteScheduleFavorite(scheduleFavorite: ScheduleFavorite): Flow<Unit> {
        return flowOf(Unit)
    }

    /**
     * Emits true for any item and leaves scheduleFavorited unchanged.
     */
    override fun daoToggleScheduleFavorite(item: ScheduleFavorite): Flow<Boolean?> {
        return flow { emit(true) }
    }

    override fun daoFavoriteStatus(id: String): Flow<Boolean?> {
        return flow {
            // Emits whatever favorited holds at collection time, including changes made by
            // daoToggleFavorite.
            emit(favorited)
        }
    }

    override suspend fun saveScheduleFavorite(favorite: ScheduleFavorite) {
    }

    override fun daoScheduleFavoriteStatus(schedule: Schedule): Flow<Boolean?> {
        return flow {
            emit(isScheduleFavorited())
        }
    }

    override fun removeFavoriteId(id: String): Flow<Unit> {
        return flowOf(Unit)
    }

    override fun deleteScheduleFavoriteById(mid: Int): Flow<Unit> {
        return flowOf(Unit)

    }

    override fun deleteFavorite(id: String): Flow<Unit> {
        return flowOf(Unit)
    }

    override suspend fun removeScheduleFavorites(list: List<String>) {
        list.forEach { s ->
            scheduleFavorites?.run {
                // Each id removes only the first entry whose stopPointId matches, so an id listed
                // twice removes two matching entries over two passes.
                val i = indexOfFirst { it.stopPointId == s }
                removeAt(i)
            }
        }
    }

    override fun daoToggleFavorite(item: BasicFavorite): Flow<Boolean?> =
        flow {
            // The flip happens on every collection: starting from false, the first collection
            // emits true and the second emits false.
            favorited = !favorited
            emit(favorited)
        }


    override fun getScheduleFavorites(): Flow<List<ScheduleFavorite>?> {
        // Built with flowOf, so the list or fallback is chosen when the method is called rather
        // than when the flow is collected.
        return flowOf(
            scheduleFavorites ?: listOf(
                ScheduleFavorite(
                    "line:143",
                    "stopPoint_id",
                    "stop_area:SA_206",
                    "mock"
                )
            )
        )
    }

    fun isScheduleFavorited(): Boolean = scheduleFavorited

    override fun getCitiz(): Flow<List<BasicFavorite>?> {
        return flow {
            // Same empty switch as getParkings, with a named Citiz entry.
            emit(
                if (empty)
                    emptyList()
                else
                    listOf(
                        BasicFavorite(
                            "0",
                            FavoriteTypeItem.FAVORITE_TYPE_CITIZ.ordinal,
                            "Citiz Name"
                        )
                    )
            )
        }
    }

    override fun getBikes(): Flow<List<BasicFavorite>?> {
        return flow {
            // Same empty switch as getParkings, with a named bike station entry.
            emit(
                if (empty)
                    emptyList()
                else
                    listOf(
                        BasicFavorite(
                            "0",
                            FavoriteTypeItem.FAVORITE_TYPE_BIKE.ordinal,
                            "BikeStation Name"
                        )
                    )
            )
        }
    }

    override fun saveJourneyFavorite(favorite: JourneyFavorite): Flow<Unit> {
        return flow {
            emit(Unit)
        }
    }

    override fun oldSaveJourneyFavorite(favorite: OldJourneyFavorite): Flow<Unit> {
        return flow {
            emit(Unit)
        }
    }

    override fun isJourneyFavorite(journey: JourneyPlannerModel): Flow<Boolean> {
        return flow {
            // Matches by string form, so only a journey whose toString equals that of the default
            // model counts as a favorite.
            emit(
                JourneyPlannerModel.createDefault().toString() == journey.toString()
            )
        }
    }

    override fun getJourneyPlanners(): Flow<List<JourneyFavorite>?> {
        return flow {
            // Always emits one entry with Unknown origin and destination, whatever the empty flag
            // says.
            emit(
                listOf(
                    JourneyFavorite(
                        "JourneyName",
                        OriginDestination.Unknown,
                        OriginDestination.Unknown
                    )
                )
            )
        }
    }

    override fun getFavorites(): Flow<BasicFavorite> {
        // flowOf() with no arguments completes without emitting anything.
        return flowOf()
    }

    override fun oldGetJourneyPlanners(): Flow<List<OldJourneyFavorite>> {
        return flow {
            // Emits one legacy entry wrapping the default model from createOldDefault.
            emit(
                listOf(
                    OldJourneyFavorite(
                        "JourneyName",
                        OldJourneyPlannerModel.createOldDefault()
                    )
                )
            )
        }
    }
}
