package fr.selberex.android.repository.splashscreen

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt wiring so that asking for SplashRepositoryInterface injects the one SplashRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
interface SplashRepositoryModule {
    @Singleton
    @Binds
    fun bindSplashRepository(splashRepository: SplashRepository): SplashRepositoryInterface
}
