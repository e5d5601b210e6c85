/*
 * Runs one of six one-argument callbacks chosen by kind on the captured target: building the
 * submit button for a list of reason options, submitting a link payment method, updating an
 * offer's loading indicator, refreshing a booking's cancel availability, moving a 3DS2 challenge
 * host to its next view state, and setting accessibility semantics. Kind 0 returns a button model;
 * the rest return Unit. The challenge kind turns each result type into one posted state, in some
 * branches with navigation and error clearing.
 */
package app.cancelreason;

import app.booking.domain.Booking2;

import challenge.ChallengeResult;
import challenge.ChallengeTransaction;
import challenge.ChallengeViewState;

import challengecallbacks.ChallengeCallbacks;

import challengedata.ChallengeOptions;
import challengedata.ChallengeType;
import challengedata.CresData;

import com.stripe.android.stripe3ds2.views.ChallengeViewHost;
import com.stripe.android.stripe3ds2.views.ChallengeViewModelHost;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import link.LinkPaymentMethod;

import linkui.ChallengeViewModelBase;

import app.booking.offer.OfferViewModel;

import app.elnovia.BaseElnoViaViewModel;

import semantics.SemanticsScope;
import semantics.SemanticsSetter;

import ui.StringResolver;

import tasks.ChallengeTasks;

import app.coupon.cell.SelectableButtonModel;

import app.coupon.model.PrimaryButtonModel;

