/*
 * Function2 that renders OfferNotesScreen for the held NotesViewModel each time it is invoked with
 * a composer and a change-flag value; the second argument must be an Integer or the cast fails.
 */
package app.notes;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NotesContentComposable implements Function2 {
    public final NotesViewModel owner;
    public final int flags;

    public NotesContentComposable(NotesViewModel owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = ComposeUtils.updateChangedFlags(flags | 1);
        OfferNotesScreenKt.OfferNotesScreen(owner);
        return Unit.INSTANCE;
    }

}
