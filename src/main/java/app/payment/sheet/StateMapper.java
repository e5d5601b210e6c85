/*
 * One-argument function whose behaviour depends on kind. Kind 0 builds a p1_2 from the owner's
 * current validity and whether completion is a Mj.c_2.b_2. Kind 1 wraps a card brand in an
 * H2_2.c_2 event and sends it to a W_2. Other kinds register two destinations on an
 * AddressElementActivity's nav graph: InputAddress, and an Autocomplete route that takes a country
 * argument.
 */
package app.payment.sheet;

import Rj.H2_2;
import Rj.W_2;
import Rj.p1_2;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import n2.I_2;

import p2.t_2;

public final class StateMapper implements Function1 {
    public final Object target;
    public final int kind;

    public StateMapper(Object join, int i) {
        this.kind = i;
        this.target = join;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Mj.c_2 complete = (Mj.c_2) obj;
                Intrinsics.checkNotNullParameter(complete, "complete");
                // Validity is read from owner.b().i at call time, so each invocation sees the
                // current value.
                boolean isValid = ((Mj.s_2) ((PaymentSheetScope.StateHolder) this.target).owner.b().i.getValue()).b;
                // Any other Mj.c_2 subtype makes complete2 false.
                boolean complete2 = complete instanceof Mj.c_2.b_2;

                // The second flag is always false, and the attached action does nothing.
                return new p1_2(isValid, false, complete2, new NoOpAction());
            }
            case 1: {
                Gj.f_2 cardBrand = (Gj.f_2) obj;
                H2_2.c_2 selected = new H2_2.c_2(cardBrand);
                ((W_2) this.target).b(selected);

                return Unit.INSTANCE;

            }
            default: {
                I_2 navGraphBuilder = (I_2) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                AddressElementActivity activity = (AddressElementActivity) this.target;
                com.stripe.android.paymentsheet.addresselement.c_2 inputAddressContent = new com.stripe.android.paymentsheet.addresselement.c_2(activity);
                // InputAddress takes no arguments, so null is passed for the argument list.
                t_2.a(navGraphBuilder, "InputAddress", null, new h0.a_2(11906891, true, inputAddressContent), 126);
                n2.j_2 argumentBuilder = new n2.j_2();
                argumentBuilder.a();
                Unit unit = Unit.INSTANCE;
                // The argument is read only after a() has run on the builder.
                n2.i_2 countryArgument = argumentBuilder.a.a();
                List list = N1.f_2.f(new n2.d_2("country", countryArgument));
                com.stripe.android.paymentsheet.addresselement.d_2 autocompleteContent = new com.stripe.android.paymentsheet.addresselement.d_2(activity);
                // The {country} placeholder in the route is bound by the argument named country
                // built above.
                t_2.a(navGraphBuilder, "Autocomplete?country={country}", list, new h0.a_2(1704615618, true, autocompleteContent), 124);
                return Unit.INSTANCE;
            }
        }
    }
}
