/*
 * ViewModel that holds a MutableStateFlow starting at null and exposes a read-only StateFlow
 * derived from it. setState boxes an int and publishes it as the new value, and collectors of
 * getStateFlow then see that value.
 */
package app.garnetia;

import androidx.lifecycle.ViewModel;

import flow.MutableStateFlow;
import flow.StateFlow;

import kotlinx.coroutines.flow.c_2;
import kotlinx.coroutines.flow.l_2;

public final class StateFlowViewModel extends ViewModel {
    private final MutableStateFlow mutableState;
    private final StateFlow stateFlow;

    public StateFlowViewModel() {
        MutableStateFlow state = l_2.a(null);
        this.mutableState = state;
        this.stateFlow = c_2.b(state);
    }

    public final StateFlow getStateFlow() {
        return this.stateFlow;
    }

    public final void setState(int value) {
        this.mutableState.setValue(value);
    }
}
