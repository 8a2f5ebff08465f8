/*
 * Hilt module installed in SingletonComponent that binds the same StopAreaLocalDataSource class to
 * two interfaces, StopAreaDataSource and StopAreaLocalDataSourceInterface, so either injection
 * yields that class.
 */
package fr.selberex.android.datasource

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import stoparea.StopAreaDataSource

@Module
@InstallIn(SingletonComponent::class)
interface StopAreaLocalDataSourceModule {
    @Binds
    fun bindStopAreaDataSource(stopAreaLocalDataSource: StopAreaLocalDataSource): StopAreaDataSource

    @Binds
    fun bindStopAreaLocalDataSourceInterface(stopAreaLocalDataSource: StopAreaLocalDataSource): StopAreaLocalDataSourceInterface
}
