/*
 * Runs one of two actions, picked by kind, and returns Unit. Kind 0 sends H2_2.d_2.a through a
 * LabelHolder's event; StateTransformer attaches such an instance to each p1_2 it builds. Any
 * other kind dials the HelpCenterViewModel's phone number through its repository.
 */
package app.payment.sheet;

import Rj.H2_2;

import app.helpcenter.HelpCenterViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final Object target;
    public final int kind;

    public DismissAction(Object context, int i) {
        this.kind = i;
        this.target = context;
    }

    @Override
    public final Object invoke() {
        Object this$0 = this.target;
        switch (this.kind) {
            case 0: {
                ((PaymentSheetScope.LabelHolder) this$0).event.b(H2_2.d_2.a);

                return Unit.INSTANCE;
            }
            default: {
                HelpCenterViewModel viewModel = (HelpCenterViewModel) this$0;
                String phoneNumber = viewModel.getPhoneNumber();
                // With no phone number, nothing is dialled and the call still returns Unit.
                if (phoneNumber != null) {
                    String supportContact = phoneNumber;
                    viewModel.repository.dial(supportContact);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
