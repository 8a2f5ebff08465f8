package eu.zensarel.cache

import java.util.concurrent.Semaphore

/**
 * One permit shared by the code that reads or rewrites the stored card data.
 */
object SemaphoreHolder {
    @JvmField
    val semaphore = Semaphore(1)
}
