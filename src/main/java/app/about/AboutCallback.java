/*
 * Runs one of four actions, picked by kind, on the object in target and returns Unit, so it can
 * stand in as a Kotlin no-argument callback. target is cast without checking: kind 0 needs an
 * AboutActivity, 1 a SelectionViewModel, 2 a MutableState, and any other value a PickerItem.
 */
package app.about;

import app.coroutines.BuildersKt;
import app.coroutines.MainDispatchers;

import app.dispatchers.DispatcherConstants;
import app.dispatchers.DispatcherGroup;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.q0_2;

import booking2.SelectionViewModel;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.scope.CoroutineScopeOwner;

import app.picker.PickerItem;

public final class AboutCallback implements Function0 {
    public final int kind;
    public final Object target;

    public AboutCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        AboutViewModel viewModel;
        switch (this.kind) {
            case 0:
                int i = AboutActivity.DEFAULT_VALUE;
                viewModel = ((AboutActivity) this.target).getViewModel();
                // getClass() throws NullPointerException if getViewModel returned null, so that
                // case fails before any coroutine is launched.
                viewModel.getClass();
                CoroutineScopeOwner scope = q0_2.a(viewModel);
                DispatcherGroup dispatcherGroup = MainDispatchers.dispatcher;
                // The Job returned by launch is discarded, so nothing here keeps a handle to
                // cancel the privacy-policy work.
                BuildersKt.launch(scope, DispatcherConstants.background, null, new AboutViewModelPrivacyPolicyClick(viewModel, null), 2);
                return Unit.INSTANCE;
            case 1:
                SelectionViewModel selectionViewModel = (SelectionViewModel) this.target;
                selectionViewModel.onStepCompleted(1);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                PickerItem pickerItem = (PickerItem) this.target;
                Function1<String, Unit> function1 = pickerItem.onItemClick;
                // onItemClick is optional: when it is null the click does nothing, otherwise it
                // receives the item's text.
                if (function1 != null) {
                    function1.invoke(pickerItem.text);
                }
                return Unit.INSTANCE;
        }
    }
}
