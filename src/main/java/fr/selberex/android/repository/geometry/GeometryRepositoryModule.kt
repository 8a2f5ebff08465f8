package fr.selberex.android.repository.geometry

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface GeometryRepositoryModule
