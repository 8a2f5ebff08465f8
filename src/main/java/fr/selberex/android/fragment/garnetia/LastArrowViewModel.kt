/*
 * An arrival list entry whose only data is the Arrow type's raw value.
 */
package fr.selberex.android.fragment.garnetia

class LastArrowViewModel : ArrivalViewModelInterface {
    override val type: Int
        get() = ArrivalViewModelInterface.Type.Arrow.rawValue
}