public final class ChallengeStateHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ChallengeStateHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // A null list fails checkNotNull with an exception instead of being treated as
                // empty.
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                Object selected;
                // Stops at the first selected option; selected stays null when the list is empty
                // or nothing is selected.
                do {
                    if (!it.hasNext()) {
                        selected = null;
                        break;
                    }
                    selected = it.next();
                } while (!((SelectableButtonModel) selected).isSelected);
                boolean hasSelection = selected != null;
                CancellationReasonListViewModel cancellationReasonListViewModel = (CancellationReasonListViewModel) this.target;
                // The button is enabled only while some option is selected, and its action calls
                // onCancellationReasonSubmitted on the same view model; for options [off, on] it
                // is enabled, for [] or [off, off] disabled.
                return new PrimaryButtonModel(StringResolver.resolve(cancellationReasonListViewModel, 2131951986), null, false, hasSelection, new ReasonActionDispatcher(0, cancellationReasonListViewModel, CancellationReasonListViewModel.class, "onCancellationReasonSubmitted", "onCancellationReasonSubmitted()V", 0, 0), 22);
            case 1:
                LinkPaymentMethod linkPaymentMethod = (LinkPaymentMethod) obj;
                Intrinsics.checkNotNullParameter(linkPaymentMethod, "it");
                ((ChallengeViewModelBase) this.target).submit(new ChallengeTasks.Submit(linkPaymentMethod, null, null));
                return Unit.INSTANCE;
            case 2:
                ((OfferViewModel) this.target).updateLoadingIndicator();
                return Unit.INSTANCE;
            case 3:
                BaseElnoViaViewModel baseElnoViaViewModel = (BaseElnoViaViewModel) this.target;
                Booking2 booking2 = baseElnoViaViewModel.booking;
                // Cancelling is reported as possible only when the booking has a cancel policy;
                // without a booking no value is posted.
                if (booking2 != null) {
                    baseElnoViaViewModel.cancelEnabled.postValue(Boolean.valueOf(booking2.cancelPolicy != null));
                }
                // cancelJob is cleared on both paths, whether or not a booking exists.
                baseElnoViaViewModel.cancelJob = null;
                return Unit.INSTANCE;
            case 4:
                ChallengeResult challengeResult = (ChallengeResult) obj;
                // A null result is ignored and nothing is posted.
                if (challengeResult != null) {
                    ChallengeViewHost challengeViewHost = (ChallengeViewHost) this.target;
                    ChallengeTransaction challengeTransaction = challengeViewHost.transaction;
                    ChallengeType challengeType = challengeViewHost.challengeType;
                    if (challengeResult instanceof ChallengeResult.ResultRetrieved) {
                        ChallengeResult.ResultRetrieved resultRetrieved = (ChallengeResult.ResultRetrieved) challengeResult;
                        CresData cresData = resultRetrieved.cresData;
                        // A completed response clears the error and posts a final state; an
                        // incomplete one is pushed unchanged to cresLiveData instead.
                        if (cresData.completed) {
                            challengeViewHost.viewModelHost().errorLiveData.update(null);
                            ChallengeViewState viewState;
                            // Failure details take precedence: StateOne is chosen whenever they
                            // are present, regardless of transStatus.
                            if (resultRetrieved.failure.details != null) {
                                viewState = new ChallengeViewState.StateOne(challengeViewHost.context(), challengeType, challengeTransaction);
                            } else {
                                String transStatus = cresData.transStatus;
                                // A null transStatus is compared as "", so only a literal "Y"
                                // yields StateFive; "N", null or anything else yields StateTwo.
                                viewState = "Y".equals(transStatus == null ? "" : transStatus) ? new ChallengeViewState.StateFive(challengeViewHost.context(), challengeType, challengeTransaction) : new ChallengeViewState.StateTwo(challengeViewHost.context(), challengeType, challengeTransaction);
                            }
                            challengeViewHost.viewModelHost().stateLiveData.postValue(viewState);
                        } else {
                            challengeViewHost.viewModelHost().cresLiveData.setValue(cresData);
                        }
                        // Callbacks are notified for every retrieved result, completed or not,
                        // when a callback object is set.
                        ChallengeCallbacks challengeCallbacks = challengeViewHost.callbacks;
                        if (challengeCallbacks != null) {
                            challengeViewHost.context();
                            challengeCallbacks.notifyDone();
                        }
                    } else if (challengeResult instanceof ChallengeResult.ResultNavigate) {
                        ChallengeResult.ResultNavigate resultNavigate = (ChallengeResult.ResultNavigate) challengeResult;
                        ChallengeViewModelHost navigateHost = challengeViewHost.viewModelHost();
                        ChallengeOptions options;
                        // The navigate options are both carried in StateThree and passed to the
                        // navigator, after the state is posted and the error cleared.
                        ChallengeViewState.StateThree stateThree = new ChallengeViewState.StateThree(options = resultNavigate.options, challengeType, challengeTransaction);
                        navigateHost.stateLiveData.postValue(stateThree);
                        challengeViewHost.viewModelHost().errorLiveData.update(null);
                        challengeViewHost.navigator.navigate(options);
                    } else if (challengeResult instanceof ChallengeResult.ResultShow) {
                        ChallengeResult.ResultShow resultShow = (ChallengeResult.ResultShow) challengeResult;
                        ChallengeViewModelHost showHost = challengeViewHost.viewModelHost();
                        // Unlike the other states, StateFour takes the context from the result
                        // rather than from the host.
                        ChallengeViewState.StateFour stateFour = new ChallengeViewState.StateFour(resultShow.context, challengeType, challengeTransaction);
                        showHost.stateLiveData.postValue(stateFour);
                    } else {
                        if (!(challengeResult instanceof ChallengeResult.ResultFinish)) {
                            // Any other result subtype throws NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        }
                        ChallengeResult.ResultFinish resultFinish = (ChallengeResult.ResultFinish) challengeResult;
                        // Finishing clears the error and navigates first, then posts StateSix; the
                        // navigate branch posts before navigating.
                        challengeViewHost.viewModelHost().errorLiveData.update(null);
                        challengeViewHost.navigator.navigate(resultFinish.options);
                        ChallengeViewModelHost finishHost = challengeViewHost.viewModelHost();
                        ChallengeViewState.StateSix stateSix = new ChallengeViewState.StateSix(challengeViewHost.context(), challengeType, challengeTransaction);
                        finishHost.stateLiveData.postValue(stateSix);
                    }
                }
                return Unit.INSTANCE;
            default:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                SemanticsSetter.setContentDescription(semanticsScope, (String) this.target);
                // Besides the description from the captured string, a fixed role value is set on
                // the same semantics scope.
                SemanticsSetter.setRole(semanticsScope, 5);
                return Unit.INSTANCE;
        }
    }
}
