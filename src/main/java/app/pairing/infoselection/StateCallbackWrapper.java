/*
 * One-argument callback in which kind selects among state updates, error handling and wallet
 * mapping. Kind 0 stores text in a mutable state, and kind 1 logs a cancelled polling job and
 * stops polling. Kind 2 sets an offer loading flag, and kind 3 records a saved payment option as a
 * saved selection. Any other kind maps a wallet state to a wallet result. Kind and target type
 * must match, or the cast throws.
 */
package app.pairing.infoselection;

import kotlin.Unit;
import runtime.UnmatchedBranchException;

import paymentdata.LinkPaymentMethod;

import paymentitems.SavedPaymentOption;

import paymentselection.ChallengeTasks;
import paymentselection.WalletState;

import wallet.WalletResult;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.booking.NonBlankValidator;
import app.booking.AppLogger;
import app.booking.LoggerRepository;
import app.booking.offer.OfferViewModel;
import app.deliveryorder.ChallengeFactorySupplier;
import app.hilt.injection.PaymentAuthorizationViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import link.LinkAccount;

public final class StateCallbackWrapper implements Function1 {

	public final Object target;
	public final int kind;

	public StateCallbackWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object o) {
		switch (kind) {
			case 0: {
				String query = (String) o;
				Intrinsics.checkNotNullParameter(query, "it");
				((MutableState<String>) target).setValue(query);
				return Unit.INSTANCE;
			}
			case 1: {
				Throwable usedException = (Throwable) o;
				// Null input returns at once, so polling stops only when a throwable is given.
				if (usedException == null) {
					return Unit.INSTANCE;
				}
				PaymentAuthorizationViewModel target = (PaymentAuthorizationViewModel) this.target;
				// The log tag is a fixed prefix joined to the name derived from the view model.
				String tag = NonBlankValidator.simpleNameOf(target);
				LoggerRepository logger = AppLogger.instance;
				// Logging happens only when a logger instance exists, but stopPolling runs either
				// way.
				if (logger != null) {
					logger.enrichContext();
					Log.w("TAXIAPP:".concat(tag), "startPolling: pullingJob cancelled:", usedException);
				}
				target.stopPolling();
				return Unit.INSTANCE;
			}
			case 2: {
				boolean flag = (Boolean) o;
				((OfferViewModel) target).updateLoadingState(flag);
				return Unit.INSTANCE;
			}
			case 3: {
				SavedPaymentOption result = (SavedPaymentOption) o;
				Intrinsics.checkNotNullParameter(result, "it");
				LinkPaymentMethod info = result.paymentMethod;
				// The saved choice carries only the payment method, and its other two fields are
				// left null.
				ChallengeTasks.Saved completed = new ChallengeTasks.Saved(info, null, null);
				com.stripe.android.paymentelement.embedded.manage.a_2 manage = (com.stripe.android.paymentelement.embedded.manage.a_2) target;
				manage.c.a(completed);
				manage.e.o(completed);
				((com.stripe.android.paymentelement.embedded.manage.f_2) manage.f.get())
						.a(com.stripe.android.paymentelement.embedded.manage.f_2.a_2.b_2.a);
				return Unit.INSTANCE;
			}
			default: {
				WalletState walletChoice = (WalletState) o;
				com.stripe.android.paymentsheet.t_2.a_2 wallet = com.stripe.android.paymentsheet.t_2.a_2.SheetTopWallet;
				com.stripe.android.paymentsheet.t_2.a_2 currentWallet = ((com.stripe.android.paymentsheet.t_2) target).S;
				// The wallet state only applies while the top wallet is shown.
				if (currentWallet != wallet) {
					walletChoice = null;
				}
				// A null result covers both a null input and a target value other than
				// SheetTopWallet.
				if (walletChoice == null) {
					return null;
				}
				if (walletChoice instanceof WalletState.WithAccount) {
					WalletState.AccountInfo linked = ((WalletState.WithAccount) walletChoice).accountInfo;
					// An account state without account info still yields an account result,
					// holding null.
					LinkAccount account = linked != null ? linked.account : null;
					return new WalletResult.AccountResult(account);
				} else if (walletChoice instanceof WalletState.Empty) {
					return WalletResult.EmptyResult.INSTANCE;
				} else if (!(walletChoice instanceof WalletState.WithSupplier)) {
					throw new UnmatchedBranchException(0);
				} else {
					ChallengeFactorySupplier authResult = ((WalletState.WithSupplier) walletChoice).supplier;
					return new WalletResult.SupplierResult(authResult);
				}
			}
		}
	}
}
