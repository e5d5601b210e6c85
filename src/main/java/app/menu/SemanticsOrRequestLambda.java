/*
 * A one-argument callback that only checks that its argument is non-null and returns Unit. Kind 0
 * expects a C_2 semantics receiver, and any other kind an HttpsURLConnection. An argument of the
 * wrong type fails on the cast, and neither kind changes it.
 */
package app.menu;

import javax.net.ssl.HttpsURLConnection;

import S0.C_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SemanticsOrRequestLambda implements Function1 {
    public final /* synthetic */ int kind;

    public SemanticsOrRequestLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((C_2) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((HttpsURLConnection) obj, "<this>");
                return Unit.INSTANCE;
        }
    }
}
