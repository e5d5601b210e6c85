package app.factories;

import kotlin.jvm.functions.Function1;

/** Holds the callback that CountPreference's factory wraps, for the screen it is handed to. */
public final class CallbackHolder {
    public final Function1 callback;

    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }
}
