/*
 * Loops an animator: each time it ends, it is restarted after a 3000 ms start delay.
 */
package fr.selberex.android.fragment.map

import android.animation.Animator

/**
 * Relance l'animation 3 secondes après chaque fin
 */
class RepeatingAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // startDelay stays set on the animator, so later starts by other code also wait 3000 ms.
        animation.startDelay = 3000
        animation.start()
    }
}
