/*
 * A singleton no-argument factory that builds a new JourneyStepsFragment on every invoke.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.journeysteps.JourneyStepsFragment

internal object JourneyStepsFactory: () -> JourneyStepsFragment
{
    override fun invoke(): JourneyStepsFragment
    {
        return JourneyStepsFragment()
    }
}
