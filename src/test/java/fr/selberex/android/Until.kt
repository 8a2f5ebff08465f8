package fr.selberex.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in 200 ms steps until [done] holds (about 10 s at most): the app's work runs on it and on other threads. */
fun until(done: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        if (done()) return
        Thread.sleep(100)
    }
}
