package fr.selberex.android.fragment.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.DeleteFavoriteDialogFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.extension.clicks
import fr.selberex.android.listener.RefreshListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Asks before deleting the favourite named by the "id" and "type" arguments. */
@AndroidEntryPoint(AppCompatDialogFragment::class)
class DeleteFavoriteDialogFragment : Hilt_DeleteFavoriteDialogFragment() {

    private val viewModel: DeleteFavoriteViewModel by viewModels()

    lateinit var listener: RefreshListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DeleteFavoriteDialogFragmentBinding.inflate(inflater, container, false)
        binding.cancelBtn.clicks().onEach { dismiss() }.launchIn(lifecycleScope)
        binding.deleteFavBtn.clicks().onEach {
            viewModel.delete(requireArguments().getString("id")!!, FavoriteTypeItem.values()[requireArguments().getInt("type")])
            listener.onRefresh()
            dismiss()
        }.launchIn(lifecycleScope)
        return binding.root
    }

    companion object {
        fun newInstance(id: String, type: FavoriteTypeItem) =
            DeleteFavoriteDialogFragment().apply { arguments = bundleOf("id" to id, "type" to type.ordinal) }
    }
}
