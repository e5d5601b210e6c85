/*
 * Captures the arguments of one ZalraLioContent call and replays them when invoked with a
 * Composer, returning Unit. The Integer argument is cast but its value is ignored.
 */
package app.booking.extras;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import app.payment3.LoadingState;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Recomposition block that calls ZalraLioContent again with its captured arguments.
 */
public final class ComposeBlockB implements functions.Function2 {

    public final int flags;

    public final LoadingState model;

    public final List items;

    public final String tag;

    public final boolean enabled;

    public final Function1 onChange;

    public final functions.Function0 leading;

    public final functions.Function0 trailing;

    /**
     * Arguments are stored under new names (z as enabled, function0 as leading, function02 as
     * trailing) and reach ZalraLioContent in the same order they arrive here.
     */
    public ComposeBlockB(LoadingState state, List list, String str, boolean z, Function1 function1, functions.Function0 function0, functions.Function0 function02, int flags) {
        model = state;
        items = list;
        tag = str;
        enabled = z;
        onChange = function1;
        leading = function0;
        trailing = function02;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer nullcomposer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is ORed into the captured flags before ComposeUtils.updateChangedFlags, so
        // captured flags of 4 go in as 5.
        int i = ComposeUtils.updateChangedFlags(flags | 1);
        ZalraLioScreenKt.ZalraLioContent(model, items, tag, enabled, onChange, leading, trailing, nullcomposer, i);
        return Unit.INSTANCE;
    }
}
