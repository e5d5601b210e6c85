/*
 * Kind 0 removes the via entry whose tag equals the payload field type and republishes the
 * remaining field models as the entry list. It then stores the addresses that are still set as the
 * booking's waypoints, clears the field selection and refreshes the UI state. Any other kind
 * passes the payload string to the captured callback.
 */
package app.address.search;

import androidx.compose.runtime.MutableState;
import app.booking.domain.Booking2;
import app.coupon.model.AddressInputFieldModel;
import app.fields.ViaFieldType;
import com.belronex.core.domain.model.address.DomainAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAddressAction implements Function0 {

    public final int kind;

    public final Object payload;

    public final Object target;

    public RemoveAddressAction(int i, Object obj, Object obj1) {
        this.kind = i;
        this.target = obj;
        this.payload = obj1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DestinationViewModel destinationviewmodel = (DestinationViewModel) target;
                MutableState mutablestate = destinationviewmodel.getEntryListState();
                // When the entry list state is empty the removal is skipped, but the selection is
                // still cleared and the UI state updated below.
                if (!((Collection) mutablestate.getValue()).isEmpty()) {
                    List<Pair<AddressInputFieldModel, DomainAddress>> list = destinationviewmodel.getViaEntries();
                    Iterator<Pair<AddressInputFieldModel, DomainAddress>> it = list.iterator();
                    // Index of the via entry whose field type matches, or -1 when none does.
                    int i = 0;
                    // The search stops at the first match, so when tags repeat only the earliest
                    // entry is removed.
                    while (true) {
                        if (it.hasNext()) {
                            if (Intrinsics.areEqual(it.next().getFirst().getInputFieldModel().getTag(), (ViaFieldType) payload)) {
                                break;
                            }
                            i++;
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    list.remove(i);
                    // The entry list is rebuilt from the via entries after the removal, so both
                    // keep the same order.
                    ArrayList arraylist = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Pair pair : list) {
                        arraylist.add((AddressInputFieldModel) pair.getFirst());
                    }
                    mutablestate.setValue(arraylist);
                    Booking2 booking2 = destinationviewmodel.getCurrentAddress();
                    ArrayList arraylist2 = new ArrayList();
                    // Entries without an address are dropped. For vias [A, unset, C] with A
                    // removed, the remaining [unset, C] gives waypoints [C].
                    for (Object obj : list) {
                        if (((Pair) obj).getSecond() != null) {
                            arraylist2.add(obj);
                        }
                    }
                    ArrayList arraylist3 = new ArrayList();
                    // The second null check repeats the filter above, so only non-null addresses
                    // reach the waypoint list.
                    for (Pair pair2 : (ArrayList<Pair>) arraylist2) {
                        DomainAddress domainaddress = (DomainAddress) pair2.getSecond();
                        if (domainaddress != null) {
                            arraylist3.add(domainaddress);
                        }
                    }
                    // The waypoints are replaced as a whole each time this branch runs, so they
                    // match the via entries' set addresses.
                    booking2.setWaypoints(arraylist3);
                }
                // The stored field type and the selection are both cleared with null, and
                // updateUiState runs only after that.
                destinationviewmodel.setSelectedFieldType(null);
                destinationviewmodel.selectFieldType(null);
                destinationviewmodel.updateUiState();
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke((String) payload);
                return Unit.INSTANCE;
        }
    }
}
