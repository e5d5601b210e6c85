/*
 * Acts as one of two Function1 lambdas chosen by kind. Case 0 sets a captured string as content
 * description. The default takes one-shot dialog events and shows a ConfirmationDialog built from
 * the event's resources and callbacks, with the PairingFinalizationFragment supplying the Context.
 */
package app.ui.semantics;

import semantics.SemanticsScope;
import semantics.SemanticsSetter;

import kotlin.Unit;

import android.content.Context;

import app.core.Event;
import app.dialog.ConfirmationDialog;
import app.dialog.events.BaseDialogEvent;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PairingFinalizationLambda implements Function1 {
    public final Object inlined;
    public final int kind;

    public PairingFinalizationLambda(Object obj, int i) {
        this.kind = i;
        this.inlined = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SemanticsScope semantics = (SemanticsScope)obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsSetter.setContentDescription(semantics, (String) this.inlined);
                return Unit.INSTANCE;
            default:
                // consume returns null once consumed, so each event shows at most
                // one dialog even if redelivered.
                BaseDialogEvent baseDialogEvent = (BaseDialogEvent)((Event) obj).consume();
                if (baseDialogEvent != null) {
                    // Fragment.getContext returns null while the fragment is not attached, and
                    // that value is passed to the dialog as it is.
                    Context context = ((PairingFinalizationFragment) this.inlined).getContext();
                    Function0 positiveAction = baseDialogEvent.getPositiveAction();
                    Function0 onCancel = baseDialogEvent.getOnCancel();
                    Function0 onNeutral = baseDialogEvent.getOnNeutral();
                    Function0 onPrimary = baseDialogEvent.getOnPrimary();
                    // The event supplies the message, subtitle, icon and button resources and four
                    // callbacks. The remaining constructor slots are given null, and the trailing
                    // constant accompanies that choice of arguments.
                    new ConfirmationDialog(context, null, baseDialogEvent.getMessageRes(), null, baseDialogEvent.getSubtitleRes(), null, baseDialogEvent.getIconRes(), positiveAction, null, baseDialogEvent.getButtonRes(), onCancel, null, onNeutral, onPrimary, 2346).show();
                }
                return Unit.INSTANCE;
        }
    }
}
