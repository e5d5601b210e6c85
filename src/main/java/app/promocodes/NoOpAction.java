/*
 * A Function0 that returns Unit.INSTANCE and does nothing else; every kind, including values other
 * than 0 and 1, takes the same path.
 */
package app.promocodes;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0 {
    public final int kind;
    
    public NoOpAction(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
