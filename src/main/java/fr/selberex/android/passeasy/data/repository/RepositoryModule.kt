/*
 * Declares an abstract class with no members and no behaviour.
 */
package fr.selberex.android.passeasy.data.repository

abstract class RepositoryModule
