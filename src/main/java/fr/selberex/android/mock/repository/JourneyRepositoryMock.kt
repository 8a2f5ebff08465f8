/*
 * Serves journey data from fixed in-memory objects instead of network calls, wrapping each answer
 * in a Flow of NetworkResult. The constructor flags decide only what getJourney emits: a filled
 * success, an empty success, a no-connection error or an unknown error. The other overridden
 * methods ignore both the flags and the planner argument, returning one fixed result or nothing.
 */
package fr.selberex.android.mock.repository

import fr.selberex.android.model.Chunk
import fr.selberex.android.model.ChunkStreet
import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyNavitiaModel
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.JourneyX
import fr.selberex.android.model.Places
import fr.selberex.android.model.Query
import fr.selberex.android.model.RoutePlannerResult
import fr.selberex.android.model.TimeBounds
import fr.selberex.android.model.journey.JourneyPlannerModel
import fr.selberex.android.model.journey.OldJourneyPlannerModel
import fr.selberex.android.model.journey.RoadMode
import fr.selberex.common.model.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import mockdata.createChunk
import mockdata.createChunkStreet
import mockdata.createNavitia
import fr.selberex.common.model.NetworkResult
import repository.JourneyRepository
import java.util.Date

/**
 * The defaults (success, not empty, offline) make getJourney emit the sample journeyResult;
 * plannerModel is only read when journeyResult is built.
 */
internal class JourneyRepositoryMock(
    private val success: Boolean = true,
    private val empty: Boolean = false,
    private val offline: Boolean = true,
    private var plannerModel: OldJourneyPlannerModel? = null
) : JourneyRepository {
    private val defaultPlanner = OldJourneyPlannerModel(roadMode = RoadMode.Wheelchair)
    private val emptyPlaces = Places("", "", "", "", "", "", "", "")
    /**
     * One sample journey whose two chunks come from the same helpers, with a fixed duration string
     * of "00:10:00".
     */
    private val journeys = listOf(
        Journey(
            JourneyX(
                Date(),
                listOf(
                    createChunk(
                        Chunk.Companion,
                        createChunkStreet(ChunkStreet.Companion),
                    ),
                    createChunk(
                        Chunk.Companion,
                        createChunkStreet(ChunkStreet.Companion),
                    ),
                ),
                "",
                Date(),
                "00:10:00",
            ),
        ),
    )

    private val query = Query(
        "",
        emptyPlaces,
        "",
        TimeBounds(
            Date(),
            "",
        ),
    )
    /**
     * Must stay declared after journeys and query, since property initializers run in declaration
     * order.
     */
    private val journeyResult = JourneyResult(
        routePlannerResult = RoutePlannerResult(
            journeys,
            query,
        ),
        plannerModel = plannerModel,
    )

    override fun getNavitiaJourney(planner: JourneyPlannerModel): Flow<NetworkResult<*>> {
        return flowOf(NetworkResult.Success(createNavitia(JourneyNavitiaModel.Companion)))
    }

    override fun getNoJourneys(planner: JourneyPlannerModel): Flow<NetworkResult<*>> {
        // Emits nothing and completes, so collectors receive neither a success nor an error.
        return flowOf()
    }

    override fun getUnknownError(planner: JourneyPlannerModel): Flow<NetworkResult<*>> {
        return flowOf(NetworkResult.Error(NetworkError.Unknown))
    }

    override fun getJourney(planner: JourneyPlannerModel): Flow<NetworkResult<*>> {
        // The when runs again on each collection because flow {} is cold.
        return flow {
            // Branch order matters: empty is honoured only when success is true. For example,
            // success=false, empty=true, offline=true gives NoConnection, and offline=false gives
            // Unknown.
            val result = when {
                isSuccess() && isEmpty() -> NetworkResult.Success(JourneyResult())
                isSuccess() -> NetworkResult.Success(journeyResult)
                offline -> NetworkResult.Error(NetworkError.NoConnection)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
            emit(result)
        }
    }

    override fun getFailedJourney(planner: JourneyPlannerModel): Flow<NetworkResult<*>> {
        return flowOf(NetworkResult.Error(NetworkError.Unknown))
    }

    fun isEmpty(): Boolean {
        return this.empty
    }

    fun isSuccess(): Boolean {
        return this.success
    }
}
