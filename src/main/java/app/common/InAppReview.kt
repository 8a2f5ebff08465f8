/*
 * Holds a Play Core ReviewManager together with the ReviewInfo it produced and returns each
 * unchanged through its two getters. Two holders are equal only when both the manager and the info
 * are equal.
 */
package app.common

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class InAppReview(
    private val manager: ReviewManager,
    private val info: ReviewInfo
) {
    fun getReviewManager(): ReviewManager{
        return manager
    }

    fun getReviewInfo(): ReviewInfo{
        return info
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppReview) return false

        if (manager != other.manager) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hash codes with the usual multiplier of 31, so swapping manager and
        // info gives a different hash.
        var result = manager.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "InAppReview(manager=$manager, info=$info)"
    }
}
