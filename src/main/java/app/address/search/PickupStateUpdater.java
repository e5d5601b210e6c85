/*
 * Kind 0 rebuilds the destination view model's primary entry from a Boolean. The new field model
 * holds the primary text, a hint string and the saved-address tag, plus callbacks for focus,
 * selection, clearing and dismissal; the Boolean decides whether an add-stop icon is attached. Any
 * other kind returns the captured target unchanged.
 */
package app.address.search;

import app.coupon.cell.IconModel;
import app.coupon.model.AddressInputFieldModel;
import app.coupon.model.InputFieldModel;
import app.fields.SavedAddressFieldType;
import r0.B_2;
import ui.StringResolver;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickupStateUpdater implements Function1 {

    public final int kind;

    public final Object target;

    public PickupStateUpdater(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DestinationViewModel destinationviewmodel = (DestinationViewModel) target;
                String string = StringResolver.getString(destinationviewmodel, 2131951673);
                // Focus is true only when the selected field type is SavedAddressFieldType, and
                // suggestions start empty. With true, the icon's click runs AddViaStopAction; with
                // false, the action slot is null. The final false is the address-set flag.
                destinationviewmodel.getPrimaryEntry().setValue(new AddressInputFieldModel(new InputFieldModel(null, null, destinationviewmodel.getPrimaryText(), string, null, SavedAddressFieldType.INSTANCE, null, Intrinsics.areEqual(destinationviewmodel.getSelectedFieldType(), SavedAddressFieldType.INSTANCE), true, a1.a0_2.Companion.getNone(), new SearchTextFocusFunction(destinationviewmodel), new AddressFieldSelectedFunction(destinationviewmodel), CollectionsKt.emptyList(), null, null, new ResetDropoffAction(destinationviewmodel), () -> Unit.INSTANCE), booleanValue ? new IconModel(2131165458, null, null, new AddViaStopAction(destinationviewmodel)) : null, false));
                return Unit.INSTANCE;
            default:
                // The argument is not read; callers of this kind get the captured object itself.
                return (B_2) target;
        }
    }
}
