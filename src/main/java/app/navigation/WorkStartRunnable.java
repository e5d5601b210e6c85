/*
 * Runnable that runs one of three jobs picked by kind. Kind 0 opens the pay-with-GPay action from
 * the payment view. Kind 1 makes a one-time start request for an O2.e_2 handler and arms a timer
 * when the request is accepted. Any other kind passes two booking ids to NavUtils.navigate. In
 * kind 1 the handler's o field guards the start: only 0 lets the request proceed, and it is set to
 * 1 first.
 */
package app.navigation;

import U2.p_2;

import V2.C_2;

import n2.n_2;

import androidx.navigation.NavController;
import com.belronex.passengerapp.R;

import app.navigation6.PlaceBookingCoordinatorImpl;
import navutil.NavUtils;

public final class WorkStartRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WorkStartRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PaymentMethodViewImpl paymentMethodViewImpl = (PaymentMethodViewImpl) this.target;
                NavController navController = paymentMethodViewImpl.findNavController();
                if (navController != null) {
                    navController.navigate(R.id.action_open_paywithgpay, null);
                }
                break;
            case 1:
                O2.e_2 commandHandler = (O2.e_2) this.target;
                // Setting o to 1 before the request means any later run for the same handler only
                // logs "Already started work".
                if (commandHandler.o == 0) {
                    commandHandler.o = 1;
                    L2.g_2.d().a(O2.e_2.u, "onAllConstraintsMet for " + commandHandler.k);
                    // When l.l.h accepts t, a timer task for id k is stored in b, the handler is
                    // stored in c and the task is posted with a delay of 600000, all under the
                    // timer's d lock, and a false result calls d() on the handler instead.
                    if (commandHandler.l.l.h(commandHandler.t, null)) {
                        // work started: arm the processing timeout
                        C_2 workTimer = commandHandler.l.k;
                        p_2 workId = commandHandler.k;
                        synchronized (workTimer.d) {
                            L2.g_2.d().a(C_2.e, "Starting timer for " + workId);
                            workTimer.a(workId);
                            C_2.b_2 task = new C_2.b_2(workTimer, workId);
                            workTimer.b.put(workId, task);
                            workTimer.c.put(workId, commandHandler);
                            workTimer.a.a.postDelayed(task, 600000L);
                        }
                        break;
                    } else {
                        commandHandler.d();
                        break;
                    }
                } else {
                    L2.g_2.d().a(O2.e_2.u, "Already started work for " + commandHandler.k);
                    break;
                }
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) this.target;
                n_2 navController2 = placeBookingCoordinatorImpl.findNavController();
                if (navController2 != null) {
                    NavUtils.navigate(navController2, R.id.action_enterInstructionsDialog_to_placeBookingFragment, R.id.openChooseVehicleDialog);
                }
                break;
        }
    }
}
