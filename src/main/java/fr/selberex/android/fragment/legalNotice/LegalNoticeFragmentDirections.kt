/*
 * Exposes two argument-free navigation directions, action_licence and action_system, built as
 * ActionOnlyNavDirections through a companion on a non-instantiable class.
 */
package fr.selberex.android.fragment.legalNotice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R

class LegalNoticeFragmentDirections private constructor() {
    companion object {
        fun getActionLicence(): NavDirections = ActionOnlyNavDirections(R.id.action_licence)
        fun getActionSystem(): NavDirections = ActionOnlyNavDirections(R.id.action_system)
    }
}
