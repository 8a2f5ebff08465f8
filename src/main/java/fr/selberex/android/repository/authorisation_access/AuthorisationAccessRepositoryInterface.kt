/*
 * Contract for Play services availability, location permission and refusal, storage permission and
 * location enabled checks.
 */
package fr.selberex.android.repository.authorisation_access

interface AuthorisationAccessRepositoryInterface {

    fun isPlayServicesAvailable(): Boolean
    val hasLocationPermission: Boolean
    val hasRefusedLocationPermission: Boolean
    val hasStoragePermission: Boolean
    val locationEnabled: Boolean
}
