package zalvobex;

import app.di.modules.ComposeUtils;

import app.chat.message.ChipsKtKt;

import kotlin.Unit;
import kotlin.Function;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

// Holds a Modifier plus two opaque args, switched by `kind` to call either
//  RideCancelDialog.CancelActionButtons or ChipsKt.ChipRow.
public final class ModifierSwitchLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object firstArg;
    public final Function secondArg;
    public final int changedBits;

    public ModifierSwitchLambda(Modifier modifier, Object firstArg, Function secondArg,
                                int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // Kind 0 expects firstArg and secondArg to be Function0 callbacks; any other kind expects an
        // ArrayList and a Function1.
        int kind = this.kind;
        Composer composerObj = (Composer) composer;
        ((Integer) unused).getClass();
        switch (kind) {
            case 0: {
                int d = ComposeUtils.updateChangedFlags(changedBits | 1);
                Function0 firstAction = (Function0) firstArg;
                // secondArg is declared a Function yet cast to Function0 here; a mismatched kind causes a
                // ClassCastException.
                Function0 secondAction = (Function0) secondArg;
                RideCancelDialogKt.CancelActionButtons(modifier, firstAction, secondAction);
                return Unit.INSTANCE;
            }
            default: {
                int d = ComposeUtils.updateChangedFlags(changedBits | 1);
                // The cast requires an ArrayList specifically; another List implementation fails
                // here.
                ArrayList chips = (ArrayList) firstArg;
                Function1 onChipClick = (Function1) secondArg;
                ChipsKtKt.ChipRow(modifier, chips, onChipClick);
                return Unit.INSTANCE;
            }
        }
    }
}
