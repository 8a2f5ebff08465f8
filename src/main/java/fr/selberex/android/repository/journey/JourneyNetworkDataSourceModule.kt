/*
 * Declares an empty interface with no members or bindings.
 */
package fr.selberex.android.repository.journey

interface JourneyNetworkDataSourceModule
