/*
 * Hilt module in the application-wide component that makes each injection of
 * CrashlyticsRepositoryInterface receive a CrashlyticsRepository built through its injectable
 * constructor.
 */
package fr.selberex.android.repository.crashlytics

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CrashlyticsRepositoryModule {
    @Binds
    fun bindCrashlyticsRepositoryInterface(crashlyticsRepository: CrashlyticsRepository): CrashlyticsRepositoryInterface
}
