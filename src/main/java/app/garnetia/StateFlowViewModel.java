/*
 * Holds one nullable integer state in a view model. setState writes to the mutable flow, and
 * getStateFlow returns a read-only view of that same flow. Its value stays null until setState is
 * first called.
 */
package app.garnetia;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlowViewModel extends ViewModel {
    private final MutableStateFlow mutableState;
    private final StateFlow stateFlow;

    public StateFlowViewModel() {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        this.mutableState = state;
        this.stateFlow = FlowKt.asStateFlow(state);
    }

    public final StateFlow getStateFlow() {
        return this.stateFlow;
    }

    public final void setState(int value) {
        this.mutableState.setValue(value);
    }
}
