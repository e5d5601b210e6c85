package app.screens.caltarix;

import Tk.G_2;

import kotlin.jvm.functions.Function1;

/**
 * Four reset-style actions selected by kind; any value other than 0 to 2 falls through to the
 * Xc.i_2 case.
 */
public final class CaltaRixResetLambda implements kl.a_2 {

    public final int kind;
    public final Object target;

    public CaltaRixResetLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                BaseRequestViewModel viewModel1 = (BaseRequestViewModel) target;
                // Resets the phone digits to "1" rather than to an empty string, then refreshes
                // the submit state.
                viewModel1.setPhoneDigits("1");
                viewModel1.updateSubmitState();
                return G_2.a;
            }
            case 1:
                return invoke$lambda$0((Function1) target);
            case 2:
                return invoke$lambda$0((ke.e_2) target);
            default:
                return invoke$lambda$0((Xc.i_2) target);
        }
    }

    private static final G_2 invoke$lambda$0(Function1 $onPrimaryResponse) {
        // Reports a negative response by passing false.
        $onPrimaryResponse.k(Boolean.FALSE);
        return G_2.a;
    }

    private static final G_2 invoke$lambda$0(ke.e_2 this_apply) {
        this_apply.c.k(this_apply.a);
        return G_2.a;
    }

    private static final G_2 invoke$lambda$0(Xc.i_2 this_apply) {
        // The callback is optional; when it is null nothing runs.
        kl.a_2<G_2> callback = this_apply.a.h;
        if (callback != null) {
            callback.c();
        }
        return G_2.a;
    }

}
