/*
 * Shows a language picker in which tapping the French, English or Spanish row or its checkbox
 * sends a click into the view model, and each locale the view model emits is shown back on screen.
 * When the view is created, the fragment attaches a header child fragment, hands the merged click
 * flows to the view model, and then collects locale emissions. Each emission checks the matching
 * checkbox, applies the locale to the context and swaps in a fresh header.
 */
package fr.selberex.android.fragment.language

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentLanguageBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.update
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment(R.layout.fragment_language) {

    private val binding: FragmentLanguageBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: LanguageViewModel by viewModels()

    /**
     * This instance is only used for the first add, because each locale change puts a new header
     * in its place.
     */
    private val header: LanguageFragmentHeader by lazy {
        LanguageFragmentHeader()
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add the header only if it is not attached yet
        childFragmentManager.beginTransaction()
            .takeIf {
                // After the fragment is recreated, the restored header already sits in the
                // container, so takeIf yields null and the add and commit are both skipped.
                childFragmentManager.findFragmentById(R.id.headerContainer) == null
            }
            ?.add(R.id.headerContainer, header)
            ?.commit()

        lifecycleScope.launchWhenCreated {
            // A tap on the row or on the checkbox counts as the same pick, and buffer lets taps
            // queue without waiting for the view model.
            val frenchClicksFlow = merge(binding.frenchLayout.clicks(), binding.checkboxFrench.clicks()).buffer()
            val englishClicksFlow = merge(binding.englishLayout.clicks(), binding.checkboxEnglish.clicks()).buffer()
            val spanishClicksFlow = merge(binding.spanishLayout.clicks(), binding.checkboxSpanish.clicks()).buffer()
            viewModel.bind(frenchClicksFlow, englishClicksFlow, spanishClicksFlow)
        }

        lifecycleScope.launchWhenCreated {
            viewModel.sharedLocale.collect { locale ->
                binding.checkboxFrench.isChecked = locale.language == "fr"
                // The checkboxes match on the language code alone, so a locale such as "de" leaves
                // all three unchecked.
                binding.checkboxEnglish.isChecked = locale.language == "en"
                binding.checkboxSpanish.isChecked = locale.language == "es"
                // This runs before the header is replaced, so the new header is created after the
                // locale has been applied.
                locale.update(requireContext())
                // The header is rebuilt after each locale change so its layout inflates again with
                // the new locale's strings. Replacing swaps whatever header sits in the container
                // once earlier transactions have run.
                childFragmentManager.beginTransaction()
                    .replace(R.id.headerContainer, LanguageFragmentHeader())
                    .commit()
            }
        }
    }
}
