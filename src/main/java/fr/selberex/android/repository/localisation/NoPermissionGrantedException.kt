/*
 * Signals that a position flow was collected without the required location permission.
 */
package fr.selberex.android.repository.localisation

class NoPermissionGrantedException : Exception()
