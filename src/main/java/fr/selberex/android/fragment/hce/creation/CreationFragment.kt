/*
 * Shows an HTML-formatted description on the creation screen, with the string resource chosen by
 * the message field.
 */
package fr.selberex.android.fragment.hce.creation

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHceCreationBinding

class CreationFragment : Fragment(R.layout.fragment_hce_creation) {

    private val binding by viewBinding<FragmentHceCreationBinding>()
    /**
     * Must be set before onViewCreated runs, since the text is filled in only once there and later
     * changes are not shown.
     */
    var message: Int = R.string.hce_creation_description

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewDescription.text = Html.fromHtml(requireContext().getString(message))
    }
}
