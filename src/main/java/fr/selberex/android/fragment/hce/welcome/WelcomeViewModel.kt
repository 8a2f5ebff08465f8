/*
 * Exposes a read-only shared flow of Unit events, backed by a private mutable flow only this class
 * can emit into.
 */
package fr.selberex.android.fragment.hce.welcome

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WelcomeViewModel : ViewModel() {

    private val enableClicks = MutableSharedFlow<Unit>()
    val sharedEnableClick = enableClicks.asSharedFlow()
}
