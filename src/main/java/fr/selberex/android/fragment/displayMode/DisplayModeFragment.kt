/*
 * Shows one POI type's name and three choices (hidden, near, far), each with a label and a
 * checkbox. Clicks on either part of a row are merged into one flow and handed to the view model,
 * which saves the choice. The view model's zoom-mode state then decides which checkbox is ticked
 * and asks the listener to refresh. The listener must be assigned before the view is created.
 */
package fr.selberex.android.fragment.displayMode

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentDisplayModeBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.listener.RefreshListener
import fr.selberex.android.model.POIType
import fr.selberex.android.model.ZoomMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onEach

/**
 * The POI type arrives through the constructor and is kept in the fragment's arguments, which the
 * fragment manager restores when it rebuilds the fragment with no arguments after a recreation.
 */
@AndroidEntryPoint(Fragment::class)
class DisplayModeFragment(
    type: POIType? = null
) : Hilt_DisplayModeFragment(R.layout.fragment_display_mode) {
    init {
        arguments = bundleOf("type" to type)
    }
    /**
     * The cast throws if the "type" entry is missing or null, for example when the fragment was
     * built without a type and never given restored arguments.
     */
    val type get() = requireArguments().getSerializable("type") as POIType

    private val binding: FragmentDisplayModeBinding by viewBinding()
    private val viewModel: DisplayModeViewModel by viewModels()
    /**
     * Assign this before onViewCreated. The state collector calls it as soon as it starts, so an
     * unset value throws at that point.
     */
    lateinit var listener: RefreshListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.displayPoiName.text = getString(type.ressource)

        viewModel.apply {
            // The buffer lets clicks queue while the view model's handler is still suspended on
            // the previous repository update.
            bind(
                type,

                merge(
                    binding.displayPoiHidden.clicks(),
                    binding.checkboxHidden.clicks()
                ).buffer(),

                merge(
                    binding.displayPoiNear.clicks(),
                    binding.checkboxNear.clicks()
                ).buffer(),

                merge(
                    binding.displayPoiFar.clicks(),
                    binding.checkboxFar.clicks()
                ).buffer(),
            )

            // A StateFlow sends its current value on collection, so the checkboxes are set and
            // onRefresh fires once right away. Equal values are skipped, so choosing the current
            // mode again does not refresh. Collection stops when the view is destroyed.
            sharedOptions.onEach { zoomMode ->
                binding.checkboxHidden.isChecked = zoomMode == ZoomMode.HIDDEN
                binding.checkboxNear.isChecked = zoomMode == ZoomMode.NEAR
                binding.checkboxFar.isChecked = zoomMode == ZoomMode.FAR

                listener.onRefresh()

            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
