/*
 * Wraps an owner-producing lambda as a function that returns that owner's ViewModelStore.
 */
package fr.selberex.android.fragment.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore
    {
        // Calls the producer on every invocation, so no owner or store is cached.
        return ownerProducer().viewModelStore
    }
}
