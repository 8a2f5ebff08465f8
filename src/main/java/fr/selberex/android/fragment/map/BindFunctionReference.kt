/*
 * Turns the receiver into a (Fragment) -> ViewBinding function that passes each fragment to
 * receiver.bind and returns that binding.
 */
package fr.selberex.android.fragment.map

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.f_2

class BindFunctionReference(private val receiver: f_2) : (Fragment) -> ViewBinding
{
    override fun invoke(p1: Fragment): ViewBinding = receiver.bind(p1)
}
