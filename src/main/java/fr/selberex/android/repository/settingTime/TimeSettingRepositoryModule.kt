/*
 * Hilt singleton-component module mapping TimeSettingRepositoryInterface requests to
 * TimeSettingRepository.
 */
package fr.selberex.android.repository.settingTime

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface TimeSettingRepositoryModule {
    /**
     * TimeSettingRepository is unscoped, so each injection may get a new instance backed by the
     * same preferences.
     */
    @Binds
    fun bindTimeSettingRepositoryInterface(timeSettingRepository: TimeSettingRepository): TimeSettingRepositoryInterface
}
