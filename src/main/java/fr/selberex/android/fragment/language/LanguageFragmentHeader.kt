/*
 * Shows the language screen's header with a back button that gets a ripple. Each click pops the
 * back stack of the navigation controller found from this fragment. The click collection runs in
 * the fragment's `lifecycleScope`.
 */
package fr.selberex.android.fragment.language

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentLanguageHeaderBinding
import fr.selberex.android.extension.applyRipple
import fr.selberex.android.extension.clicks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LanguageFragmentHeader : Hilt_LanguageFragmentHeader(R.layout.fragment_language_header) {

    private val binding: FragmentLanguageHeaderBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.run {
            applyRipple()
            clicks().onEach {
                // `findNavController` searches up through parent fragments, so this nested header
                // reaches the controller of the `NavHostFragment` that hosts the language screen.
                NavHostFragment.findNavController(this@LanguageFragmentHeader).popBackStack()
            }.launchIn(lifecycleScope)
        }
    }
}
