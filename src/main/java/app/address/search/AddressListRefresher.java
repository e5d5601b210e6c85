/*
 * Handles a field-type change on the destination screen. It switches the view model's field type
 * and logs the pickup/destination selection event. It then rebuilds each via entry's field model
 * so that its second text shows the entry's address description and its focus flag matches the
 * selected field type. The rebuilt models are written back into the via entries, each keeping its
 * address, and are then published as the entry list state.
 */
package app.address.search;

import analytics.events2.SetDestinationSelectedPickupDestinationEvent;
import app.coupon.model.AddressInputFieldModel;
import app.coupon.model.InputFieldModel;
import app.ui.common.ViewModelAnalyticsKt;
import app.util.Backoff;
import app.util.CollectionUtils2;
import app.util.ListUtils;
import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.presentation.AddressFieldType;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AddressListRefresher implements Function2 {

    public final DestinationViewModel viewModel;

    public AddressListRefresher(DestinationViewModel destinationviewmodel) {
        this.viewModel = destinationviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Boolean) obj).booleanValue();
        // A second argument that is not an AddressFieldType is passed on as null.
        this.viewModel.changeFieldType(obj1 instanceof AddressFieldType ? (AddressFieldType) obj1 : null);
        ViewModelAnalyticsKt.trackAsync(this.viewModel, this.viewModel.getResourceProvider(), SetDestinationSelectedPickupDestinationEvent.INSTANCE);
        List<Pair<AddressInputFieldModel, DomainAddress>> list = this.viewModel.getViaEntries();
        // Only the field models are copied, in entry order, so their indexes line up with the via
        // entries used below.
        ArrayList arraylist = new ArrayList(ListUtils.collectionSizeOrDefault(list, 10));
        for (Pair pair : list) {
            arraylist.add((AddressInputFieldModel) pair.getFirst());
        }
        ArrayList arraylist2 = CollectionUtils2.toMutableList(arraylist);
        int i = 0;
        int i2 = 0;
        for (Object obj2 : list) {
            int i3 = i2 + 1;
            // The counter only turns negative after wrapping past Integer.MAX_VALUE, and this
            // branch never falls through because throw null follows throwIndexOverflow.
            if (i2 < 0) {
                Backoff.throwIndexOverflow();
                throw null;
            }
            Pair pair2 = (Pair) obj2;
            InputFieldModel inputfieldmodel = ((AddressInputFieldModel) ((Pair) list.get(i2)).getFirst()).getInputFieldModel();
            DomainAddress domainaddress = (DomainAddress) pair2.getSecond();
            AddressInputFieldModel addressinputfieldmodel0 = (AddressInputFieldModel) ((Pair) list.get(i2)).getFirst();
            // Read after changeFieldType has run. An entry is focused only when its tag equals the
            // selected field type; with three vias and the second one selected, only index 1 gets
            // true.
            boolean focused = Intrinsics.areEqual(this.viewModel.getSelectedFieldType(), ((AddressInputFieldModel) pair2.getFirst()).getInputFieldModel().getTag());
            // Only the second text (the address description, or null when the entry has no
            // address) and the focus flag change; the other values, the action and the address-set
            // flag are copied unchanged.
            arraylist2.set(i2, addressinputfieldmodel0.copy(inputfieldmodel.copy(inputfieldmodel.getTitle(), domainaddress != null ? domainaddress.getDescription() : null, inputfieldmodel.getValue(), inputfieldmodel.getHint(), inputfieldmodel.getMaxCount(), inputfieldmodel.getTag(), inputfieldmodel.getErrorText(), focused, inputfieldmodel.isEnabled(), inputfieldmodel.getVisualTransformation(), inputfieldmodel.getOnValueChange(), inputfieldmodel.getOnFocusChange(), inputfieldmodel.getSuggestions(), inputfieldmodel.getTrailingIcon(), inputfieldmodel.getOnClick(), inputfieldmodel.getOnClear(), inputfieldmodel.getOnDismissSuggestions()), addressinputfieldmodel0.getAction(), addressinputfieldmodel0.isAddressSet()));
            i2 = i3;
        }
        for (Object obj3 : arraylist2) {
            int i4 = i + 1;
            if (i < 0) {
                Backoff.throwIndexOverflow();
                throw null;
            }
            AddressInputFieldModel addressinputfieldmodel = (AddressInputFieldModel) obj3;
            // Each pair gets the new model but keeps its address, so the via entries and the
            // published list hold the same models.
            list.set(i, ((Pair) list.get(i)).copy(addressinputfieldmodel, ((Pair) list.get(i)).getSecond()));
            i = i4;
        }
        // Published last, after the via entries are updated, so observers get the list that
        // matches them.
        this.viewModel.getEntryListState().setValue(arraylist2);
        return Unit.INSTANCE;
    }
}
