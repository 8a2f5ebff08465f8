/*
 * Contract for one boolean query about a named permission.
 */
package fr.selberex.android.usecase

interface PermissionsUseCaseInterface {

    fun hasPermission(permission: String) : Boolean

}
