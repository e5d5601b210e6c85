/*
 * Callback that consumes an Event's IconConfig payload and passes it, with the stored context, to
 * MediaPickerComposables.showFeedbackToast. A null payload or a null context makes the call do
 * nothing, and Unit is always returned.
 */
package app.ui.common;

import android.content.Context;

import app.core.Event;
import app.media.MediaPickerComposables;
import kotlin.jvm.functions.Function1;

public final class ContextEventHandler implements Function1 {
    public final Context context;

    public ContextEventHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes the event carries an IconConfig; any other payload type throws
        // ClassCastException.
        IconConfig iconConfig = (IconConfig) ((Event) obj).consume();
        if (iconConfig != null) {
            Context context = this.context;
            if (context != null) {
                MediaPickerComposables.showFeedbackToast(context, iconConfig);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
