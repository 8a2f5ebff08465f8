package fr.selberex.android.fragment.prehome

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentPreHomeBinding
import fr.selberex.android.extension.clicks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Full-screen communication shown over the map at start: the downloaded image, a close button and
 * a "don't display" link (the job of the old CommunicationActivity).
 */
@AndroidEntryPoint(Fragment::class)
class PreHomeFragment : Hilt_PreHomeFragment(R.layout.fragment_pre_home) {

    private val binding: FragmentPreHomeBinding by viewBinding()
    private val viewModel: PreHomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setImageBitmap(BitmapFactory.decodeFile(viewModel.imageFile.path))
        binding.dontDisplayButton.paintFlags = binding.dontDisplayButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.closeButton.clicks()
            .onEach { findNavController().popBackStack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.dontDisplayButton.clicks()
            .onEach {
                viewModel.dontDisplay()
                findNavController().popBackStack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
