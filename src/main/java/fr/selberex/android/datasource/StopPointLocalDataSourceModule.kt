/*
 * Hilt module installed in SingletonComponent that binds StopPointLocalDataSource to
 * StopPointDataSource; it provides no binding for StopPointLocalDataSourceInterface.
 */
package fr.selberex.android.datasource

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.data.StopPointDataSource

@Module
@InstallIn(SingletonComponent::class)
interface StopPointLocalDataSourceModule {
    @Binds
    fun bindStopPointDataSource(stopPointLocalDataSource: StopPointLocalDataSource): StopPointDataSource
}
