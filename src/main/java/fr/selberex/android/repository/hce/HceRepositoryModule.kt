package fr.selberex.android.repository.hce

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import eu.zensarel.sdkticketing.ZensaRelService
import eu.zensarel.sdkticketing.ZensaRelServiceSingleton
import javax.inject.Singleton

/**
 * Both generations of the HCE repository's API are served by the one HceRepository, on the SDK's
 * service that its holder (ZensaRelServiceSingleton) creates: the SDK's own ZensaRelServiceImpl,
 * for the app's phone card in French.
 */
@Module
@InstallIn(SingletonComponent::class)
interface HceRepositoryModule {
    @Binds
    fun bindHceRepositoryInterface(repository: HceRepository): HceRepositoryInterface

    @Binds
    fun bindHceRepositoryApi(repository: HceRepository): HceRepositoryApi

    companion object {
        @Provides
        @Singleton
        fun zensaRelService(@ApplicationContext context: Context): ZensaRelService = ZensaRelServiceSingleton.instance.run {
            initialize(context)
            updateServiceId(HceRepository.SERVICE_ID)
            updateLanguage("fr")
            service!!
        }
    }
}
