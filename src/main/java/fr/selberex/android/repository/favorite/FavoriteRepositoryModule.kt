/*
 * Declares an empty marker interface with no members or bindings.
 */
package fr.selberex.android.repository.favorite

interface FavoriteRepositoryModule
