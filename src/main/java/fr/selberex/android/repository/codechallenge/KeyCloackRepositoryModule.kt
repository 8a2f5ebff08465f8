/*
 * Tells Hilt to supply KeyCloackRepository wherever KeyCloackRepositoryInterface is injected, in
 * the app-wide singleton component.
 */
package fr.selberex.android.repository.codechallenge

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface KeyCloackRepositoryModule {
    /**
     * Dagger reads only the parameter and return types here, so this method needs no body.
     */
    @Binds
    fun bindsKeyCloackRepository(
        keyCloackRepository: KeyCloackRepository
    ): KeyCloackRepositoryInterface
}
