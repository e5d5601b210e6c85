/*
 * One-argument callback whose action is chosen by a type code. Code 0 reports a failed card action
 * on a CreditCardActionsViewModel. Code 1 and any unlisted code set accessibility semantics from
 * the target. Code 2 forwards a chosen booking option as a Selected action. Every branch returns
 * NoValue.INSTANCE.
 */
package app.payment.presentation;

import app.ui.common.NoButtonStyle;

import bookingoptions.BookingOption;

import checks.NullChecks;

import app.core.Event;

import kotlin.jvm.functions.Function1;

import managebooking.BookingAction;
import managebooking.BookingActionHandler;
import managebooking.LabeledEntry;

import results.NoValue;

import semantics.ComposableUtils;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;

public final class PaymentSemanticsDispatcher implements Function1 {

    public final Object target;

    public final int type;

    public PaymentSemanticsDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        NoValue unit = NoValue.INSTANCE;
        switch (this.type) {
            case 0:
                final Throwable th = (Throwable) p0;
                CreditCardActionsViewModel viewModel = (CreditCardActionsViewModel) this.target;
                // Posts a reset button style and a card-actions event before calling
                // onActionFailed.
                viewModel.buttonStyleEvent.postValue(new Event<>(NoButtonStyle.NONE));
                viewModel.eventLiveData.postValue(new Event<>(CreditCardActionsNoArgs.INSTANCE));
                viewModel.onActionFailed();
                return unit;
            case 1:
                NullChecks.checkParameter((SemanticsScope) p0, "$this$semantics");
                // Case 1 labels the node with the target entry's label; the default case instead
                // stores the target, itself a String, under ComposableUtils.TEXT_KEY.
                SemanticsSetter.setLabel((SemanticsScope) p0, ((LabeledEntry) this.target).data.label);
                return unit;
            case 2:
                BookingOption option = (BookingOption) p0;
                NullChecks.checkParameter(option, "it");
                // Wraps the option so the handler receives it as a BookingAction.Selected.
                BookingAction.Selected action = new BookingAction.Selected(option);
                ((BookingActionHandler) this.target).handle(action);
                return unit;
            default:
                NullChecks.checkParameter((SemanticsScope) p0, "$this$semantics");
                ((SemanticsScope) p0).set(ComposableUtils.TEXT_KEY, (String) this.target);
                return unit;
        }
    }
}
