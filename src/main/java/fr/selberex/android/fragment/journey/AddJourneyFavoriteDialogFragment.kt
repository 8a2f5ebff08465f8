/*
 * Shows a dialog where the user names a journey and saves it as a favourite through
 * AddJourneyFavoriteViewModel. In onViewCreated, the fragment passes the edit text's text changes
 * and the button's clicks to the view model's bind. It then collects two flows back. The
 * name-validity state enables or disables the button, and each save completion hides the keyboard,
 * notifies the listener and closes the dialog.
 */
package fr.selberex.android.fragment.journey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.AddJourneyFavoriteDialogBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.textChanges
import fr.selberex.android.listener.RefreshListener
import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Dialog that names and saves the given journey as a favourite. The journey arrives through the
 * constructor and is kept in the fragment's arguments, which the fragment manager restores when it
 * rebuilds the dialog with no arguments after a recreation; listener must be set before the add
 * button can fire.
 */
@AndroidEntryPoint(AppCompatDialogFragment::class)
class AddJourneyFavoriteDialogFragment(
    journey: JourneyPlannerModel? = null
) : Hilt_AddJourneyFavoriteDialogFragment() {
    init {
        // The journey is stored under the "journey" key, which the getter below reads back.
        arguments = bundleOf("journey" to journey)
    }
    /**
     * This throws if the arguments are missing or hold no journey, so it is valid only for a
     * dialog built with a journey.
     */
    val journey get() = requireArguments().getSerializable("journey") as JourneyPlannerModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_journey_favorite_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the dialog is widened to full width here while
        // its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private val binding: AddJourneyFavoriteDialogBinding by viewBinding()

    private val viewModel: AddJourneyFavoriteViewModel by viewModels()

    /**
     * The code that shows the dialog must assign this, or the first save completion throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: RefreshListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bind(
            journeyFavorite = journey,
            onFavoriteName = binding.addJourneyFavEdittext.textChanges(),
            onFavoriteAdded = binding.addJourneyFavBtn.clicks()
        )
        // Both collectors run in the fragment's lifecycleScope, so they last until the fragment
        // itself is destroyed, not just its view.
        viewModel.sharedValidName
            .onEach { isValid -> binding.addJourneyFavBtn.isEnabled = isValid }
            .launchIn(lifecycleScope)
        viewModel.sharedFavorite
            .onEach {
                val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden through the root view's window token before the dialog
                // goes away.
                inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0);
                // The caller refreshes its data before the dismiss below.
                listener.onRefresh()
                dismiss()
            }
            .launchIn(lifecycleScope)
    }
}
