/*
 * Compose lambda that redraws CancelBookingDialog from the captured title and subtitle strings and
 * the content and footer callbacks, passing the same values on every invocation.
 */
package compose.lambdas;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Lambda for composable: CancelBookingDialog
public final class TitledContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 content;
    public final Function0 footer;
    public final int changedFlags;

    /**
     * changedFlags is the first constructor parameter even though it is declared last among the
     * fields, so callers must supply it ahead of the strings.
     */
    public TitledContentLambda(int changedFlags, String title, String subtitle, Function0 content, Function0 footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        CancelBookingDialogKt.CancelBookingDialog(this.title, this.subtitle, this.content, this.footer);
        return Unit.INSTANCE;
    }
}
