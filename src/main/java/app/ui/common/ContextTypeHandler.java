/*
 * Callback that consumes an Event holding DialogEventCallbacks and routes the payload by its
 * runtime type. DialogEventBase payloads open a client error dialog, BaseDialogEvent payloads open
 * an action dialog, and any other subtype is dropped. Nothing is shown without a context, and Unit
 * is always returned.
 */
package app.ui.common;

import android.content.Context;

import app.core.Event;
import app.dialog.events.BaseDialogEvent;
import app.dialog.events.DialogEventBase;
import app.dialog.events.DialogEventCallbacks;
import app.dialog.events.DialogUtils;
import kotlin.jvm.functions.Function1;

public final class ContextTypeHandler implements Function1 {
    public final Context context;

    public ContextTypeHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogEventCallbacks dialogEventCallbacks = (DialogEventCallbacks) ((Event) obj).consume();
        if (dialogEventCallbacks != null) {
            // DialogEventBase is tested first, so it wins if a payload passes both instanceof
            // checks.
            boolean isClientError = dialogEventCallbacks instanceof DialogEventBase;
            Context context = this.context;
            if (isClientError) {
                if (context != null) {
                    DialogUtils.showClientErrorDialog(context, (DialogEventBase) dialogEventCallbacks);
                }
            } else if ((dialogEventCallbacks instanceof BaseDialogEvent) && context != null) {
                DialogUtils.showActionDialog(context, (BaseDialogEvent) dialogEventCallbacks);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
