/*
 * Makes the current-location field the selected field type on the destination view model, then
 * calls clearSelectedField. Because of that order, the selection already points at the
 * current-location field when the clear runs.
 */
package app.address.search;

import app.fields.CurrentLocationFieldType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPickupAction implements Function0 {

    public final DestinationViewModel viewModel;

    public ResetPickupAction(DestinationViewModel destinationviewmodel) {
        this.viewModel = destinationviewmodel;
    }

    @Override
    public final Object invoke() {
        CurrentLocationFieldType currentlocationfieldtype = CurrentLocationFieldType.INSTANCE;
        this.viewModel.setSelectedFieldType(currentlocationfieldtype);
        this.viewModel.clearSelectedField();
        return Unit.INSTANCE;
    }
}
