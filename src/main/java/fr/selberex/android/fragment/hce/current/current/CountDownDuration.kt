package fr.selberex.android.fragment.hce.current.current

/**
 * Remaining time of a countdown, in whole minutes and whole seconds
 */
class CountDownDuration(duration: Long) {

    /**
     * Truncates toward zero, so 119999 ms gives 1 minute.
     */
    val minutes = (duration / 60000L).toInt()
    /**
     * Total seconds, not the remainder within the minute: 90000 ms gives 90.
     */
    val seconds = (duration / 1000L).toInt()
    // Less than a minute left, but not yet over
    val endsSoon = minutes == 0 && (duration % 60000L / 1000L).toInt() > 0
    /**
     * Zero or negative durations count as finished, including any sub-second remainder.
     */
    val isFinished = seconds <= 0
}
