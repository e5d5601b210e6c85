/*
 * Composes one of two composables again with two captured strings and a third object whose type
 * depends on the action code. Code 0 treats that object as a Modifier for f_2.d, and any other
 * code treats it as a LinkPaymentMethod.Option for LinkRow.show. Both return Unit.
 */
package app.payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import paymentmethods.LinkPaymentMethod;

import rows.LinkRow;

import kotlin.Unit;

public final class ModifiedTextRenderer implements Function2 {
    public final int action;
    public final String first;
    public final String second;
    public final Object target;
    public final int changed;

    public ModifiedTextRenderer(String first, String second, Object target, int changed, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        int action = this.action;
        Object target = this.target;
        Integer flagsArgument = (Integer) flagsValue;
        String first = this.first;
        String second = this.second;
        switch (action) {
            case 0:
                flagsArgument.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                // f_2.d takes flags and composer first and the strings last, the reverse of the
                // other branch's argument order.
                com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.d(flags, composer, (Modifier) target, first, second);
                return Unit.INSTANCE;
            default:
                flagsArgument.intValue();
                // Flags are derived the same way in both branches: changed 16 becomes 17 before
                // ComposeUtils.updateChangedFlags.
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                LinkRow.show(first, second, (LinkPaymentMethod.Option) target, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
