package fr.selberex.android.repository.system

import dagger.Module

/**
 * Has no bindings of its own; it is kept only as a Dagger module type.
 */
@Module
@Suppress("UNUSED")
interface SystemRepositoryModule
