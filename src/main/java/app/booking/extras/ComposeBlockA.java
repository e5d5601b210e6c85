/*
 * Holds every argument of one ZalraLioScreen call and, when invoked with a Composer and an
 * Integer, calls ZalraLioScreen again with those same values and returns Unit. The Integer is only
 * cast, never read; the flags passed on are the captured flags with bit 0 set, run through
 * ComposeUtils.updateChangedFlags.
 */
package app.booking.extras;

import app.booking.domain.Booking2;
import app.booking.domain.Offer2;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Recomposition block that calls ZalraLioScreen again with the arguments it captured.
 */
public final class ComposeBlockA implements functions.Function2 {

    public final Booking2 config;

    public final functions.Function0 action;

    public final int flags;

    public final ZalraLioViewModel owner;

    public final Function1 block;

    public final List items;

    public final List entries;

    public final String label;

    public final Offer2 state;

    /**
     * The constructor order differs from the call order: booking comes after offer2 here but is
     * passed as config after state, and onBackPress is stored as block.
     */
    public ComposeBlockA(ZalraLioViewModel owner, Function1 onBackPress, List list, List list2, String str, Offer2 offer2, Booking2 booking, functions.Function0 function0, int flags) {
       this.owner = owner;
       block = onBackPress;
       items = list;
       entries = list2;
       label = str;
       state = offer2;
       config = booking;
       action = function0;
       this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
       Composer nullcomposer = (Composer) p0;
       ((Integer) p1).getClass();
       int i = ComposeUtils.updateChangedFlags(flags | 1);
       ZalraLioScreenKt.ZalraLioScreen(owner, block, items, entries, label, state, config, action, nullcomposer, i);
       return Unit.INSTANCE;
    }
}
