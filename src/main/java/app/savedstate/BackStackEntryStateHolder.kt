/*
 * Gives each back-stack entry a stable id and removes that entry's saved UI state when its
 * ViewModel is cleared.
 */
package app.savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import a1.SaveableStateHolder
import java.lang.ref.WeakReference
import java.util.UUID

class BackStackEntryStateHolder(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val entryKey = "SaveableStateHolder_BackStackEntryKey"
    /**
     * Stored in the SavedStateHandle on first creation, so the same id is read back after state
     * restoration.
     */
    val entryId: UUID = savedStateHandle.get(entryKey) ?: UUID.randomUUID().also {
        savedStateHandle[entryKey] = it
    }

    /**
     * Must be assigned before onCleared runs, or reading this lateinit field throws.
     */
    lateinit var saveableStateHolderRef: WeakReference<SaveableStateHolder>

    override fun onCleared() {
        super.onCleared()
        saveableStateHolderRef.get()?.removeState(entryId)
        saveableStateHolderRef.clear()
    }
}
