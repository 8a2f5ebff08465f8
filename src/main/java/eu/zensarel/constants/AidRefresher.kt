package eu.zensarel.constants

import android.content.Context
import eu.zensarel.api2.HceApi

/**
 * Registers again the AIDs of the installed services with the platform (after a reboot, a
 * reinstall or a card update), as HceApi does once a service is started.
 */
object AidRefresher {
    @JvmStatic
    fun refresh(context: Context) = HceApi(context.applicationContext).registerAids()

    @JvmStatic
    fun refreshAid(context: Context) = refresh(context)
}
