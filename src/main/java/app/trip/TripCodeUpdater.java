/*
 * Records a chosen trip in the view model and marks it in the screen state. The three ids are
 * stored first; then the trip list is rebuilt so exactly the entries matching decision and trip
 * code carry the selected flag. The new state is set by compare-and-set, and the list is rebuilt
 * from the latest state on every retry.
 */
package app.trip;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class TripCodeUpdater implements Function3 {
    public final AvailableTripsListViewModel state;

    public TripCodeUpdater(AvailableTripsListViewModel viewModel) {
        this.state = viewModel;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object value;
        String decisionId = (String) obj;
        String tripCodeType = (String) obj2;
        String certificateId = (String) obj3;
        Intrinsics.f(decisionId, "decisionId");
        Intrinsics.f(tripCodeType, "tripCodeType");
        Intrinsics.f(certificateId, "certificateId");
        AvailableTripsListViewModel viewModel = this.state;
        // These fields are set before the loop because the matching inside it reads them back from
        // the view model.
        viewModel.selectedDecisionId = decisionId;
        viewModel.selectedTripCodeType = tripCodeType;
        viewModel.selectedCertificateId = certificateId;
        MutableStateFlow stateFlow;
        AvailableTripsListScreenState screenState;
        ArrayList arrayList;
        do {
            stateFlow = viewModel.uiState;
            value = stateFlow.getValue();
            screenState = (AvailableTripsListScreenState) value;
            Iterable iterable = screenState.tripList;
            // Sizes the new list from the old one when its size is known, else starts at 10.
            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                TripTypeItemModel item = (TripTypeItemModel) it.next();
                // Only the item matching the chosen decision and trip code is marked as selected
                boolean selected = Intrinsics.a(item.decisionId, viewModel.selectedDecisionId) && Intrinsics.a(item.tripTypeCode, viewModel.selectedTripCodeType);
                String tripTypeDisplay = item.tripTypeDisplay;
                Intrinsics.f(tripTypeDisplay, "tripTypeDisplay");
                String tripTypeCode = item.tripTypeCode;
                Intrinsics.f(tripTypeCode, "tripTypeCode");
                String itemDecisionId = item.decisionId;
                Intrinsics.f(itemDecisionId, "decisionId");
                String certificateId2 = item.certificateId;
                Intrinsics.f(certificateId2, "certificateId");
                // Each entry is copied with every other field unchanged, so only the selected flag
                // differs.
                arrayList.add(new TripTypeItemModel(tripTypeDisplay, item.remainingTripCount, tripTypeCode, itemDecisionId, certificateId2, selected, item.isEnabled));
            }
        } while (!stateFlow.compareAndSet(value, AvailableTripsListScreenState.copy$default(screenState, null, true, arrayList, 1)));
        return Unit.INSTANCE;
    }
}
