/*
 * Semantics callback that passes a cell's content description to y_2.e for the receiver it is
 * given.
 */
package app.lorbetec.hilt;

import kotlin.Unit;

import app.coupon.cell.CellModel;

import S0.C_2;
import S0.y_2;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodSemanticsLambda implements Function1 {
    public final CellModel cellModel;

    public PaymentMethodSemanticsLambda(CellModel cellModel) {
        this.cellModel = cellModel;
    }

    @Override
    public final Object invoke(Object obj) {
        C_2 semanticsScope = (C_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        String str = this.cellModel.getContentDescription();
        // A missing description becomes the empty string, so y_2.e never receives null.
        if (str == null) {
            str = "";
        }
        y_2.e(semanticsScope, str);
        return Unit.INSTANCE;
    }
}
