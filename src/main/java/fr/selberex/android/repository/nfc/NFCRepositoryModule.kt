/*
 * Makes Hilt inject NFCRepository for every NFCRepositoryInterface dependency in the
 * application-wide SingletonComponent.
 */
package fr.selberex.android.repository.nfc

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NFCRepositoryModule {
    @Binds
    fun bindNFCRepositoryInterface(nfcRepository: NFCRepository): NFCRepositoryInterface
}
