package app.render.options;

import app.booking.error.OldestChannelData;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class DotsRenderer implements Function1 {
    public static final DotsRenderer instance = new DotsRenderer();

    @Override
    public final Object invoke(Object it) {
        OldestChannelData parameter = (OldestChannelData) it;
        KProperty<Object>[] properties = ChallengeTarget.PROPERTIES;
        // Every parameter renders as three dots, regardless of its value.
        return "...";
    }
}
