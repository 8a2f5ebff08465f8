package fr.selberex.android.fragment.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.onScroll
import fr.selberex.android.extension.textChanges
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Place and stop search. Opened from the map (no direction: the chosen place is shown on the map),
 * from the journey form ("isDestination": the chosen place fills its departure or arrival) or from
 * the near stops ("stopAreaOnly": the chosen stop opens its next departures).
 */
@AndroidEntryPoint(Fragment::class)
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search) {

    private val viewModel: SearchViewModel by viewModels()
    private val homeViewModel by lazy { ViewModelProvider(requireActivity())[HomeViewModel::class.java] }
    private val adapter = SearchAdapter(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isArrival = arguments?.takeIf { it.containsKey("isDestination") }?.getBoolean("isDestination")
        val searchText = view.findViewById<EditText>(R.id.searchEditText)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        viewModel.bind(
            isArrival,
            arguments?.getBoolean("stopAreaOnly") ?: false,
            searchText.textChanges(),
            adapter.placeSelected,
            view.findViewById<View>(R.id.backButton).clicks(),
            view.findViewById<View>(R.id.searchButton).clicks(),
            list.onScroll()
        )
        view.findViewById<TextView>(R.id.titleTextView).setText(viewModel.getTitle())

        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.sharedSearchItems.onEach {
            adapter.clear()
            adapter.replaceData(it)
        }.launchIn(scope)
        viewModel.sharedPlaceSelected.onEach { place ->
            when (isArrival) {
                null -> findNavController().navigate(SearchFragmentDirections.toMapAction(place))
                true -> homeViewModel.selectedDestination.value = place
                false -> homeViewModel.selectedDeparture.value = place
            }
            if (isArrival != null) findNavController().popBackStack()
        }.launchIn(scope)
        merge(
            viewModel.sharedStopAreaSelected.onEach { findNavController().navigate(SearchFragmentDirections.toGarnetiaResultsAction(it, null)) },
            viewModel.sharedStopPointSelected.onEach { findNavController().navigate(SearchFragmentDirections.toGarnetiaResultsAction(null, it)) },
            viewModel.sharedClose.onEach { findNavController().popBackStack() },
            viewModel.showAlertDialog.onEach { AlertDialogView().showAutoDismissDialog(requireContext(), ToastFeedBack(requireContext(), it)) },
            merge(viewModel.closeKeyboard, viewModel.sharedSearchButtonOnClick).onEach {
                requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(searchText.windowToken, 0)
            }
        ).launchIn(scope)
    }
}
