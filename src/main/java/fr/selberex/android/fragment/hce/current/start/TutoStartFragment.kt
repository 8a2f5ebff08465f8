/*
 * Displays the fragment_hce_tuto_start layout as a fragment with no logic of its own.
 */
package fr.selberex.android.fragment.hce.current.start

import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHceTutoStartBinding

class TutoStartFragment : Fragment(R.layout.fragment_hce_tuto_start) {

    /**
     * BIND attaches to the view already inflated from the constructor's layout id rather than
     * inflating a second copy.
     */
    private val binding: FragmentHceTutoStartBinding by viewBinding(createMethod = CreateMethod.BIND)
}
