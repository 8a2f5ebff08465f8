/*
 * Shows the loader layout in its success state: it hides the title and the indeterminate bar,
 * shows the determinate bar and the success icon, and fills the message from the view model's
 * string resource. The factory marks each instance as LOADING_SUCCESS. setViewModel must be called
 * before the view is created, or the message is left unset.
 */
package fr.selberex.android.fragment.loadingSuccess

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentRceLoaderBinding
import fr.selberex.android.passeasy.presentation.fragments.FragmentType

class LoadingSuccessFragment  : Fragment(R.layout.fragment_rce_loader) {

    private val binding: FragmentRceLoaderBinding by viewBinding()
    var fragmentType: FragmentType? = null

    companion object Factory {
        fun getChargementSuccessFragment(): LoadingSuccessFragment {
            val rceChargementSuccessFragment = LoadingSuccessFragment()
            rceChargementSuccessFragment.fragmentType =
                FragmentType.LOADING_SUCCESS
            return rceChargementSuccessFragment
        }
    }

    private var viewModel: LoadingSuccessViewModel? = null

    fun setViewModel(viewModel: LoadingSuccessViewModel) {
        this.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rceLoaderTitle.visibility = View.GONE
        binding.rceLoaderIndeterminateBar.visibility = View.GONE
        binding.rceLoaderDeterminateBar.visibility = View.VISIBLE
        binding.rceLoaderSuccessIc.visibility = View.VISIBLE

        // The view model is only held in a field and is not kept in the saved state, so a fragment
        // rebuilt by the system gets none and skips this step.
        viewModel?.let {
            // The resource id is turned into text and then parsed as HTML, so markup inside the
            // string resource shows as formatting.
            binding.rceLoaderMessage.text = Html.fromHtml(view.resources?.getText(it.getText()) as String?)
        }
    }

}
