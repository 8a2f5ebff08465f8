package fr.selberex.android.repository.favorite

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt wiring so that asking for FavoriteDataSourceInterface injects FavoriteDataSource.
 */
@Module
@InstallIn(SingletonComponent::class)
interface FavoriteDataSourceModule {
    @Binds
    fun bindFavoriteDataSource(favoriteDataSource: FavoriteDataSource): FavoriteDataSourceInterface
}
