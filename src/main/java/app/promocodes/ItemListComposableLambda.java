/*
 * Holds an ArrayList or a WrapperState in payload. When invoked with a Composer and an Integer, it
 * calls ItemList for kind 0 or WrapperBody for any other kind and returns Unit.INSTANCE.
 */
package app.promocodes;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import app.ui.wrappers.WrapperComposablesKt;
import app.ui.wrappers.WrapperState;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

public final class ItemListComposableLambda implements Function2 {
    public final Object payload;
    public final int changedBits;
    public final int kind;
    
    public ItemListComposableLambda(Object payload, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(kind) {
            case 0: {
                // p2 is only checked to be non-null; getClass throws NullPointerException
                // otherwise.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // changedBits | 1 always sets bit 0 before updateChangedFlags; for example, 8
                // becomes 9.
                ComposablesKt.ItemList((ArrayList) payload, composer, ComposeUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                WrapperComposablesKt.WrapperBody((WrapperState) payload, composer, ComposeUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
