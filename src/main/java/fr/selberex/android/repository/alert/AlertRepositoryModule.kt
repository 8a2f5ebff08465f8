/*
 * Hilt binding that supplies AlertRepository wherever the alert repository interface is requested,
 * kept as one instance in the singleton component.
 */
package fr.selberex.android.repository.alert

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AlertRepositoryModule {
    @Singleton
    @Binds
    fun bindAlertRepository(
        alertRepositoryImpl: AlertRepository
    ): AlertRepositoryInterface

}
