package fr.selberex.android.passeasy.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.selberex.android.R

/**
 * A waiting screen with an indeterminate progress bar.
 */
class LoaderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rce_loader, container, false)
        view.findViewById<View>(R.id.rce_loader_determinate_bar)?.visibility = View.GONE
        view.findViewById<View>(R.id.rce_loader_success_ic)?.visibility = View.GONE
        return view
    }

    companion object {
        fun getGenericLoader(): LoaderFragment = LoaderFragment()
    }
}
