/*
 * Looks up the view model store lazily, asking the owner producer for its owner on each call and
 * returning that owner's store.
 */
package fr.selberex.android.fragment.journey

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class JourneyFormStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerProducer.invoke().viewModelStore
}
