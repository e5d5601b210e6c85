/*
 * Packs several no-argument callbacks into one class, with classId choosing what invoke() does.
 * Case 0 snapshots a payment sheet form handler into a new MessageOffset.Item. Case 1 clears a
 * boolean state and sends a Dismiss event. Any other id looks up an OfferViewModel for a
 * view-model store owner through a factory. Both slots are cast only inside invoke(), so each
 * caller must pair them with the matching id.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.booking.offer.OfferViewModel;
import app.ui.wrappers.EventHandler;

import challenges.ChallengeTasks;
import app.injection.ViewModelFactory;
import payments.PaymentSelectionUpdater;

// One class for several no-argument callbacks; classId picks the body.
public final class StateOrViewModelLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the body run by invoke(); 0 and 1 are distinct cases, and any other value falls to the
     * view-model lookup.
     */
    public final int classId;
    /**
     * Its type depends on classId; invoke() casts it, so a mismatched pairing fails with
     * ClassCastException when called.
     */
    public final Object first;
    /**
     * Holds a PaymentSelectionUpdater for 0, an EventHandler for 1 and a ViewModelFactory
     * otherwise.
     */
    public final Object second;

    public StateOrViewModelLambda(int id, Object first, Object second) {
        this.classId = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        Object obj;
        switch (classId) {
            case 0:
                PaymentSheetFormHandler paymentSheetFormHandler = (PaymentSheetFormHandler) first;
                PaymentSelectionUpdater  updater = (PaymentSelectionUpdater) second;
                ChallengeTasks challengeTask = paymentSheetFormHandler.challengeTask;
                // The task is kept only when it is a ChallengeTasks.Task.Ready; any other task, or
                // null, is passed to the item as null.
                ChallengeTasks.Task.Ready readyTask = null;
                if (challengeTask instanceof ChallengeTasks.Task.Ready) {
                    readyTask = (ChallengeTasks.Task.Ready) challengeTask;
                }

                // A new item is built on each call from the handler's fields as read at that
                // moment, with the updater taken from second rather than from the handler.
                obj = new MessageOffset.Item(
                        paymentSheetFormHandler.isEnabled,
                        paymentSheetFormHandler.selectionState,
                        paymentSheetFormHandler.linkMode,
                        updater,
                        paymentSheetFormHandler.isVisible,
                        paymentSheetFormHandler.isSaving,
                        paymentSheetFormHandler.isCompact,
                        paymentSheetFormHandler.subtitle,
                        paymentSheetFormHandler.helperText,
                        paymentSheetFormHandler.description,
                        readyTask,
                        paymentSheetFormHandler.confirmationArguments,
                        paymentSheetFormHandler.title
                );
                break;
            // The state is set to false before the Dismiss event is handled, so the handler
            // already sees it cleared if it reads it.
            case 1:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                EventHandler.Events.Dismiss event = EventHandler.Events.Dismiss.INSTANCE;
                ((EventHandler) this.second).handle(event);
                obj = kotlin.Unit.INSTANCE;
                break;
            default:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) first;
                // A null owner fails here, before any provider is built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewModelStoreOwner);
                ViewModelFactory factoryFromPhotoFactory2 = (ViewModelFactory) second;
                CreationExtras.Empty creationExtras = CreationExtras.Empty.INSTANCE;
                // The same empty CreationExtras instance fills both extras arguments, alongside
                // the owner and the factory.
                j2.f_2 provider =  R5.g_2.b(
                        creationExtras,
                        "defaultCreationExtras",
                        viewModelStoreOwner,
                        factoryFromPhotoFactory2,
                        creationExtras
                );
                kotlin.reflect.KClass viewModelClass = jl.a_2.g(OfferViewModel.class);
                String qualifiedName = viewModelClass.getQualifiedName();
                // A class without a qualified name cannot produce a key, so it is rejected with
                // IllegalArgumentException before the lookup; local and anonymous classes are such
                // cases.
                if(qualifiedName == null){
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // Key built the same way as the provider's default key for this class.
                    qualifiedName = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
                    // The lookup uses the prefixed key together with the OfferViewModel class, and
                    // whatever provider.a returns becomes the result of invoke().
                    obj = provider.a(qualifiedName, viewModelClass);
                    break;
        }
        return obj;
    }
}
