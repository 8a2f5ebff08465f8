/*
 * Hilt binding installed in the singleton component that supplies CodeChallengeGenerator wherever
 * CodeChallengeGeneratorInterface is injected.
 */
package fr.selberex.android.repository.codechallenge

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CodeChallengeGeneratorModule {
    @Binds
    fun bindCodeChallengeGeneratorInterface(codeChallengeGenerator: CodeChallengeGenerator): CodeChallengeGeneratorInterface
}
