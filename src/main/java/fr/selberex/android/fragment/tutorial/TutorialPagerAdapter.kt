/*
 * Supplies one TutorialContainerFragment per TutorialItem, matching position to ordinal: position
 * 0 gets TUTO_STEP_1.
 */
package fr.selberex.android.fragment.tutorial

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = TutorialItem.values().size

    override fun createFragment(position: Int) = TutorialContainerFragment().apply {
        item = TutorialItem.values()[position]
    }
}
