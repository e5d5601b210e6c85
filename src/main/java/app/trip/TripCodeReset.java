/*
 * Clears the chosen decision and trip code type, resets the screen state, then calls onDone. The
 * selected certificate id is left as it was.
 */
package app.trip;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TripCodeReset implements Function0 {
    public final Function0 onDone;
    public final AvailableTripsListViewModel state;

    public TripCodeReset(AvailableTripsListViewModel viewModel, Function0 function0) {
        this.state = viewModel;
        this.onDone = function0;
    }

    @Override // Function0
    public final Object invoke() {
        Object value;
        AvailableTripsListViewModel viewModel = this.state;
        viewModel.selectedDecisionId = null;
        viewModel.selectedTripCodeType = null;
        MutableStateFlow stateFlow;
        // Retries until compareAndSet succeeds, so a write made between reading and setting is
        // replaced, not merged.
        do {
            stateFlow = viewModel.uiState;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, new AvailableTripsListScreenState(0)));
        // onDone runs only after the new state is in place.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
