/*
 * Creates one TariffLoader from the application context on the first call, then returns that
 * stored instance on every later call.
 */
package eu.zensarel.callbacks

import android.content.Context

abstract class DatabaseProvider {

    companion object{
        @JvmStatic
        fun getDatabase(context: Context): TariffLoader {
            if (TariffLoader.instance == null) {
                TariffLoader.instance = TariffLoader(context.applicationContext)
            }
            return TariffLoader.instance!!
        }
    }
}
