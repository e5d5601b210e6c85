/*
 * Wraps the delivery order form fields as a two-argument callback that redraws them from models
 * captured when it was built.
 */
package app.deliveryorder;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.paymentmethodlist.PaymentMethodItemModel;
import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;

public final class SectionComposable implements Function2 {

    public final InputFieldModel pickupAddress;
    public final InputFieldModel deliveryAddress;
    /**
     * orderReference sits between the two addresses and name, both in the constructor and in the
     * form call. Swapping arguments at a call site would show one field's model in another's
     * place.
     */
    public final InputFieldModel orderReference;
    public final InputFieldModel name;
    public final PaymentMethodItemModel paymentMethod;
    public final DeliveryScheduleModel schedule;
    public final PrimaryButtonModel button;
    public final int flags;

    /**
     * The seven models are stored in the order DeliveryOrderFormFields takes them, from pickup
     * address through button, and invoke forwards them in that same order.
     */
    public SectionComposable(InputFieldModel pickupAddress, InputFieldModel deliveryAddress, InputFieldModel orderReference, InputFieldModel name, PaymentMethodItemModel paymentMethod, DeliveryScheduleModel schedule, PrimaryButtonModel button, int flags) {
        this.pickupAddress = pickupAddress;
        this.deliveryAddress = deliveryAddress;
        this.orderReference = orderReference;
        this.name = name;
        this.paymentMethod = paymentMethod;
        this.schedule = schedule;
        this.button = button;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The models are final, so each invocation draws the same snapshot. Showing new input
        // needs a new instance.
        Composer composer = (Composer) obj;
        // The form is called again in source form, with the captured arguments.
        DeliveryOrderScreenKt.DeliveryOrderFormFields(this.pickupAddress, this.deliveryAddress, this.orderReference, this.name, this.paymentMethod, this.schedule, this.button);
        return Unit.INSTANCE;
    }
}
