/*
 * Resolves the lazy owner on first access, then returns that owner's view-model store on every
 * call, reusing the resolved owner.
 */
package fr.selberex.android.fragment.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OldMapFragmentViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore {
    val owner: ViewModelStoreOwner = ownerDelegate.value
    return owner.viewModelStore
  }
}
