package fr.selberex.android.fragment.garnetia

/**
 * A child row of the near stops list: a departure or the closing arrow.
 */
interface ArrivalViewModelInterface {
    val type: Int

    enum class Type(val rawValue: Int) { Arrival(0), Arrow(1) }
}
