/*
 * Produces the creation extras for a view model: non-null extras from the optional producer win,
 * otherwise the lazily resolved owner's default extras are used, falling back to an empty set.
 */
package fr.selberex.android.fragment.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OldMapFragmentViewModelsDefault4(private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    val producer: Function0<CreationExtras?>? = extrasProducer
    var extras: CreationExtras? = producer?.invoke()
    // The owner is only resolved when no extras were produced.
    if (extras != null) return extras
    val owner: ViewModelStoreOwner = ownerDelegate.value
    val defaultsOwner: HasDefaultViewModelProviderFactory? = if(owner
        is HasDefaultViewModelProviderFactory) owner else null
    // An owner that does not implement HasDefaultViewModelProviderFactory yields
    // CreationExtras.Empty, so the result is never null.
    extras = defaultsOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    return extras
  }
}
