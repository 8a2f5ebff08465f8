/*
 * Wraps the receiver as a (Fragment) -> ViewBinding function, where each call hands the fragment
 * to receiver.bind and returns the result.
 */
package fr.selberex.android.fragment.map

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.e_2

class InflateFunctionReference(private val receiver: e_2) : (Fragment) -> ViewBinding
{
    override fun invoke(p1: Fragment): ViewBinding = receiver.bind(p1)
}
