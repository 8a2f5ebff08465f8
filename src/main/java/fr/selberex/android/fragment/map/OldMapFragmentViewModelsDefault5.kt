/*
 * Chooses the view-model factory: the lazily resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package fr.selberex.android.fragment.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OldMapFragmentViewModelsDefault5(private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = ownerDelegate.value
    val defaultsOwner: HasDefaultViewModelProviderFactory? = if(owner
        is HasDefaultViewModelProviderFactory) owner else null
    var factory: ViewModelProvider.Factory? = defaultsOwner?.defaultViewModelProviderFactory
    // Reached when the owner lacks default-factory support, for example a plain
    // ViewModelStoreOwner.
    factory = factory ?: fragment.defaultViewModelProviderFactory
    return factory
  }
}
