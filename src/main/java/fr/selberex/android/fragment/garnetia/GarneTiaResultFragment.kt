package fr.selberex.android.fragment.garnetia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentGarneTiaResultsBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Next departures of one stop chosen on the map or in search: its stop area, stop point or
 * entrance (model or common types, by MapFragmentDirections or MapNavigationTarget).
 */
@AndroidEntryPoint(Fragment::class)
class GarneTiaResultFragment : Hilt_GarneTiaResultFragment(R.layout.fragment_near_stop_results) {

    private val binding: FragmentGarneTiaResultsBinding by viewBinding()
    private val viewModel: GarneTiaResultViewModel by viewModels()
    private val adapter = GarneTiaResultAdapter(lifecycleScope)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Id and name of the stop: area first, then point, then the entrance's stop area
        val (id, name) = when (val area = args.getSerializable("stopArea")) {
            is StopArea -> area.id to area.name
            is fr.selberex.common.model.StopArea -> area.id to area.name
            else -> when (val point = args.getSerializable("stopPoint")) {
                is StopPoint -> point.id to point.name
                is fr.selberex.common.model.StopPoint -> point.id to point.name
                else -> when (val entrance = args.getSerializable("entrance")) {
                    is Entrance -> entrance.idStopArea to ""
                    is fr.selberex.common.model.Entrance -> entrance.idStopArea to ""
                    else -> return
                }
            }
        }
        binding.resultStopName.text = name
        binding.garneTiaResultListView.layoutManager = LinearLayoutManager(requireContext())
        binding.garneTiaResultListView.adapter = adapter
        binding.resultBackButton.clicks().onEach { findNavController().popBackStack() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.resultSwipeContainer.setOnRefreshListener { load(id) }
        load(id)
    }

    private fun load(id: String) {
        viewModel.arrivals(listOf(id)).onEach { arrivals ->
            binding.resultSwipeContainer.isRefreshing = false
            adapter.items.clear()
            adapter.items.addAll(arrivals.orEmpty())
            adapter.notifyDataSetChanged()
            // A stop with no departures (or a failed request) says so
            binding.resultStopNumber.text = when {
                arrivals == null -> getString(R.string.dbstate_error)
                arrivals.isEmpty() -> getString(R.string.no_service)
                else -> ""
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
