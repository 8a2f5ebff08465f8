/*
 * Hilt binding that gives the whole app one AccountRepository, built from the application context
 * and the preferences repository, wherever AccountRepositoryInterface is injected.
 */
package fr.selberex.android.repository.account

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AccountRepositoryModule {
    companion object{
        /**
         * Singleton scope in SingletonComponent means every injection point shares the same
         * instance.
         */
        @Singleton
        @Provides
        fun providesAccountRepository(@ApplicationContext context: Context, preferencesRepository: PreferencesRepositoryInterface): AccountRepositoryInterface {
            return AccountRepository(context, preferencesRepository)
        }
    }
}
