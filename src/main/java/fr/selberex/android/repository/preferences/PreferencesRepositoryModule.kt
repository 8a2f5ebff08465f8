/*
 * Hilt wiring, installed in the singleton component, so that asking for
 * PreferencesRepositoryInterface injects PreferencesRepository.
 */
package fr.selberex.android.repository.preferences

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PreferencesRepositoryModule {
    @Binds
    fun bindPreferencesRepositoryInterface(preferencesRepository: PreferencesRepository): PreferencesRepositoryInterface
}
