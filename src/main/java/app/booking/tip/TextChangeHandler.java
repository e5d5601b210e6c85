/*
 * Converts each text-state value to its plain String and forwards it to the wrapped callback,
 * returning Unit; a null value fails the parameter check first.
 */
package app.booking.tip;

import kotlin.Unit;

import a1.M_2;

import kotlin.jvm.functions.Function1;

import checks.NullChecks;

public final class TextChangeHandler implements Function1 {
    public final Function1 callback;


    public TextChangeHandler(Function1 callback) {
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object obj) {
        M_2 textState = (M_2) obj;
        NullChecks.checkNotNullParameter(textState, "it");
        String text = textState.getText();
        callback.invoke(text);
        return Unit.INSTANCE;
    }
}
