/*
 * Makes the saved-address field the selected field type on the destination view model, then calls
 * clearSelectedField, so the selection is already updated when the clear runs. PickupStateUpdater
 * uses it as the primary field's clear callback.
 */
package app.address.search;

import app.fields.SavedAddressFieldType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetDropoffAction implements Function0 {

    public final DestinationViewModel viewModel;

    public ResetDropoffAction(DestinationViewModel destinationviewmodel) {
        this.viewModel = destinationviewmodel;
    }

    @Override
    public final Object invoke() {
        SavedAddressFieldType savedaddressfieldtype = SavedAddressFieldType.INSTANCE;
        this.viewModel.setSelectedFieldType(savedaddressfieldtype);
        this.viewModel.clearSelectedField();
        return Unit.INSTANCE;
    }
}
