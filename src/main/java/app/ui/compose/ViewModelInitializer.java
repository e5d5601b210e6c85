/*
 * Builds an Mi.j_2 inside a view-model initializer block from the parts of the component held in
 * factory. It reads args, state, handler, scope and a repository factory from the component. It
 * then builds form arguments from the configuration with mostly fixed values and wraps them in a
 * yj.d_2. Everything goes to Mi.j_2 together with the captured input and callback. Any throwable
 * is rethrown unchanged.
 */
package app.ui.compose;

import kotlin.collections.EmptyList;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.paymentsheet.l_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import yi.k;

import yj.n_2;

import zi.p_2;

public final class ViewModelInitializer implements Function1 {

    public final Function1 callback;

    public final Ei.b_2 input;

    public ViewModelInitializer(Di.h_2 component, Ei.b_2 input, Function1 function1) {
        this.factory = component;
        this.input = input;
        this.callback = function1;
    }
    public final Di.h_2 factory;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // The creation extras are only null-checked; nothing is read from them.
            Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
            Di.h_2 component = this.factory;
            k args = component.d();
            p_2 state = component.c();
            // handler is obtained by passing the o field of component.a() to the result of
            // component.g().
            Bi.a_2 handler = component.g().a(component.a().o);
            l2.a_2 scope = q0_2.a(component.a());
            Vh.b_2.a_2 repositoryFactory = component.h();
            // args and configuration both come from component.d(), through two separate calls.
            k configuration = component.d();
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            l_2.d_2 formElements = Xh.a_2.c;
            EmptyList initialValues = Xh.a_2.d;
            EmptyList emptyValues = EmptyList.INSTANCE;
            kk.a_2.b_2 link = kk.a_2.b_2.i;
            Ti.h_2.b_2 inputState = new Ti.h_2.b_2(null);
            Ti.i_2 addressConfig = new Ti.i_2(l_2.e_2.a_2.i);
            // Only configuration.i and configuration.j vary here. Every other argument is a
            // constant, an empty list, null, a boolean, or an object created just above.
            Ti.d_2 formArguments = new Ti.d_2(configuration.i, formElements, false, false, initialValues, link, configuration.j, null, null, emptyValues, emptyValues, true, false, null, inputState, null, null, null, addressConfig);
            Intrinsics.checkNotNullParameter(repositoryFactory, "cardAccountRangeRepositoryFactory");
            n_2 elementsState = new n_2();
            // UuidSupplier(1) always returns null, so yj.d_2 gets a supplier that produces no id.
            yj.d_2 formHelper = new yj.d_2(scope, elementsState, repositoryFactory, formArguments, new UuidSupplier(1), new Pi.z_2(2), null);
            di.c_2 dependencies = component.b();
            return new Mi.j_2(args, this.input, state, handler, dependencies, formHelper, this.callback);
        } catch (Throwable throwable) {
            // Passes checked exceptions out of invoke, which declares none, without wrapping them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown. The RuntimeException
        // return type exists only so that the call site can write throw.
        throw (T) thrown;
    }
}
