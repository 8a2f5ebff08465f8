package fr.selberex.android.repository.favorite

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt wiring so that asking for FavoriteRepositoryInterface injects FavoriteRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
interface FavoriteRepositoryModule {
    @Binds
    fun bindFavoriteRepository(favoriteRepository: FavoriteRepository): FavoriteRepositoryInterface
}
