/*
 * Declares lookup of a string resource by its integer ID.
 */
package fr.selberex.android.repository.resources

interface ResourcesRepositoryInterface {
    fun getString(id: Int): String
}
