/*
 * Hilt module in the singleton component that binds GeometryRepository as the implementation
 * injected wherever GeometryRepositoryInterface is requested.
 */
package fr.selberex.android.repository.geometry

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface GeometryRepositoryModule {
    @Binds
    fun bindGeometryRepositoryInterface(geometryRepository: GeometryRepository): GeometryRepositoryInterface
}
