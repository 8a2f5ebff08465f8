/*
 * Hilt module that provides the authorisation access interface as a singleton built from the
 * application context. Its companion provider constructs AuthorisationAccessRepository directly
 * instead of going through its inject constructor.
 */
package fr.selberex.android.repository.authorisation_access

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AuthorisationAccessRepositoryModule {

    companion object {
        @Provides
        @Singleton
        fun provideAuthorisationAccessRepository(@ApplicationContext context: Context): AuthorisationAccessRepositoryInterface =
            AuthorisationAccessRepository(context)
    }
}
