/*
 * Answers permission and capability checks from a context: Play Services availability, location
 * permission state, storage permission and whether GPS is on. Each property is a getter that
 * queries the system again on every read, so nothing is cached. The refusal check builds on the
 * grant check and the rationale helper.
 */
package fr.selberex.android.repository.authorisation_access

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.UserManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import playservices.PlayServicesAvailability

class AuthorisationAccessRepository @Inject constructor(
    @ApplicationContext var context: Context
) : AuthorisationAccessRepositoryInterface {

    /**
     * The app's storage stays locked until the user unlocks the device after a reboot, so a process
     * started before that (direct boot) has no access.
     */
    fun isAccessDenied(): Boolean = !UserManagerCompat.isUserUnlocked(context)

    override fun isPlayServicesAvailable(): Boolean {
        val playServicesAvailability = PlayServicesAvailability(context)
        return playServicesAvailability.isAvailable()
    }

    /**
     * Either a fine or a coarse location grant is enough to report true.
     */
    override val hasLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Counts as refused when neither permission is granted and no rationale is due for either;
     * since the rationale check yields false off an Activity, any ungranted state reads as refused
     * there.
     */
    override val hasRefusedLocationPermission: Boolean
        get() = !hasLocationPermission &&
                (!shouldShowRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) &&
                        !shouldShowRationale(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ))

    /**
     * A rationale can only be asked of an Activity; for any other context the safe cast gives null
     * and this returns false.
     */
    private fun shouldShowRationale(permission: String): Boolean =
        (context as? Activity)?.let {
            ActivityCompat.shouldShowRequestPermissionRationale(it, permission)
        } ?: false

    // True when the storage permission has not been granted.
    override val hasStoragePermission: Boolean
        get() = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED

    override val locationEnabled: Boolean
        get() {
            val mLocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked, so a device locating by network alone reports
            // false.
            return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
}
