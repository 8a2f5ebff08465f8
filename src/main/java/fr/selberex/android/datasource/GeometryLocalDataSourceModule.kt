/*
 * Tells Hilt to supply GeometryLocalDataSource wherever GeometryLocalDataSourceInterface is
 * requested, with the binding installed in the app-wide singleton component.
 */
package fr.selberex.android.datasource

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface GeometryLocalDataSourceModule {
    @Binds
    fun bindGeometryLocalDataSourceInterface(geometryLocalDataSource: GeometryLocalDataSource): GeometryLocalDataSourceInterface
}
