/*
 * Tells Hilt, in the application-wide singleton component, to supply MessagesRepository wherever
 * MessagesRepositoryInterface is injected.
 */
package fr.selberex.android.repository.message

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module interface pour l'injection du MessagesRepository
 */
@Module
@InstallIn(SingletonComponent::class)
interface MessagesRepositoryModule {
    @Binds
    fun bindMessagesRepository(messagesRepository: MessagesRepository): MessagesRepositoryInterface
}
