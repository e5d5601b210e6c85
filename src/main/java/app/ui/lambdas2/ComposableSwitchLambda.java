/*
 * Defers one of three composable calls that each take three arguments, a Composer and a flags int.
 * The three Object slots are cast inside invoke() according to classId. Case 0 expects a payment
 * selection updater, a form handler and a modifier, and case 1 expects a dropdown state, its items
 * and a content modifier. Any other id expects a payment method, a one-argument callback and a
 * no-argument callback. Every branch returns Unit.
 */
package app.ui.lambdas2;

import Fb.O0_2;

import app.payment3.PaymentComposables;
import app.parcel.PaymentMethod2;
import app.ui.compose2.DropdownComposables;
import app.ui.compose2.DropdownItems;
import modifiers.ContentModifier;
import payments.PaymentSelectionUpdater;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composables.DropdownState;

import kotlin.jvm.functions.Function1;

// One class for several composable callbacks; classId picks the body.
public final class ComposableSwitchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 and 1 are matched explicitly; any other value runs PaymentComposables.paymentScreen.
     */
    public final int classId;
    /**
     * Cast to PaymentSelectionUpdater for 0, DropdownState for 1 and PaymentMethod2 otherwise; a
     * mismatch throws ClassCastException only when invoke() runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public ComposableSwitchLambda(Object first,Object second, Object third, int changedFlags, int id) {
        this.classId = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg,  Object changedArg) {
        Object obj;
        switch (classId) {
            case 0:
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changedFlags with bit 0 set, for example 2 becoming 3, goes through O0_2.d; the
                // result is held in obj, unboxed to int for the call, and obj is then replaced by
                // Unit.
                obj = O0_2.d(this.changedFlags | 1);
                MessageSendPolicy.paymentSheet(
                        (PaymentSelectionUpdater) first,
                        (PaymentSheetFormHandler) second,
                        (Modifier) third,
                        sheetComposer,
                        (int) obj
                );
                obj = kotlin.Unit.INSTANCE;
                break;
            // Here third is cast to a ContentModifier rather than the plain Modifier that case 0
            // expects.
            case 1:
                Composer dropdownComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                obj =O0_2.d(this.changedFlags | 1);
                DropdownComposables.DropdownField(
                        (DropdownState) first,
                        (DropdownItems) second,
                        (ContentModifier) third,
                        dropdownComposer,
                        (int) obj
                );
                obj = kotlin.Unit.INSTANCE;
                break;
            default:
                Composer screenComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                obj = O0_2.d(this.changedFlags | 1);
                PaymentComposables.paymentScreen(
                        (PaymentMethod2) first,
                        (Function1) second,
                        (kotlin.jvm.functions.Function0) third,
                        screenComposer,
                        (int) obj
                );
                obj = kotlin.Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
