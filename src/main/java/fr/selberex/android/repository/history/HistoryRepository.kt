package fr.selberex.android.repository.history

import fr.selberex.android.datasource.HistoryLocalDataSourceInterface
import fr.selberex.android.model.Place
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The places the user chose, kept only while the history is activated.
 */
class HistoryRepository @Inject constructor(
    private val historyLocalDataSource: HistoryLocalDataSourceInterface
) : HistoryRepositoryInterface {
    override suspend fun addPlace(place: Place) {
        if (historyActivated) historyLocalDataSource.addPlace(place)
    }

    override suspend fun clearHistory() = historyLocalDataSource.clearHistory()

    override fun getAll(): Flow<List<Place>> = flow { emit(historyLocalDataSource.getHistory()) }

    override var historyActivated: Boolean
        get() = historyLocalDataSource.getHistoryActivated()
        set(value) = historyLocalDataSource.setHistoryActivated(value)
}
