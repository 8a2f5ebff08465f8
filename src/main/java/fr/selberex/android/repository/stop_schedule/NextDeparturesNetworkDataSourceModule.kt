/*
 * Declares an empty interface with no members in this package.
 */
package fr.selberex.android.repository.stop_schedule

interface NextDeparturesNetworkDataSourceModule
