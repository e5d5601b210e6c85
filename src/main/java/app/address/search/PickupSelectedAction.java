/*
 * No-argument action whose behaviour depends on kind. Kind 0 makes a via field built from the
 * payload string the selected field type on the destination view model, then calls
 * clearSelectedField. Any other kind passes the payload's place name to the captured one-argument
 * callback.
 */
package app.address.search;

import app.address.selection.PlaceSelection;
import app.fields.ViaFieldType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickupSelectedAction implements Function0 {

    public final int kind;

    public final Object payload;

    public final Object target;

    public PickupSelectedAction(int i, Object obj, Object obj1) {
        this.kind = i;
        this.target = obj;
        this.payload = obj1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DestinationViewModel destinationviewmodel = (DestinationViewModel) target;
                ViaFieldType viafieldtype = new ViaFieldType((String) payload);
                // The selection already points at the new via field by the time clearSelectedField
                // runs.
                destinationviewmodel.setSelectedFieldType(viafieldtype);
                destinationviewmodel.clearSelectedField();
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke(((PlaceSelection) payload).placeName);
                return Unit.INSTANCE;
        }
    }
}
