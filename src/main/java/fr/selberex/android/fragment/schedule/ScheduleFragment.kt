package fr.selberex.android.fragment.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.screen.schedule.ScheduleScreen

/**
 * The line timetable at a stop (from a departure row's schedules button), in Compose.
 */
@AndroidEntryPoint(Fragment::class)
class ScheduleFragment : Hilt_ScheduleFragment() {

    private val viewModel: ScheduleViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = composeContent {
        ScheduleScreen(
            viewModel = viewModel,
            onBack = { findNavController().popBackStack() },
            onAccessClick = { findNavController().navigate(R.id.accessSubwayFragment) }
        )
    }
}
