/*
 * Declares an empty interface with no Hilt annotations or bindings.
 */
package fr.selberex.android.repository.realtimedb

interface RealTimeRepositoryModule {
}
