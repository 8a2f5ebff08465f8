/*
 * Exposes elevator warnings as a cold flow. On each collection it emits the in-memory cache when
 * that cache is non-empty. Otherwise it creates an ElevatorWarningService whose listener pushes
 * either the fetched list or, on error, an empty list into the flow. Only successful responses
 * refresh the cache, so after an empty response the next collection fetches again.
 */
package fr.selberex.android.repository.elevatorWarnings

import javax.inject.Inject
import com.android.volley.VolleyError
import fr.selberex.android.WebServices.ElevatorWarningService
import fr.selberex.android.extension.safeOffer
import fr.selberex.android.listener.ElevatorWarningListener
import fr.selberex.android.rest.ElevatorWarning
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class ElevatorWarningRepository @Inject constructor() : ElevatorWarningRepositoryInterface {

    private var cachedWarnings: List<ElevatorWarning> = emptyList()

    override val warnings: Flow<List<ElevatorWarning>> = callbackFlow {
        val service = ElevatorWarningService(object : ElevatorWarningListener {
            override fun onError(e: VolleyError?) {
                launch { safeOffer(emptyList()) }
            }

            override fun onResponse(list: ArrayList<ElevatorWarning>?) {
                launch {
                    cachedWarnings = list.orEmpty()
                    safeOffer(cachedWarnings)
                }
            }
        })

        // Reuse the cached warnings when available, otherwise fetch them
        if (cachedWarnings.isNotEmpty()) {
            safeOffer(cachedWarnings)
        } else {
            service.getElevatorWarnings()
        }

        // Keeps the flow open until the collector cancels, so listener callbacks can still emit;
        // there is nothing to release on close.
        awaitClose { }
    }
}
