/*
 * Its binding sits in SingletonComponent, so SessionRepository can be injected anywhere in the
 * application graph.
 */
package fr.selberex.android.passeasy.data.repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.selberex.android.passeasy.domain.repositories.SessionRepository

/**
 * Hilt wiring so that asking for SessionRepository injects SessionRepositoryImp.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * The method is abstract and is never called; Hilt reads only its signature.
     */
    @Binds
    abstract fun bindSessionRepository(sessionRepositoryImp: SessionRepositoryImp): SessionRepository
}
