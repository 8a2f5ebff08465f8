package eu.zensarel.constants

import android.content.Context
import eu.zensarel.codec.AppPreferences

/**
 * The emulated card's session counters: the transaction counter (decremented at each secure
 * session) and whether the previous session was ratified.
 */
object SessionPrefs {

    private const val TRANSACTION_COUNTER = "SessionTransactionCounter"
    private const val RATIFIED = "SessionPreviousRatified"

    @JvmStatic
    fun getTransactionCounter(context: Context): Int {
        AppPreferences.init(context)
        return AppPreferences.getInt(0xFFFFFF, TRANSACTION_COUNTER)
    }

    @JvmStatic
    fun decrementTransactionCounter(context: Context): Int {
        val counter = getTransactionCounter(context) - 1
        AppPreferences.prefs?.edit()?.putInt(TRANSACTION_COUNTER, counter)?.apply()
        return counter
    }

    @JvmStatic
    fun isPreviousSessionRatified(context: Context): Boolean {
        AppPreferences.init(context)
        return AppPreferences.getBoolean(RATIFIED, true)
    }

    @JvmStatic
    fun setPreviousSessionRatified(ratified: Boolean, context: Context) {
        AppPreferences.init(context)
        AppPreferences.prefs?.edit()?.putBoolean(RATIFIED, ratified)?.apply()
    }
}
