package fr.selberex.android.fragment.linesmapping

import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MapNavigationTarget
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.databinding.CellLineBinding
import fr.selberex.android.databinding.FragmentLinesMappingBinding
import fr.selberex.android.extension.backPressedFlow
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.textChanges
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lines list with a search; the chosen line is shown on the map.
 */
@AndroidEntryPoint(Fragment::class)
class LinesMappingFragment : Hilt_LinesMappingFragment(R.layout.fragment_lines_mapping) {

    private val binding: FragmentLinesMappingBinding by viewBinding()
    private val viewModel: LinesMappingViewModel by viewModels()
    private val homeViewModel: HomeViewModel by lazy { ViewModelProvider(activity as HomeActivity)[HomeViewModel::class.java] }
    private val lineClicks = MutableSharedFlow<LineViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.bind(
            binding.searchFullInput.textChanges(),
            lineClicks,
            merge(binding.backButton.clicks(), requireActivity().backPressedFlow(viewLifecycleOwner)).buffer()
        )
        viewModel.sharedLines.onEach { binding.recyclerView.adapter = LinesAdapter(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.selectedLine.onEach { homeViewModel.navigate(MapNavigationTarget.Map(line = it)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.sharedClose.onEach { findNavController().popBackStack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.showAlertDialog.onEach {
            AlertDialogView().showAutoDismissDialog(
                requireContext(),
                ToastFeedBack(requireContext(), ToastFeedBackModel(R.string.line_not_on_map, R.drawable.ic_nok))
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private inner class LinesAdapter(val lines: List<LineViewModel>) : RecyclerView.Adapter<LinesAdapter.Holder>() {
        inner class Holder(val binding: CellLineBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = lines.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CellLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val line = lines[position]
            holder.binding.imageViewType.setImageResource(line.typeRes)
            holder.binding.textViewTitle.text = line.title
            holder.binding.lineLabelLayout.setData(line.lineViewModel)
            holder.binding.switchAlert.visibility = View.GONE
            holder.binding.root.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { lineClicks.emit(line) }
            }
        }
    }
}
