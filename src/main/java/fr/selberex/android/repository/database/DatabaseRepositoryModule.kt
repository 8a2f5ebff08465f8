package fr.selberex.android.repository.database

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed for the whole application lifetime.
 */
@InstallIn(SingletonComponent::class)
@Module
interface DatabaseRepositoryModule {
    @Binds
    fun bindDatabaseRepositoryInterface(databaseRepository: DatabaseRepository): DatabaseRepositoryInterface
}
