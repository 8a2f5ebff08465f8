/*
 * Shows one tutorial step and wires its single button, through the view model, to an action chosen
 * by the step's ordinal. onViewCreated hands the view model the button clicks, two shared flows
 * and the item. onRequestPermissionsResult feeds permission results back into permissionChannel.
 * Each sharedRequest emission then triggers the step's action: a location permission request for
 * 0, the NFC settings screen for 1, or otherwise an emit on requestChannel followed by navigating
 * up. item must be set before onViewCreated runs, because the bind call and the view setup read it
 * there.
 */
package fr.selberex.android.fragment.tutorial

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentTutorialContainerBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.toIntOrEmpty
import fr.selberex.android.model.RequestPermissionsResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Fragment affichant une étape du tutoriel ; l'action du bouton dépend de l'étape (item).
@AndroidEntryPoint(Fragment::class)
class TutorialContainerFragment :
    Hilt_TutorialContainerFragment(R.layout.fragment_tutorial_container) {
    private val binding by viewBinding<FragmentTutorialContainerBinding>(CreateMethod.BIND)
    private val viewModel: TutorialContainerViewModel by viewModels()
    /**
     * With no replay or buffer, an emit that has no collector is dropped; otherwise it suspends
     * until every collector takes it.
     */
    private val requestChannel = MutableSharedFlow<Unit>()
    private val permissionChannel = MutableSharedFlow<RequestPermissionsResult>()

    /**
     * A null item leaves the texts and images untouched and falls to the default branch of the
     * when below.
     */
    var item: TutorialItem? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // emit suspends, so it runs in a coroutine; a result that arrives before the view model
        // collects permissionChannel is lost.
        lifecycleScope.launch {
            permissionChannel.emit(
                RequestPermissionsResult(
                    requestCode,
                    permissions.asList(),
                    grantResults.asList()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a change made in the NFC settings screen opened by step 1 shows
        // up when the user returns.
        viewModel.refreshNFCButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bind(binding.tutoBtn.clicks(), requestChannel, permissionChannel, item)

        // Several collectors may set the button visibility, including the ones for ordinals 0 and
        // 1 below, so the latest emission from any of them wins.
        viewModel.sharedTutorialButtonVisible.onEach {
            binding.tutoBtn.visibility =
                if (it == true) {
                    View.VISIBLE
                } else View.GONE
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        item?.run {
            binding.tutoTitle.text = getString(titleRes.toIntOrEmpty())
            binding.tutoContent.text = getString(contentRes.toIntOrEmpty())
            binding.tutoIcon.setImageResource(iconRes)
            binding.tutoIllus.setImageResource(illusRes)
            // contentViewState is applied as a View visibility constant.
            binding.tutoContent.visibility = contentViewState
        }

        // When buttonRes is null, the button keeps whatever visibility the flows give it.
        item?.buttonRes?.toInt()?.run {
            binding.tutoBtn.visibility = View.VISIBLE
            binding.tutoBtn.text = getString(this)
            // A hidden content text makes the button the step's main element, so it is restyled
            // pink with white text, on API 23 and above only.
            if (binding.tutoContent.visibility != View.VISIBLE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.tutoBtn.background =
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.pink_rounded_background, null
                    )
                binding.tutoBtn.background.setTint(
                    ResourcesCompat.getColor(resources, R.color.dark_pink, null)
                )
                binding.tutoBtn.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.white, null)
                )
            }
        }

        // A null item gives a null ordinal and takes the else branch.
        when (item?.ordinal) {
            0 -> {
                viewModel.sharedLocationButton.onEach {
                    binding.tutoBtn.visibility =
                        if (it != false || item?.ordinal != 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
                viewModel.sharedRequest.onEach {
                    // Request code 1; the answer comes back through onRequestPermissionsResult
                    // into permissionChannel.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 1
                    )
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }

            1 -> {
                viewModel.sharedNFCButton.onEach {
                    binding.tutoBtn.visibility =
                        if (it != false || item?.ordinal != 1) View.GONE else View.VISIBLE
                }.launchIn(viewLifecycleOwner.lifecycleScope)
                viewModel.sharedRequest.onEach {
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }

            else -> {
                viewModel.sharedRequest.onEach {
                    // The emit finishes before navigateUp, so requestChannel collectors receive
                    // the signal before this fragment leaves.
                    requestChannel.emit(Unit)
                    findNavController().navigateUp()
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
