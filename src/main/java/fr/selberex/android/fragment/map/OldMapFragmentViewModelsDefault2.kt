/*
 * Calls the producer and casts its result to a store owner; a non-owner result throws
 * ClassCastException.
 */
package fr.selberex.android.fragment.map

import androidx.lifecycle.ViewModelStoreOwner

class OldMapFragmentViewModelsDefault2(private val ownerProducer: Function0<*>): Function0<ViewModelStoreOwner>
    {
  public override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
