package app.booking.tip;

import kotlin.Unit;

import input.TextState;

import kotlin.jvm.functions.Function1;

import lang.NullChecks;

public final class TextChangeHandler implements Function1 {
    public final Function1 callback;


    public TextChangeHandler(Function1 callback) {
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object obj) {
        TextState textState = (TextState) obj;
        NullChecks.checkNotNullParameter(textState, "it");
        String text = textState.content.text;
        callback.invoke(text);
        return Unit.INSTANCE;
    }
}
