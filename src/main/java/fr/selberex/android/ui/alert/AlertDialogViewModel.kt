package fr.selberex.android.ui.alert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Runs the action of a shown alert, then asks the dialog to close.
 */
class AlertDialogViewModel : ViewModel() {

    private val dismiss = MutableSharedFlow<Unit>()

    fun dismissEvents(): Flow<Unit> = dismiss

    fun handleAction(action: () -> Unit) {
        action()
        viewModelScope.launch { dismiss.emit(Unit) }
    }
}
