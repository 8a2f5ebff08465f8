/*
 * Hilt binding that supplies AddressRepository wherever the address repository interface is
 * requested, scoped to one instance in the singleton component.
 */
package fr.selberex.android.repository.address_repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AddressRepositoryModule {
    @Singleton
    @Binds
    fun bindsAddressRepository(
        repository: AddressRepository
    ): AddressRepositoryInterface
}
