package fr.selberex.android.passeasy.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import fr.selberex.android.R
import fr.selberex.android.databinding.RceHeaderBinding

/**
 * Header of the card screens: a label and the card serial number.
 */
class HeaderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RceHeaderBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.root.findViewById<TextView>(R.id.card_label)?.text = getString(args.getInt(LABEL))
        binding.root.findViewById<TextView>(R.id.textView_tab_name)?.text = args.getString(SERIAL)
        return binding.root
    }

    companion object {
        private const val LABEL = "label"
        private const val SERIAL = "serial"

        fun newInstance(@StringRes label: Int, serial: String): HeaderFragment =
            HeaderFragment().apply {
                arguments = Bundle().apply {
                    putInt(LABEL, label)
                    putString(SERIAL, serial)
                }
            }
    }
}
