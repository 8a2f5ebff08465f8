/*
 * Passes remote and local loads straight to their two data sources and returns each source's flow
 * of nullable Output unchanged.
 */
package data.repository

import kotlinx.coroutines.flow.Flow

internal class DataRepository(
    private val remote: RemoteDataSource,
    private val local: LocalDataSource
) : DataRepositoryContract {

    override fun fetchRemote(version: String, latest: Boolean): Flow<Output?> {
        return remote.loadRemote(version, latest)
    }

    override fun loadLocal(): Flow<Output?> {
        return local.load()
    }
}
