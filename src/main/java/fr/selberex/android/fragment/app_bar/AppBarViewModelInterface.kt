package fr.selberex.android.fragment.app_bar

import kotlinx.coroutines.flow.SharedFlow

/**
 * This interface creates base contract viewModel implementation
 */
interface AppBarViewModelInterface {
    /**
     * Every new AppBarState describing the app bar is emitted here for the view to render.
     */
    val stateFlow: SharedFlow<AppBarState>
}
