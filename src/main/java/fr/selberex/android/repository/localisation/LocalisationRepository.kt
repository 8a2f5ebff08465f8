/*
 * Wraps Android location access: permission checks, a "don't ask again" flag kept in the default
 * shared preferences, a test against fixed area bounds, and three location streams. Each stream is
 * a callbackFlow that registers a listener when it is collected and unregisters it when the
 * collector cancels. Two streams use the fused provider client and one uses the platform
 * LocationManager. Location permission must be granted before collecting actualGpsPosition or
 * lastKnewPosition, otherwise collection ends with NoPermissionGrantedException.
 */
package fr.selberex.android.repository.localisation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.extension.offerValue
import fr.selberex.android.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Repository used for dealing with data around location
 *
 * @property context
 *
 * @constructor Creates the repository with all the data needed
 */
class LocalisationRepository @Inject constructor(@ApplicationContext var context: Context) : LocalisationRepositoryInterface {

    //LOCATION SERVICE
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context )

    private val sharedPreferences: SharedPreferences

    /**
     * The cast is nullable, so when the service is absent every call on it through ?. is skipped
     * and actualGpsPosition never emits.
     */
    private val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Get or set the value for dontAskAgain boolean
     */
    override var dontAskAgain: Boolean
        get() {
            // Returns false when the key has never been written.
            return sharedPreferences.getBoolean(DONT_ASK_AGAIN, false)
        }
        set(value) {
            // apply() commits asynchronously, so the new value is readable in memory at once but
            // is written to disk later.
            sharedPreferences.edit().putBoolean(DONT_ASK_AGAIN, value).apply()
        }

    /**
     * Check if location permission is granted
     *
     * @return Boolean : true if both the fine and the coarse permissions are granted
     */
    override fun hasLocationPermission(): Boolean {
        // Both permissions are required, so a user who granted only coarse location gets false
        // here.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check if given position is outside the area bounds
     *
     * @param position : [LatLng] to check
     * @return [Boolean]
     */
    override fun isOutsideArea(position: LatLng): Boolean {
        val bounds = Constants.toulouseBounds
        // Negates contains, so a position inside Constants.toulouseBounds yields false and one
        // beyond it yields true.
        return !bounds.contains(position)
    }

    /**
     * Each collection registers its own listener with the network provider. Updates are delivered
     * after at least MIN_TIME_GPS milliseconds and MIN_DISTANCE_GPS metres of movement.
     */
    @SuppressLint("MissingPermission")
    override var actualGpsPosition: Flow<LatLng?> = callbackFlow {
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                offerValue(LatLng(location.latitude, location.longitude))
            }

            override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {
            }

            override fun onProviderEnabled(p0: String) {
            }

            override fun onProviderDisabled(p0: String) {
            }
        }
        if (hasLocationPermission()) {
            locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_GPS, MIN_DISTANCE_GPS, listener)
        } else {
            // Throwing inside callbackFlow closes the flow with this exception, so the collector
            // receives it and awaitClose is never reached.
            throw NoPermissionGrantedException()
        }
        // Suspends until the collector cancels, keeping the listener registered. Removal then
        // stops further offerValue calls on a closed channel.
        awaitClose {
            locationManager?.removeUpdates(listener)
        }
    }

    /**
     * Emits the fused client's last known position once, or null when none is cached or the lookup
     * fails.
     */
    @SuppressLint("MissingPermission")
    override var lastKnewPosition: Flow<LatLng?> = callbackFlow {
        if (hasLocationPermission()) {
            fusedLocationClient
                .lastLocation
                .addOnSuccessListener(object : OnSuccessListener<android.location.Location> {
                    override fun onSuccess(location: android.location.Location?) {
                        if (location != null) {
                            offerValue(LatLng(location.latitude, location.longitude))
                        } else {
                            offerValue(null)
                        }
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(ex: Exception) {
                        offerValue(null)
                    }
                })
        } else {
            throw NoPermissionGrantedException()
        }
        // The empty awaitClose keeps the flow open after the single emission, so collectors must
        // cancel or take a fixed number of items to finish. flowOn moves this block to
        // Dispatchers.Default.
        awaitClose {
        }
    }.flowOn(Dispatchers.Default)

    /**
     * Fetches the service on each call and checks only the GPS provider, not the network provider
     * used by actualGpsPosition.
     */
    override fun isGpsEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The getter builds a new flow on every access. Unlike the other two streams, it makes no
     * permission check before requesting updates.
     */
    override val bearingLocation: Flow<Location>
        get() = callbackFlow {
            val locationRequest = LocationRequest()
                .setFastestInterval(FASTEST_BEARING_INTERVAL_IN_MILLISECONDS)
                .setInterval(BEARING_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            val listener = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // Only the most recent location of each result batch is emitted, and a missing
                    // one is skipped.
                    result.lastLocation?.let { offerValue(it) }
                }
            }

            // Callbacks run on the main looper whatever dispatcher collects the flow.
            fusedLocationClient.requestLocationUpdates(locationRequest, listener, Looper.getMainLooper())

            awaitClose {
                fusedLocationClient.removeLocationUpdates(listener)
            }
        }

    companion object {
        /**
         * Passed to requestLocationUpdates, where minTime is in milliseconds and minDistance in
         * metres.
         */
        private const val MIN_TIME_GPS = 1L
        private const val MIN_DISTANCE_GPS = 10f
        private const val DONT_ASK_AGAIN = "dontAskAgain"

        private const val FASTEST_BEARING_INTERVAL_IN_MILLISECONDS: Long = 500
        private const val BEARING_INTERVAL_IN_MILLISECONDS: Long = 100
    }
}
