/*
 * Empty marker interface with no members or annotations.
 */
package fr.selberex.android.datasource

interface MessageLocalDataSourceModule
