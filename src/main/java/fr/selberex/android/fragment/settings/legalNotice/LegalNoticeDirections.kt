/*
 * Builds navigation directions with no arguments for the two actions that leave the legal notice
 * screen: licence and system.
 */
package fr.selberex.android.fragment.settings.legalNotice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R

abstract class LegalNoticeDirections {
    companion object {
        fun toLicence(): NavDirections = ActionOnlyNavDirections(R.id.action_licence)
        fun toSystem(): NavDirections = ActionOnlyNavDirections(R.id.action_system)
    }
}
