/*
 * One-argument callback chosen by kind. Kind 0 starts a pairing info search: it stores the query,
 * updates the view-model state, and clears the selection and error. It then launches the search on
 * the IO dispatcher in the view-model scope. Kind 1 sets text on a challenge text view, and any
 * other kind passes a payment event to the reporter.
 */
package app.pairing.infoselection;

import kotlinx.coroutines.BuildersKt;
import coroutines.MainDispatchers;

import scheduling.DispatcherConstants;
import scheduling.DispatcherGroup;

import scopes.CoroutineScopeOwner;

import challengeviews.ChallengeTextView;

import paymentdata.PaymentEvent;

import app.bindings.EventForwarder;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SearchCallbackWrapper implements Function1 {

	public final Object target;
	public final int kind;

	public SearchCallbackWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object o) {
		Object target = this.target;
		switch (kind) {
			case 0: {
				String query = (String) o;
				Intrinsics.checkNotNullParameter(query, "searchString");
				PairingInfoSelectionViewModel vm = (PairingInfoSelectionViewModel) target;
				// State is reset before the launch so that the new query is in place, and no
				// earlier selection or error remains, while the search runs.
				vm.searchQuery.setValue(query);
				vm.updateState(2);
				vm.selectedPairingInfo = null;
				vm.errorMessage.postValue(null);
				CoroutineScopeOwner scope = ViewModelKt.getViewModelScope(vm);
				DispatcherGroup dispatchers = MainDispatchers.defaultDispatcher;
				BuildersKt.launch(scope, DispatcherConstants.IO, null, new SearchPairingInfoContinuation(vm, null), 2);
				return Unit.INSTANCE;
			}
			case 1: {
				String text = (String) o;
				ChallengeTextView view = (ChallengeTextView) ((com.stripe.android.stripe3ds2.views.c_2) target).y.getValue();
				// A null text throws here, before the view is touched.
				Intrinsics.checkNotNull(text);
				view.setText(text);
				return Unit.INSTANCE;
			}
			default: {
				PaymentEvent event = (PaymentEvent) o;
				// A null event throws before the reporter is reached.
				Intrinsics.checkNotNullParameter(event, "it");
				EventReporter reporter = ((EventForwarder) target).eventReporter;
				EventReporter.a_2[] modes = EventReporter.a_2.$VALUES;
				reporter.b(event);
				return Unit.INSTANCE;
			}
		}
	}
}
