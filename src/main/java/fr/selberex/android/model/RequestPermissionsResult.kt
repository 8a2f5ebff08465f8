/*
 * Bundles a permission request's code, requested permissions and their grant results.
 */
package fr.selberex.android.model

data class RequestPermissionsResult(val requestCode: Int, val permissions: List<String>, val grantResults: List<Int>)
