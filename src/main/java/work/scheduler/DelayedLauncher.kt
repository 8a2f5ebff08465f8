/*
 * Delays starting work for a token by delayMillis, 90 minutes by default, through a
 * RunnableScheduler. It keeps each token's pending runnable so that cancel can withdraw it. The
 * map is guarded by lock, while the scheduler calls happen outside it.
 */
package work.scheduler

import androidx.work.RunnableScheduler
import work.impl.WorkLauncher
import work.impl.WorkToken
import java.util.concurrent.TimeUnit

class DelayedLauncher @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {

    private val lock = Any()
    private val pendingRunnables = mutableMapOf<WorkToken, Runnable>()

    fun schedule(token: WorkToken) {
        val runnable = Runnable { startWorkNow(token) }

        synchronized(lock) {
            // Stored before scheduling, so a cancel made right after schedule returns finds the
            // runnable.
            pendingRunnables[token] = runnable
        }

        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }

    fun cancel(token: WorkToken) {
        val runnable = synchronized(lock) { pendingRunnables.remove(token) }

        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

    private fun startWorkNow(token: WorkToken) {
        launcher.startWork(token, 3)
    }
}
