/*
 * The module is installed in the singleton component, and its abstract binding needs no body.
 */
package fr.selberex.android.repository.rce

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt wiring so that asking for ReadCardScriptRepositoryInterface injects ReadCardScriptRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ReadCardScriptRepositoryModule {
    /**
     * ReadCardScriptRepository has no scope annotation, so Hilt may build a fresh instance for
     * each injection.
     */
    @Binds
    fun bindReadCardScriptRepositoryInterface(readCardScriptRepository: ReadCardScriptRepository): ReadCardScriptRepositoryInterface
}
