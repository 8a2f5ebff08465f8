package fr.selberex.android.usecase

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The keyboard use case for the view models (the map's): on the application's context. */
@Module
@InstallIn(SingletonComponent::class)
interface KeyboardUseCaseModule {

    companion object {
        @Provides
        fun provideKeyboardUseCase(@ApplicationContext context: Context): KeyboardUseCaseInterface = KeyboardUseCase(context)
    }
}
