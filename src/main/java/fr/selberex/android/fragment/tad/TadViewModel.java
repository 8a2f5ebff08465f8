/*
 * View model holding a loading state that starts at false. It writes through a private mutable
 * flow that is exposed read-only as loading.
 */
package fr.selberex.android.fragment.tad;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TadViewModel extends ViewModel {
    private final MutableStateFlow mutableLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * A read-only view of mutableLoading, so changes made through the mutable flow are seen by
     * anyone reading loading.
     */
    private final StateFlow loading = FlowKt.asStateFlow(mutableLoading);
}
