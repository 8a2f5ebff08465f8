/*
 * Declares an empty interface with no members, so it adds no behaviour.
 */
package fr.selberex.android.datasource

interface SynchroDataSourceModule
