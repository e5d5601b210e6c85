/*
 * Callback that takes an address result, requires it to be non-null, and builds an a_2 block from
 * the form controller, the activity and that result. That block is then handed to Gm.h_2.b
 * together with the stored scope.
 */
package app.presentation.addresselement;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AddressResultLambda implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * The same controller and activity go into every block this callback builds, however many
     * results it receives.
     */
    public final vk.i_2 formController;
    public final AddressElementActivity activity;

    public AddressResultLambda(kotlinx.coroutines.CoroutineScope scope, vk.i_2 formController, AddressElementActivity activity) {
        this.scope = scope;
        this.formController = formController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object addressResult) {
        com.stripe.android.paymentsheet.addresselement.j_2 result = (com.stripe.android.paymentsheet.addresselement.j_2) addressResult;
        // A null result throws here, before any block is built or handed on.
        Intrinsics.checkNotNullParameter(result, "result");
        com.stripe.android.paymentsheet.addresselement.a_2 block = new com.stripe.android.paymentsheet.addresselement.a_2(this.formController,
                this.activity, result, null);
        Gm.h_2.b(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
