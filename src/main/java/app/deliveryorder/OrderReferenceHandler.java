/*
 * Stores the first callback argument, cast to String, as the view model's pickup note. Only the
 * first argument is used.
 */
package app.deliveryorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderReferenceHandler implements Function2 {

    public final DeliveryOrderViewModel viewModel;

    public OrderReferenceHandler(DeliveryOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String orderReference = (String) obj;
        viewModel.setPickupNote(orderReference);
        return Unit.INSTANCE;
    }
}
