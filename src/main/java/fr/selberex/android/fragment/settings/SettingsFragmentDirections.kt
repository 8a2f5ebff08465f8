/*
 * Builds the navigation actions that start from the settings screen. Each function returns a new
 * ActionOnlyNavDirections that carries only its action id and no arguments. The private
 * constructor means callers reach these only through the companion. The action ids must exist in
 * the navigation graph for these directions to work.
 */
package fr.selberex.android.fragment.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun toAlertParam(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_alertParamFragment)

        fun toCommunication(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_communicationFragment)

        fun toHistorical(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_historicalFragment)

        fun toLanguage(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageFragment)

        fun toLegalNotice(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_legalNoticeFragment)

        fun toPerformance(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_performanceFragment)

        fun toPlanOptions(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_planOptionsFragment)

        fun toSettingTime(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingTimeFragment)

        fun toTutorial(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_tutorialFragment)
    }
}
