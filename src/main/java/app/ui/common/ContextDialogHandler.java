/*
 * Callback for one-shot events. It consumes the event's BaseDialogEvent payload and shows it as an
 * action dialog through DialogUtils when both the payload and the stored context are non-null. It
 * always returns Unit.
 */
package app.ui.common;

import android.content.Context;

import app.core.Event;
import app.dialog.events.BaseDialogEvent;
import app.dialog.events.DialogUtils;
import kotlin.jvm.functions.Function1;

public final class ContextDialogHandler implements Function1 {
    public final Context context;

    public ContextDialogHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // When consume() yields null, nothing is shown.
        BaseDialogEvent dialogEvent = (BaseDialogEvent) ((Event) obj).consume();
        if (dialogEvent != null) {
            Context context = this.context;
            if (context != null) {
                DialogUtils.showActionDialog(context, dialogEvent);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
