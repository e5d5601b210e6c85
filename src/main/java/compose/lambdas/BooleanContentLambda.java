/*
 * Function2 that Compose calls with a composer and a changed mask to redraw PaymentSection from
 * the captured content, header and footer lambdas and the enabled flag. Each invocation reuses the
 * same captured values, so a redraw shows exactly what was captured when the lambda was built.
 */
package compose.lambdas;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Lambda for composable: PaymentSection
public final class BooleanContentLambda implements Function2 {
    public final Function0 content;
    public final Function0 header;
    public final Function0 footer;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public BooleanContentLambda(Function0 content, Function0 header, Function0 footer, boolean enabled, int changedFlags, int extraFlags) {
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // OR-ing 1 sets the lowest bit of the captured mask before ComposeUtils.updateChangedFlags
        // adjusts it; for example, changedFlags 6 goes in as 7.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        Function0 content = this.content;
        PaymentSectionKt.PaymentSection(content, this.header, this.footer, enabled);
        return Unit.INSTANCE;
    }
}
