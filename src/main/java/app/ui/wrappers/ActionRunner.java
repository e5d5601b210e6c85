/*
 * Runs one of three zero-argument actions against a captured target and returns Done in every
 * case. The kind code fixed at construction picks the action. The target is cast to the type that
 * kind expects, so a mismatched pair throws ClassCastException on invoke.
 */
package app.ui.wrappers;

import app.paymentmethodlist.PaymentMethodItemModel;
import app.screens.caltarix.BaseRequestViewModel;

import core.Done;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Object target;
    /**
     * 0 selects the view action handler path, 1 the request dialog path, and any other value the
     * payment method cell path.
     */
    public final int kind;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ViewActionHandler handler = (ViewActionHandler) target;
                ViewAction.Clicked event = ViewAction.Clicked.INSTANCE;
                handler.handle(event);
                return Done.INSTANCE;
            }
            case 1: {
                BaseRequestViewModel dialog = (BaseRequestViewModel) target;
                dialog.setCodeText("");
                // Runs after the code text is cleared, so the submit state is computed from the
                // empty value.
                dialog.updateSubmitState();
                return Done.INSTANCE;
            }
            default: {
                PaymentMethodItemModel model = (PaymentMethodItemModel) target;
                model.getCellModel().getOnClick().invoke();
                return Done.INSTANCE;
            }
        }
    }
}
