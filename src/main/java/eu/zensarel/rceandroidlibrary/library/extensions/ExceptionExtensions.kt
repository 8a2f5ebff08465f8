package eu.zensarel.rceandroidlibrary.library.extensions

import eu.zensarel.rceandroidlibrary.shared.isDebugLogEnabled

/**
 * Handles an exception the SDK caught and does not pass on: it is printed in debug builds only.
 */
fun Exception.toTreat() {
    if (isDebugLogEnabled()) printStackTrace()
}
